/*
 * Concrete PlayerScreenBinding4 for the home screen layout: mapBindings walks the inflated tree
 * into a 25-slot array, and the constructor casts each slot into the parent's view fields and
 * wires two included layouts as child bindings. The two includes are also this binding's observed
 * local fields 0 and 1. Their change callbacks set bits 0x1 and 0x2 in mDirtyFlags, next to the
 * 0x4 bit used for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on both child bindings, so the children move
 * together with their parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.AppResources;

public class HomeScreenBinding extends PlayerScreenBinding4 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 25 matches the slot count passed to mapBindings; both includes hang off slot 0, the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    // Slot 2 receives the movie description include and slot 3 the live TV description include,
    // which is why the constructor casts bindings[2] to InfoPanelBinding2 and bindings[3] to
    // InfoBinding.
    sIncludes.setIncludes(0, 
        new String[] {"include_home_movie_description", "include_home_livetv_description"},
        new int[] {2, 3},
        new int[] {AppResources.LayoutIds.INCLUDE_HOME_MOVIE_DESCRIPTION, AppResources.LayoutIds.INCLUDE_HOME_LIVETV_DESCRIPTION});
    // Covers slots 1 and 4 to 24; slots 0, 2 and 3 are filled by the root and the two includes
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.TOOLBAR, 1);
    sViewsWithIds.put(AppResources.ViewIds.ICON_BACK, 4);
    sViewsWithIds.put(AppResources.ViewIds.INFO_LAYOUT, 5);
    sViewsWithIds.put(AppResources.ViewIds.PLAYER_VIEW, 6);
    sViewsWithIds.put(AppResources.ViewIds.ICON_NEXT, 7);
    sViewsWithIds.put(AppResources.ViewIds.LABEL_FIRST, 8);
    sViewsWithIds.put(AppResources.ViewIds.LABEL_SECOND, 9);
    sViewsWithIds.put(AppResources.ViewIds.CHANNEL_GRID, 10);
    sViewsWithIds.put(AppResources.ViewIds.OVERLAY, 11);
    sViewsWithIds.put(AppResources.ViewIds.BUTTON_ROW, 12);
    sViewsWithIds.put(AppResources.ViewIds.ICON_PREVIOUS, 13);
    sViewsWithIds.put(AppResources.ViewIds.SUBTITLE, 14);
    sViewsWithIds.put(AppResources.ViewIds.TOOLBAR_ROW, 15);
    sViewsWithIds.put(AppResources.ViewIds.ICON_FAVORITE, 16);
    sViewsWithIds.put(AppResources.ViewIds.TIME_LABEL, 17);
    sViewsWithIds.put(AppResources.ViewIds.FOOTER_ROW, 18);
    sViewsWithIds.put(AppResources.ViewIds.ICON_MORE, 19);
    sViewsWithIds.put(AppResources.ViewIds.DURATION_TEXT, 20);
    sViewsWithIds.put(AppResources.ViewIds.ACTION_ROW, 21);
    sViewsWithIds.put(AppResources.ViewIds.ICON_PLAY, 22);
    sViewsWithIds.put(AppResources.ViewIds.TITLE, 23);
    sViewsWithIds.put(AppResources.ViewIds.BLUE_PLAYER, 24);
  }

  public long mDirtyFlags = -1L;

  public HomeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns one entry per slot, 25 here, and the second constructor reads every view
    // from that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 declares two observed local fields, matching the two cases in onFieldChange. Arguments
    // follow the parent constructor's order, not slot order: slot 22 (ICON_PLAY), for example, is
    // the iconPlay argument and is kept in imgLiveTv. Slot 1 is wrapped with ToolbarBinding.bind
    // only when a view was found there; otherwise null is passed.
    super(bindingComponent, root, 2
        , (BluePlayerView) bindings[24]
        , (View) bindings[11]
        , (TextView) bindings[23]
        , (TextView) bindings[14]
        , (TextView) bindings[17]
        , (TextView) bindings[20]
        , (ConstraintLayout) bindings[0]
        , (PlayerView) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (HorizontalGridView) bindings[10]
        , (ImageView) bindings[22]
        , (ImageView) bindings[7]
        , (ImageView) bindings[13]
        , (ImageView) bindings[16]
        , (ImageView) bindings[19]
        , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
        , (InfoBinding) bindings[3]
        , (InfoPanelBinding2) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[18]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // The root is not in sViewsWithIds, so its tag is cleared here, and setRootTag below ties this
    // binding to the root view.
    this.layoutMain.setTag(null);
    // Registers each include as a child of this binding, so a rebind requested by the child is
    // routed through this binding.
    setContainedBinding(this.layoutChannelInfo);
    setContainedBinding(this.layoutMovieInfo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sits above the two field bits 0x1 and 0x2, so a full invalidation stays distinct from
      // a change in either include.
      mDirtyFlags = 0x4L;
    }
    // The children are invalidated first, so their own flags are set before the single rebind
    // request.
    layoutMovieInfo.invalidateAll();
    layoutChannelInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first; a clean parent still reports pending work while
    // either child has some.
    if (layoutMovieInfo.hasPendingBindings()) {
        return true;
    }
    if (layoutChannelInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so both included bindings observe the same lifecycle as this one.
    layoutMovieInfo.setLifecycleOwner(lifecycleOwner);
    layoutChannelInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the movie description and 1 is the live TV description; any other id
    // returns false and leaves the flags untouched.
    switch (localFieldId) {
      case 0 :
        return onChangeHomeMovieDescription((InfoPanelBinding2) object, fieldId);
      case 1 :
        return onChangeLiveTvDescription((InfoBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLiveTvDescription(InfoBinding LiveTvDescription, int fieldId) {
    // Only fieldId 0 marks this binding dirty, setting bit 0x2; other field ids return false,
    // which asks for no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHomeMovieDescription(InfoPanelBinding2 HomeMovieDescription, int fieldId) {
    // Only fieldId 0 counts here as well; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        // Sets bit 0x1. If the live TV bit 0x2 is also set the flags read 0x3, and any nonzero
        // value keeps hasPendingBindings true.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run. This binding binds nothing of its own; its work
      // is the two children's pending bindings, movie first, then live TV.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutMovieInfo);
    executeBindingsOn(layoutChannelInfo);
  }
}
