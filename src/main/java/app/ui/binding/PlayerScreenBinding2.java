/*
 * Holds typed references to the views of the player screen layout
 * (AppResources.LayoutIds.LAYOUT_PLAYER_SCREEN): player views, overlay panels, grids, seek bars
 * and many text fields, so playback code needs no id lookups. A single constructor receives all of
 * them in a fixed parameter order and stores each in a final field. Four fields are themselves
 * binding objects of other layouts, which give nested access to those layouts' views. Instances
 * come from the static bind and inflate methods. Those without a component read
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads, which call the base
 * class with the player screen layout id and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

/**
 * Data binding for the player screen layout.
 */
public abstract class PlayerScreenBinding2 extends ViewDataBinding {
  /**
   * Outermost custom container, typed from the player library; the binding only stores it.
   */
  @NonNull
  public final SkyRoundCornerLayout roundCornerLayout;

  /**
   * A Media3 PlayerView shows nothing until a Player is attached to it, and this class attaches
   * none.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View anchorView;

  /**
   * A second player view, held next to playerView; both fields are non-null, so code that switches
   * between them needs no null checks.
   */
  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final View backdropView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * Hiding one of these region containers hides every child inside it, which avoids toggling each
   * child view separately.
   */
  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final View leftPanelView;

  @NonNull
  public final View rightPanelView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  /**
   * A ConstraintLayout Group forces its visibility onto every view it references, overriding their
   * own settings. This field is filled from the constructor's groupOne argument, so the field and
   * parameter names differ.
   */
  @NonNull
  public final Group groupRemainingProgramme;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  /**
   * A leanback horizontal grid; it stays empty until an adapter is set on it.
   */
  @NonNull
  public final HorizontalGridView channelGrid;

  /**
   * The twelve icons from gridIconOne to gridIconTwelve are separate fields, not an array, so code
   * that loops over them must name each field.
   */
  @NonNull
  public final ImageView gridIconOne;

  @NonNull
  public final ImageView gridIconTwo;

  @NonNull
  public final ImageView gridIconThree;

  @NonNull
  public final ImageView gridIconFour;

  @NonNull
  public final ImageView gridIconFive;

  @NonNull
  public final ImageView gridIconSix;

  @NonNull
  public final ImageView gridIconSeven;

  @NonNull
  public final ImageView gridIconEight;

  @NonNull
  public final ImageView gridIconNine;

  @NonNull
  public final ImageView gridIconTen;

  @NonNull
  public final ImageView gridIconEleven;

  @NonNull
  public final ImageView gridIconTwelve;

  /**
   * Each of these four fields holds another layout's binding object; that layout's views are
   * reached through the object's own fields, not through this class.
   */
  @NonNull
  public final ProgressOverlayBinding infoPanelBinding;

  @NonNull
  public final EpgPanelBinding epgPanelBinding;

  @NonNull
  public final ToolbarBinding seekPanelBinding;

  @NonNull
  public final ContentCardBinding volumePanelBinding;

  /**
   * Track and thumb are plain View objects with no progress behaviour, so any thumb position or
   * track fill has to be set from outside, for example through layout params or translation.
   */
  @NonNull
  public final View progressTrackView;

  @NonNull
  public final View progressThumbView;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final LinearLayout progressRowLayout;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final LinearLayout leftRowLayout;

  @NonNull
  public final LinearLayout rightRowLayout;

  /**
   * Both button fields share the BindingUtils type and are stored as given, like every other
   * field.
   */
  @NonNull
  public final BindingUtils leftButtonBinding;

  @NonNull
  public final BindingUtils rightButtonBinding;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * An AppCompatSeekBar runs from 0 to 100 unless max is changed, so its progress needs scaling
   * before use in another range; for example 50 of 100 scaled with integer maths to a range of 15
   * gives 7.
   */
  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  @NonNull
  public final AppCompatSeekBar brightnessSeekBar;

  /**
   * The text fields from titleText to windGustText are plain TextView objects. This class declares
   * no binding variables, so each one is filled with setText by the code that holds the binding.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView channelNumberText;

  @NonNull
  public final TextView programTitleText;

  @NonNull
  public final TextView programTimeText;

  @NonNull
  public final TextView nextProgramText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final TextView subtitleLabelText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView infoLabelText;

  @NonNull
  public final TextView infoValueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hintValueText;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final TextView visibilityText;

  @NonNull
  public final TextView uvText;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final TextView sunsetText;

  @NonNull
  public final TextView moonText;

  @NonNull
  public final TextView rainText;

  @NonNull
  public final TextView snowText;

  @NonNull
  public final TextView cloudText;

  @NonNull
  public final TextView windSpeedText;

  @NonNull
  public final TextView windGustText;

  /**
   * A ConstraintLayout Guideline is an invisible anchor; moving it, for example with
   * setGuidelinePercent, moves every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Two leanback vertical grids; like channelGrid, they stay empty until an adapter is set.
   */
  @NonNull
  public final VerticalGridView primaryGrid;

