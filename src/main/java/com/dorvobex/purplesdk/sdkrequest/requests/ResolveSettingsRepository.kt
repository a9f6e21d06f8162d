/*
 * Resolves the returned event tracker type from Koin through the login request on every call of
 * this function object.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.component.get
import app.core.CountlyEventTracker

internal class ResolveSettingsRepository(private val request: PSLoginRequest) :
    () -> CountlyEventTracker {
    override fun invoke(): CountlyEventTracker = request.get()
}
