/*
 * Wraps a one-argument function as a LiveData Observer that passes each value on unchanged.
 */
package com.alletec.player.presentation.show_channel_detail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Equality and hashCode follow the wrapped function, so two wrappers around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) (
            this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        )
        else false
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }
}
