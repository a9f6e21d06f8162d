/*
 * Holds direct references to a ConstraintLayout root and its single title text view. inflate and
 * inflateWithGroup inflate the title layout and call bind, which finds the text by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.purpleiptv.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView titleText;

    public TitleBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @androidx.annotation.NonNull
    public static TitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TitleBinding inflateWithGroup(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; addView attaches the view when attachToParent is
        // true, which requires a non-null parent.
        View view = inflater.inflate(AppResources.LayoutIds.title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static TitleBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = AppResources.ViewIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            // The cast runs after the lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException only once the title has been found.
            return new TitleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText);
        }
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
