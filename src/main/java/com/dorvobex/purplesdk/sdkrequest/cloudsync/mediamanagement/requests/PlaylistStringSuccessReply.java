/*
 * Passes a string to a playlist request's success listener as status 200, from inside a coroutine.
 * invoke builds a new copy through create, bound to the given continuation, and runs its one-pass
 * body at once.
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

public final class PlaylistStringSuccessReply extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final String data;

    public PlaylistStringSuccessReply(PMediaMCloudPlaylistRequest request, String data, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.data = data;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlaylistStringSuccessReply) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The listener is read when the body runs. If it is null, the string is not delivered and
        // no error is raised.
        Function2 listener = request.hSuccessListener;
        if (listener != null) {
            // The data goes through unchanged, so a null string reaches the listener as null.
            listener.invoke(Boxing.boxInt(200), data);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistStringSuccessReply(request, data, completion);
    }
}
