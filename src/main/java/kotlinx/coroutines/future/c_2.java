/*
 * Coroutine that mirrors its completion into future d: a normal result completes d with the value,
 * and a failure completes d exceptionally. It also serves as a BiFunction callback, where apply
 * routes the future's outcome to K1.
 */
package kotlinx.coroutines.future;

import cd.NonNull;
import cd.Nullable;

import j$.util.function.BiFunction$_CC;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.M0_2;

import ra.Unit;

/**
 * A coroutine that completes the given future with its own result.
 */
public final class c_2<T> extends kotlinx.coroutines.a_2<T> implements BiFunction {

    @NonNull
    public final CompletableFuture<T> d;

    public c_2(@NonNull CoroutineContext context, @NonNull CompletableFuture<T> future) {
        super(context, true, true);
        this.d = future;
    }

    @Override
    public void H1(@NonNull Throwable cause, boolean handled) {
        // The handled flag is ignored, so every failure reaches the future.
        d.completeExceptionally(cause);
    }

    @Override
    public void I1(T value) {
        d.complete(value);
    }

    public void K1(@Nullable T value, @Nullable Throwable exception) {
        // Both arguments are ignored; K1 only passes this coroutine to M0_2.a_2.b.
        M0_2.a_2.b(this, null, 1, null);
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public Object apply(Object value, Object exception) {
        this.K1((T) value, (Throwable) exception);
        return Unit.INSTANCE;
    }
}
