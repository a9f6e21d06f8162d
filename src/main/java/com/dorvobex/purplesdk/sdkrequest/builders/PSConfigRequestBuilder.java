package com.dorvobex.purplesdk.sdkrequest.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.ConfigModel;
import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent builder for the config request. Every method returns the builder, so setters and
 * listeners can be chained in any order.
 */
public interface PSConfigRequestBuilder {

    /**
     * Unlike the other builders, the success listener here receives a ConfigModel rather than an
     * Integer code.
     */
    @NotNull PSConfigRequestBuilder setApplicationId(@NotNull String applicationId);
    @NotNull PSConfigRequestBuilder setIsDebug(boolean isDebug);
    @NotNull PSConfigRequestBuilder setAppCode(@NotNull String appCode);
    @NotNull PSConfigRequestBuilder setFirebaseAppName(@NotNull String firebaseAppName);

    /**
     * Specify a listener to receive a server's successful response.
     * @param response The function to be executed when a successful response from the server is received by the client.
     * @return PSConfigRequestBuilder
     * */
    @NotNull PSConfigRequestBuilder onResponse(@NotNull Function1<? super ConfigModel, Unit> response);

    /**
     * Specify a listener to receive an error response.
     * @param error The function to be executed when an error response from the server is received by the client.
     * @return PSConfigRequestBuilder
     * */
    @NotNull PSConfigRequestBuilder onError(@NotNull Function1<? super PSError, Unit> error);
}
