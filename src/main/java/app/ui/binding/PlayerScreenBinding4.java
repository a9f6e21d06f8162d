/*
 * Abstract data binding for the player screen layout. It keeps two player views, the recent
 * channel grid, button rows, icons, labels and three nested bindings (header, channel info and
 * movie info) as final fields. The static bind and inflate overloads pass the PLAYER_SCREEN layout
 * id and a binding component to the data binding library and cast the result, so the binding built
 * for that layout must extend this class. HomeScreenBinding extends it, maps its view slots into
 * this constructor and drives the two info bindings as child bindings.
 */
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

public abstract class PlayerScreenBinding4 extends ViewDataBinding {
  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final View viewPlayerCover;

  @NonNull
  public final TextView txtRowTitle;

  @NonNull
  public final TextView txtDashNoData;

  @NonNull
  public final TextView btnSeries;

  @NonNull
  public final TextView btnCatchUp;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final HorizontalGridView hgvRecentChannel;

  @NonNull
  public final ImageView imgLiveTv;

  @NonNull
  public final ImageView imgMovies;

  @NonNull
  public final ImageView imgSeries;

  @NonNull
  public final ImageView imgCatchUp;

  @NonNull
  public final ImageView imgBackdrop;

  @NonNull
  public final ToolbarBinding layoutHeader;

  @NonNull
  public final InfoBinding layoutChannelInfo;

  @NonNull
  public final InfoPanelBinding2 layoutMovieInfo;

  @NonNull
  public final ImageView bottomView;

  @NonNull
  public final LinearLayout layoutLiveTv;

  @NonNull
  public final LinearLayout layoutMovie;

  @NonNull
  public final LinearLayout layoutSeries;

  @NonNull
  public final LinearLayout layoutCatchUp;

  @NonNull
  public final TextView btnLiveTv;

  @NonNull
  public final TextView btnMovie;

  /**
   * Each argument goes into the field at the same position, whatever its parameter name: iconPlay
   * is kept as imgLiveTv, iconBack as bottomView, and movieDescription, the toolbar binding, as
   * layoutHeader. Subclasses must pass arguments in exactly this order, because swapping two views
   * of the same type would still compile.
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
    this.bluePlayerView = bluePlayer;
    this.viewPlayerCover = overlay;
    this.txtRowTitle = title;
    this.txtDashNoData = subtitle;
    this.btnSeries = timeLabel;
    this.btnCatchUp = durationText;
    this.layoutMain = controlsLayout;
    this.playerView = playerView;
    this.infoLayout = infoLayout;
    this.hgvRecentChannel = channelGrid;
    this.imgLiveTv = iconPlay;
    this.imgMovies = iconNext;
    this.imgSeries = iconPrevious;
    this.imgCatchUp = iconFavorite;
    this.imgBackdrop = iconMore;
    this.layoutHeader = movieDescription;
    // These two are the bindings HomeScreenBinding registers as children and observes as local
    // fields 1 and 0.
    this.layoutChannelInfo = liveTvDescription;
    this.layoutMovieInfo = homeMovieDescription;
    this.bottomView = iconBack;
    this.layoutLiveTv = buttonRow;
    this.layoutMovie = actionRow;
    this.layoutSeries = toolbarRow;
    this.layoutCatchUp = footerRow;
    this.btnLiveTv = labelFirst;
    this.btnMovie = labelSecond;
  }

  public static PlayerScreenBinding4 bind(@NonNull View view) {
    // Default-component shortcut for bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerScreenBinding4 bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast throws ClassCastException if the library's binding for that
    // view is another type.
    return (PlayerScreenBinding4)bind(component, view, AppResources.LayoutIds.PLAYER_SCREEN);
  }

  @NonNull
  public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return (PlayerScreenBinding4)inflateInternal(inflater, AppResources.LayoutIds.PLAYER_SCREEN, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayerScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return (PlayerScreenBinding4)inflateInternal(inflater, AppResources.LayoutIds.PLAYER_SCREEN, null, false, component);
  }
}
