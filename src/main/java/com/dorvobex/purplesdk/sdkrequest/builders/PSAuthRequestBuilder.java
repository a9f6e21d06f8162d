package com.dorvobex.purplesdk.sdkrequest.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent builder for an auth request. Each method returns the builder so calls can be chained, and
 * the success listener receives an Integer.
 */
public interface PSAuthRequestBuilder {
    /**
     * Specify a listener to receive a server's successful response.
     * @param response The function to be executed when a successful response from the server is received by the client.
     * @return PSAuthRequestBuilder
     * */
    @NotNull PSAuthRequestBuilder onResponse(@NotNull Function1<? super Integer, Unit> response);

    /**
     * Specify a listener to receive an error response.
     * @param error The function to be executed when an error response from the server is received by the client.
     * @return PSAuthRequestBuilder
     * */
    @NotNull PSAuthRequestBuilder onError(@NotNull Function1<? super PSError, Unit> error);
}
