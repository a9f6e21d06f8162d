/*
 * Wraps an identifier string so that instances compare, hash and print exactly as that string
 * does.
 */
package ads.model

class AdIdentifier(
    val identifier: String
) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdIdentifier -> false
            else -> identifier == other.identifier
        }

    override fun hashCode(): Int = identifier.hashCode()

    override fun toString(): String = identifier
}
