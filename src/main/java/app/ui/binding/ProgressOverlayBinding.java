/*
 * View binding for a progress overlay whose root FrameLayout holds a circular progress bar, a
 * content ConstraintLayout and message, title and percent texts. inflate builds the tree and
 * passes it to bind, which looks up each required child in turn. bind throws NullPointerException
 * naming the first child that is absent. The root is exposed twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.views.CircularProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView percentText;

  public ProgressOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar progressBar, @NonNull FrameLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull TextView percentText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.container = container;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.titleText = titleText;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent only supplies layout parameters; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.PROGRESS_OVERLAY, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so the message after the block names the view
    // that stopped the bind.
    int id;
    // Lookups run in the order progress bar, content layout, message, title, percent, and the
    // first null breaks out. If the progress bar is found but CONTENT_LAYOUT is not, for example,
    // id is CONTENT_LAYOUT when the throw is reached and no later lookups happen.
    missingId: {
      id = AppResources.ViewIds.PROGRESS_BAR;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container field is the root itself; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = AppResources.ViewIds.CONTENT_LAYOUT;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.MESSAGE_TEXT;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.TITLE_TEXT;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.PERCENT_TEXT;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new ProgressOverlayBinding((FrameLayout) rootView, progressBar, container,
          contentLayout, messageText, titleText, percentText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
