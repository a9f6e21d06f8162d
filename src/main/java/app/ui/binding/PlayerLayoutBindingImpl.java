/*
 * Concrete binding for the player layout. The first constructor has mapBindings walk the root and
 * fill a 43-entry array using the slot table, and the second passes those entries to
 * PlayerLayoutBinding's constructor in that class's argument order. No variables or observed
 * fields exist, so the dirty flag is the only state: it is set at construction and by
 * invalidateAll, reported by hasPendingBindings, and cleared by executeBindings, which changes no
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.BluePlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;
import com.alletec.player.presentation.customviews.views.ImageTextButtonConstraintVertical;
import com.alletec.player.presentation.customviews.views.ImageTextButtonVertical;

public class PlayerLayoutBindingImpl extends PlayerLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps 42 view ids to slots 1 to 42; slot 0 is the root and needs no entry. The largest slot
   * sets the array size, so 42 plus 1 gives the 43 passed below, and a new view needs a new slot
   * here, a larger count and a new constructor argument.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.toolbar, 1);
    sViewsWithIds.put(AppResources.ViewIds.firstItemContainer, 2);
    sViewsWithIds.put(AppResources.ViewIds.firstItemImage, 3);
    sViewsWithIds.put(AppResources.ViewIds.firstItemExtraImage, 4);
    sViewsWithIds.put(AppResources.ViewIds.firstItemIcon, 5);
    sViewsWithIds.put(AppResources.ViewIds.firstItemText, 6);
    sViewsWithIds.put(AppResources.ViewIds.firstItemSubText, 7);
    sViewsWithIds.put(AppResources.ViewIds.secondItemContainer, 8);
    sViewsWithIds.put(AppResources.ViewIds.secondItemImage, 9);
    sViewsWithIds.put(AppResources.ViewIds.secondItemExtraImage, 10);
    sViewsWithIds.put(AppResources.ViewIds.secondItemIcon, 11);
    sViewsWithIds.put(AppResources.ViewIds.secondItemText, 12);
    sViewsWithIds.put(AppResources.ViewIds.secondItemSubText, 13);
    sViewsWithIds.put(AppResources.ViewIds.thirdItemContainer, 14);
    sViewsWithIds.put(AppResources.ViewIds.thirdItemImage, 15);
    sViewsWithIds.put(AppResources.ViewIds.thirdItemExtraImage, 16);
    sViewsWithIds.put(AppResources.ViewIds.thirdItemIcon, 17);
    sViewsWithIds.put(AppResources.ViewIds.thirdItemText, 18);
    sViewsWithIds.put(AppResources.ViewIds.thirdItemSubText, 19);
    sViewsWithIds.put(AppResources.ViewIds.fourthItemContainer, 20);
    sViewsWithIds.put(AppResources.ViewIds.fourthItemImage, 21);
    sViewsWithIds.put(AppResources.ViewIds.fourthItemExtraImage, 22);
    sViewsWithIds.put(AppResources.ViewIds.fourthItemIcon, 23);
    sViewsWithIds.put(AppResources.ViewIds.fourthItemText, 24);
    sViewsWithIds.put(AppResources.ViewIds.fourthItemSubText, 25);
    sViewsWithIds.put(AppResources.ViewIds.separatorView, 26);
    sViewsWithIds.put(AppResources.ViewIds.fourthButton, 27);
    sViewsWithIds.put(AppResources.ViewIds.constraintButton, 28);
    sViewsWithIds.put(AppResources.ViewIds.thirdButton, 29);
    sViewsWithIds.put(AppResources.ViewIds.secondButton, 30);
    sViewsWithIds.put(AppResources.ViewIds.firstButton, 31);
    sViewsWithIds.put(AppResources.ViewIds.fifthButton, 32);
    sViewsWithIds.put(AppResources.ViewIds.backgroundView, 33);
    sViewsWithIds.put(AppResources.ViewIds.infoLayout, 34);
    sViewsWithIds.put(AppResources.ViewIds.infoText, 35);
    sViewsWithIds.put(AppResources.ViewIds.infoSubText, 36);
    sViewsWithIds.put(AppResources.ViewIds.playerView, 37);
    sViewsWithIds.put(AppResources.ViewIds.subtitleText, 38);
    sViewsWithIds.put(AppResources.ViewIds.ratingText, 39);
    sViewsWithIds.put(AppResources.ViewIds.footerText, 40);
    sViewsWithIds.put(AppResources.ViewIds.genreText, 41);
    sViewsWithIds.put(AppResources.ViewIds.timeText, 42);
  }

  /**
   * 1 means a rebind is pending and 0 means none; the initial -1 is replaced by invalidateAll
   * before the constructor returns.
   */
  public long mDirtyFlags = -1L;

  public PlayerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 43 as the array size, one more than the largest slot in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  public PlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow PlayerLayoutBinding's parameter order, not slot order. For example, playerView
    // comes first but reads slot 37, and rootLayout reads slot 0. Slot 1 is the root of the
    // included toolbar and is wrapped with ToolbarBinding.bind; toolbar is null when slot 1 is
    // null.
    super(bindingComponent, root, 0
        , (BluePlayerView) bindings[37]
        , (View) bindings[33]
        , (ImageTextButtonConstraintVertical) bindings[28]
        , (ImageTextButtonVertical) bindings[31]
        , (ImageTextButtonVertical) bindings[30]
        , (ImageTextButtonVertical) bindings[29]
        , (ImageTextButtonVertical) bindings[27]
        , (ImageTextButtonVertical) bindings[32]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[23]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[11]
        , (ImageView) bindings[21]
        , (ImageView) bindings[3]
        , (ImageView) bindings[9]
        , (ImageView) bindings[15]
        , (AppCompatImageView) bindings[17]
        , (ImageView) bindings[22]
        , (ImageView) bindings[4]
        , (ImageView) bindings[10]
        , (ImageView) bindings[16]
        , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
        , (LinearLayout) bindings[34]
        , (ConstraintLayout) bindings[20]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[8]
        , (ConstraintLayout) bindings[14]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[35]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[36]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (View) bindings[26]
        , (TextView) bindings[38]
        , (TextView) bindings[39]
        , (TextView) bindings[40]
        , (TextView) bindings[41]
        , (TextView) bindings[42]
        );
    // mapBindings reads layout tags to find views; the root's tag is cleared after that, and
    // setRootTag then links this binding to the root view.
    this.controlsLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded by the same lock as hasPendingBindings and executeBindings, so a concurrent set
        // and clear cannot interleave.
        mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id and value without storing anything, so callers always get true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notification is reported as not handled
    // and schedules no rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag; with no variables there is nothing to write to the views.
        mDirtyFlags = 0;
    }
  }
}
