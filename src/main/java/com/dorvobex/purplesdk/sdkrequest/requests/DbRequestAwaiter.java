/*
 * Builds one DeleteRowByIdRequest from the stored request and delay and hands it, with the
 * creation scope, to i_2.b. invokeSuspend returns the result of v_2.k applied to that single
 * handle. create carries request and delayMillis into a fresh instance and records the scope
 * there, and invoke does this before running invokeSuspend.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.v_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.i_2;

public final class DbRequestAwaiter extends SuspendLambda implements Function2 {
    /**
     * Only forwarded to DeleteRowByIdRequest and copied by create; this class does no arithmetic
     * on it.
     */
    public final long delayMillis;
    public Object scope;
    public final PSDbRequest request;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DbRequestAwaiter) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        // Starts the single task asynchronously and returns its deferred result in a list.
        return v_2.k(i_2.b((CoroutineScope) this.scope, null, null, new DeleteRowByIdRequest(request, delayMillis, null), 3, null));
    }

    public DbRequestAwaiter(PSDbRequest request, long delayMillis, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        // Both captured values are copied, so every run issues the same delete with the same
        // delay.
        final DbRequestAwaiter dbRequestAwaiter = new DbRequestAwaiter(request, delayMillis, completion);
        dbRequestAwaiter.scope = value;
        return dbRequestAwaiter;
    }
}
