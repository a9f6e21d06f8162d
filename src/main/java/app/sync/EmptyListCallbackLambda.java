/*
 * Coroutine body that gives the stored callback a new, empty, mutable ArrayList and then completes
 * with Unit. It never suspends, so invokeSuspend does everything in one pass.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyListCallbackLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super List<?>, Unit> $callback;

    public EmptyListCallbackLambda(Function1<? super List<?>, Unit> $callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = $callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EmptyListCallbackLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        return new EmptyListCallbackLambda(this.$callback, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure this rethrows it, and the callback is not
        // called.
        ResultKt.throwOnFailure($result);
        // A separate list is built on every run, so the callback may keep or fill it without
        // affecting other runs.
        this.$callback.invoke(new ArrayList<>());
        return Unit.INSTANCE;
    }
}
