package com.dorvobex.purplesdk.sdkrequest.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent builder for a login request. Success delivers an Integer, and each method returns the
 * builder for chaining.
 */
public interface PSLoginRequestBuilder {
    /**
     * Specify a listener to receive a server's successful response.
     * @param response The function to be executed when a successful response from the server is received by the client.
     * @return PSLoginRequestBuilder
     * */
    @NotNull PSLoginRequestBuilder onResponse(@NotNull Function1<? super Integer, Unit> response);

    /**
     * Specify a listener to receive an error response.
     * @param error The function to be executed when an error response from the server is received by the client.
     * @return PSLoginRequestBuilder
     * */
    @NotNull PSLoginRequestBuilder onError(@NotNull Function1<? super PSError, Unit> error);

    /**
     * Takes no value and returns the builder, so it chains with the listener setters.
     */
    @NotNull PSLoginRequestBuilder setAsDefaultProfile();
}
