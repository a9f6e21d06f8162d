/*
 * Declares a typed field for each view of the player layout: the player view, five vertical
 * image-text buttons, four item tiles each with a container, image, extra image, icon, text and
 * subtext, an info block, several text lines, and a nested ToolbarBinding. The class is abstract;
 * its constructor only stores the views it is handed, and the static inflate and bind methods ask
 * ViewDataBinding to create or find the concrete binding for the player layout id. Overloads
 * without a component fill in DataBindingUtil's default component, and the overloads that take a
 * component are deprecated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.BluePlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.views.ImageTextButtonConstraintVertical;
import com.alletec.player.presentation.customviews.views.ImageTextButtonVertical;

public abstract class PlayerLayoutBinding extends ViewDataBinding {

  /**
   * Filled from the playerView argument, which comes first in the constructor.
   */
  @NonNull
  public final BluePlayerView bluePlayerView;
  @NonNull
  public final View backgroundView;
  @NonNull
  public final ImageTextButtonConstraintVertical constraintButton;
  @NonNull
  public final ImageTextButtonVertical firstButton;
  @NonNull
  public final ImageTextButtonVertical secondButton;
  @NonNull
  public final ImageTextButtonVertical thirdButton;
  @NonNull
  public final ImageTextButtonVertical fourthButton;
  @NonNull
  public final ImageTextButtonVertical fifthButton;
  /**
   * Receives the rootLayout argument, which PlayerLayoutBindingImpl fills from slot 0, the layout
   * root.
   */
  @NonNull
  public final ConstraintLayout controlsLayout;
  @NonNull
  public final AppCompatImageView fourthItemIcon;
  @NonNull
  public final AppCompatImageView firstItemIcon;
  @NonNull
  public final AppCompatImageView secondItemIcon;
  /**
   * The four poster fields take the item image arguments: Catchup holds the fourth item's image,
   * LiveTv the first, Movie the second and Series the third.
   */
  @NonNull
  public final ImageView imgPosterCatchup;
  @NonNull
  public final ImageView imgPosterLiveTv;
  @NonNull
  public final ImageView imgPosterMovie;
  @NonNull
  public final ImageView imgPosterSeries;
  @NonNull
  public final AppCompatImageView thirdItemIcon;
  /**
   * The shadow fields follow the same order with the extra images: Catchup the fourth, LiveTv the
   * first, Movie the second and Series the third.
   */
  @NonNull
  public final ImageView imgShadowCatchup;
  @NonNull
  public final ImageView imgShadowLiveTv;
  @NonNull
  public final ImageView imgShadowMovie;
  @NonNull
  public final ImageView imgShadowSeries;
  /**
   * Nested binding for the included toolbar, received as the toolbar argument.
   */
  @NonNull
  public final ToolbarBinding controlBinding;
  @NonNull
  public final LinearLayout infoLayout;
  /**
   * The container fields are named by position, not by item: bottomLayout holds the fourth item
   * container, frameLayout the first, secondFrame the second and topLayout the third.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final FrameLayout secondFrame;
  @NonNull
  public final ConstraintLayout topLayout;
  @NonNull
  public final TextView fourthItemText;
  @NonNull
  public final TextView fourthItemSubText;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final TextView firstItemText;
  @NonNull
  public final TextView firstItemSubText;
  @NonNull
  public final TextView secondItemText;
  @NonNull
  public final TextView secondItemSubText;
  @NonNull
  public final TextView infoSubText;
  @NonNull
  public final TextView thirdItemText;
  @NonNull
  public final TextView thirdItemSubText;
  @NonNull
  public final View separatorView;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView ratingText;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final TextView genreText;
  @NonNull
  public final TextView timeText;

  /**
   * Only stores references; several argument names differ from the field names, so these
   * assignments, not the names, decide which view each field holds. _localFieldCount is the number
   * of observable fields ViewDataBinding tracks, and PlayerLayoutBindingImpl passes 0.
   */
  public PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, BluePlayerView playerView, View backgroundView, ImageTextButtonConstraintVertical constraintButton, ImageTextButtonVertical firstButton, ImageTextButtonVertical secondButton, ImageTextButtonVertical thirdButton, ImageTextButtonVertical fourthButton, ImageTextButtonVertical fifthButton, ConstraintLayout rootLayout, AppCompatImageView fourthItemIcon, AppCompatImageView firstItemIcon, AppCompatImageView secondItemIcon, ImageView fourthItemImage, ImageView firstItemImage, ImageView secondItemImage, ImageView thirdItemImage, AppCompatImageView thirdItemIcon, ImageView fourthItemExtraImage, ImageView firstItemExtraImage, ImageView secondItemExtraImage, ImageView thirdItemExtraImage, ToolbarBinding toolbar, LinearLayout infoLayout, ConstraintLayout fourthItemContainer, FrameLayout firstItemContainer, FrameLayout secondItemContainer, ConstraintLayout thirdItemContainer, TextView fourthItemText, TextView fourthItemSubText, TextView infoText, TextView firstItemText, TextView firstItemSubText, TextView secondItemText, TextView secondItemSubText, TextView infoSubText, TextView thirdItemText, TextView thirdItemSubText, View separatorView, TextView subtitleText, TextView ratingText, TextView footerText, TextView genreText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluePlayerView = playerView;
    this.backgroundView = backgroundView;
    this.constraintButton = constraintButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.controlsLayout = rootLayout;
    this.fourthItemIcon = fourthItemIcon;
    this.firstItemIcon = firstItemIcon;
    this.secondItemIcon = secondItemIcon;
    this.imgPosterCatchup = fourthItemImage;
    this.imgPosterLiveTv = firstItemImage;
    this.imgPosterMovie = secondItemImage;
    this.imgPosterSeries = thirdItemImage;
    this.thirdItemIcon = thirdItemIcon;
    this.imgShadowCatchup = fourthItemExtraImage;
    this.imgShadowLiveTv = firstItemExtraImage;
    this.imgShadowMovie = secondItemExtraImage;
    this.imgShadowSeries = thirdItemExtraImage;
    this.controlBinding = toolbar;
    this.infoLayout = infoLayout;
    this.bottomLayout = fourthItemContainer;
    this.frameLayout = firstItemContainer;
    this.secondFrame = secondItemContainer;
    this.topLayout = thirdItemContainer;
    this.fourthItemText = fourthItemText;
    this.fourthItemSubText = fourthItemSubText;
    this.infoText = infoText;
    this.firstItemText = firstItemText;
    this.firstItemSubText = firstItemSubText;
    this.secondItemText = secondItemText;
    this.secondItemSubText = secondItemSubText;
    this.infoSubText = infoSubText;
    this.thirdItemText = thirdItemText;
    this.thirdItemSubText = thirdItemSubText;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.ratingText = ratingText;
    this.footerText = footerText;
    this.genreText = genreText;
    this.timeText = timeText;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the player layout and returns the binding the data binding mapper
    // creates for that layout id; the type argument only fixes the declared return type. With
    // attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<PlayerLayoutBinding>inflateInternal(inflater, AppResources.LayoutIds.playerLayout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<PlayerLayoutBinding>inflateInternal(inflater, AppResources.LayoutIds.playerLayout, null, false, component);
  }

  public static PlayerLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; the two-argument form states which view is
    // required.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a playerLayout hierarchy. The lookup is keyed by this layout id
    // and the result is cast to PlayerLayoutBinding.
    return (PlayerLayoutBinding)bind(component, view, AppResources.LayoutIds.playerLayout);
  }
}
