/*
 * Invokes a held Function0 action inside a coroutine body and completes with Unit. create pairs
 * the same action with a new completion, and invoke runs that new copy at once. Nothing is read
 * from the scope, so the action gets no coroutine context.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginActionRunnerC extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginActionRunnerC) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The action runs only if the resume result is a success; a carried exception is rethrown
        // here first.
        ResultKt.throwOnFailure( result);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public LoginActionRunnerC(Function0<Unit> action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new LoginActionRunnerC(this.action, completion);
    }
}
