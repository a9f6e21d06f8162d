/*
 * Supplies a PsRepository from Koin on each call, taking it from the request's scope when it is a
 * KoinScopeComponent, else from getKoin().
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.network.PsRepository
import org.koin.core.component.KoinScopeComponent

internal class LoginServiceProvider(
    private val request: PSLoginRequest
) : () -> PsRepository {
    override fun invoke(): PsRepository {
        return if (request is KoinScopeComponent) {
            request.scope.get()
        } else {
            request.getKoin().get()
        }
    }
}
