/*
 * Turns any PSCloudError into a null result for onResult, discarding the error itself.
 */
package app.network

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal class CloudErrorAdapter(
    private val onResult: (String?) -> Unit
) : Function1<PSCloudError, Unit> {

    override fun invoke(it: PSCloudError) {
        onResult(null)
    }
}
