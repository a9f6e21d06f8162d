/*
 * Registers a new cloud user: packs the four form fields into a map body, builds the register URL
 * from the base URL, and posts it through MapRequestCollector in the repository's coroutine scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.network.MapRequestCollector
import kotlinx.coroutines.launch
import util.ErrorBodyParser

    internal class RegisterCloudUserAction(private val request: PULoginRequest) :
        Function5<String, String, String, String,
                String, Unit>{
        override fun invoke(
            baseUrl: String,
            firstName: String,
            lastName: String,
            email: String,
            password: String,
        ) {
            // The map keys are the field names sent in the body; values go in unchanged, so empty
            // strings are sent as they are.
            val requestBody = mapOf(
                "first_name" to firstName,
                "last_name" to lastName,
                "email" to email,
                "password" to password,
            )

            val repository = request.psCloudApiRepository
            val url = ErrorBodyParser.registerUrl(baseUrl)
            val callback = LoginCloudUserCallback(request)

            // invoke does not wait for this launch. Success or failure is reported through
            // LoginCloudUserCallback, to this request's listeners.
            repository.scope.launch {
                MapRequestCollector(
                    repository = repository,
                    path = url,
                    params = requestBody,
                    callback = callback
                )(this)
            }
        }
    }
