/*
 * Singleton collector a whose emit discards each value and returns Unit at once.
 */
package kotlinx.coroutines.flow.internal;

import cd.NonNull;
import cd.Nullable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ra.Unit;

/**
 * A completely empty flow collector.
 */
public final class t_2 implements FlowCollector<Object> {

    @NonNull
    public static final t_2 a = new t_2();

    @Nullable
    @Override
    public Object emit(@Nullable Object value, @NonNull Continuation<? super Unit> continuation) {
        // Returning Unit instead of the suspension marker tells the caller that emission finished
        // without suspending.
        return Unit.INSTANCE;
    }
}
