/*
 * Continuation wrapper that passes every resume straight to delegate a but reports context b
 * instead of the delegate's own context. This lets work run under a replaced context while the
 * original caller is still resumed.
 */
package kotlinx.coroutines.flow.internal;

import cd.NonNull;
import cd.Nullable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import za.CoroutineStackFrame;

public final class z_2<T> implements Continuation<T>, CoroutineStackFrame {

    @NonNull
    public final Continuation<T> a;
    @NonNull
    public final CoroutineContext b;

    public z_2(@NonNull Continuation<? super T> delegate, @NonNull CoroutineContext context) {
        this.a = (Continuation<T>) delegate;
        this.b = context;
    }

    @Nullable
    @Override
    public CoroutineStackFrame getCallerFrame() {
        // The delegate is exposed as the caller frame when it is one, which keeps debug
        // stack-frame chains linked; this wrapper adds no stack trace element of its own.
        return (a instanceof CoroutineStackFrame) ? (CoroutineStackFrame) a : null;
    }

    @Nullable
    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return this.b;
    }

    @Override
    public void resumeWith(@NonNull Object result) {
        this.a.resumeWith(result);
    }
}
