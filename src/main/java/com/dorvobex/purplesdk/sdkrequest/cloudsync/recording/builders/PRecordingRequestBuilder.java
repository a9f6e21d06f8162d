package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.builders;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Registers the response listeners of a recording request.
 */
public interface PRecordingRequestBuilder {

    /**
     * This will allow user to register listener for success response
     *@param listener on success callback we get statusCode and the response
     */
    @NotNull
    PRecordingRequestBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> listener);

    /**
     * This will allow user to register listener for error
     *@param listener on failure callback we get PSCloudError
     */
    @NotNull
    PRecordingRequestBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> listener);

}
