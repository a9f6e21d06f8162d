/*
 * Concrete binding for the player layout, extending PlayerBaseBinding. The static block declares
 * one include, controllerPlayerButtonExo, inside the view at slot 1; its child binding lands in
 * slot 4. viewIds maps 30 ids to slots 3 and 5–33, and slots 0, 1 and 2 are found without an id
 * entry. The constructor passes all 34 slots to the base and registers the included playerButtons
 * binding as contained. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each forward to playerButtons, so the include is invalidated, checked, executed and owned
 * together with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class PlayerControlsBinding extends PlayerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    // Included layouts and view id -> index in the bindings array
    static {
        // The size matches the 34-slot bindings array that mapBindings fills.
        includes = new ViewDataBinding.IncludedLayouts(34);
        // Arguments are the index of the enclosing view (1), the include's layout tag name, the
        // slot its binding is stored in (4) and its layout id. The constructor later casts
        // bindings[4] to ContentBindingBase.
        includes.setIncludes(
                1,
                new String[]{"include_controller_player_button_exo"},
                new int[]{4},
                new int[]{AppResources.LayoutIds.controllerPlayerButtonExo});
        viewIds = new SparseIntArray();
        viewIds.put(AppResources.ViewIds.playerProgressOverlay, 3);
        viewIds.put(AppResources.ViewIds.playerOverlayFirst, 5);
        viewIds.put(AppResources.ViewIds.playerFrame, 6);
        viewIds.put(AppResources.ViewIds.playerOverlaySecond, 7);
        viewIds.put(AppResources.ViewIds.playerContainerFirst, 8);
        viewIds.put(AppResources.ViewIds.playerTextFirst, 9);
        viewIds.put(AppResources.ViewIds.playerGuideline, 10);
        viewIds.put(AppResources.ViewIds.playerRowFirst, 11);
        viewIds.put(AppResources.ViewIds.playerTextSecond, 12);
        viewIds.put(AppResources.ViewIds.playerTextThird, 13);
        viewIds.put(AppResources.ViewIds.playerTextFourth, 14);
        viewIds.put(AppResources.ViewIds.playerSeekBar, 15);
        viewIds.put(AppResources.ViewIds.playerContainerSecond, 16);
        viewIds.put(AppResources.ViewIds.playerTextFifth, 17);
        viewIds.put(AppResources.ViewIds.playerTextSixth, 18);
        viewIds.put(AppResources.ViewIds.playerTextSeventh, 19);
        viewIds.put(AppResources.ViewIds.playerImageFirst, 20);
        viewIds.put(AppResources.ViewIds.playerImageSecond, 21);
        viewIds.put(AppResources.ViewIds.playerImageThird, 22);
        viewIds.put(AppResources.ViewIds.playerImageFourth, 23);
        viewIds.put(AppResources.ViewIds.playerImageFifth, 24);
        viewIds.put(AppResources.ViewIds.playerRowSecond, 25);
        viewIds.put(AppResources.ViewIds.playerImageSixth, 26);
        viewIds.put(AppResources.ViewIds.playerProgressFirst, 27);
        viewIds.put(AppResources.ViewIds.playerProgressSecond, 28);
        viewIds.put(AppResources.ViewIds.playerTextEighth, 29);
        viewIds.put(AppResources.ViewIds.playerOverlayThird, 30);
        viewIds.put(AppResources.ViewIds.playerView, 31);
        viewIds.put(AppResources.ViewIds.playerTextNinth, 32);
        viewIds.put(AppResources.ViewIds.bluePlayerView, 33);
    }

    public long dirtyFlags;

    public PlayerControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 34 must match IncludedLayouts(34) and exceed the highest index, which is 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewIds));
    }

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is observed as local field 0. Slot 3
        // holds a plain View, so it is wrapped with ProgressOverlayBinding.bind, or passed as null
        // if it is absent. Slot 4 is already a binding object.
        super(
                bindingComponent,
                root,
                1,
                (ImageView) bindings[26],
                (ProgressBar) bindings[27],
                (PlayerView) bindings[31],
                (BluePlayerView) bindings[33],
                (ImageView) bindings[24],
                (ImageView) bindings[21],
                (ImageView) bindings[23],
                (ImageView) bindings[20],
                (ImageView) bindings[22],
                (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[8],
                (View) bindings[7],
                (View) bindings[30],
                (View) bindings[5],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[6],
                (Guideline) bindings[10],
                bindings[3] != null ? ProgressOverlayBinding.bind((View) bindings[3]) : null,
                (ContentBindingBase) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[11],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[25],
                (ProgressBar) bindings[28],
                (TextView) bindings[19],
                (TextView) bindings[17],
                (AppCompatSeekBar) bindings[15],
                (TextView) bindings[29],
                (TextView) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[32],
                (TextView) bindings[18]
        );
        this.dirtyFlags = -1L;
        this.playerRoot.setTag(null);
        // Makes this binding the container of playerButtons, so a rebind that the include requests
        // is routed through this binding.
        setContainedBinding(playerButtons);
        this.controlsLayout.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the value invalidateAll uses, and bit 1 is set separately by
            // onPlayerButtonsChanged. The include is also invalidated before the rebind request,
            // so both layouts rebind.
            this.dirtyFlags = 2L;
        }
        playerButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This binding counts as pending if either its own flags or the included binding have work
        // left.
        if (playerButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the included buttons binding, is handled. Any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onPlayerButtonsChanged((ContentBindingBase) object, fieldId);
        }
        return false;
    }

    public final boolean onPlayerButtonsChanged(ContentBindingBase buttonsBinding, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true. Other field ids are ignored and do not
        // trigger a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The flags are cleared first, then the included binding executes its own pending
        // bindings.
        ViewDataBinding.executeBindingsOn(playerButtons);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets observers inside the included layout follow the same lifecycle
        // as this binding.
        playerButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, although none is stored.
        return true;
    }
}
