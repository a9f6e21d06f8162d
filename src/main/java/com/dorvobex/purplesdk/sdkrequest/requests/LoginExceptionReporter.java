/*
 * Hands a captured Throwable to the login request's error listener as a PSError with status code
 * 1. The error is fixed when the lambda is built and copied into each instance made by create. The
 * listener is looked up at run time, so a null listener means the error is dropped and the run
 * still returns Unit.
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

public final class LoginExceptionReporter extends SuspendLambda implements Function2 {
    public final Throwable error;
    public final PSLoginRequest loginRequest;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginExceptionReporter) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        Function1<? super PSError, Unit> function1 = loginRequest.hErrorListener;
        if (function1 != null) {
            // Builds the PSError inline rather than through ErrorNotifier, with the same result:
            // code 1 plus the stored throwable, which is null if the constructor was given null.
            function1.invoke(new PSError(error, 1));
        }
        return Unit.INSTANCE;
    }

    public LoginExceptionReporter(PSLoginRequest loginRequest, Throwable error, Continuation completion) {
        super(2, completion);
        this.loginRequest = loginRequest;
        this.error = error;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        // Both the request and the captured error carry over, so every launch reports the same
        // exception.
        return new LoginExceptionReporter(this.loginRequest, this.error, completion);
    }
}
