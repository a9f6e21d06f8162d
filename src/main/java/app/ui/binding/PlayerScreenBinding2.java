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

import u.O_2;
import u.Q_2;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

/**
 * Data binding for the player screen layout.
 */
public abstract class PlayerScreenBinding2 extends ViewDataBinding {
  /**
   * Every view field is final and is set exactly once in the constructor, so it keeps the same
   * view for the whole life of the binding.
   */
  @O_2
  public final SkyRoundCornerLayout roundCornerLayout;

  @O_2
  public final PlayerView playerView;

  @O_2
  public final View overlayView;

  @O_2
  public final View dividerView;

  @O_2
  public final View anchorView;

  @O_2
  public final BluePlayerView bluePlayerView;

  @O_2
  public final View backdropView;

  @O_2
  public final ImageView logoImage;

  @O_2
  public final ImageView iconImage;

  @O_2
  public final ImageView thumbImage;

  @O_2
  public final ImageView badgeImage;

  @O_2
  public final ImageView arrowImage;

  @O_2
  public final ImageView closeImage;

  @O_2
  public final LinearLayout controlsLayout;

  @O_2
  public final ConstraintLayout topBarLayout;

  @O_2
  public final ConstraintLayout bottomBarLayout;

  @O_2
  public final ConstraintLayout centerLayout;

  @O_2
  public final View leftPanelView;

  @O_2
  public final View rightPanelView;

  @O_2
  public final EditText searchInput;

  @O_2
  public final View topDividerView;

  @O_2
  public final View bottomDividerView;

  @O_2
  public final FrameLayout leftFrame;

  @O_2
  public final FrameLayout rightFrame;

  @O_2
  public final Group groupRemainingProgramme;

  @O_2
  public final Group groupTwo;

  @O_2
  public final Group groupThree;

  @O_2
  public final Group groupFour;

  @O_2
  public final HorizontalGridView channelGrid;

  @O_2
  public final ImageView gridIconOne;

  @O_2
  public final ImageView gridIconTwo;

  @O_2
  public final ImageView gridIconThree;

  @O_2
  public final ImageView gridIconFour;

  @O_2
  public final ImageView gridIconFive;

  @O_2
  public final ImageView gridIconSix;

  @O_2
  public final ImageView gridIconSeven;

  @O_2
  public final ImageView gridIconEight;

  @O_2
  public final ImageView gridIconNine;

  @O_2
  public final ImageView gridIconTen;

  @O_2
  public final ImageView gridIconEleven;

  @O_2
  public final ImageView gridIconTwelve;

  /**
   * These four fields hold the binding objects of other layouts, not views. Their views are
   * reached through these objects.
   */
  @O_2
  public final ProgressOverlayBinding infoPanelBinding;

  @O_2
  public final EpgPanelBinding epgPanelBinding;

  @O_2
  public final ToolbarBinding seekPanelBinding;

  @O_2
  public final ContentCardBinding volumePanelBinding;

  @O_2
  public final View progressTrackView;

  @O_2
  public final View progressThumbView;

  @O_2
  public final ConstraintLayout progressLayout;

  @O_2
  public final LinearLayout progressRowLayout;

  @O_2
  public final ConstraintLayout timeLayout;

  @O_2
  public final LinearLayout leftRowLayout;

  @O_2
  public final LinearLayout rightRowLayout;

  /**
   * Both button fields share one type, so only the order of the constructor arguments tells left
   * from right.
   */
  @O_2
  public final BindingUtils leftButtonBinding;

  @O_2
  public final BindingUtils rightButtonBinding;

  @O_2
  public final ConstraintLayout bottomLayout;

  @O_2
  public final View bottomSeparatorView;

  @O_2
  public final FrameLayout loadingFrame;

  @O_2
  public final ProgressBar loadingProgress;

  /**
   * The volume and brightness bars share a type. Swapping their arguments still compiles but gives
   * each bar the other's role.
   */
  @O_2
  public final AppCompatSeekBar volumeSeekBar;

  @O_2
  public final AppCompatSeekBar brightnessSeekBar;

  @O_2
  public final TextView titleText;

  @O_2
  public final TextView subtitleText;

