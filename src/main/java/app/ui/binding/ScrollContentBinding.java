/*
 * Holds typed references to the scroll content layout: two images, a LinearLayout for content, a
 * NestedScrollView and four text views. The abstract constructor only stores them, and the inflate
 * and bind overloads go through ViewDataBinding with the scroll content layout id, filling in
 * DataBindingUtil's default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public abstract class ScrollContentBinding extends ViewDataBinding {

  /**
   * imageAnnouncement takes the primaryImage argument.
   */
  @NonNull
  public final ImageView imageAnnouncement;
  @NonNull
  public final ImageView secondaryImage;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final NestedScrollView scrollView;
  /**
   * The text fields take the positional arguments in order: actionText the first, titleText the
   * second, descriptionText the third and noteText the fourth.
   */
  @NonNull
  public final TextView actionText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView noteText;

  public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView primaryImage, ImageView secondaryImage, LinearLayout contentLayout, NestedScrollView scrollView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAnnouncement = primaryImage;
    this.secondaryImage = secondaryImage;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.actionText = firstTextView;
    this.titleText = secondTextView;
    this.descriptionText = thirdTextView;
    this.noteText = fourthTextView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // view.
    return ViewDataBinding.<ScrollContentBinding>inflateInternal(inflater, AppResources.LayoutIds.scrollContentLayout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScrollContentBinding>inflateInternal(inflater, AppResources.LayoutIds.scrollContentLayout, null, false, component);
  }

  public static ScrollContentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollContentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the scroll content layout id; the cast assumes
    // the view is the root of that layout.
    return (ScrollContentBinding)bind(component, view, AppResources.LayoutIds.scrollContentLayout);
  }
}
