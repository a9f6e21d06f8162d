/*
 * Reports success with status 200 and an empty string to a playlist request's success listener,
 * from inside a coroutine. invoke creates a copy through create, tied to the given continuation,
 * and runs it at once. The body does not suspend, and it finishes by returning Unit.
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

public final class PlaylistEmptySuccessReplyB extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    public PlaylistEmptySuccessReplyB(PMediaMCloudPlaylistRequest request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlaylistEmptySuccessReplyB) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The listener is taken from the request at run time. A null listener means the call does
        // nothing.
        Function2 listener = request.hSuccessListener;
        if (listener != null) {
            // An empty string is sent instead of null, so listeners get a usable String value.
            listener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistEmptySuccessReplyB(request, completion);
    }
}
