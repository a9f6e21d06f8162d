/*
 * Ignores every string it is given and does nothing with it.
 */
package com.dorvobex.purplesdk.sdkcore

import kotlin.jvm.functions.Function1

object NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(p1: String) {
        consume(p1)
    }

    /**
     * JvmStatic lets Java call consume directly, without going through INSTANCE.
     */
    @JvmStatic
    fun consume(s: String) {}
}
