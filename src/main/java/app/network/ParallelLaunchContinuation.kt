package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun CachedRepository.launchParallel(scope: CoroutineScope, list: List<DnsInfoModel>, callBack: SdkCallback) {
    try {
        // Items are handled one after another: each item's job is awaited before the next starts
        list.forEachIndexed { index, it ->

            val jobs = mutableListOf<Job>()

            // Exceptions inside this job go to the scope, not the catch below; joinAll does not
            // rethrow them.
            jobs += scope.launch {
                streamCollectionLauncher(index, callBack, it, list)
            }
            // Wait for all to finish
            jobs.joinAll()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
