/*
 * Wires the views of the content detail layout and keeps a dirty flag, but never writes any value
 * into a view. Construction runs mapBindings over the root with 22 slots, casts the slots into the
 * MovieDetailsBinding constructor, tags the root, and calls invalidateAll. invalidateAll sets the
 * flag and schedules a rebind. executeBindings later only clears the flag, so hasPendingBindings
 * stays true from construction until the first rebind runs. setVariable stores nothing, and
 * onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class ContentDetailBindingImpl2 extends MovieDetailsBinding  {

    /**
     * Null, so mapBindings treats no view as an included layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 1 to 21 each appear once, and slot 0
     * is absent from the table. For example, the view with id ratingBar is stored at bindings[9]
     * and cast to RatingBar in the second constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.actionsLayout, 1);
        sViewsWithIds.put(AppResources.ViewIds.backdropImage, 2);
        sViewsWithIds.put(AppResources.ViewIds.descriptionText, 3);
        sViewsWithIds.put(AppResources.ViewIds.scrollView, 4);
        sViewsWithIds.put(AppResources.ViewIds.buttonsLayout, 5);
        sViewsWithIds.put(AppResources.ViewIds.favoriteIcon, 6);
        sViewsWithIds.put(AppResources.ViewIds.posterImage, 7);
        sViewsWithIds.put(AppResources.ViewIds.castText, 8);
        sViewsWithIds.put(AppResources.ViewIds.ratingBar, 9);
        sViewsWithIds.put(AppResources.ViewIds.yearText, 10);
        sViewsWithIds.put(AppResources.ViewIds.titleText, 11);
        sViewsWithIds.put(AppResources.ViewIds.genreText, 12);
        sViewsWithIds.put(AppResources.ViewIds.durationText, 13);
        sViewsWithIds.put(AppResources.ViewIds.headerLayout, 14);
        sViewsWithIds.put(AppResources.ViewIds.infoText, 15);
        sViewsWithIds.put(AppResources.ViewIds.ratingText, 16);
        sViewsWithIds.put(AppResources.ViewIds.extraInfoText, 17);
        sViewsWithIds.put(AppResources.ViewIds.summaryText, 18);
        sViewsWithIds.put(AppResources.ViewIds.rootLayout, 19);
        sViewsWithIds.put(AppResources.ViewIds.recyclerView, 20);
        sViewsWithIds.put(AppResources.ViewIds.episodesGrid, 21);
    }

    /**
     * A nonzero value means the binding is stale. It starts at -1L, with all bits set, until the
     * constructor's invalidateAll sets it to 1L. The methods shown read and write it only inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * The 22 passed to mapBindings is the slot count, one more than the highest index, 21, in
     * sViewsWithIds.
     */
    public ContentDetailBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the superclass constructor's argument order. A view of another class in
     * a slot throws ClassCastException, and a slot mapBindings did not fill arrives as null.
     */
    public ContentDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.RatingBar) bindings[9]
                , (androidx.leanback.widget.VerticalGridView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
        );
        // detailsLayout is a superclass field filled by the super call above, so this line must
        // come after that call.
        this.detailsLayout.setTag(null);
        // Stores this binding on root so the library can find it again for that view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules the first executeBindings.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so any other bits are dropped; 1L is the only flag this class
        // sets.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the rebind is scheduled without holding this
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId without checking or storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is never an observed change to
        // react to.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag to zero; no view property is written here.
            mDirtyFlags = 0;
        }
    }

}
