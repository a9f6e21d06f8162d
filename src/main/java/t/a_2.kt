/*
 * Subclasses build an Intent from an input in a and parse a result code and Intent in c; b
 * defaults to null.
 */
package t

import android.content.Context
import android.content.Intent

abstract class a_2<I, O> {

    class a_3<T> (
        @JvmField val a: T
    ) {
        fun a(): T = a
    }

    abstract fun a(context: Context, input: I): Intent

    open fun b(context: Context, input: I): a_3<O>? {
        return null
    }

    abstract fun c(resultCode: Int, intent: Intent?): O
}
