/*
 * Calls a stored Function0 once when the coroutine body runs, then returns Unit. Each launch goes
 * through create, which wraps the same action with the new completion. invoke then runs that copy
 * straight away, ignoring the scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginActionRunnerA extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginActionRunnerA) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // When the incoming result holds a failure, it is rethrown before the action runs, so the
        // action never runs on a failed resume.
        ResultKt.throwOnFailure( result);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public LoginActionRunnerA(Function0<Unit> action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new LoginActionRunnerA(this.action, completion);
    }
}
