/*
 * Signals success to a playlist request's success listener with status 200 and an empty string,
 * from inside a coroutine. invoke makes a fresh copy through create, bound to the caller's
 * continuation, and runs the body once. The body never suspends and returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistEmptySuccessReplyA extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    public PlaylistEmptySuccessReplyA(PMediaMCloudPlaylistRequest request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlaylistEmptySuccessReplyA) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The listener is looked up when the body runs. When it is null, nothing is reported.
        Function2 listener = request.hSuccessListener;
        if (listener != null) {
            // The payload is an empty string rather than null, so the listener always receives a
            // non-null String.
            listener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistEmptySuccessReplyA(request, completion);
    }
}
