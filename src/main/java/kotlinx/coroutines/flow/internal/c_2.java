/*
 * Holds one shared, zero-length array of continuations that can be returned wherever there are no
 * continuations to hand back.
 */
package kotlinx.coroutines.flow.internal;

import Ia.JvmField;

import cd.NonNull;

import kotlin.coroutines.Continuation;

import ra.Unit;

public final class c_2 {
    @JvmField
    @NonNull
    public static final Continuation<Unit>[] a = new Continuation[0];
}
