/*
 * Data-binding implementation for a form layout rooted in a NestedScrollView. mapBindings collects
 * slot 0 and seven tagged children into an eight-slot array. The children go to the superclass as
 * two TextInputEditTexts, two TextInputLayouts and three AppCompatTextViews, and the scroll view
 * is kept here. The dirty flag is pending from construction until executeBindings clears it; no
 * values are bound and no variables or observable fields are taken.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.example.purpleiptv.AppResources;

public class SettingsFormBinding2 extends SettingsFormBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // One slot per ID: primary layout 1, primary input 2, secondary layout 3, secondary input
        // 4, status 5, title 6, subtitle 7. Slot 0 is the scroll view read below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.settingsPrimaryLayout, 1);
        sViewsWithIds.put(AppResources.ViewIds.settingsPrimaryInput, 2);
        sViewsWithIds.put(AppResources.ViewIds.settingsSecondaryLayout, 3);
        sViewsWithIds.put(AppResources.ViewIds.settingsSecondaryInput, 4);
        sViewsWithIds.put(AppResources.ViewIds.settingsStatus, 5);
        sViewsWithIds.put(AppResources.ViewIds.settingsTitle, 6);
        sViewsWithIds.put(AppResources.ViewIds.settingsSubtitle, 7);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mScrollView;

    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;

    public SettingsFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 plus the seven IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SettingsFormBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, so their order differs from the table: title (6) and
        // subtitle (7) first, then inputs 2 and 4, then slots 1, 5 and 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // The NestedScrollView stays in this class; its tag is cleared after mapping, and
        // setRootTag links this binding to root.
        this.mScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 marks a rebind as pending; requestRebind then schedules executeBindings.
            mDirtyFlags = 1L;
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
            // Any variable is ignored and true is returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; the views are left as inflated.
            mDirtyFlags = 0L;
        }
    }
}
