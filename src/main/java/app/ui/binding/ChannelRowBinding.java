/*
 * Binds a nine-view channel row with three slots, each a frame, an image and a text, into the
 * fields of ContentBindingBase, using the data binding library's tag mapping. The constructor maps
 * each tagged view to an array slot, hands the slots to the base class and then schedules a
 * rebind. A single dirty flag records whether that rebind is still owed. executeBindings only
 * clears the flag, since no variable or observable field feeds the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.R;

public class ChannelRowBinding extends ContentBindingBase  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a binding-array index from 1 to 9. Index 0 holds the root, which is
        // why the array size passed to mapBindings is 10 for nine ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channelFrameOne, 1);
        sViewsWithIds.put(R.id.channelImageOne, 2);
        sViewsWithIds.put(R.id.channelTextOne, 3);
        sViewsWithIds.put(R.id.channelFrameTwo, 4);
        sViewsWithIds.put(R.id.channelImageTwo, 5);
        sViewsWithIds.put(R.id.channelTextTwo, 6);
        sViewsWithIds.put(R.id.channelFrameThree, 7);
        sViewsWithIds.put(R.id.channelImageThree, 8);
        sViewsWithIds.put(R.id.channelTextThree, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChannelRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ChannelRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not index order. By the table, 7, 8
        // and 4 are channelFrameThree, channelImageThree and channelFrameTwo, and the last three,
        // 9, 6 and 3, are the text views from slot three down to slot one.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view, cast to the ConstraintLayout that the layout must have at its
        // top.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from the view, after the
        // root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is owed. requestRebind then lets the library
                // schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings report false. Nothing else is written,
            // because no variable feeds the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
