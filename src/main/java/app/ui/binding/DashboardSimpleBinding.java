/*
 * Typed holder for the views of the player_controls layout, built on ViewDataBinding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the player_controls id. Both bind
 * overloads go through ViewDataBinding.bind and cast the result to this type. Overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). The constructor takes the views by
 * position, so a subclass must pass them in the parameter order shown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.BluePlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.views.ImageTextButtonConstraintVertical;
import com.alletec.player.presentation.customviews.views.ImageTextButtonVertical;

/**
 * Data-binding base for the player_controls layout; DashboardSimpleBindingImpl supplies the views.
 * Every field is final and set once in the constructor.
 */
public abstract class DashboardSimpleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageTextButtonConstraintVertical favoriteButton;

  @NonNull
  public final ImageTextButtonVertical btnLanguage;

  @NonNull
  public final ImageTextButtonVertical btnParentControl;

  @NonNull
  public final ImageTextButtonVertical btnProfile;

  @NonNull
  public final ImageTextButtonVertical btnSettings;

  @NonNull
  public final ImageTextButtonVertical btnRefresh;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final AppCompatImageView forwardIcon;

  @NonNull
  public final AppCompatImageView lockIcon;

  /**
   * This is a nested binding for an included layout rather than a plain view, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding progressControl;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutMovies;

  @NonNull
  public final LinearLayout extraBar;

  @NonNull
  public final LinearLayout layoutSeries;

  @NonNull
  public final LinearLayout layoutYoutube;

  @NonNull
  public final LinearLayout layoutNetflix;

  @NonNull
  public final AppCompatImageView pauseIcon;

  @NonNull
  public final BluePlayerView bluePlayerView;

  /**
   * Parameter names differ from the fields they fill, so follow the assignments. audioButton goes
   * to btnLanguage, subtitleButton to btnParentControl, aspectButton to btnProfile and castButton
   * to btnRefresh. topBar goes to layoutMovies, seekBar to layoutSeries, volumeBar to
   * layoutNetflix and timeBar to layoutYoutube.
   */
  public DashboardSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BluePlayerView playerView,
      ImageTextButtonConstraintVertical favoriteButton,
      ImageTextButtonVertical audioButton,
      ImageTextButtonVertical subtitleButton,
      ImageTextButtonVertical aspectButton,
      ImageTextButtonVertical settingsButton,
      ImageTextButtonVertical castButton,
      ConstraintLayout controlsLayout,
      AppCompatImageView backIcon,
      AppCompatImageView forwardIcon,
      AppCompatImageView pauseIcon,
      AppCompatImageView lockIcon,
      ToolbarBinding progressControl,
      LinearLayout bottomBar,
      LinearLayout topBar,
      LinearLayout seekBar,
      LinearLayout volumeBar,
      LinearLayout timeBar,
      LinearLayout extraBar) {
    // The base constructor receives the component, the root and the count of observable local
    // fields before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bluePlayerView = playerView;
    this.favoriteButton = favoriteButton;
    this.btnLanguage = audioButton;
    this.btnParentControl = subtitleButton;
    this.btnProfile = aspectButton;
    this.btnSettings = settingsButton;
    this.btnRefresh = castButton;
    this.controlsLayout = controlsLayout;
    this.backIcon = backIcon;
    this.forwardIcon = forwardIcon;
    this.pauseIcon = pauseIcon;
    this.lockIcon = lockIcon;
    this.progressControl = progressControl;
    this.layoutBottom = bottomBar;
    this.layoutMovies = topBar;
    this.layoutSeries = seekBar;
    this.layoutNetflix = volumeBar;
    this.layoutYoutube = timeBar;
    this.extraBar = extraBar;
  }

  @NonNull
  public static DashboardSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component registered through
    // DataBindingUtil.setDefaultComponent, or null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates player_controls into root, attaching it only when attachToRoot is
    // true, and builds the binding through the data-binding mapper.
    return ViewDataBinding.<DashboardSimpleBinding>inflateInternal(inflater, AppResources.LayoutIds.player_controls, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root is unattached.
    return ViewDataBinding.<DashboardSimpleBinding>inflateInternal(inflater, AppResources.LayoutIds.player_controls, null, false, component);
  }

  public static DashboardSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for player_controls is not of this
    // type.
    return (DashboardSimpleBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.player_controls);
  }
}
