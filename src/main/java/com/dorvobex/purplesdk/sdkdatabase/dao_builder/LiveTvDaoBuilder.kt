package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each operation runs in a background coroutine and hands its result to the callback on the main thread.
class LiveTvDaoBuilder {
    /**
     * The method returns before the callback runs, so callers must read the result inside the
     * callback, not right after the call.
     */
    fun isFavourite(onDbOperation: (Boolean) -> Unit) {
        // Each call makes its own scope on the IO dispatcher, so callbacks from separate calls may
        // arrive in any order.
        CoroutineScope(Dispatchers.IO).launch {
            val temp = false
            // The result is handed back on the main thread so the callback can update UI state
            // directly.
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val temp = 0L
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    fun getTotalEPGFavouriteChannels(onDbOperation: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val temp = 0L
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    fun getTotalFavouriteCatchupChannels(onDbOperation: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val temp = 0L
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val temp = 0L
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }

    /**
     * The callback gets an empty list rather than null when there is nothing to report.
     */
    fun isEpgCategory(onDbOperation: (List<LiveChannel>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val temp: List<LiveChannel> = emptyList()
            launchOnMain {
                onDbOperation.invoke(temp)
            }
        }
    }
}
