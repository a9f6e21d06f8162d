/*
 * Executes a captured action exactly once per launch as a coroutine body and finishes with Unit.
 * invoke routes through create, so the action reference is shared between runs but each run gets
 * its own continuation. The scope passed in is dropped.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginActionRunnerB extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginActionRunnerB) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any exception carried by the resume result, so the action is skipped in that
        // case rather than run after a failure.
        ResultKt.throwOnFailure( result);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public LoginActionRunnerB(Function0<Unit> action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        return new LoginActionRunnerB(this.action, completion);
    }
}
