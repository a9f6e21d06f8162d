/*
 * Lets a caller attach a login request's callbacks: success receives an integer code and an
 * untyped payload, error receives a PSCloudError.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface PMediaMLoginRequestBuilder {
    /**
     * Each setter returns the builder, so both callbacks can be chained in one expression.
     */
    @NotNull PMediaMLoginRequestBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> response);
    @NotNull PMediaMLoginRequestBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> error);

}
