/*
 * Forwards a result object of any type to a playlist request's sendSuccessResponse with status
 * 200, from inside a coroutine. invoke binds a new copy to the given continuation through create
 * and runs it straight away.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistDataSuccessReply extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final Object data;

    public PlaylistDataSuccessReply(PMediaMCloudPlaylistRequest request, Object data, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.data = data;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlaylistDataSuccessReply) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, so sendSuccessResponse is never called with it.
        ResultKt.throwOnFailure(result);
        // No listener null check is made here. The request method receives the status and data
        // exactly as given.
        request.sendSuccessResponse(200, data);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistDataSuccessReply(request, data, completion);
    }
}
