/*
 * Provides a process-wide event channel that carries Bundle payloads from publishers to coroutine
 * subscribers. publish hands each Bundle to a SharedFlow from an internal main-thread scope, and
 * subscribe collects that flow until its calling coroutine is cancelled.
 */
package com.alletec.player.utils

import android.os.Bundle
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Keep
object EventBus {
    /**
     * With no replay and no buffer, an event that arrives while nobody is collecting is lost, and
     * emit waits until every active subscriber has received it.
     */
    private val _events = MutableSharedFlow<Bundle>()
    val events = _events.asSharedFlow()

    // INTERNAL scope
    private val eventScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** ✅ POST EVENT */
    fun publish(bundle: Bundle) {
        // Launching here lets callers publish without suspending, and the supervisor job keeps one
        // failed emit from cancelling later ones.
        eventScope.launch {
            _events.emit(bundle)
        }
    }

    /** ✅ TYPE-SAFE EVENT COLLECTION */
    suspend inline fun <reified T> subscribe(crossinline onEvent: (T) -> Unit) {
        // Only events that are instances of T reach onEvent, and collectLatest cancels a block
        // that is still running when the next event comes in.
        events.filter { it is T }.collectLatest { event ->
            coroutineScope {
                coroutineContext.ensureActive()   // stop if the collector was cancelled
                onEvent(event as T)
            }
        }
    }

    const val EVENT_BUS_FAV_UPDATED        = "EVENT_BUS_FAV_UPDATED"
    const val EVENT_BUS_FAV_TYPE           = "EVENT_BUS_FAV_TYPE"
}
