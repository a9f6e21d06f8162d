/*
 * Lets a caller attach the two callbacks of a request: a success callback taking a status code
 * plus a payload of any type, and an error callback taking a PSCloudError.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface PMMParentalControlRequestBuilder {
    /**
     * The payload is typed Object, so the listener must check or cast it to whatever the request
     * delivers.
     */
    @NotNull PMMParentalControlRequestBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> response);
    @NotNull PMMParentalControlRequestBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> error);
}
