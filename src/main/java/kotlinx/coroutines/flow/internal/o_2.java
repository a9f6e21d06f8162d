package kotlinx.coroutines.flow.internal;

import cd.NonNull;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.Q_2;

/**
 * Coroutine on the given context and continuation; only how a cause is handled differs from Q_2.
 */
public final class o_2<T> extends Q_2<T> {

    public o_2(@NonNull CoroutineContext context, @NonNull Continuation<? super T> cont) {
        super(context, cont);
    }

    // A cause of type l_2 is accepted as handled; any other cause is passed on to g0
    @Override
    public boolean l0(@NonNull Throwable cause) {
        if (cause instanceof l_2) return true;
        return g0(cause);
    }
}
