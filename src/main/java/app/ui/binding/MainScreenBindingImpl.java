/*
 * Concrete main screen binding. ViewDataBinding.mapBindings walks the inflated tree and places
 * each known view into a 19-slot array. The constructor casts those slots and passes them to
 * MainScreenBinding in the order its constructor expects, wrapping the two included-layout slots
 * in their own bindings first. No variables or observed fields exist, so each binding pass only
 * clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.AppResources;

public class MainScreenBindingImpl extends MainScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1;

    // Maps each view id to its index in the bindings array.
    static {
        // Slots 0 and 1 hold the content container and top bar, which are not in this map, so
        // id-mapped views start at 2. For example, mainHeader gets 2 + 3 = 5 and becomes bgHeader
        // from args[5], and mainLoadingAnimation gets 18, the last slot.
        int included = 2;
        viewIdToIndex.put(AppResources.ViewIds.mainEmptyState, included + 0);
        viewIdToIndex.put(AppResources.ViewIds.mainErrorState, included + 1);
        viewIdToIndex.put(AppResources.ViewIds.mainDivider, included + 2);
        viewIdToIndex.put(AppResources.ViewIds.mainHeader, included + 3);
        viewIdToIndex.put(AppResources.ViewIds.mainTitle, included + 4);
        viewIdToIndex.put(AppResources.ViewIds.mainSearchIcon, included + 5);
        viewIdToIndex.put(AppResources.ViewIds.mainLogo, included + 6);
        viewIdToIndex.put(AppResources.ViewIds.mainSearchInput, included + 7);
        viewIdToIndex.put(AppResources.ViewIds.mainCloseIcon, included + 8);
        viewIdToIndex.put(AppResources.ViewIds.mainFooter, included + 9);
        viewIdToIndex.put(AppResources.ViewIds.mainMovieGrid, included + 10);
        viewIdToIndex.put(AppResources.ViewIds.mainProgress, included + 11);
        viewIdToIndex.put(AppResources.ViewIds.mainOverlay, included + 12);
        viewIdToIndex.put(AppResources.ViewIds.mainChannelGrid, included + 13);
        viewIdToIndex.put(AppResources.ViewIds.mainCategoryGrid, included + 14);
        viewIdToIndex.put(AppResources.ViewIds.mainSubtitle, included + 15);
        viewIdToIndex.put(AppResources.ViewIds.mainLoadingAnimation, included + 16);
    }

    public MainScreenBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 19 is the two fixed slots plus the 17 ids mapped above. Mapping another id needs a
        // larger count and a matching argument below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                19,
                includedLayouts,
                viewIdToIndex
        ));
    }

    public MainScreenBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] args
    ) {
        // Each index must agree with viewIdToIndex: args[6] is mainTitle and fills
        // txtCategoryType, and args[12] is mainMovieGrid and fills vgvCatchupDesc. Slots 2 and 3,
        // the included layouts, are wrapped only when found and are otherwise passed as null.
        super(
                bindingComponent,
                root,
                0,
                (View) args[5],
                (ImageView) args[8],
                (ImageView) args[7],
                (ImageView) args[10],
                (LottieAnimationView) args[18],
                (EditText) args[9],
                args[2] != null ? ToolbarBinding.bind((View) args[2]) : null,
                args[3] != null ? ContentCardBinding.bindView((View) args[3]) : null,
                (View) args[4],
                (LinearLayout) args[1],
                (ConstraintLayout) args[0],
                (View) args[14],
                (ProgressBar) args[13],
                (TextView) args[6],
                (TextView) args[17],
                (TextView) args[11],
                (VerticalGridView) args[15],
                (VerticalGridView) args[16],
                (VerticalGridView) args[12]
        );
        // Clears the tags of the two views outside viewIdToIndex, then records this binding on
        // root and requests the first pass.
        layoutTop.setTag(null);
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, the starting -1 included, means a pass is still owed; the lock keeps the
            // flag consistent across threads.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing in the layout is bound to data, so the pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object value
    ) {
        return true;
    }
}
