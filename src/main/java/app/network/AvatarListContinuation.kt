/*
 * Wraps one synchronous avatarList call in a cold flow that emits its Response.
 */
package app.network

import kotlinx.coroutines.flow.flow

fun PsApiRepository.avatarListFlow(query: String) = flow {
    emit(psApiInterface.avatarList(query).execute())
}
