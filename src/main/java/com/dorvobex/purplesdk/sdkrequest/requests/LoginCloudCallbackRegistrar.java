/*
 * Registers a ConnectionBuilder with a PSLoginRequest by calling addCloudSuccess once per run,
 * then completes with Unit. create pairs the same request and builder with the new completion, and
 * invoke runs that fresh copy immediately. Each launch therefore makes one more addCloudSuccess
 * call on the shared request object.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import login.ConnectionBuilder;

public final class LoginCloudCallbackRegistrar extends SuspendLambda implements Function2 {
    public final ConnectionBuilder callback;
    public final PSLoginRequest loginRequest;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginCloudCallbackRegistrar) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        // Each run repeats this call with the same builder, so launching the lambda twice passes
        // the builder twice.
        this.loginRequest.addCloudSuccess(this.callback);
        return Unit.INSTANCE;
    }

    public LoginCloudCallbackRegistrar(PSLoginRequest loginRequest, ConnectionBuilder callback, Continuation completion) {
        super(2, completion);
        this.loginRequest = loginRequest;
        this.callback = callback;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        // The scope argument is dropped because registration needs only the request and the
        // builder.
        return new LoginCloudCallbackRegistrar(this.loginRequest, this.callback, completion);
    }
}
