/*
 * Binds a scrolling settings form to typed references for five labelled text inputs, a status
 * line, a title and a subtitle, and has no data variables. mapBindings fills fourteen slots. The
 * constructor passes thirteen of them to the base class and keeps slot 0 itself as the scroll
 * root. It then tags the root and calls invalidateAll, whose flag executeBindings later clears
 * without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FormScrollBinding extends SettingsFormBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Held here rather than in the base class. It is slot 0 of the mapped views and the only view
     * this class assigns itself.
     */
    @NonNull
    public final NestedScrollView scrollRoot;

    public long dirtyFlags = -1;

    // view id -> index in the mapped views array
    static {
        sViewsWithIds.put(AppResources.ViewIds.phoneLayout, 1);
        sViewsWithIds.put(AppResources.ViewIds.phoneInput, 2);
        sViewsWithIds.put(AppResources.ViewIds.addressLayout, 3);
        sViewsWithIds.put(AppResources.ViewIds.addressInput, 4);
        sViewsWithIds.put(AppResources.ViewIds.emailLayout, 5);
        sViewsWithIds.put(AppResources.ViewIds.emailInput, 6);
        sViewsWithIds.put(AppResources.ViewIds.notesLayout, 7);
        sViewsWithIds.put(AppResources.ViewIds.notesInput, 8);
        sViewsWithIds.put(AppResources.ViewIds.nameLayout, 9);
        sViewsWithIds.put(AppResources.ViewIds.nameInput, 10);
        sViewsWithIds.put(AppResources.ViewIds.statusView, 11);
        sViewsWithIds.put(AppResources.ViewIds.formTitleView, 12);
        sViewsWithIds.put(AppResources.ViewIds.subtitleView, 13);
    }

    public FormScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: thirteen ids from the map (each input layout, its input, or a text
        // view), plus slot 0 for the scroll root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FormScrollBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Order follows the base constructor: the title views (12, 13), then five inputs, then the
        // layouts with the status view (11) among them. Pairs such as nameLayout 9 and nameInput
        // 10 are therefore not adjacent here.
        super(bindingComponent, root, 0
            , (AppCompatTextView) views[12]
            , (AppCompatTextView) views[13]
            , (TextInputEditText) views[10]
            , (TextInputEditText) views[6]
            , (TextInputEditText) views[2]
            , (TextInputEditText) views[4]
            , (TextInputEditText) views[8]
            , (TextInputLayout) views[9]
            , (TextInputLayout) views[5]
            , (TextInputLayout) views[1]
            , (AppCompatTextView) views[11]
            , (TextInputLayout) views[3]
            , (TextInputLayout) views[7]);

        // Must be assigned before setTag below. Because the field is final, this constructor is
        // the only place it can be set.
        scrollRoot = (NestedScrollView) views[0];
        scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
    requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
