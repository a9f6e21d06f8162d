/*
 * View-binding handle over item_poster, whose root is a ConstraintLayout holding three images and
 * a title. inflate always inflates detached and attaches afterwards only when asked. bind then
 * casts the root and looks up the four children in order, throwing with the resource name of the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPosterBinding implements ViewBinding {
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView posterTitle;
    /**
     * The same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout posterLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ItemPosterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.posterLayout = constraintLayout2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.posterTitle = textView;
    }

    @NonNull
    public static ItemPosterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemPosterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so that LayoutInflater returns the inflated root itself,
        // which is what bind needs; with true it would return viewGroup instead.
        View inflate = layoutInflater.inflate(AppResources.LayoutIds.item_poster, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemPosterBinding bind(@NonNull View view) {
        // The cast requires the given view to be a ConstraintLayout; any other root throws
        // ClassCastException before the child lookups.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i2 holds the id of the lookup in progress, and each else branch copies the failing id
        // into it. For example, a missing third_image leaves i2 equal to that id for the message.
        int i2 = AppResources.ViewIds.first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            int i3 = AppResources.ViewIds.second_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i3);
            if (imageView2 != null) {
                int i4 = AppResources.ViewIds.third_image;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i4);
                if (imageView3 != null) {
                    int i5 = AppResources.ViewIds.poster_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i5);
                    if (textView != null) {
                        // The root fills both the rootView and posterLayout parameters.
                        return new ItemPosterBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, textView);
                    }
                    i2 = i5;
                } else {
                    i2 = i4;
                }
            } else {
                i2 = i3;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
