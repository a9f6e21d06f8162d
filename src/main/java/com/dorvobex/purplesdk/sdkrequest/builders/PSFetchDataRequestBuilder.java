package com.dorvobex.purplesdk.sdkrequest.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent builder for a data fetch request. Both listener setters return the builder for chaining,
 * and success delivers an Integer.
 */
public interface PSFetchDataRequestBuilder {
    /**
     * Specify a listener to receive a server's successful response.
     * @param response The function to be executed when a successful response from the server is received by the client.
     * @return PSFetchDataRequestBuilder
     * */
    @NotNull PSFetchDataRequestBuilder onResponse(@NotNull Function1<? super Integer, Unit> response);

    /**
     * Specify a listener to receive an error response.
     * @param error The function to be executed when an error response from the server is received by the client.
     * @return PSFetchDataRequestBuilder
     * */
    @NotNull PSFetchDataRequestBuilder onError(@NotNull Function1<? super PSError, Unit> error);
}
