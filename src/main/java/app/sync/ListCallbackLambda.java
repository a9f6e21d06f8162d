/*
 * Coroutine body that passes a captured ArrayList to the stored callback and completes with Unit.
 * It does not suspend, so the whole body runs in one invokeSuspend call.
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

public final class ListCallbackLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super List<?>, Unit> $callback;
    public final ArrayList<?> $items;

    /**
     * The list is stored by reference; later changes to it by the caller are what the callback
     * sees when the body runs.
     */
    public ListCallbackLambda(ArrayList<?> $items, Continuation continuation, Function1<? super List<?>, Unit> function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$items = $items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ListCallbackLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        return new ListCallbackLambda(this.$items, completion, this.$callback);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the list is not delivered in that case.
        ResultKt.throwOnFailure($result);
        // The callback gets the same ArrayList object, not a copy.
        this.$callback.invoke(this.$items);
        return Unit.INSTANCE;
    }
}
