package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

/**
 * Abstract holder for the player screen's views. A concrete subclass supplies every view from its
 * own binding slots, so the order of these fields fixes the constructor argument order that
 * subclasses must follow.
 */
public abstract class PlayerScreenBinding4 extends ViewDataBinding {
  @NonNull
  public final BluePlayerView bluePlayer;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final HorizontalGridView channelGrid;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconPrevious;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ToolbarBinding movieDescription;

  @NonNull
  public final InfoBinding liveTvDescription;

  @NonNull
  public final InfoPanelBinding2 homeMovieDescription;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout toolbarRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  /**
   * _localFieldCount is the number of observed sub-bindings the subclass tracks. Arguments are
   * assigned one to one, so swapping two arguments of the same type compiles but binds the wrong
   * view.
   */
  public PlayerScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      BluePlayerView bluePlayer, View overlay, TextView title, TextView subtitle, TextView timeLabel,
      TextView durationText, ConstraintLayout controlsLayout, PlayerView playerView,
      ConstraintLayout infoLayout, HorizontalGridView channelGrid, ImageView iconPlay,
      ImageView iconNext, ImageView iconPrevious, ImageView iconFavorite, ImageView iconMore,
      ToolbarBinding movieDescription, InfoBinding liveTvDescription,
      InfoPanelBinding2 homeMovieDescription, ImageView iconBack, LinearLayout buttonRow,
      LinearLayout actionRow, LinearLayout toolbarRow, LinearLayout footerRow, TextView labelFirst,
      TextView labelSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluePlayer = bluePlayer;
    this.overlay = overlay;
    this.title = title;
    this.subtitle = subtitle;
    this.timeLabel = timeLabel;
    this.durationText = durationText;
    this.controlsLayout = controlsLayout;
    this.playerView = playerView;
    this.infoLayout = infoLayout;
    this.channelGrid = channelGrid;
    this.iconPlay = iconPlay;
    this.iconNext = iconNext;
    this.iconPrevious = iconPrevious;
    this.iconFavorite = iconFavorite;
    this.iconMore = iconMore;
    this.movieDescription = movieDescription;
    this.liveTvDescription = liveTvDescription;
    this.homeMovieDescription = homeMovieDescription;
    this.iconBack = iconBack;
    this.buttonRow = buttonRow;
    this.actionRow = actionRow;
    this.toolbarRow = toolbarRow;
    this.footerRow = footerRow;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

  /**
   * Uses the default component. The view must have been inflated from the player screen layout for
   * the cast below to hold.
   */
  public static PlayerScreenBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerScreenBinding4 bind(@NonNull View view,
      @Nullable Object component) {
    return (PlayerScreenBinding4)bind(component, view, AppResources.LayoutIds.PLAYER_SCREEN);
  }

  @NonNull
  public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated tree. The tree is added to root only
    // when attachToRoot is true.
    return (PlayerScreenBinding4)inflateInternal(inflater, AppResources.LayoutIds.PLAYER_SCREEN, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlayerScreenBinding4)inflateInternal(inflater, AppResources.LayoutIds.PLAYER_SCREEN, null, false, component);
  }
}
