/*
 * Turns a PSError into a PSCloudError and hands it to a one-argument callback, as a Kotlin suspend
 * lambda that takes a coroutine scope. invoke builds a fresh copy through create, bound to the
 * caller's continuation, and runs its body at once with Unit. The copies share the callback and
 * error by reference.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlinx.coroutines.CoroutineScope;

public final class CloudErrorCallback extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final PSError error;

    public CloudErrorCallback(Function1 callback, PSError error, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloudErrorCallback) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the value passed in is a failure, it is rethrown here and the callback is never
        // reached.
        ResultKt.throwOnFailure(result);
        Throwable throwable;
        // The throwable from getT is both the cause and the source of the localized message. When
        // getT returns null, the message is null, but the error code still passes through.
        callback.invoke(new PSCloudError(error.getT(), error.getErrorCode(),
                (throwable = error.getT()) != null ? throwable.getLocalizedMessage() : null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CloudErrorCallback(callback, error, completion);
    }
}
