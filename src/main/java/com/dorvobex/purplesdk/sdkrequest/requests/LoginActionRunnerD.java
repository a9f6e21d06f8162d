/*
 * Wraps one Function0 action as a coroutine body that calls it and returns Unit. invoke always
 * builds a fresh instance through create and runs it, so several launches each call the same
 * action once. The scope argument plays no part.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginActionRunnerD extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginActionRunnerD) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result stops the run here by rethrowing, so the action is not called after an
        // exception.
        ResultKt.throwOnFailure( result);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public LoginActionRunnerD(Function0<Unit> action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new LoginActionRunnerD(this.action, completion);
    }
}
