/*
 * Coroutine body that calls the stored no-argument callback once and completes with Unit. It never
 * suspends, so invokeSuspend runs straight through in one call.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoArgCallbackLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> $callback;

    public NoArgCallbackLambda(Function0<Unit> $callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = $callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke runs a fresh instance made by create, bound to the given continuation; the
        // scope is not kept.
        return ((NoArgCallbackLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        return new NoArgCallbackLambda(this.$callback, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows it and the callback does not
        // run.
        ResultKt.throwOnFailure($result);
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
