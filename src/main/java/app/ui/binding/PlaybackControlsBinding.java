/*
 * Maps the playback-controls layout onto the views that ScreenBinding2 holds, and tracks whether
 * bindings are pending. mapBindings collects the root plus eighteen id-mapped views into a
 * nineteen-slot array, and the second constructor hands those slots to the superclass in the order
 * it expects. dirtyFlags is guarded by the instance lock; invalidateAll sets it and
 * executeBindings clears it, and no variables or observable fields feed it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.views.FullScreenVideoView;

public class PlaybackControlsBinding extends ScreenBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps each view id to its index in the bindings array.
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(AppResources.ViewIds.playerRewindImage, 1);
        viewIdMap.put(AppResources.ViewIds.playerForwardImage, 2);
        viewIdMap.put(AppResources.ViewIds.playerVideoView, 3);
        viewIdMap.put(AppResources.ViewIds.playerLoadingAnimation, 4);
        viewIdMap.put(AppResources.ViewIds.playerTitleText, 5);
        viewIdMap.put(AppResources.ViewIds.playerProgramText, 6);
        viewIdMap.put(AppResources.ViewIds.playerInfoLayout, 7);
        viewIdMap.put(AppResources.ViewIds.playerChannelLogo, 8);
        viewIdMap.put(AppResources.ViewIds.playerQualityText, 9);
        viewIdMap.put(AppResources.ViewIds.playerBufferingAnimation, 10);
        viewIdMap.put(AppResources.ViewIds.playerControlsFrame, 11);
        viewIdMap.put(AppResources.ViewIds.playerFavoriteCheckBox, 12);
        viewIdMap.put(AppResources.ViewIds.playerProgressLayout, 13);
        viewIdMap.put(AppResources.ViewIds.playerStartTimeText, 14);
        viewIdMap.put(AppResources.ViewIds.playerEndTimeText, 15);
        viewIdMap.put(AppResources.ViewIds.playerAudioTrackText, 16);
        viewIdMap.put(AppResources.ViewIds.playerAspectRatioText, 17);
        // Slots run from 1 to 18, and slot 0 is left for the root, which is why mapBindings is
        // given 19.
        viewIdMap.put(AppResources.ViewIds.secondaryInfoText, 18);
    }
    @NonNull
    public final ConstraintLayout rootLayout2;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1L;

    public PlaybackControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includedLayouts, viewIdMap));
    }
    public PlaybackControlsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These slot indices must match viewIdMap; for example, playerRewindImage is put at 1, and
        // bindings[1] is passed as the ImageView argument. A mismatch would pass a view of the
        // wrong class and fail its cast.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[16], (AppCompatCheckBox) bindings[12], (FrameLayout) bindings[11], (ConstraintLayout) bindings[7], (AppCompatImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[13], (LottieAnimationView) bindings[10], (LottieAnimationView) bindings[4], (TextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[14], (TextView) bindings[5], (FullScreenVideoView) bindings[3]);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag tags the root for this binding.
        this.rootLayout2.setTag((Object) null);
        setRootTag(view);
        // Marks everything dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind is requested outside the lock, after the flag has been written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag and writes no view properties, so hasPendingBindings reports
            // false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
}
