/*
 * Builds a detail-screen binding on top of ContentDetailBinding2 by mapping the view tree into a
 * 20-slot array and passing all twenty slots to the superclass constructor in a fixed order. The
 * sViews table decides which view id lands in which slot. The argument list decides which
 * superclass parameter each slot feeds. No variables or observed fields are bound: dirtyFlags only
 * records that a rebind is pending, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

public class DetailsBinding2 extends ContentDetailBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 19, so of the 20 slots
     * passed to mapBindings only slot 0 is not placed by this table.
     */
    @Nullable
    public static final SparseIntArray sViews;
    static {
        sViews = new SparseIntArray();
        sViews.put(AppResources.ViewIds.headerSection, 1);
        sViews.put(AppResources.ViewIds.detailPoster, 2);
        sViews.put(AppResources.ViewIds.detailTitle, 3);
        sViews.put(AppResources.ViewIds.detailScroll, 4);
        sViews.put(AppResources.ViewIds.detailBody, 5);
        sViews.put(AppResources.ViewIds.detailBackdrop, 6);
        sViews.put(AppResources.ViewIds.detailLogo, 7);
        sViews.put(AppResources.ViewIds.detailRatingText, 8);
        sViews.put(AppResources.ViewIds.detailRatingBar, 9);
        sViews.put(AppResources.ViewIds.detailYear, 10);
        sViews.put(AppResources.ViewIds.detailDuration, 11);
        sViews.put(AppResources.ViewIds.detailGenre, 12);
        sViews.put(AppResources.ViewIds.detailDirector, 13);
        sViews.put(AppResources.ViewIds.detailInfoRow, 14);
        sViews.put(AppResources.ViewIds.detailDescription, 15);
        sViews.put(AppResources.ViewIds.detailCast, 16);
        sViews.put(AppResources.ViewIds.detailContainer, 17);
        sViews.put(AppResources.ViewIds.detailCastList, 18);
        sViews.put(AppResources.ViewIds.detailRelatedGrid, 19);
    }

    public DetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 20-element array using sViews;
        // includes is null, so no included layout gets slots of its own.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, sViews));
    }
    public DetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 matches onFieldChange, which never reacts to a field. For
        // example, detailContainer is put at 17 in sViews, so that view becomes the first view
        // argument, and bindings[0] is passed thirteenth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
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
            , (android.widget.RatingBar) bindings[9]
            , (androidx.leanback.widget.VerticalGridView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // contentLayout is a superclass field whose tag is cleared here; setRootTag then stores
        // this binding on root so it can be found from the view later.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks a rebind as pending; requestRebind then schedules
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as accepted, though the value is not stored anywhere.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending flag under the same lock that hasPendingBindings uses; no view is
            // updated.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll runs after this initializer and
     * replaces the value with 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
