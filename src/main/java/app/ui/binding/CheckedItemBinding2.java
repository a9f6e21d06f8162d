/*
 * Wraps a layout whose root is itself a CheckedTextView, so binding needs no child lookups: the
 * inflated or given view is cast once and stored in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.AppResources;

public final class CheckedItemBinding2 implements ViewBinding {

   @NonNull
    public final CheckedTextView rootView;
   
   @NonNull
    public final CheckedTextView checkedText;

    /**
     * bind passes the same view twice, so rootView and checkedText are one object.
     */
    public CheckedItemBinding2(@NonNull CheckedTextView checkedTextView, @NonNull CheckedTextView checkedTextView2) {
        this.rootView = checkedTextView;
        this.checkedText = checkedTextView2;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CheckedItemBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithGroup(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false to keep the parent's layout params, adds the view to the
     * parent only when z is true, then binds.
     */
    @NonNull
    public static CheckedItemBinding2 inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(AppResources.LayoutIds.checkedItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A null view throws NullPointerException with the message rootView; a root that is not a
     * CheckedTextView fails with ClassCastException at the cast.
     */
    @NonNull
    public static CheckedItemBinding2 bind(@NonNull View view) {
        if (view != null) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            return new CheckedItemBinding2(checkedTextView, checkedTextView);
        }
        throw new NullPointerException("rootView");
    }
}
