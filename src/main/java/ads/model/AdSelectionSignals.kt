/*
 * Wraps a signals string as a value: equality and hash follow the string alone, and toString adds
 * a label in front.
 */
package ads.model

class AdSelectionSignals(
    val signals: String
) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdSelectionSignals -> false
            else -> signals == other.signals
        }

    override fun hashCode(): Int = signals.hashCode()

    override fun toString(): String = "AdSelectionSignals: $signals"
}
