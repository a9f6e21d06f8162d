/*
 * Reports status code 2 to the error listener held by a PSLoginRequest, through ErrorNotifier with
 * no throwable attached. The listener is read from the request when the body runs, not when the
 * lambda is built, so a listener assigned in between is still used. If no listener is set, the run
 * does nothing and still completes with Unit.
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

public final class LoginCode2ErrorNotifier extends SuspendLambda implements Function2 {
    public final PSLoginRequest loginRequest;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginCode2ErrorNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        // Copying the field into a local keeps the null check and the call on the same reference,
        // even if the field is reassigned meanwhile.
        Function1<? super PSError, Unit> function1 = this.loginRequest.hErrorListener;
        if (function1 != null) {
            ErrorNotifier.notifyError(null, 2, function1);
        }
        return Unit.INSTANCE;
    }

    public LoginCode2ErrorNotifier(PSLoginRequest loginRequest, Continuation completion) {
        super(2, completion);
        this.loginRequest = loginRequest;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new LoginCode2ErrorNotifier(this.loginRequest, completion);
    }
}
