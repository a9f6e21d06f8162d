/*
 * Wraps a coroutine context together with a throwable. Every context operation (plus, get,
 * minusKey, fold) is forwarded unchanged to the wrapped context b. The throwable in a travels with
 * the object but never shows up in element lookups or folds.
 */
package kotlinx.coroutines.flow.internal;

import Ia.JvmField;

import Ja.Function2;

import cd.NonNull;
import cd.Nullable;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine context that carries a throwable and delegates every lookup to the wrapped context.
 */
public final class n_2 implements CoroutineContext {

    @JvmField
    @NonNull
    public final Throwable a;

    public final CoroutineContext b;

    public n_2(@NonNull Throwable exception, @NonNull CoroutineContext context) {
        this.a = exception;
        this.b = context;
    }

    @NonNull
    @Override
    public CoroutineContext plus(@NonNull CoroutineContext coroutineContext) {
        // The result is built from b alone, so the returned context no longer carries the
        // throwable; minusKey below behaves the same way.
        return b.plus(coroutineContext);
    }

    @Nullable
    @Override
    public <E extends Element> E get(@NonNull Key<E> key) {
        return b.get(key);
    }

    @NonNull
    @Override
    public CoroutineContext minusKey(@NonNull Key<?> key) {
        return b.minusKey(key);
    }

    @Override
    public <R> R fold(R initial, @NonNull Function2<? super R, ? super Element, ? extends R> operation) {
        return b.fold(initial, operation);
    }
}
