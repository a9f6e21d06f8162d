/*
 * Tells a Boolean callback whether a stored long is greater than zero. The value is fixed at
 * construction and copied by create. invoke runs a fresh copy at once with the given completion,
 * so the callback fires once per launch.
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

public final class LongPositiveNotifier extends SuspendLambda implements Function2 {
    public final Function1<? super Boolean, Unit> callback;
    public final long value;

    public LongPositiveNotifier( Function1<? super Boolean, Unit> callback, long value, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LongPositiveNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        // Only strictly positive values give true: 5 gives true, while 0 and -3 both give false.
        callback.invoke(Boxing.boxBoolean(value > 0));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        // The parameter named value here is the scope object and is ignored; this.value is the
        // stored long that gets copied.
        return new LongPositiveNotifier(callback, this.value, completion);
    }
}
