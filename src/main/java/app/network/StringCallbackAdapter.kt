/*
 * Adapts a single-string callback to a two-argument function by passing the value on. A null value
 * fails the cast and throws.
 */
package app.network

internal class StringCallbackAdapter(
    private val callback: (String) -> Unit,
) : Function2<Int, String?, Unit> {
    override fun invoke(
        index: Int,
        value: String?,
    ) {
        callback(value as String)
    }
}
