/*
 * Coroutine body that reports the element count of a captured ArrayList to the stored callback as
 * a boxed Integer, then completes with Unit, without suspending.
 */
package app.sync;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListSizeCallbackLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super Integer, Unit> $callback;
    public final ArrayList<?> $items;

    /**
     * The list is held by reference, so items added or removed after construction change the count
     * that is reported.
     */
    public ListSizeCallbackLambda(ArrayList<?> $items, Continuation continuation, Function1<? super Integer, Unit> function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$items = $items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ListSizeCallbackLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        return new ListSizeCallbackLambda(this.$items, completion, this.$callback);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the size is read.
        ResultKt.throwOnFailure($result);
        // size() is read when the body runs, not when the object is made: a list holding 2 items
        // at construction and 5 at run time yields 5.
        this.$callback.invoke(Boxing.boxInt(this.$items.size()));
        return Unit.INSTANCE;
    }
}