  @NonNull
  public final VerticalGridView secondaryGrid;

  /**
   * The separator and filler views end the field list; they are plain View objects with no
   * behaviour of their own.
   */
  @NonNull
  public final View firstSeparatorView;

  @NonNull
  public final View secondSeparatorView;

  @NonNull
  public final View firstFillerView;

  @NonNull
  public final View secondFillerView;

  /**
   * Takes every view in the same order as the fields. Many parameters share a type, so two swapped
   * TextView arguments still compile but put the wrong view in a field.
   */
  public PlayerScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SkyRoundCornerLayout roundCornerLayout, PlayerView playerView, View overlayView,
      View dividerView, View anchorView, BluePlayerView bluePlayerView, View backdropView,
      ImageView logoImage, ImageView iconImage, ImageView thumbImage, ImageView badgeImage,
      ImageView arrowImage, ImageView closeImage, LinearLayout controlsLayout,
      ConstraintLayout topBarLayout, ConstraintLayout bottomBarLayout,
      ConstraintLayout centerLayout, View leftPanelView, View rightPanelView, EditText searchInput,
      View topDividerView, View bottomDividerView, FrameLayout leftFrame, FrameLayout rightFrame,
      Group groupOne, Group groupTwo, Group groupThree, Group groupFour,
      HorizontalGridView channelGrid, ImageView gridIconOne, ImageView gridIconTwo,
      ImageView gridIconThree, ImageView gridIconFour, ImageView gridIconFive,
      ImageView gridIconSix, ImageView gridIconSeven, ImageView gridIconEight,
      ImageView gridIconNine, ImageView gridIconTen, ImageView gridIconEleven,
      ImageView gridIconTwelve, ProgressOverlayBinding infoPanelBinding,
      EpgPanelBinding epgPanelBinding, ToolbarBinding seekPanelBinding,
      ContentCardBinding volumePanelBinding, View progressTrackView, View progressThumbView,
      ConstraintLayout progressLayout, LinearLayout progressRowLayout,
      ConstraintLayout timeLayout, LinearLayout leftRowLayout, LinearLayout rightRowLayout,
      BindingUtils leftButtonBinding, BindingUtils rightButtonBinding,
      ConstraintLayout bottomLayout, View bottomSeparatorView, FrameLayout loadingFrame,
      ProgressBar loadingProgress, AppCompatSeekBar volumeSeekBar,
      AppCompatSeekBar brightnessSeekBar, TextView titleText, TextView subtitleText,
      TextView durationText, TextView elapsedText, TextView channelNameText,
      TextView channelNumberText, TextView programTitleText, TextView programTimeText,
      TextView nextProgramText, TextView categoryText, TextView qualityText, TextView audioText,
      TextView subtitleLabelText, TextView speedText, TextView errorText, TextView retryText,
      TextView infoLabelText, TextView infoValueText, TextView hintText, TextView hintValueText,
      TextView clockText, TextView dateText, TextView weatherText, TextView tempText,
      TextView humidityText, TextView windText, TextView pressureText, TextView visibilityText,
      TextView uvText, TextView sunriseText, TextView sunsetText, TextView moonText,
      TextView rainText, TextView snowText, TextView cloudText, TextView windSpeedText,
      TextView windGustText, Guideline guideline, VerticalGridView primaryGrid,
      VerticalGridView secondaryGrid, View firstSeparatorView, View secondSeparatorView,
      View firstFillerView, View secondFillerView) {
    // The base class takes the component and root view; _localFieldCount sets how many observable
    // fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.roundCornerLayout = roundCornerLayout;
    this.playerView = playerView;
    this.overlayView = overlayView;
    this.dividerView = dividerView;
    this.anchorView = anchorView;
    this.bluePlayerView = bluePlayerView;
    this.backdropView = backdropView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.controlsLayout = controlsLayout;
    this.topBarLayout = topBarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.centerLayout = centerLayout;
    this.leftPanelView = leftPanelView;
    this.rightPanelView = rightPanelView;
    this.searchInput = searchInput;
    this.topDividerView = topDividerView;
    this.bottomDividerView = bottomDividerView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    // The only assignment whose field name differs from its parameter: groupOne is stored in
    // groupRemainingProgramme.
    this.groupRemainingProgramme = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.channelGrid = channelGrid;
    this.gridIconOne = gridIconOne;
    this.gridIconTwo = gridIconTwo;
    this.gridIconThree = gridIconThree;
    this.gridIconFour = gridIconFour;
    this.gridIconFive = gridIconFive;
    this.gridIconSix = gridIconSix;
    this.gridIconSeven = gridIconSeven;
    this.gridIconEight = gridIconEight;
    this.gridIconNine = gridIconNine;
    this.gridIconTen = gridIconTen;
    this.gridIconEleven = gridIconEleven;
    this.gridIconTwelve = gridIconTwelve;
    // Nested bindings are stored as given; this class neither inflates nor rebinds them.
    this.infoPanelBinding = infoPanelBinding;
    this.epgPanelBinding = epgPanelBinding;
    this.seekPanelBinding = seekPanelBinding;
    this.volumePanelBinding = volumePanelBinding;
    this.progressTrackView = progressTrackView;
    this.progressThumbView = progressThumbView;
    this.progressLayout = progressLayout;
    this.progressRowLayout = progressRowLayout;
    this.timeLayout = timeLayout;
    this.leftRowLayout = leftRowLayout;
    this.rightRowLayout = rightRowLayout;
    this.leftButtonBinding = leftButtonBinding;
    this.rightButtonBinding = rightButtonBinding;
    this.bottomLayout = bottomLayout;
    this.bottomSeparatorView = bottomSeparatorView;
    this.loadingFrame = loadingFrame;
    this.loadingProgress = loadingProgress;
    this.volumeSeekBar = volumeSeekBar;
    this.brightnessSeekBar = brightnessSeekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.elapsedText = elapsedText;
    this.channelNameText = channelNameText;
    this.channelNumberText = channelNumberText;
    this.programTitleText = programTitleText;
    this.programTimeText = programTimeText;
    this.nextProgramText = nextProgramText;
    this.categoryText = categoryText;
    this.qualityText = qualityText;
    this.audioText = audioText;
    this.subtitleLabelText = subtitleLabelText;
    this.speedText = speedText;
    this.errorText = errorText;
    this.retryText = retryText;
    this.infoLabelText = infoLabelText;
    this.infoValueText = infoValueText;
    this.hintText = hintText;
    this.hintValueText = hintValueText;
    this.clockText = clockText;
    this.dateText = dateText;
    this.weatherText = weatherText;
    this.tempText = tempText;
    this.humidityText = humidityText;
    this.windText = windText;
    this.pressureText = pressureText;
    this.visibilityText = visibilityText;
    this.uvText = uvText;
    this.sunriseText = sunriseText;
    this.sunsetText = sunsetText;
    this.moonText = moonText;
    this.rainText = rainText;
    this.snowText = snowText;
    this.cloudText = cloudText;
    this.windSpeedText = windSpeedText;
    this.windGustText = windGustText;
    this.guideline = guideline;
    this.primaryGrid = primaryGrid;
    this.secondaryGrid = secondaryGrid;
    this.firstSeparatorView = firstSeparatorView;
    this.secondSeparatorView = secondSeparatorView;
    this.firstFillerView = firstFillerView;
    this.secondFillerView = secondFillerView;
  }

  /**
   * Binds a view that already exists from the player screen layout; the cast in the delegate
   * throws ClassCastException if the binding found for it is another type.
   */
  public static PlayerScreenBinding2 bindToView(@NonNull View view) {
    return bindToViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static  PlayerScreenBinding2 bindToViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (PlayerScreenBinding2)bind(component, view, AppResources.LayoutIds.LAYOUT_PLAYER_SCREEN);
  }

  @NonNull
  public static  PlayerScreenBinding2 inflateLayout(@NonNull LayoutInflater inflater) {
    // Goes to the (inflater, component) overload, so the screen is inflated without a parent and
    // not attached; the caller adds the root itself, for example with
    // setContentView(binding.getRoot()).
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static  PlayerScreenBinding2 inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root takes its layout params from it; with attachToParent true it is also
    // added, and adding it again throws IllegalStateException.
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static  PlayerScreenBinding2 inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here or in the next overload: inflateInternal inflates the player
    // screen layout with the given component, and the cast narrows the result to this type.
    return (PlayerScreenBinding2)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_PLAYER_SCREEN, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static  PlayerScreenBinding2 inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parented overload called with parent null and attachToParent false.
    return (PlayerScreenBinding2)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_PLAYER_SCREEN, null, false, component);
  }
}
