/*
 * Holds typed references to a list row layout: three text lines, start and end icons, four divider
 * views and a footer, with no data variables. The single-argument constructor maps eleven slots
 * from sViewsWithIds and passes them to the base class. After that, dirtyFlags runs the rebind
 * cycle: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardItemBinding4 extends ListItemBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    // view id -> index in the mapped views array
    static {
        sViewsWithIds.put(AppResources.ViewIds.dividerLeft, 1);
        sViewsWithIds.put(AppResources.ViewIds.dividerRight, 2);
        sViewsWithIds.put(AppResources.ViewIds.dividerBottom, 3);
        sViewsWithIds.put(AppResources.ViewIds.footerLayout, 4);
        sViewsWithIds.put(AppResources.ViewIds.iconStart, 5);
        sViewsWithIds.put(AppResources.ViewIds.dividerTop, 6);
        sViewsWithIds.put(AppResources.ViewIds.tertiaryText, 7);
        sViewsWithIds.put(AppResources.ViewIds.primaryText, 8);
        sViewsWithIds.put(AppResources.ViewIds.secondaryText, 9);
        sViewsWithIds.put(AppResources.ViewIds.iconEnd, 10);
    }

    public CardItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: the ten mapped ids, plus slot 0, which is not in the id map
        // and is cast below to a ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CardItemBinding4(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
            , (View) views[6]
            , (View) views[3]
            , (ImageView) views[5]
            , (ImageView) views[10]
            , (ConstraintLayout) views[0]
            , (ConstraintLayout) views[4]
            , (TextView) views[8]
            , (TextView) views[9]
            , (TextView) views[7]
            , (View) views[1]
            , (View) views[2]);

        // Clears the tag on the row layout, then setRootTag attaches this binding to root, so a
        // DataBindingUtil lookup on that root returns this instance.
        rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
    requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
