/*
 * Reports a fixed invalid-JSON error on a playlist request from inside a coroutine. invoke binds a
 * new instance to the given continuation through create and runs the body right away. The body
 * makes no suspending call, so it returns Unit after a single pass.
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

public final class InvalidJsonErrorReply extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    public InvalidJsonErrorReply(PMediaMCloudPlaylistRequest request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvalidJsonErrorReply) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // mask 2: the error code keeps its default value
        request.sendErrorResponse(new PSCloudError(new Throwable(), 0, "Invalid JSON response", 2, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvalidJsonErrorReply(request, completion);
    }
}
