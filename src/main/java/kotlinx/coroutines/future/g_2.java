/*
 * BiFunction callback that resumes the stored continuation with a future's outcome. A value
 * becomes a successful Result, and a throwable becomes a failed one. When cont is null the
 * callback does nothing. The field is public and volatile, so another thread can change it before
 * the callback runs.
 */
package kotlinx.coroutines.future;

import Ia.JvmField;

import cd.Nullable;

import j$.util.function.BiFunction$_CC;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.coroutines.Continuation;

import ra.Result;
import ra.ResultKt;
import ra.Unit;

public final class g_2<T> implements BiFunction {

    @JvmField
    public volatile @Nullable Continuation<? super T> cont;

    public g_2(@Nullable Continuation<? super T> cont) {
        this.cont = cont;
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public Object apply(Object result, Object exception) {
        this.a((T) result, (Throwable) exception);
        return Unit.INSTANCE;
    }

    public void a(@Nullable T result, @Nullable Throwable exception) {
        // The volatile field is read once into a local so the null check and the resume both see
        // the same continuation.
        @Nullable Continuation<? super T> cont = this.cont;
        if (cont == null)
            return;
        if (exception == null) {
            final Result.Companion companion = Result.Companion;
            cont.resumeWith(Result.b(result));
        } else {
            // A CompletionException is unwrapped to its cause when it has one
            CompletionException cause = exception instanceof CompletionException ? (CompletionException)exception : null;
            // Example: a CompletionException wrapping an IOException resumes with the IOException,
            // while one with no cause is passed on unchanged.
            if (cause != null && cause.getCause() != null) exception = cause.getCause();
            final Result.Companion companion = Result.Companion;
            cont.resumeWith(Result.b(ResultKt.createFailure(exception)));
        }
    }
}
