/*
 * Wraps one deleteSyncItem request for path in a cold single-value flow.
 */
package app.network

import kotlinx.coroutines.flow.flow

internal fun fetchCallFlow(
    service: LoginResponseHandler,
    path: String
) = flow { emit(service.psApiInterface.deleteSyncItem(path).execute()) }
