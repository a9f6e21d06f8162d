package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
 * The app's data-binding mapper (what a data-binding build generates from the layouts): makes the
 * binding class of each data-bound layout for a view inflated from it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.dialog_common:
                return new ActionButtonsBinding(component, view);
            case R.layout.dialog_confirm:
                return new OptionsDialogBindingImpl(component, view);
            case R.layout.confirm_dialog:
                return new ButtonBarBinding(component, view);
            case R.layout.dialog_email:
                return new DialogButtonsBindingImpl(component, view);
            case R.layout.epg_info:
                return new EpgInfoBindingImpl(component, view);
            case R.layout.input_dialog:
                return new TextInputFormBinding(component, view);
            case R.layout.dialog_input:
                return new ButtonsInputBinding(component, view);
            case R.layout.dialog_password:
                return new FormDialogBinding(component, view);
            case R.layout.profile_pin:
                return new InputFormBinding3(component, view);
            case R.layout.details_text:
                return new DetailsTextBindingImpl(component, view);
            case R.layout.announcement_dialog:
                return new ContentBindingImpl(component, view);
            case R.layout.item_header:
                return new ItemHeaderBindingImpl(component, view);
            case R.layout.grid_header:
                return new GridRowBinding(component, view);
            case R.layout.dash_live_item:
                return new CardItemBinding4(component, view);
            case R.layout.round_corner_card:
                return new RoundCornerCardBinding2(component, view);
            case R.layout.item_setting:
                return new HeaderRowBinding(component, view);
            case R.layout.profile_info:
                return new TextRowBinding(component, view);
            default:
                return null;
        }
    }
}
