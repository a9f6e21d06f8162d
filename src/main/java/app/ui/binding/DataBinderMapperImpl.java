/*
 * Maps a layout resource id to a newly built binding object for a view inflated from that layout.
 * getDataBinder is the single entry point: its switch compares the id with the R.layout constants
 * and hands the binding component and the view to the matching binding class constructor. Nothing
 * is cached or shared between calls, so each call builds a fresh binding. An id with no case
 * yields null.
 */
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
    /**
     * The caller supplies the id of the layout the view came from, and that id alone picks the
     * class. A view from another layout therefore reaches a constructor that expects different
     * child ids and types.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be distinct constant expressions. Every R.layout field used here has to
        // be a compile-time constant, and two layouts resolving to the same value would not
        // compile. Adding a data-bound layout means adding a case here, or binding it returns
        // null.
        switch (layoutId) {
            // The table, not the names, decides the pairing. Many layouts map to a class whose
            // name does not match the layout, for example dialog_common to ActionButtonsBinding,
            // so look up the case before changing either side.
            case R.layout.dialog_common:
                return new ActionButtonsBinding(component, view);
            case R.layout.dialog_confirm:
                return new DialogConfirmBindingImpl(component, view);
            case R.layout.confirm_dialog:
                return new ButtonBarBinding(component, view);
            case R.layout.dialog_email:
                return new DialogButtonsBindingImpl(component, view);
            case R.layout.epg_info:
                return new EpgInfoBindingImpl(component, view);
            case R.layout.input_dialog:
                return new InputDialogBindingImpl(component, view);
            case R.layout.dialog_input:
                return new ButtonsInputBinding(component, view);
            case R.layout.dialog_password:
                return new DialogPasswordBindingImpl(component, view);
            case R.layout.profile_pin:
                return new ProfilePinBindingImpl(component, view);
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
            case R.layout.profile:
                return new ProfileBinding(component, view);
            case R.layout.m3u_login:
                return new InputFormBinding4(component, view);
            case R.layout.login_form:
                return new LoginFormBindingImpl(component, view);
            case R.layout.dns_code_login:
                return new DnsCodeLoginBindingImpl(component, view);
            case R.layout.dns_code:
                return new DnsCodeBindingImpl(component, view);
            case R.layout.user_id_pin_register:
                return new FormScreenBinding(component, view);
            case R.layout.mac_key_login:
                return new TextGridBindingImpl(component, view);
            case R.layout.qr_code_login:
                return new ChannelRowBinding3(component, view);
            case R.layout.login_host:
                return new FragmentHostBindingImpl(component, view);
            case R.layout.login_option:
                return new PlayerControlBinding(component, view);
            case R.layout.purple_login_form:
                return new SettingsFormBinding2(component, view);
            case R.layout.purple_register_form:
                return new FormScrollBinding(component, view);
            case R.layout.channel_list:
                return new ChannelListBindingImpl(component, view);
            case R.layout.fetch_data:
                return new FetchDataBindingImpl(component, view);
            case R.layout.movie_series_list:
                return new LiveTvBinding(component, view);
            case R.layout.search_bar_layout:
                return new PlayerControlsBinding3(component, view);
            case R.layout.movie_details:
                return new ContentDetailBindingImpl2(component, view);
            case R.layout.content_detail:
                return new ContentDetailBindingImpl(component, view);
            case R.layout.content_detail_2:
                return new DetailsBinding2(component, view);
            case R.layout.list_screen:
                return new MainScreenBinding2(component, view);
            case R.layout.main_screen:
                return new MainScreenBindingImpl(component, view);
            case R.layout.player_screen:
                return new HomeScreenBinding(component, view);
            case R.layout.player_layout:
                return new PlayerLayoutBindingImpl(component, view);
            // The shown DashboardSimpleBindingImpl constructor does several things in order. It
            // runs mapBindings over 19 slots and casts each slot to its field type. It wraps slot
            // 1 with ToolbarBinding.bind when present, tags the root with the binding, and marks
            // it dirty through invalidateAll. A layout whose ids name views of other types throws
            // ClassCastException during this construction. A layout that lacks some ids leaves
            // those fields null.
            case R.layout.dashboard_simple:
                return new DashboardSimpleBindingImpl(component, view);
            case R.layout.include_home_movie_description:
                return new MappedLayoutBinding(component, view);
            case R.layout.include_home_livetv_description:
                return new ItemCardBinding(component, view);
            case R.layout.screen:
                return new ScreenBindingImpl(component, view);
            case R.layout.screen_layout:
                return new PlayerScreenBinding(component, view);
            case R.layout.list_item:
                return new CardBinding2(component, view);
            case R.layout.card_screen:
                return new CardScreenBinding(component, view);
            case R.layout.channel_info:
                return new ChannelInfoExtBinding(component, view);
            case R.layout.content_frame:
                return new FrameContentBinding(component, view);
            case R.layout.detail_content:
                return new DetailContentBindingImpl(component, view);
            case R.layout.image_text:
                return new ItemCardBinding2(component, view);
            case R.layout.input_form:
                return new SearchFieldBinding(component, view);
            case R.layout.live_grid:
                return new LiveGridBindingImpl(component, view);
            case R.layout.main_content_2:
                return new MainContentBindingImpl(component, view);
            case R.layout.screen_2:
                return new PlaybackControlsBinding(component, view);
            case R.layout.player_controls_4:
                return new PlayerScreenBinding3(component, view);
            case R.layout.sky_round_corner:
                return new SkyCornerLayoutBinding(component, view);
            case R.layout.layout_player_screen:
                return new PlayerBinding(component, view);
            // Any id not listed falls through to null rather than an exception. Callers of
            // getDataBinder must handle a null result for layouts without a case.
            default:
                return null;
        }
    }
}
