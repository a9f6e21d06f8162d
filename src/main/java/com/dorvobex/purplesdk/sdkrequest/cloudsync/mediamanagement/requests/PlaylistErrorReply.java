/*
 * Wraps a caught Throwable into a PSCloudError and reports it through a playlist request's
 * sendErrorResponse, from inside a coroutine. invoke creates a copy via create, bound to the given
 * continuation, and runs it at once.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistErrorReply extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final Throwable error;

    public PlaylistErrorReply(PMediaMCloudPlaylistRequest request, Throwable error, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.error = error;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlaylistErrorReply) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before any error response is built.
        ResultKt.throwOnFailure(result);
        Throwable error;
        // mask 2: the error code keeps its default value
        request.sendErrorResponse(new PSCloudError(error = this.error, 0, error.getMessage(), 2, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistErrorReply(request, error, completion);
    }
}
