/*
 * Abstract binding over the playerControls4 layout, holding nineteen view references and one
 * nested ToolbarBinding for the included badge. Static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given. They end at inflateInternal or
 * ViewDataBinding.bind with the playerControls4 id and cast the result to this type. The
 * constructor takes the views in its own order, unrelated to the field order, and copies each into
 * a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

public abstract class PlayerControlsBinding4 extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView errorText;

  /**
   * Not a view but the binding of an included layout, so the badge's own views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding includedBadge;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView labelText;

  /**
   * In PlayerScreenBinding3 this receives the root view from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SkyRoundCornerLayout roundCornerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and many share a type. The eight TextViews from durationText to
   * titleText come in sequence, so a subclass must match this order exactly or texts land in the
   * wrong fields.
   */
  public PlayerControlsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelText, ToolbarBinding includedBadge, SkyRoundCornerLayout roundCornerLayout,
      ConstraintLayout controlsLayout, LinearLayout bottomBar, LinearLayout topBar,
      LinearLayout sideBar, ConstraintLayout overlayLayout, ProgressBar progressBar,
      ImageView playButton, ImageView nextButton, ImageView prevButton, TextView durationText,
      TextView errorText, TextView infoText, TextView labelText, TextView statusText,
      TextView subtitleText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.channelText = channelText;
    this.controlsLayout = controlsLayout;
    this.durationText = durationText;
    this.errorText = errorText;
    this.includedBadge = includedBadge;
    this.infoText = infoText;
    this.labelText = labelText;
    this.overlayLayout = overlayLayout;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.topBar = topBar;
    this.sideBar = sideBar;
    this.progressBar = progressBar;
    this.roundCornerLayout = roundCornerLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static PlayerControlsBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerControlsBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControlsBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the library's binding for playerControls4 is not this
    // type.
    return ((PlayerControlsBinding4)inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.playerControls4, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static PlayerControlsBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((PlayerControlsBinding4)inflateInternal(inflater, com.example.purpleiptv.AppResources.LayoutIds.playerControls4, null, false, component));
  }

  public static PlayerControlsBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControlsBinding4 bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view tree, so no new views are created; the layout id selects
    // which binding the library builds.
    return ((PlayerControlsBinding4)bind(component, view, com.example.purpleiptv.AppResources.LayoutIds.playerControls4));
  }
}
