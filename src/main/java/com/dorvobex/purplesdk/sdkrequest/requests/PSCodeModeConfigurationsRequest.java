/*
 * Builds a PSCodeModeConfigurations from the app_mode string in the config of a PsDataSession,
 * which is obtained lazily from a PsDataSessionProvider built around this instance. Each init call
 * reads the current config and returns a new configurations object with only that mode's settings
 * applied. Only the session is kept between calls.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.ConfigModel;
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import session.PsDataSession;

public final class PSCodeModeConfigurationsRequest implements KoinComponent {

    /**
     * Created in the constructor but resolved on the first getPsData call; later calls reuse the
     * same session.
     */
    private final Lazy psDataLazy;


    private PsDataSession getPsData() {
        return (PsDataSession) this.psDataLazy.getValue();
    }

    public PSCodeModeConfigurationsRequest() {
        this.psDataLazy = LazyKt.lazy(new PsDataSessionProvider(this));
    }

    @NotNull
    public  final PSCodeModeConfigurations init() {
        final ConfigModel config = getPsData().config;
        final PSCodeModeConfigurations configurations = new PSCodeModeConfigurations();
        // A null config fails here, and a null app_mode makes the String switch below throw
        // NullPointerException, so both must be set before init runs.
        final String appMode = config.getApp_mode();
        switch (appMode) {
            // 'Xsream', 'Xstream' and 'OneStream' all copy server_selection into the DNS-selection
            // flag and multi_profile into the playlist-name flag. Matching is exact and
            // case-sensitive, so 'xstream' falls through to the default.
            case "Xsream": {
                configurations.setDnsSelection(config.getServer_selection());
                configurations.setPlaylistName(config.getMulti_profile());
                break;
            }

            case "MacKey": {
                configurations.setMacKey(true);
                break;
            }

            case "CodeLogin": {
                configurations.setLoginCode(true);
                break;
             }

            // M3U sets both the playlist-name and DNS-selection flags to false explicitly,
            // whatever the new object started with.
            case "M3U": {
                configurations.setPlaylistName(false);
                configurations.setDnsSelection(false);
                break;
            }

            case "Xstream": {
                configurations.setDnsSelection(config.getServer_selection());
                configurations.setPlaylistName(config.getMulti_profile());
                break;
            }

            case "OneStream": {
                configurations.setDnsSelection(config.getServer_selection());
                configurations.setPlaylistName(config.getMulti_profile());
                break;
            }

            case "Activate": {
                configurations.setActivateDevice(true);
                break;
            }

            // Any other app mode uses the universal configuration.
            default: {
                configurations.setUniversal(true);
                break;
            }
        }

        // The result is freshly built on each call, so changing it does not affect the stored
        // config.
        return configurations;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

}
