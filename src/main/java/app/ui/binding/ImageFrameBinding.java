/*
 * Binds the image_frame layout: inflate builds the view tree, and bind finds the logo image, the
 * bottom frame and the sub frame by id. bind throws an exception naming the first id it cannot
 * find. The root FrameLayout is stored twice, once as rootView and once as frameTop.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageFrameBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView logo;

  @NonNull public final FrameLayout frameBottom;

  @NonNull public final FrameLayout frameTop;

  @NonNull public final View subFrame;

  /**
   * frameTop comes before logo in the parameter list, and bind passes the root in that position,
   * so frameTop and rootView are the same FrameLayout.
   */
  public ImageFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameTop,
      @NonNull ImageView logo, @NonNull FrameLayout frameBottom, @NonNull View subFrame) {
    this.rootView = rootView;
    this.logo = logo;
    this.frameBottom = frameBottom;
    this.frameTop = frameTop;
    this.subFrame = subFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards gives the root the parent's layout parameters. With
    // attachToParent true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(com.example.purpleiptv.AppResources.LayoutIds.image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFrameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being searched. For example, if
    // logo and frame_bottom are found but sub_frame is not, the message names sub_frame.
    missingId: {
      id = com.example.purpleiptv.AppResources.ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = com.example.purpleiptv.AppResources.ViewIds.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = com.example.purpleiptv.AppResources.ViewIds.sub_frame;
      // subFrame is typed only as View, so any view class in the layout satisfies this lookup.
      View subFrame = ViewBindings.findChildViewById(rootView, id);
      if (subFrame == null) {
        break missingId;
      }

      // The root frame is passed both as the root view and as its own field.
      return new ImageFrameBinding((FrameLayout) rootView, (FrameLayout) rootView, logo, frameBottom,
          subFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
