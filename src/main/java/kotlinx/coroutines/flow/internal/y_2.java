/*
 * Collector that forwards each emitted value to channel a by calling its suspending send with the
 * caller's continuation. Emission therefore suspends exactly when send suspends.
 */
package kotlinx.coroutines.flow.internal;

import cd.NonNull;
import cd.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.H0_2;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

import ra.Unit;

/**
 * Flow collector that sends every emitted value to a channel.
 */
@H0_2
public final class y_2<T> implements FlowCollector<T> {

    @NonNull
    public final SendChannel<T> a;

    public y_2(@NonNull SendChannel<? super T> channel) {
        // The unchecked cast holds for sending, because a channel that accepts a supertype of T
        // also accepts T.
        this.a = (SendChannel<T>) channel;
    }

    @Nullable
    @Override
    public Object emit(T value, @NonNull Continuation<? super Unit> continuation) {
        final Object result = this.a.send(value, continuation);
        // The suspension marker is passed through so the caller suspends; any other result means
        // send completed and is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
