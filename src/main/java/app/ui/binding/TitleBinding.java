package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.purpleiptv.AppResources;

/**
 * View binding for the title layout. It holds a ConstraintLayout root and one required TextView.
 */
public final class TitleBinding implements L3.b_2 {
    @u.O_2
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @u.O_2
    public final TextView titleText;

    public TitleBinding(
            @u.O_2 androidx.constraintlayout.widget.ConstraintLayout rootView, @u.O_2 TextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @u.O_2
    public static TitleBinding inflate(@u.O_2 LayoutInflater inflater) {
        return inflateWithGroup(inflater, null, false);
    }

    @u.O_2
    public static TitleBinding inflateWithGroup(@u.O_2 LayoutInflater inflater, @u.Q_2 ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that addView below is the only attach. parent must be
        // non-null whenever attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutIds.title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @u.O_2
    public static TitleBinding bind(@u.O_2 View rootView) {
        int id = AppResources.ViewIds.title_text;
        TextView titleText = (TextView) L3.c_2.a(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            // ClassCastException if the layout's root element is not a ConstraintLayout.
            return new TitleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText);
        }
    }

    @Override
    @u.O_2
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
