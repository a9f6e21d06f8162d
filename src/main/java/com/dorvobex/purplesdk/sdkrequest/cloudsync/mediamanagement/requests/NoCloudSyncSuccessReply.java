/*
 * Tells a playlist request's success listener that cloud sync is off. It reports this as a
 * success, with status 200 and a fixed message, from inside a coroutine. invoke copies the lambda
 * through create and runs it immediately.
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

public final class NoCloudSyncSuccessReply extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    public NoCloudSyncSuccessReply(PMediaMCloudPlaylistRequest request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NoCloudSyncSuccessReply) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The listener is fetched when the body runs. If none is set, the message is dropped
        // silently.
        Function2 listener = request.hSuccessListener;
        if (listener != null) {
            // This goes through the success path, not the error path, so callers see status 200
            // along with the text.
            listener.invoke(Boxing.boxInt(200), "No cloud sync enabled");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NoCloudSyncSuccessReply(request, completion);
    }
}
