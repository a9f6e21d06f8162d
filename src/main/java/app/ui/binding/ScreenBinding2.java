/*
 * Declares the view fields and static factories for the screen2 layout. The four inflate overloads
 * all end in inflateInternal with that layout id, and the two bind overloads end in
 * ViewDataBinding.bind. The shorter forms of each supply DataBindingUtil's default component. The
 * fields are final and set once in the constructor, so a binding's view references never change
 * after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.views.FullScreenVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * The view parameters are assigned, in order, to the eighteen fields. _localFieldCount tells the
   * base class how many observable fields to set up tracking for.
   */
  public ScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatCheckBox selectCheckBox,
      FrameLayout contentFrame, ConstraintLayout rootLayout, AppCompatImageView badgeImage,
      ImageView thumbnailImage, ImageView overlayImage, LinearLayout actionsLayout,
      LottieAnimationView loadingAnimation, LottieAnimationView emptyAnimation, TextView counterText,
      AppCompatTextView nameText, AppCompatTextView durationText, AppCompatTextView infoText,
      AppCompatTextView statusText, TextView timeText, FullScreenVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectCheckBox = selectCheckBox;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.overlayImage = overlayImage;
    this.actionsLayout = actionsLayout;
    this.loadingAnimation = loadingAnimation;
    this.emptyAnimation = emptyAnimation;
    this.counterText = counterText;
    this.nameText = nameText;
    this.durationText = durationText;
    this.infoText = infoText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.videoView = videoView;
  }

  @NonNull
  public static ScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached and gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the screen2 layout id. The library builds the binding
    // registered for that layout and returns it typed as ScreenBinding2.
    return ViewDataBinding.<ScreenBinding2>inflateInternal(inflater, AppResources.LayoutIds.screen2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ScreenBinding2>inflateInternal(inflater, AppResources.LayoutIds.screen2, null, false, component);
  }

  public static ScreenBinding2 bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from screen2, because the library looks up the
    // binding by this layout id.
    return (ScreenBinding2)ViewDataBinding.bind(component, view, AppResources.LayoutIds.screen2);
  }
}
