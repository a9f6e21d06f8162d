/*
 * Exposes typed references to the details_text layout's two dividers and four text views, and
 * offers static inflate and bind entry points for that layout. The convenience overloads supply
 * DataBindingUtil's default component and forward to the deprecated component-taking overloads.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.details_text and cast the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

public abstract class DetailsTextBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView txtDialogBtn2;

  @NonNull
  public final TextView txtDialogBtn1;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters are matched to fields by position, not by name: titleText is stored in
   * txtDialogBtn1 and subtitleText in txtDialogBtn2. A subclass must therefore pass the title view
   * third and the subtitle view fourth.
   */
  public DetailsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, TextView titleText, TextView subtitleText,
      TextView durationText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.txtDialogBtn1 = titleText;
    this.txtDialogBtn2 = subtitleText;
    this.durationText = durationText;
    this.valueText = valueText;
  }

  @NonNull
  public static DetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DetailsTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the returned binding's root is not attached
    // anywhere.
    return (DetailsTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.details_text, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument overload, but the caller picks the binding component; root and
    // attachToRoot are passed through unchanged.
    return (DetailsTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.details_text, root, attachToRoot, component);
  }

  @Deprecated
  public static DetailsTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailsTextBinding)bind(component, view, R.layout.details_text);
  }
}
