/*
 * Binds the header bar layout: bind casts the root to ConstraintLayout, finds an image and three
 * text views among its children in a fixed order, and builds the binding, or names the first id
 * not found in a NullPointerException. The two inflate methods create the layout and pass it to
 * bind. rootView and rootLayout both hold the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.AppResources;

public final class HeaderBinding implements ViewBinding {

   @NonNull
    public final ConstraintLayout rootView;
   
   /**
    * Same object as rootView, since bind passes the root twice.
    */
   @NonNull
    public final ConstraintLayout rootLayout;
   
   @NonNull
    public final ImageView profileImage;
   
   /**
    * Filled from the primaryText id, which ToolbarBinding also looks up for its layout title.
    */
   @NonNull
    public final AppCompatTextView titleText;
   
   @NonNull
    public final AppCompatTextView subtitleText;
   
   @NonNull
    public final AppCompatTextView descriptionText;

    public HeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.profileImage = imageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.descriptionText = appCompatTextView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Unlike the details binding, the root is cast before any lookup, so a root of the wrong type
     * fails at once with ClassCastException. Each step writes the id to i before searching, so
     * when a lookup returns null i names that view; a missing headerSubtitleText, for example,
     * leaves i equal to that id.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        String str;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = AppResources.ViewIds.headerImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = AppResources.ViewIds.primaryText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = AppResources.ViewIds.headerSubtitleText;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    i = AppResources.ViewIds.headerDescriptionText;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView3 != null) {
                        return new HeaderBinding(constraintLayout, constraintLayout, imageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        // Reached only when a lookup failed; every success returns inside the chain.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithGroup(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so the parent's layout params apply, adds the view to viewGroup only
     * when z is true, which then needs a non-null viewGroup, and binds it.
     */
    @NonNull
    public static HeaderBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(AppResources.LayoutIds.headerBar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
