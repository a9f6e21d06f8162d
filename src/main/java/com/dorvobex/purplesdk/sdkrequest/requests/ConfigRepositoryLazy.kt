/*
 * Resolves a PsDataSession from Koin on each call, using the request's own scope when it is a
 * KoinScopeComponent and getKoin() otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import session.PsDataSession
import org.koin.core.component.KoinScopeComponent

internal class ConfigRepositoryLazy(
    private val request: PSConfigRequest
) : () -> PsDataSession {
    override fun invoke(): PsDataSession {
        return if (request is KoinScopeComponent) {
            request.scope.get()
        } else {
            request.getKoin().get()
        }
    }
}
