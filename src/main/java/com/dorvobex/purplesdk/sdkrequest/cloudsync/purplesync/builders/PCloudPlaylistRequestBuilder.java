package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Registers the response listeners of a cloud playlist request.
 */
public interface PCloudPlaylistRequestBuilder {

    /**
     * This will allow user to register listener for success response
     *@param listener on success callback we get statusCode and the response
     */
    @NotNull
    PCloudPlaylistRequestBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> listener);

    /**
     * This will allow user to register listener for error
     *@param listener on failure callback we get PSCloudError
     */
    @NotNull
    PCloudPlaylistRequestBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> listener);

}
