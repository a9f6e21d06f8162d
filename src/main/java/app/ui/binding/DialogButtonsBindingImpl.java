/*
 * Concrete binding for dialog_buttons. It maps the inflated tree into seven slots, the root at 0
 * and the six listed ids at 1 to 6, and passes them to DialogButtonsBinding in its parameter
 * order. With no variables to apply, the binding hooks only set, clear and test mDirtyFlags under
 * the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public class DialogButtonsBindingImpl extends DialogButtonsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so a pending pass is reported before invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    // View id -> index in the array handed to the constructor
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.ViewIds.title_text, 1);
        sViewsWithIds.put(AppResources.ViewIds.content_layout, 2);
        sViewsWithIds.put(AppResources.ViewIds.first_text, 3);
        sViewsWithIds.put(AppResources.ViewIds.second_text, 4);
        sViewsWithIds.put(AppResources.ViewIds.first_button, 5);
        sViewsWithIds.put(AppResources.ViewIds.second_button, 6);
    }

    public DialogButtonsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 is the root plus the six indexed ids; adding an id means raising this count.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public DialogButtonsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 5 (first_button) fills cancelButton, slot 6 (second_button) fills confirmButton and
        // slot 0 becomes rootLayout. The 0 is the number of observed fields.
        super(dataBindingComponent, view, 0, (Button) objArr[5], (Button) objArr[6], (FrameLayout) objArr[0], (LinearLayoutCompat) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[1]);
        // rootLayout is the superclass field, so this line relies on super having stored slot 0
        // first.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bindings to apply, so a pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