  @O_2
  public final TextView durationText;

  @O_2
  public final TextView elapsedText;

  @O_2
  public final TextView channelNameText;

  @O_2
  public final TextView channelNumberText;

  @O_2
  public final TextView programTitleText;

  @O_2
  public final TextView programTimeText;

  @O_2
  public final TextView nextProgramText;

  @O_2
  public final TextView categoryText;

  @O_2
  public final TextView qualityText;

  @O_2
  public final TextView audioText;

  @O_2
  public final TextView subtitleLabelText;

  @O_2
  public final TextView speedText;

  @O_2
  public final TextView errorText;

  @O_2
  public final TextView retryText;

  @O_2
  public final TextView infoLabelText;

  @O_2
  public final TextView infoValueText;

  @O_2
  public final TextView hintText;

  @O_2
  public final TextView hintValueText;

  @O_2
  public final TextView clockText;

  @O_2
  public final TextView dateText;

  @O_2
  public final TextView weatherText;

  @O_2
  public final TextView tempText;

  @O_2
  public final TextView humidityText;

  @O_2
  public final TextView windText;

  @O_2
  public final TextView pressureText;

  @O_2
  public final TextView visibilityText;

  @O_2
  public final TextView uvText;

  @O_2
  public final TextView sunriseText;

  @O_2
  public final TextView sunsetText;

  @O_2
  public final TextView moonText;

  @O_2
  public final TextView rainText;

  @O_2
  public final TextView snowText;

  @O_2
  public final TextView cloudText;

  @O_2
  public final TextView windSpeedText;

  @O_2
  public final TextView windGustText;

  @O_2
  public final Guideline guideline;

  @O_2
  public final VerticalGridView primaryGrid;

  @O_2
  public final VerticalGridView secondaryGrid;

  @O_2
  public final View firstSeparatorView;

  @O_2
  public final View secondSeparatorView;

  @O_2
  public final View firstFillerView;

  @O_2
  public final View secondFillerView;

  /**
   * Every argument is positional, and many share a type: there are forty-four TextView arguments
   * in a row. A misordered call still compiles and binds the wrong views. When you add or remove a
   * view, keep the parameter list, the field list and the assignments in the same order.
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
    // Java requires the superclass call to come first. The component, root and local field count
    // are passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only copies the reference it is given. Nothing is checked for null here.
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
   * Binds a view that is already inflated, using the default component. The view must come from
   * the player screen layout, because the overload casts the result without checking.
   */
  public static PlayerScreenBinding2 bindToView(@O_2 View view) {
    return bindToViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static  PlayerScreenBinding2 bindToViewWithComponent(@O_2 View view,
      @Q_2 Object component) {
    // The cast assumes the binding made for this layout id is of this class. A view inflated from
    // another layout will not give a PlayerScreenBinding2.
    return (PlayerScreenBinding2)bind(component, view, AppResources.LayoutIds.LAYOUT_PLAYER_SCREEN);
  }

  /**
   * Routes through the deprecated inflater-and-component overload, so that overload must stay
   * while this one exists. The returned root has no parent.
   */
  @O_2
  public static  PlayerScreenBinding2 inflateLayout(@O_2 LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToParent is true, the root is added to parent. If it is false, parent is used only to
   * build the root's layout params, and the caller adds the root later.
   */
  @O_2
  public static  PlayerScreenBinding2 inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @O_2
  public static  PlayerScreenBinding2 inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent, @Q_2 Object component) {
    // Every inflate path ends here or in the overload below, all passing the same layout id.
    // Changing the id changes every entry point at once.
    return (PlayerScreenBinding2)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_PLAYER_SCREEN, parent, attachToParent, component);
  }

  @Deprecated
  @O_2
  public static  PlayerScreenBinding2 inflateLayout(@O_2 LayoutInflater inflater,
      @Q_2 Object component) {
    // With no parent, the root's layout_ attributes in the XML are not applied, because there is
    // no parent to create LayoutParams from. The caller must attach the root and set its params.
    return (PlayerScreenBinding2)inflateInternal(inflater, AppResources.LayoutIds.LAYOUT_PLAYER_SCREEN, null, false, component);
  }
}
