/*
 * Deletes the cloud account for a login request by building the delete URL from the base URL and
 * launching a string request in the repository's scope, with results going to
 * LoginCloudUserCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.network.StringRequestCollector
import kotlinx.coroutines.launch
import util.ErrorBodyParser

internal class DeleteAccountCloudUserAction(private val request: PULoginRequest) :
    Function1<String, Unit>{
    override fun invoke(baseUrl: String) {
        val repository = request.psCloudApiRepository
        val url = ErrorBodyParser.deleteAccountUrl(baseUrl)
        val callback = LoginCloudUserCallback(request)

        // invoke returns as soon as this coroutine is launched, without waiting for the response.
        repository.scope.launch {
            StringRequestCollector(
                repository = repository,
                path = url,
                callback = callback
            )(this)
        }
    }
}
