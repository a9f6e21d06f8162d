/*
 * Finds the screen layout's views and hands them to ScreenBinding. The first constructor has
 * mapBindings fill a 40-slot array, placing the root in slot 0 and each id from sViewsWithIds in
 * its slot from 1 to 39. The second casts each slot, wraps the three included layout roots in
 * their own binding classes, and passes everything to the base before tagging the root and calling
 * invalidateAll. The dirty flag starts with all bits set, becomes 1 after invalidateAll and 0 once
 * executeBindings runs.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.alletec.player.presentation.customviews.SkyRoundCornerLayout;
import com.alletec.player.presentation.customviews.SvgRatingBar;
import com.example.purpleiptv.R;

/**
 * Looks up each view of the screen layout once by id and declares no variables. Slot 0 is the
 * root, layoutTop; the header, top bar and loading panel are included layouts bound by their own
 * classes.
 */
public class ScreenBindingImpl extends ScreenBinding {
    /**
     * Null means no include is registered here; the roots of included layouts are found through
     * sViewsWithIds like ordinary views and wrapped in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Adding a view needs a new slot here, a larger count than 40 in the first constructor, and a
     * matching argument at ScreenBinding's parameter position.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers match the argument order of the second constructor, except that slot 0, the
        // root, is passed between slots 21 and 22.
        sViewsWithIds.put(R.id.imgFavoriteMovie, 1);
        sViewsWithIds.put(R.id.iconCard, 2);
        sViewsWithIds.put(R.id.topDivider, 3);
        sViewsWithIds.put(R.id.bottomDivider, 4);
        sViewsWithIds.put(R.id.imgPoster, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
        sViewsWithIds.put(R.id.btnPrevious, 7);
        sViewsWithIds.put(R.id.btnClearSearch, 8);
        sViewsWithIds.put(R.id.txtCategoryType, 9);
        sViewsWithIds.put(R.id.edtSearch, 10);
        sViewsWithIds.put(R.id.titleGroup, 11);
        sViewsWithIds.put(R.id.hgvSeasons, 12);
        sViewsWithIds.put(R.id.hgvEpisodes, 13);
        sViewsWithIds.put(R.id.imgFavoriteSeries, 14);
        sViewsWithIds.put(R.id.imgBackdrop, 15);
        // Slots 16 and 17 hold the roots of included layouts, so the constructor wraps them in
        // bindings instead of casting them.
        sViewsWithIds.put(R.id.layoutHeader, 16);
        sViewsWithIds.put(R.id.layoutTopBar, 17);
        sViewsWithIds.put(R.id.screenOverlay, 18);
        sViewsWithIds.put(R.id.layoutInfo, 19);
        sViewsWithIds.put(R.id.btnWatchNowSD, 20);
        // Slot 21 is also an included root, wrapped through BindingUtils.bind.
        sViewsWithIds.put(R.id.layoutShimmer, 21);
        sViewsWithIds.put(R.id.bgHeader, 22);
        sViewsWithIds.put(R.id.backIcon, 23);
        sViewsWithIds.put(R.id.container, 24);
        sViewsWithIds.put(R.id.progressLoad, 25);
        sViewsWithIds.put(R.id.progressLoadSeriesEpisode, 26);
        sViewsWithIds.put(R.id.ratingBarDetails, 27);
        sViewsWithIds.put(R.id.layoutDetails, 28);
        sViewsWithIds.put(R.id.txtTitle, 29);
        sViewsWithIds.put(R.id.txtPlot, 30);
        sViewsWithIds.put(R.id.txtDuration, 31);
        sViewsWithIds.put(R.id.btnWatchTrailerSD, 32);
        sViewsWithIds.put(R.id.txtNoDataforChannelVgv, 33);
        sViewsWithIds.put(R.id.txtNoDataforSeriesEpisodes, 34);
        sViewsWithIds.put(R.id.txtReleaseDate, 35);
        sViewsWithIds.put(R.id.txtGenre, 36);
        sViewsWithIds.put(R.id.txtRating, 37);
        sViewsWithIds.put(R.id.separator, 38);
        sViewsWithIds.put(R.id.vgvChannelList, 39);
    }

    /**
     * Any non-zero value means a rebind is pending; the constructor's invalidateAll replaces -1
     * with 1.
     */
    public long dirtyFlags = -1L;

    public ScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the root plus the 39 mapped ids; a slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    public ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is checked only at runtime, so a view of another type in a slot throws
        // ClassCastException here. For slots 16, 17 and 21 a null entry passes null rather than
        // calling a bind method.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SkyRoundCornerLayout) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (EditText) bindings[10]
                , (Group) bindings[11]
                , (HorizontalGridView) bindings[12]
                , (HorizontalGridView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , bindings[16] != null ? ToolbarBinding.bind((View) bindings[16]) : null
                , bindings[17] != null ? ContentCardBinding.bindView((View) bindings[17]) : null
                , (View) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , bindings[21] != null ? BindingUtils.bind((View) bindings[21]) : null
                , (ConstraintLayout) bindings[0]
                , (View) bindings[22]
                , (ImageView) bindings[23]
                , (SkyRoundCornerLayout) bindings[24]
                , (ProgressBar) bindings[25]
                , (LottieAnimationView) bindings[26]
                , (SvgRatingBar) bindings[27]
                , (LinearLayout) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (Guideline) bindings[38]
                , (VerticalGridView) bindings[39]);
        // layoutTop is slot 0, the root itself, so its layout tag must be cleared before
        // setRootTag stores this binding on the same view; reversing the two calls would erase the
        // binding tag.
        layoutTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind runs after the lock is released, so scheduling happens without holding
            // this binding's monitor.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, even though no expression is
            // bound.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id is reported as accepted and the value is dropped, so nothing is stored or
        // rebound.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the base, no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so only the flag is reset, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0L;
        }
    }
}
