/*
 * View-binding handle over item_icon_text, holding an icon and a title found under a root view.
 * inflate attaches the layout to the given parent and binds that parent, so the parent serves as
 * rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;

import com.example.purpleiptv.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIconTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView title;

    public ItemIconTextBinding(@NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView) {
        this.rootView = view;
        this.icon = appCompatImageView;
        this.title = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected up front with a NullPointerException whose message is parent.
        if (viewGroup != null) {
            layoutInflater.inflate(AppResources.LayoutIds.item_icon_text, viewGroup);
            // The two-argument inflate attaches to viewGroup, so binding viewGroup finds the new
            // views beneath it.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ItemIconTextBinding bind(@NonNull View view) {
        // i holds the id being looked up, so the exception below names whichever view is missing.
        int i = AppResources.ViewIds.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            int i2 = AppResources.ViewIds.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                return new ItemIconTextBinding(view, appCompatImageView, textView);
            }
            // If the icon was found but the title is missing, report the title's id instead of the
            // icon's.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
