/*
 * Cold flow that fetches the given URL through the repository's API interface with one blocking
 * call and emits the raw response.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

internal class FetchApiFlow(
    private val repository: PsApiRepository,
    private val url: String,
) {
    operator fun invoke(): Flow<Response<ResponseBody>> = flow {
        emit(repository.psApiInterface.fetchByUrl(url).execute())
    }
}
