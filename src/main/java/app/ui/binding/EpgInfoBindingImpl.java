/*
 * Concrete binding for epg_info. viewIdToIndex gives nine view ids the slots 1 to 9, and
 * mapBindings collects them into a 10-slot array whose slot 0 is the root. The constructor casts
 * those slots into the EpgInfoBinding constructor. With no variables or observed fields, rebinding
 * only sets and clears dirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.R;

public class EpgInfoBindingImpl extends EpgInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    /**
     * Id names here differ from field names: R.id.epgTitleText sits at slot 6, so it feeds
     * titleText.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex =
            new SparseIntArray();

    static {

        viewIdToIndex.put(R.id.descriptionText, 1);

        viewIdToIndex.put(R.id.genreText, 2);

        viewIdToIndex.put(R.id.durationText, 3);

        viewIdToIndex.put(R.id.epgValueText, 4);

        viewIdToIndex.put(R.id.epgSubtitleText, 5);

        viewIdToIndex.put(R.id.epgTitleText, 6);

        viewIdToIndex.put(R.id.castText, 7);

        viewIdToIndex.put(R.id.epgLabelText, 8);

        viewIdToIndex.put(R.id.ratingText, 9);
    }

    /**
     * Initially -1; the constructor's invalidateAll sets it to 1, and executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    public EpgInfoBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {

        // 10 slots: the nine mapped ids plus the root.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        10,
                        includedLayouts,
                        viewIdToIndex
                )
        );
    }

    public EpgInfoBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {

        // bindings[4], the view with R.id.epgValueText, becomes valueText, and bindings[8], the
        // view with R.id.epgLabelText, becomes labelText.
        super(
                bindingComponent,
                root,
                0,

                (AppCompatTextView)
                        bindings[6],

                (AppCompatTextView)
                        bindings[4],

                (AppCompatTextView)
                        bindings[8],

                (FrameLayout)
                        bindings[0],

                (AppCompatTextView)
                        bindings[5],

                (AppCompatTextView)
                        bindings[3],

                (AppCompatTextView)
                        bindings[9],

                (AppCompatTextView)
                        bindings[2],

                (AppCompatTextView)
                        bindings[7],

                (AppCompatTextView)
                        bindings[1]
        );

        // Clears the root's plain tag after mapBindings has used it.
        panel.setTag(null);

        // Registers this binding on the root view for later lookup.
        setRootTag(root);

        // Marks bindings pending and requests a rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1L;
        }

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
        // No variables exist here; any id is reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observed fields, so this never requests a rebind.
        return false;
    }
}
