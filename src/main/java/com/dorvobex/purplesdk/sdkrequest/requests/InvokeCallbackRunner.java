/*
 * Runs a stored no-argument action once as a coroutine body and completes with Unit. invoke
 * creates a fresh instance for the supplied completion, carrying the same action, and runs it
 * immediately. The scope argument is not kept, because the action needs nothing from it.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackRunner extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeCallbackRunner) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the action is skipped when the coroutine
        // resumes with an exception.
        ResultKt.throwOnFailure( result);
        action.invoke();
        return Unit.INSTANCE;
    }

    public InvokeCallbackRunner(Function0<Unit> action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new InvokeCallbackRunner(action, completion);
    }
}
