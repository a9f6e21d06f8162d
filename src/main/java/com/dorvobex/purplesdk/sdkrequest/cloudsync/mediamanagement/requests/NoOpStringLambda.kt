package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/**
 * NoOpStringLambda
 *
 * A shared, stateless callback that ignores the String it receives.
 *
 * Behavior:
 * - Does intentionally not perform any operations
 * - Does not produce side effects
 */
object NoOpStringLambda : (String) -> Unit {
    /**
     * As an object, every caller shares this one instance, and the received string is always
     * discarded.
     */
    override fun invoke(instance: String) {
        // no op
    }

}
