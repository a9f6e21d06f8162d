/*
 * Three distinct marker symbols labelled NULL, UNINITIALIZED and DONE; their meaning comes from
 * identity comparison with these exact instances.
 */
package kotlinx.coroutines.flow.internal;

import Ia.JvmField;

import cd.NonNull;

import kotlinx.coroutines.internal.Symbol;

public final class u_2 {
    @JvmField
    @NonNull
    public static final Symbol a = new Symbol("NULL");
    @JvmField
    @NonNull
    public static final Symbol b = new Symbol("UNINITIALIZED");
    @JvmField
    @NonNull
    public static final Symbol c = new Symbol("DONE");
}
