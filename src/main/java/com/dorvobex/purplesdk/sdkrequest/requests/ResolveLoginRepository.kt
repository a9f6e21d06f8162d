/*
 * Supplies a PsDataSession that Koin resolves through the login request, with the type taken from
 * the return type.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.component.get
import session.PsDataSession

internal class ResolveLoginRepository(private val request: PSLoginRequest) :
    () -> PsDataSession {
    override fun invoke(): PsDataSession = request.get()
}
