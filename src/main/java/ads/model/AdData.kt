/*
 * Holds an ad's render URI and metadata string as a value: equality and hash use both fields, so
 * equal pairs act as the same map key.
 */
package ads.model

import android.net.Uri

class AdData(
    val renderUri: Uri,
    val metadata: String
) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdData -> false
            else -> renderUri == other.renderUri && metadata == other.metadata
        }

    override fun hashCode(): Int =
        31 * renderUri.hashCode() + metadata.hashCode()

    override fun toString(): String =
        "AdData: renderUri=$renderUri, metadata='$metadata'"
}
