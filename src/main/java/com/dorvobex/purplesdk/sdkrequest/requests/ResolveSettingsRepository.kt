package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.component.get
import session.SettingsSession

/**
 * Koin picks the binding by the declared return type, and fails if none is registered.
 */
internal class ResolveSettingsRepository(private val request: PSLoginRequest) :
    () -> SettingsSession {
    override fun invoke(): SettingsSession = request.get()
}
