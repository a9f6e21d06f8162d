package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the epg_panel layout, the programme-guide panel included in the channel detail
 * screen; its content is added by code, so it holds the root alone.
 */
public final class EpgPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private EpgPanelBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpgPanelBinding bind(@NonNull View rootView) {
        return new EpgPanelBinding((FrameLayout) rootView);
    }
}
