/*
 * Sends status code 7, with a null throwable, to the PSLoginRequest's error listener via
 * ErrorNotifier when the coroutine body runs. create carries the same request into a fresh
 * instance, and invoke runs it at once. The listener is fetched at run time, and a missing
 * listener turns the run into a no-op that still returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginCodeSevenErrorNotifier extends SuspendLambda implements Function2 {
    public final PSLoginRequest loginRequest;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginCodeSevenErrorNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        // The single read into a local means the listener that passed the null check is the one
        // that gets called.
        Function1<? super PSError, Unit> function1 = loginRequest.hErrorListener;
        if (function1 != null) {
            ErrorNotifier.notifyError(null, 7, function1);
        }
        return Unit.INSTANCE;
    }

    public LoginCodeSevenErrorNotifier(PSLoginRequest loginRequest, Continuation completion) {
        super(2, completion);
        this.loginRequest = loginRequest;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new LoginCodeSevenErrorNotifier(loginRequest, completion);
    }
}
