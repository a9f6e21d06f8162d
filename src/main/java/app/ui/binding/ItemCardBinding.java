/*
 * Binds the views of a card layout for the InfoBinding parent, which receives the root (slot 0)
 * and slots 2 to 13 through its constructor. Slot 1 is a LinearLayout with no entry in
 * sViewsWithIds, and this class keeps it as containerLayout. The constructor clears the binding
 * tags on both views, tags the root with this binding and marks it dirty. With no variables,
 * executeBindings only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public class ItemCardBinding extends InfoBinding {

    @androidx.annotation.Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @androidx.annotation.NonNull public final LinearLayout containerLayout;
    
    // Static mapping of view IDs
    static {
        // Values are slots in a 14-entry array. Slots 0 and 1 have no id entry, so mapBindings can
        // fill them only from the views' binding tags.
        sViewsWithIds.put(AppResources.ViewIds.includedDetails, 2);
        sViewsWithIds.put(AppResources.ViewIds.posterImage, 3);
        sViewsWithIds.put(AppResources.ViewIds.genreText, 4);
        sViewsWithIds.put(AppResources.ViewIds.yearText, 5);
        sViewsWithIds.put(AppResources.ViewIds.group, 6);
        sViewsWithIds.put(AppResources.ViewIds.castText, 7);
        sViewsWithIds.put(AppResources.ViewIds.subtitleText, 8);
        sViewsWithIds.put(AppResources.ViewIds.plotText, 9);
        sViewsWithIds.put(AppResources.ViewIds.directorText, 10);
        sViewsWithIds.put(AppResources.ViewIds.cardTitleText, 11);
        sViewsWithIds.put(AppResources.ViewIds.runtimeText, 12);
        sViewsWithIds.put(AppResources.ViewIds.ratingText, 13);
    }
    
    public ItemCardBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 14, sIncludes, sViewsWithIds));
    }
    
    public ItemCardBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // The argument order must match InfoBinding's constructor, and a view of the wrong type
        // fails at its cast with ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[11],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[0],
                (Group) bindings[6],
                (ImageView) bindings[3],
                // the included layout is bound only when it is present
                bindings[2] != null ? BindingUtils.bind((View) bindings[2]) : null,
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[9]);
        
        // layoutContent is inherited, so the super call must already have assigned it, or this
        // line throws NullPointerException.
        layoutContent.setTag(null);
        
        // Slot 1 stays in this class rather than going to InfoBinding, so only code holding an
        // ItemCardBinding can reach it.
        containerLayout = (LinearLayout) bindings[1];
        containerLayout.setTag(null);
        
        setRootTag(root);
        // Sets bit 0 of dirtyFlags and requests a rebind, which ends in executeBindings resetting
        // the flags to zero.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first runs, because invalidateAll
            // leaves the value at 1.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never triggers a rebind.
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
