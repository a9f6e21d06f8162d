/*
 * Wraps a lambda as an Observer whose equality and hash come from the lambda, so two wrappers of
 * the same lambda count as one observer wherever observers are compared by equals.
 */
package com.alletec.player.presentation.movie_series_list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a lambda and compares equal by that lambda.
public class LambdaObserver(
    val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = this.function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate matches, even one of a
     * different class.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        val data = value
        this.function.invoke(data)
    }
}
