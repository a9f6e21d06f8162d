/*
 * Coroutine body that returns the captured long $delay, boxed as a Long, to the stored callback
 * and completes with Unit. It has no suspension point, so one invokeSuspend call runs it fully.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LongCallbackLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super Long, Unit> $callback;
    public final long $delay;

    public LongCallbackLambda(Function1<? super Long, Unit> $callback, long $delay, Continuation continuation) {
        super(2, continuation);
        this.$callback = $callback;
        this.$delay = $delay;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LongCallbackLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        // Both captured values are copied into the new instance, so a rerun through invoke reports
        // the same number.
        return new LongCallbackLambda(this.$callback, this.$delay, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before the callback.
        ResultKt.throwOnFailure($result);
        // The value goes back unchanged: a $delay of 1500 reaches the callback as Long 1500.
        this.$callback.invoke(Boxing.boxLong(this.$delay));
        return Unit.INSTANCE;
    }
}
