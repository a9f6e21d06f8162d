/*
 * Connects one screen layout to typed view references. The static table gives each view id a slot
 * from 1 to 152. The first constructor has the base class walk the inflated hierarchy and fill a
 * 153-slot array from that table. The second constructor casts each slot to its widget type and
 * passes them, in a fixed order, to the ScreenLayoutBinding constructor; it keeps slot 0 as
 * rootLayout and wraps slot 1 in a ToolbarBinding. No variables or observable fields are bound, so
 * the rebind cycle only tracks one dirty-flag word: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Declares only two fields of its own, rootLayout and dirtyFlags. Every other view reference found
 * in the layout is handed to the ScreenLayoutBinding constructor through the long argument list in
 * the array constructor.
 */
public class PlayerScreenBinding extends ScreenLayoutBinding   {

    /**
     * Passed to mapBindings as the description of included layouts. Because it is null, slot 1
     * arrives as a plain View, and the array constructor wraps it with ToolbarBinding.bind itself.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    // Maps each view id to its index in the bindings array
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 is reserved for the root layout, which has no row in
        // this table. Here the view with id toolbar1 goes to slot 1, the one slot the array
        // constructor wraps in a ToolbarBinding instead of casting it.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.toolbar1, 1);
        // Slot 2 is cast to a leanback VerticalGridView near the end of the parent argument list.
        // Its sibling in slot 97 is passed immediately before it, so the two grids appear there in
        // reverse slot order.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.verticalGridView2, 2);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.roundCornerLayout3, 3);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout4, 4);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView5, 5);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView6, 6);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.view7, 7);
        // Worked example: the view with id btnDecoder lands in bindings[8]. The array constructor
        // casts it to AppCompatTextView and passes it as the third view argument, after slots 107
        // and 95. Changing a slot number here without changing the matching bindings[] index there
        // would hand the wrong view to the parent, or throw a ClassCastException.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnDecoder, 8);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView9, 9);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout10, 10);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView11, 11);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout12, 12);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView13, 13);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView14, 14);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout15, 15);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.layout12H, 16);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout17, 17);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout18, 18);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout19, 19);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView20, 20);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView21, 21);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout22, 22);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView23, 23);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView24, 24);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView25, 25);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView26, 26);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView27, 27);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView28, 28);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView29, 29);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView30, 30);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView31, 31);
        // Slot 32 must hold a SwitchCompat, because that is the cast applied to bindings[32] in
        // the array constructor. A different widget type under this id would throw
        // ClassCastException when the binding is built.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.switchCompat32, 32);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout33, 33);
        // Slot 34 is cast to a ConstraintLayout Group and passed as the third-to-last parent
        // argument.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.group34, 34);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout35, 35);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout36, 36);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView37, 37);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView38, 38);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout39, 39);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView40, 40);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView41, 41);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout42, 42);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView43, 43);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView44, 44);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnStreamFormatLiveTv, 45);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.frameFragmentContainer, 46);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout47, 47);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout48, 48);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView49, 49);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout50, 50);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatImageView51, 51);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatImageView52, 52);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView53, 53);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout54, 54);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatImageView55, 55);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatImageView56, 56);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView57, 57);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout58, 58);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView59, 59);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnTimeFormat12, 60);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView61, 61);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView62, 62);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnPlayerReset, 63);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView64, 64);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView65, 65);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView66, 66);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView67, 67);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView68, 68);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView69, 69);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView70, 70);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView71, 71);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.view72, 72);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView73, 73);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView74, 74);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView75, 75);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView76, 76);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.appCompatTextView77, 77);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnPlayerCatchup, 78);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout79, 79);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout80, 80);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout81, 81);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView82, 82);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView83, 83);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayout84, 84);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView85, 85);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView86, 86);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView87, 87);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView88, 88);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView89, 89);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView90, 90);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView91, 91);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout92, 92);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView93, 93);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView94, 94);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnBufferDuration, 95);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout96, 96);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.verticalGridView97, 97);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout98, 98);
        // Slot 99 is cast to WebView and is the last argument of the parent constructor call.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.webView99, 99);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout100, 100);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView101, 101);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView102, 102);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView103, 103);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView104, 104);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.frameLayout105, 105);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout106, 106);
        // Slot 107 is the first view argument after the field count of 0. This shows that the
        // argument order follows the parent's parameter list, not the slot order of this table.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.view107, 107);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayoutCompat108, 108);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayoutCompat109, 109);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayoutCompat110, 110);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.linearLayoutCompat111, 111);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.fragmentContainer, 112);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout113, 113);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.frameLayout114, 114);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnPlayerLiveTv, 115);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView116, 116);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.frameLayout117, 117);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnPlayerEpg, 118);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView119, 119);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.frameLayout120, 120);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnPlayerMovie, 121);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView122, 122);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.frameLayout123, 123);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnPlayerSeries, 124);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView125, 125);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.generalSettingContainer, 126);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.btnPlayerCloudshift, 127);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView128, 128);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.constraintLayout129, 129);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.tabLayout130, 130);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.viewPager131, 131);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.layoutRefreshLive, 132);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView133, 133);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView134, 134);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.switchCompat135, 135);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.layoutRefreshEpg, 136);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView137, 137);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView138, 138);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView139, 139);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.layoutRefreshSeries, 140);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView141, 141);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView142, 142);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.layoutRefreshAll, 143);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView144, 144);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView145, 145);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView146, 146);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.layoutRefreshMovie, 147);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.imageView148, 148);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView149, 149);
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView150, 150);
        // Slot 151 is the only slot cast to ProgressBar.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.progressBar151, 151);
        // Slot 152 is the highest index, which is why the first constructor asks for 153 slots.
        // Adding a view means adding a row here, raising that count, and adding the matching cast
        // at the right position in the parent argument list.
        viewIdMap.put(com.example.purpleiptv.AppResources.ViewIds.textView152, 152);
    }
    /**
     * Root of the inflated hierarchy, read from bindings[0] in the array constructor rather than
     * looked up through viewIdMap.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts from an already inflated root view. It builds the slot array through mapBindings,
     * using viewIdMap and the null includes, then delegates to the array constructor. The binding
     * component may be null.
     */
    public PlayerScreenBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 153 is one more than the largest slot in viewIdMap (152), so every mapped id has a
        // place, and index 0 is free for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 153, includes, viewIdMap));
    }
    /**
     * Each slot is read by a fixed index, so the array must have at least 153 entries laid out as
     * viewIdMap describes. A null slot becomes a null view reference. The exception is slot 1,
     * which is tested for null before ToolbarBinding.bind is called on it.
     */
    public PlayerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked, which matches
        // onFieldChange always returning false. The views that follow come in the order of the
        // parent constructor's parameters, for example slot 107, then 95, then 8. Each cast throws
        // ClassCastException if the layout puts a different widget type under that id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[107]
            , (android.widget.TextView) bindings[95]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[135]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[103]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (android.widget.TextView) bindings[150]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[128]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.ImageView) bindings[116]
            , (android.widget.ImageView) bindings[122]
            , (android.widget.ImageView) bindings[125]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (bindings[1] != null) ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (android.widget.FrameLayout) bindings[105]
            , (android.widget.FrameLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[106]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[126]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[113]
            , (android.widget.FrameLayout) bindings[117]
            , (android.widget.FrameLayout) bindings[114]
            , (android.widget.FrameLayout) bindings[120]
            , (android.widget.FrameLayout) bindings[123]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[129]
            , (com.alletec.player.presentation.customviews.SkyRoundCornerLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[132]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[136]
            , (android.widget.LinearLayout) bindings[147]
            , (android.widget.LinearLayout) bindings[140]
            , (android.widget.LinearLayout) bindings[143]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[108]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[109]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[111]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[110]
            , (android.widget.ProgressBar) bindings[151]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (android.widget.ImageView) bindings[148]
            , (android.widget.ImageView) bindings[141]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[138]
            , (com.google.android.material.tabs.TabLayout) bindings[130]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[83]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (android.widget.TextView) bindings[133]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.TextView) bindings[149]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[38]
            , (androidx.leanback.widget.VerticalGridView) bindings[97]
            , (androidx.leanback.widget.VerticalGridView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[72]
            , (androidx.fragment.app.FragmentContainerView) bindings[112]
            , (androidx.viewpager2.widget.ViewPager2) bindings[131]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (android.webkit.WebView) bindings[99]
        );
        // Field initializers run right after the super call returns, so dirtyFlags already holds
        // all ones when this line runs.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain tag the root view carried from inflation. mapBindings has already placed
        // the root in slot 0, so the tag is no longer needed to find it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Marks the binding dirty using the single value 0x1, the only non-zero value this class
     * writes after construction. It then asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Locks on this, the same monitor hasPendingBindings and executeBindings use, so the flag
        // write cannot interleave with their reads or the clear on another thread.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the request to the base class is not made while
        // holding this monitor.
        requestRebind();
    }

    /**
     * Only dirtyFlags is consulted. The result is true from construction until the first
     * executeBindings, and again after each invalidateAll until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whether it is the initial all-ones word or the
            // 0x1 written by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when dirtyFlags was 0 under the lock, that is, after executeBindings has
        // run with no invalidateAll since.
        return false;
    }

    /**
     * No variables are declared for this binding. The id and value are neither checked nor kept,
     * and variableSet is never changed, so any input, including a null value, gets true back.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields were registered (the 0 passed to the parent constructor), so no call
     * here leads to a rebind. Every call returns false regardless of its arguments.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No binding expressions are evaluated. A pass only clears the dirty word, which makes
     * hasPendingBindings return false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        // Uses the same monitor as invalidateAll. A concurrent invalidation therefore lands either
        // before the clear and is consumed by this pass, or after it and stays pending for the
        // next one.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Word of pending rebind work. It starts with every bit set, drops to 0x1 when the constructor
     * calls invalidateAll, and returns to 0 after each executeBindings. Although the field is
     * public, the three methods above read and write it only while synchronized on this.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
