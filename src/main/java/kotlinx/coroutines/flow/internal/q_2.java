/*
 * Two static checks: one rejects a negative index as an overflow, the other rethrows an a_2
 * exception unless its a field refers to the given collector.
 */
package kotlinx.coroutines.flow.internal;

import cd.NonNull;

import kotlinx.coroutines.flow.FlowCollector;

import ra.PublishedApi;

public final class q_2 {
    @PublishedApi
    public static final int a(int index) {
        // A negative value means an int counter wrapped past Integer.MAX_VALUE; for example,
        // MAX_VALUE + 1 becomes MIN_VALUE.
        if (index < 0) throw new ArithmeticException("Index overflow has happened");
        return index;
    }

    public static final void b(@NonNull a_2 exception, @NonNull FlowCollector<?> owner) {
        // This is a reference comparison, so the exception is swallowed only when it names this
        // exact collector instance.
        if (exception.a != owner) {
            throw exception;
        }
    }
}
