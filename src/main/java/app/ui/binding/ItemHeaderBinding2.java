/*
 * View-binding handle over the item_header2 layout, with an icon, a title and a subtitle. inflate
 * adds the layout's views straight into the given parent and then binds that parent, so the parent
 * itself becomes rootView. bind looks up each child in turn and throws with the resource name of
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;

import com.example.purpleiptv.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public ItemHeaderBinding2(@NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.icon = appCompatImageView;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
    }

    @NonNull
    public static ItemHeaderBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Checked even though the parameter is annotated non-null. A null parent gives a
        // NullPointerException with the message parent before anything is inflated.
        if (viewGroup != null) {
            layoutInflater.inflate(AppResources.LayoutIds.item_header2, viewGroup);
            // Binds the parent rather than a returned child, so the lookups search everything
            // already under that parent.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ItemHeaderBinding2 bind(@NonNull View view) {
        // i2 always holds the id of the latest lookup, so on failure it names the view that was
        // not found.
        int i2 = AppResources.ViewIds.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i2);
        if (appCompatImageView != null) {
            int i3 = AppResources.ViewIds.title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i3);
            if (appCompatTextView != null) {
                int i4 = AppResources.ViewIds.subtitle;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i4);
                if (appCompatTextView2 != null) {
                    return new ItemHeaderBinding2(view, appCompatImageView, appCompatTextView, appCompatTextView2);
                }
                // Example: if icon and title are found but subtitle is missing, i2 becomes the
                // subtitle id. The message is then Missing required view with ID: followed by that
                // view's resource name.
                i2 = i4;
            } else {
                i2 = i3;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
