/*
 * Inflates the language_item layout and wraps its root and two named children in an immutable
 * binding. Only inflate builds one, and it throws a NullPointerException naming the first child it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;

/**
 * View binding of the language_item layout: a row of the language list.
 */
public final class LanguageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout selectionView;

    @NonNull
    public final TextView languageName;

    private LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout selectionView, @NonNull TextView languageName) {
        this.rootView = rootView;
        this.selectionView = selectionView;
        this.languageName = languageName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so parent only supplies layout params. Attaching is done by addView
        // when requested, which needs a non-null parent.
        View rootView = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        id = R.id.selectionView;
        // Lookups run in field order, selectionView first, so if both IDs are absent only
        // selectionView is reported.
        LinearLayout selectionView = ViewBindings.findChildViewById(rootView, id);
        if (selectionView == null) {
            throw missing(rootView, id);
        }
        id = R.id.languageName;
        TextView languageName = ViewBindings.findChildViewById(rootView, id);
        if (languageName == null) {
            throw missing(rootView, id);
        }
        // rootView is cast without a check, so a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new LanguageItemBinding((ConstraintLayout) rootView, selectionView, languageName);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message uses the resource name in package:type/entry form, such as
        // app:id/languageName, rather than the raw integer ID.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
