package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import remote.api.ProfileApi

class PsApiRepository(val psApiInterface: ProfileApi) {

    /**
     * Plain Job: one failing child cancels every other child of this scope.
     */
    val scope = CoroutineScope(Job() + Dispatchers.IO)

}
