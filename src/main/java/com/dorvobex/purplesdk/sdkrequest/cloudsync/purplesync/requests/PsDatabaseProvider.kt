/*
 * Supplies a PSDatabase by resolving it from Koin through the request, with the type inferred from
 * the return value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.get

class PsDatabaseProvider(private val request: PUPlaylistRequest) : Function0<PSDatabase> {

    override fun invoke(): PSDatabase {
        return request.get()
    }
}
