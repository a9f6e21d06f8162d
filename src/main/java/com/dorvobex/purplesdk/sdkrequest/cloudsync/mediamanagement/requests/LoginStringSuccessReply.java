/*
 * Passes a string payload to a login request's success listener as status 200, from inside a
 * coroutine. invoke builds a copy through create, bound to the given continuation, and runs its
 * single-pass body at once.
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

public final class LoginStringSuccessReply extends SuspendLambda implements Function2 {
    public final PMediaMCloudLoginRequest request;
    public final String payload;

    public LoginStringSuccessReply(PMediaMCloudLoginRequest request, String payload, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginStringSuccessReply) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result throws here, before the listener is touched.
        ResultKt.throwOnFailure(result);
        // The listener is read at run time. If it is null, the payload is not delivered and no
        // error is raised.
        Function2 listener = request.hSuccessListener;
        if (listener != null) {
            // The payload goes through unchanged, so a null payload reaches the listener as null.
            listener.invoke(Boxing.boxInt(200), payload);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoginStringSuccessReply(request, payload, completion);
    }
}
