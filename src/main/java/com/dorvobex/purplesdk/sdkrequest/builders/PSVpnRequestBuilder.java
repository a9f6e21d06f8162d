package com.dorvobex.purplesdk.sdkrequest.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VPN;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PSVpnRequestBuilder {
    /**
     * The success listener receives the VPN entries as an ArrayList, and the builder is returned
     * for chaining.
     */
    @NotNull PSVpnRequestBuilder onResponse(@NotNull Function1<? super ArrayList<VPN>, Unit> response);

    /**
     * Specify a listener to receive an error response.
     * @param error The function to be executed when an error response from the server is received by the client.
     * @return PSVpnRequestBuilder
     * */
    @NotNull PSVpnRequestBuilder onError(@NotNull Function1<? super PSError, Unit> error);
}
