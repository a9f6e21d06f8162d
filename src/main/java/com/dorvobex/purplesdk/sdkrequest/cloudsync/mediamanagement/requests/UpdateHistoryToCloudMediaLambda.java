/*
 * Runs a history upload inside a coroutine. It builds a new playlist request, copies the success
 * and error listeners from a builder onto it, and calls addHistoryToCloudMediaM with the stored
 * parameters. invoke makes a copy through create, bound to the given continuation, and runs the
 * body immediately.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import params.RequestParams;

public final class UpdateHistoryToCloudMediaLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the parameters for the upload. It is not the coroutine scope: invoke receives that
     * scope separately and create ignores it.
     */
    public final RequestParams scope;
    public final PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder builder;

    public UpdateHistoryToCloudMediaLambda(RequestParams scope,
            PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder builder, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((UpdateHistoryToCloudMediaLambda) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // A new request is made on each run, so no request state carries over between runs.
        PMediaMCloudPlaylistRequest request = new PMediaMCloudPlaylistRequest();
        request.hSuccessListener = builder.hSuccessListener;
        request.hErrorListener = builder.hErrorListener;
        // The listeners are copied before this call so that the upload's outcome can reach them.
        // If a builder listener is null, the request gets a null listener too.
        request.addHistoryToCloudMediaM(scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateHistoryToCloudMediaLambda(scope, builder, completion);
    }
}
