/*
 * Binds the player screen: a constraint-layout root over a large view tree that includes a video
 * player view, seek bars, vertical and horizontal grids and six included sub-layouts. The public
 * constructor has mapBindings search the inflated tree and put each found view into one of 104
 * slots. The three-argument constructor then casts every slot to its declared type and passes them
 * all up to the superclass fields, in the order of the superclass constructor's parameters. Each
 * included layout gets its own binding object, built from that include's root view. No variables
 * or observable fields are bound, so the rebind cycle only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerBinding extends PlayerScreenBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Because this is null, included layouts are found by id like plain views, through slots 6
        // to 11.
        sIncludes = null;
        // Ids cover slots 6 to 103 with no gaps. Slots 0 to 5 have no id entry, so mapBindings can
        // fill them only from tagged views.
        sViewsWithIds = new SparseIntArray();
        // The six include entries come first. Each of their slots holds the include's root view,
        // which the constructor later wraps in a binding of its own.
        sViewsWithIds.put(AppResources.ViewIds.toolbarInclude, 6);
        sViewsWithIds.put(AppResources.ViewIds.utilsInclude7, 7);
        sViewsWithIds.put(AppResources.ViewIds.contentCardInclude, 8);
        sViewsWithIds.put(AppResources.ViewIds.utilsInclude9, 9);
        sViewsWithIds.put(AppResources.ViewIds.epgPanelInclude, 10);
        sViewsWithIds.put(AppResources.ViewIds.progressOverlayInclude, 11);
        sViewsWithIds.put(AppResources.ViewIds.constraintLayout12, 12);
        sViewsWithIds.put(AppResources.ViewIds.view13, 13);
        sViewsWithIds.put(AppResources.ViewIds.textView14, 14);
        sViewsWithIds.put(AppResources.ViewIds.imageView15, 15);
        sViewsWithIds.put(AppResources.ViewIds.imageView16, 16);
        // This is the only EditText in the map. Slot 17 is cast to android.widget.EditText, so any
        // other widget class under this id fails at construction.
        sViewsWithIds.put(AppResources.ViewIds.editText, 17);
        sViewsWithIds.put(AppResources.ViewIds.imageView18, 18);
        // Slots 19 and 91 hold the two vertical grids, and the constructor passes 19 before 91.
        sViewsWithIds.put(AppResources.ViewIds.verticalGridView19, 19);
        sViewsWithIds.put(AppResources.ViewIds.progressBar, 20);
        sViewsWithIds.put(AppResources.ViewIds.textView21, 21);
        sViewsWithIds.put(AppResources.ViewIds.view22, 22);
        sViewsWithIds.put(AppResources.ViewIds.view23, 23);
        sViewsWithIds.put(AppResources.ViewIds.guideline, 24);
        sViewsWithIds.put(AppResources.ViewIds.textView25, 25);
        sViewsWithIds.put(AppResources.ViewIds.imageView26, 26);
        sViewsWithIds.put(AppResources.ViewIds.textView27, 27);
        sViewsWithIds.put(AppResources.ViewIds.textView28, 28);
        sViewsWithIds.put(AppResources.ViewIds.textView29, 29);
        sViewsWithIds.put(AppResources.ViewIds.textView30, 30);
        sViewsWithIds.put(AppResources.ViewIds.group31, 31);
        sViewsWithIds.put(AppResources.ViewIds.textView32, 32);
        sViewsWithIds.put(AppResources.ViewIds.textView33, 33);
        sViewsWithIds.put(AppResources.ViewIds.imageView34, 34);
        sViewsWithIds.put(AppResources.ViewIds.imageView35, 35);
        sViewsWithIds.put(AppResources.ViewIds.imageView36, 36);
        sViewsWithIds.put(AppResources.ViewIds.imageView37, 37);
        sViewsWithIds.put(AppResources.ViewIds.view38, 38);
        // Slot 39 is the first constructor argument, so the view with this id is cast to
        // SkyRoundCornerLayout. If the layout uses another class here, construction throws
        // ClassCastException.
        sViewsWithIds.put(AppResources.ViewIds.roundCornerLayout, 39);
        sViewsWithIds.put(AppResources.ViewIds.frameLayout40, 40);
        sViewsWithIds.put(AppResources.ViewIds.group41, 41);
        sViewsWithIds.put(AppResources.ViewIds.textView42, 42);
        sViewsWithIds.put(AppResources.ViewIds.textView43, 43);
        sViewsWithIds.put(AppResources.ViewIds.view44, 44);
        sViewsWithIds.put(AppResources.ViewIds.textView45, 45);
        // Slots 46 and 77 are the two seek bars. The constructor passes 77 before 46, so the
        // superclass's field order is the reverse of the slot order.
        sViewsWithIds.put(AppResources.ViewIds.seekBar46, 46);
        sViewsWithIds.put(AppResources.ViewIds.textView47, 47);
        sViewsWithIds.put(AppResources.ViewIds.textView48, 48);
        sViewsWithIds.put(AppResources.ViewIds.textView49, 49);
        sViewsWithIds.put(AppResources.ViewIds.textView50, 50);
        sViewsWithIds.put(AppResources.ViewIds.textView51, 51);
        sViewsWithIds.put(AppResources.ViewIds.textView52, 52);
        sViewsWithIds.put(AppResources.ViewIds.view53, 53);
        sViewsWithIds.put(AppResources.ViewIds.view54, 54);
        sViewsWithIds.put(AppResources.ViewIds.view55, 55);
        sViewsWithIds.put(AppResources.ViewIds.view56, 56);
        sViewsWithIds.put(AppResources.ViewIds.frameLayout57, 57);
        sViewsWithIds.put(AppResources.ViewIds.textView58, 58);
        sViewsWithIds.put(AppResources.ViewIds.textView59, 59);
        sViewsWithIds.put(AppResources.ViewIds.view60, 60);
        sViewsWithIds.put(AppResources.ViewIds.constraintLayout61, 61);
        sViewsWithIds.put(AppResources.ViewIds.constraintLayout62, 62);
        sViewsWithIds.put(AppResources.ViewIds.textView63, 63);
        sViewsWithIds.put(AppResources.ViewIds.view64, 64);
        sViewsWithIds.put(AppResources.ViewIds.view65, 65);
        sViewsWithIds.put(AppResources.ViewIds.view66, 66);
        sViewsWithIds.put(AppResources.ViewIds.imageView67, 67);
        sViewsWithIds.put(AppResources.ViewIds.imageView68, 68);
        sViewsWithIds.put(AppResources.ViewIds.textView69, 69);
        sViewsWithIds.put(AppResources.ViewIds.imageView70, 70);
        sViewsWithIds.put(AppResources.ViewIds.textView71, 71);
        sViewsWithIds.put(AppResources.ViewIds.group72, 72);
        sViewsWithIds.put(AppResources.ViewIds.textView73, 73);
        sViewsWithIds.put(AppResources.ViewIds.textView74, 74);
        sViewsWithIds.put(AppResources.ViewIds.textView75, 75);
        sViewsWithIds.put(AppResources.ViewIds.textView76, 76);
        sViewsWithIds.put(AppResources.ViewIds.seekBar77, 77);
        sViewsWithIds.put(AppResources.ViewIds.group78, 78);
        sViewsWithIds.put(AppResources.ViewIds.imageView79, 79);
        sViewsWithIds.put(AppResources.ViewIds.imageView80, 80);
        sViewsWithIds.put(AppResources.ViewIds.imageView81, 81);
        sViewsWithIds.put(AppResources.ViewIds.textView82, 82);
        sViewsWithIds.put(AppResources.ViewIds.imageView83, 83);
        sViewsWithIds.put(AppResources.ViewIds.imageView84, 84);
        sViewsWithIds.put(AppResources.ViewIds.textView85, 85);
        sViewsWithIds.put(AppResources.ViewIds.constraintLayout86, 86);
        sViewsWithIds.put(AppResources.ViewIds.view87, 87);
        sViewsWithIds.put(AppResources.ViewIds.textView88, 88);
        sViewsWithIds.put(AppResources.ViewIds.imageView89, 89);
        sViewsWithIds.put(AppResources.ViewIds.imageView90, 90);
        sViewsWithIds.put(AppResources.ViewIds.verticalGridView91, 91);
        sViewsWithIds.put(AppResources.ViewIds.textView92, 92);
        sViewsWithIds.put(AppResources.ViewIds.horizontalGridView, 93);
        sViewsWithIds.put(AppResources.ViewIds.constraintLayout94, 94);
        sViewsWithIds.put(AppResources.ViewIds.textView95, 95);
        sViewsWithIds.put(AppResources.ViewIds.textView96, 96);
        sViewsWithIds.put(AppResources.ViewIds.textView97, 97);
        sViewsWithIds.put(AppResources.ViewIds.textView98, 98);
        sViewsWithIds.put(AppResources.ViewIds.textView99, 99);
        sViewsWithIds.put(AppResources.ViewIds.textView100, 100);
        sViewsWithIds.put(AppResources.ViewIds.view101, 101);
        // The last two slots, 102 and 103, hold the two player views. Slot 103 is why the slot
        // count below is 104.
        sViewsWithIds.put(AppResources.ViewIds.playerView, 102);
        sViewsWithIds.put(AppResources.ViewIds.bluePlayerView, 103);
    }
    /**
     * This initialiser runs after the superclass constructor returns. The constructor's
     * invalidateAll then sets the value to 1, and executeBindings later sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public PlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be able to hold index 103, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot is cast by position into the superclass constructor, so the argument order must
     * follow that constructor's parameters, not the slot numbers. For example, bindings[39], the
     * round-corner layout, goes first, while bindings[0], the root, sits near the end. A view of
     * the wrong class fails its cast here. Include slots 6 to 11 are null-checked: when present
     * they are wrapped by their binding's bind or bindView method, and when an include is missing
     * from the tree its field becomes null instead of failing. Slots 7 and 9 both go through
     * BindingUtils.bind.
     */
    public PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are bound from their root views
        super(bindingComponent, root, 0
            , (com.alletec.player.presentation.customviews.SkyRoundCornerLayout) bindings[39]
            , (androidx.media3.ui.PlayerView) bindings[102]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[87]
            , (android.view.View) bindings[13]
            , (androidx.media3.ui.BluePlayerView) bindings[103]
            , (android.view.View) bindings[64]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[101]
            , (android.widget.EditText) bindings[17]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[66]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[57]
            , (androidx.constraintlayout.widget.Group) bindings[72]
            , (androidx.constraintlayout.widget.Group) bindings[78]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.leanback.widget.HorizontalGridView) bindings[93]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[67]
            , bindings[11] != null ? ProgressOverlayBinding.bind((android.view.View) bindings[11]) : null
            , bindings[10] != null ? EpgPanelBinding.bind((android.view.View) bindings[10]) : null
            , bindings[6] != null ? ToolbarBinding.bind((android.view.View) bindings[6]) : null
            , bindings[8] != null ? ContentCardBinding.bindView((android.view.View) bindings[8]) : null
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , bindings[7] != null ? BindingUtils.bind((android.view.View) bindings[7]) : null
            , bindings[9] != null ? BindingUtils.bind((android.view.View) bindings[9]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[22]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[77]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[71]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.leanback.widget.VerticalGridView) bindings[19]
            , (androidx.leanback.widget.VerticalGridView) bindings[91]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[44]
            );
        // These tags can be cleared only after super has assigned the fields. If any of the six
        // slots were empty, these calls would throw NullPointerException.
        this.controlsLayout.setTag(null);
        this.leftFrame.setTag(null);
        this.progressRowLayout.setTag(null);
        this.leftRowLayout.setTag(null);
        this.rightRowLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Marks the root view as owned by this binding, so later lookups on that view can return
        // this object.
        setRootTag(root);
        // Schedules the first executeBindings. Since nothing is bound, it only brings mDirtyFlags
        // back to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from mixing with the reset in executeBindings or the read in
        // hasPendingBindings when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later rather than now, so several
        // invalidations before that pass cost only one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and any value, including null, and keeps neither.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags and writes to no view. After this, hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the 0 local fields passed to super, so a field change
        // never triggers a rebind.
        return false;
    }

}
