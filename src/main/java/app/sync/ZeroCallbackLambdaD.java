/*
 * Coroutine body that reports the boxed Integer 0 to the stored one-argument callback and then
 * completes with Unit. It has no suspension point, so one invokeSuspend call is all it takes.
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

public final class ZeroCallbackLambdaD extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super Integer, Unit> $callback;

    public ZeroCallbackLambdaD(Function1<? super Integer, Unit> $callback, Continuation continuation) {
        // 2 is the arity of invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.$callback = $callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A new instance from create runs on each invoke call; the scope argument is not kept.
        return ((ZeroCallbackLambdaD) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        return new ZeroCallbackLambdaD(this.$callback, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here and the callback does not run.
        ResultKt.throwOnFailure($result);
        this.$callback.invoke(Boxing.boxInt(0));
        return Unit.INSTANCE;
    }
}
