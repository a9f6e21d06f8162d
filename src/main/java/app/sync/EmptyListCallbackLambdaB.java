/*
 * Coroutine body that gives the stored callback an empty list from the Kotlin standard library and
 * completes with Unit, in one pass with no suspension.
 */
package app.sync;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyListCallbackLambdaB extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super List<?>, Unit> $callback;

    public EmptyListCallbackLambdaB(Function1<? super List<?>, Unit> $callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = $callback;
    }

    /**
     * Runs a fresh instance made by create against the given continuation; the scope argument is
     * ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EmptyListCallbackLambdaB) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        return new EmptyListCallbackLambdaB(this.$callback, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the callback can see anything.
        ResultKt.throwOnFailure($result);
        // Unlike a new ArrayList, this empty list is read-only, so a callback that tries to add to
        // it gets an UnsupportedOperationException.
        this.$callback.invoke(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
