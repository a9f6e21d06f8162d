/*
 * Passes a stored ConnectionBuilder to addCloudSuccess on a stored PSLoginRequest when the
 * coroutine body runs, then completes with Unit. Both references are fixed at construction and
 * copied by create into each fresh instance that invoke runs. The request is therefore shared by
 * every launch.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import login.ConnectionBuilder;

public final class LoginCloudSuccessAdder extends SuspendLambda implements Function2 {
    public final ConnectionBuilder callback;
    public final PSLoginRequest loginRequest;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginCloudSuccessAdder) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        // The call is made after throwOnFailure, so a failed resume registers nothing.
        this.loginRequest.addCloudSuccess(this.callback);
        return Unit.INSTANCE;
    }

    public LoginCloudSuccessAdder(PSLoginRequest loginRequest, ConnectionBuilder callback, Continuation completion) {
        super(2, completion);
        this.loginRequest = loginRequest;
        this.callback = callback;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        // Only the two captured references carry over, and the scope value is not stored.
        return new LoginCloudSuccessAdder(this.loginRequest, this.callback, completion);
    }
}
