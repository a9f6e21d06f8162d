/*
 * Runs as a coroutine body that reports true to a stored Boolean callback and then finishes with
 * Unit. invoke builds a fresh copy through create for the given completion and runs invokeSuspend
 * on it at once, so each launch starts from a new instance that shares only the callback.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BooleanTrueNotifier extends SuspendLambda implements Function2 {
    public final Function1<? super Boolean, Unit> callback;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BooleanTrueNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the callback is never reached in that case.
        ResultKt.throwOnFailure( result);
        Boolean value = Boxing.boxBoolean(true);
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }

    public BooleanTrueNotifier(Function1<? super Boolean, Unit> callback, Continuation completion) {
        // Arity 2 matches Function2: the lambda takes a scope and a continuation.
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new BooleanTrueNotifier(callback, completion);
    }
}
