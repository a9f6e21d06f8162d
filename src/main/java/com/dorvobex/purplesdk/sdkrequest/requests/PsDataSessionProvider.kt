package com.dorvobex.purplesdk.sdkrequest.requests

import session.PsDataSession
import yd.a_2
import yd.c_2

/**
 * Looks up PsDataSession through Koin, taking one of two lookup paths depending on the request's
 * type.
 */
class PsDataSessionProvider(val request:PSCodeModeConfigurationsRequest): Function0<PsDataSession> {
    override fun invoke(): PsDataSession{
        val component: a_2 = request
        return when (component) {
            is c_2 -> component.c().l(PsDataSession::class, null, null)
            else -> component.getKoin().L().h().l(PsDataSession::class, null, null)
        } as PsDataSession
    }
}
