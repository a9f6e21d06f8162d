/*
 * Declares an abstract contract over values of type F: a boolean check a, and a method b that
 * returns an array of continuations.
 */
package kotlinx.coroutines.flow.internal;

import cd.NonNull;

import kotlin.coroutines.Continuation;

import ra.Unit;

public abstract class d_2<F> {

    @NonNull
    public abstract Continuation<Unit>[] b(F f);

    public abstract boolean a(F f);
}
