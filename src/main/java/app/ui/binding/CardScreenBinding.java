/*
 * Concrete binding for the card layout. The constructor calls mapBindings to walk the root into an
 * 11-slot array: slot 0 is the root card, and slots 1–10 are the children listed in viewIds. It
 * then passes those slots to CardItemBinding in that class's parameter order. No variables or
 * fields are observed, so dirtyFlags is only set to 1 by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class CardScreenBinding extends CardItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    // View id -> index in the bindings array
    static {
        // Index 0 is absent because mapBindings finds the root through its tag, not through an id.
        // The array size 11 passed to mapBindings must exceed the highest index here, which is 10.
        viewIds = new SparseIntArray();
        viewIds.put(AppResources.ViewIds.cardOverlaySecond, 1);
        viewIds.put(AppResources.ViewIds.cardOverlayThird, 2);
        viewIds.put(AppResources.ViewIds.cardOverlayFirst, 3);
        viewIds.put(AppResources.ViewIds.cardCornerLayout, 4);
        viewIds.put(AppResources.ViewIds.cardImageSecond, 5);
        viewIds.put(AppResources.ViewIds.cardImageThird, 6);
        viewIds.put(AppResources.ViewIds.cardTitleText, 7);
        viewIds.put(AppResources.ViewIds.cardSubtitleText, 8);
        viewIds.put(AppResources.ViewIds.cardDurationText, 9);
        viewIds.put(AppResources.ViewIds.cardImageFirst, 10);
    }

    /**
     * Nonzero means a rebind is pending. It is set to -1 during construction and then narrowed to
     * 1 by invalidateAll.
     */
    public long dirtyFlags;

    public CardScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    public CardScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by position. For example, bindings[10] (cardImageFirst)
        // becomes imageFirst and bindings[0], the root, becomes card.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[10],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[0],
                (SkyRoundCornerLayout) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (View) bindings[3],
                (View) bindings[1],
                (View) bindings[2]
        );
        this.dirtyFlags = -1L;
        // Clears the layout tag that mapBindings used to find the root. setRootTag then ties this
        // binding to the root view so later binding lookups on it return this instance.
        this.card.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first execution, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, although no value is stored.
        return true;
    }
}
