/*
 * Delivers a PSError with status code 7 and no throwable to the login request's error listener,
 * using ErrorNotifier. The request is fixed at construction and copied by create, and invoke runs
 * the copy straight away. The listener is looked up only when the body runs, so a listener set
 * after the lambda was built still receives the error.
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

public final class LoginErrorCode7Notifier extends SuspendLambda implements Function2 {
    public final PSLoginRequest loginRequest;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginErrorCode7Notifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        // A null listener skips the report entirely, and Unit is returned either way.
        Function1<? super PSError, Unit> function1 = loginRequest.hErrorListener;
        if (function1 != null) {
            ErrorNotifier.notifyError(null, 7, function1);
        }
        return Unit.INSTANCE;
    }

    public LoginErrorCode7Notifier(PSLoginRequest loginRequest, Continuation completion) {
        super(2, completion);
        this.loginRequest = loginRequest;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new LoginErrorCode7Notifier(loginRequest, completion);
    }
}
