/*
 * Concrete binding for channel_list. A static table gives each view id a slot, and mapBindings
 * fills a 15-slot array from the inflated tree with the root at slot 0. The constructor then casts
 * those slots and hands them to the ChannelListBinding constructor. No variables or observable
 * fields are bound, so the rebind cycle only tracks a pending flag in dirtyFlags: invalidateAll
 * sets it and requests a rebind, executeBindings clears it and hasPendingBindings reports it.
 * Every access to dirtyFlags is synchronized on the instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.R;

public class ChannelListBindingImpl
        extends ChannelListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    /**
     * Maps a view id to its index in the bindings array. Slots 1 to 14 are used and slot 0 is left
     * for the root, which is why mapBindings is asked for 15 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex =
            new SparseIntArray();

    static {

        viewIdToIndex.put(
                R.id.header,
                1
        );

        viewIdToIndex.put(
                R.id.iconImage,
                2
        );

        viewIdToIndex.put(
                R.id.subtitleText,
                3
        );

        viewIdToIndex.put(
                R.id.timeText,
                4
        );

        viewIdToIndex.put(
                R.id.titleText,
                5
        );

        viewIdToIndex.put(
                R.id.divider,
                6
        );

        viewIdToIndex.put(
                R.id.channelGrid,
                7
        );

        viewIdToIndex.put(
                R.id.roundCornerLayout,
                8
        );

        viewIdToIndex.put(
                R.id.leftPanel,
                9
        );

        viewIdToIndex.put(
                R.id.rightPanel,
                10
        );

        viewIdToIndex.put(
                R.id.infoContainer,
                11
        );

        viewIdToIndex.put(
                R.id.logoImage,
                12
        );

        viewIdToIndex.put(
                R.id.labelText,
                13
        );

        viewIdToIndex.put(
                R.id.valueText,
                14
        );
    }

    /**
     * Starts at -1 with all bits set, so pending bindings are reported even before the constructor
     * calls invalidateAll; after that only 1 and 0 are written.
     */
    public long dirtyFlags = -1L;

    public ChannelListBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {

        // The 15 must equal the highest slot in viewIdToIndex plus one; a view added at slot 15
        // needs this count raised to match.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        15,
                        includedLayouts,
                        viewIdToIndex
                )
        );
    }

    public ChannelListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {

        // Slots are chosen by the table, not by position. R.id.titleText was put at 5, so
        // bindings[5] becomes the titleText argument and ends up in txtNoPlaylist, and
        // bindings[0], the root, becomes contentLayout. The view at slot 1, R.id.header, is
        // wrapped with HeaderBinding.bind when it was found; otherwise null is passed for
        // controls.
        super(
                bindingComponent,
                root,
                0,

                (com.alletec.player.presentation.customviews.SkyRoundCornerLayout)
                        bindings[8],

                (TextView)
                        bindings[5],

                (TextView)
                        bindings[3],

                (TextView)
                        bindings[4],

                (LinearLayout)
                        bindings[11],

                (ConstraintLayout)
                        bindings[0],

                (View)
                        bindings[6],

                (ImageView)
                        bindings[12],

                (ImageView)
                        bindings[2],

                bindings[1] != null
                        ? HeaderBinding.bind((View) bindings[1])
                        : null,

                (FrameLayout)
                        bindings[9],

                (FrameLayout)
                        bindings[10],

                (TextView)
                        bindings[13],

                (TextView)
                        bindings[14],

                (androidx.leanback.widget.VerticalGridView)
                        bindings[7]
        );

        // Clears the root's plain tag once mapBindings has read it.
        contentLayout.setTag(
                null
        );

        // Attaches this binding to the root view so the library can return it for that view later.
        setRootTag(root);

        // Leaves bindings marked pending and a rebind requested; the resulting executeBindings
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 1 is the only flag bit in use; any nonzero value counts as pending.
            dirtyFlags = 1L;
        }

        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object value
    ) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
