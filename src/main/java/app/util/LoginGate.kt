package app.util

/**
 * Runs a request step only when every credential it needs is present. A null result tells the
 * caller that something was missing and nothing ran.
 */
object LoginGate {

    fun <A : Any, B : Any, R> withCredentials(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null

    fun <A : Any, B : Any, C : Any, R> withCredentials(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        if (a != null && b != null && c != null) block(a, b, c) else null

    fun <A : Any, B : Any, R> guard(a: A?, b: B?, block: (A, B) -> R): R? = withCredentials(a, b, block)

    fun <A : Any, B : Any, C : Any, R> guardAll(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        withCredentials(a, b, c, block)

    /** The colour a playlist gets when it is saved without one (ARGB). */
    fun defaultProfileColor(): Int = 0xFF6A1B9A.toInt()
}

/** Runs [block] when both values are present, else returns null. */
fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? = LoginGate.withCredentials(a, b, block)

fun <A : Any, B : Any, C : Any, R> safeLet(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    LoginGate.withCredentials(a, b, c, block)
