/*
 * Signals fetch success by passing 3 to hSuccessListener, if it is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

class FetchDataSuccessNotifier(private  val request: PSFetchDataRequest) :()->Unit {
    override fun invoke() {
        request.hSuccessListener?.invoke(3)
    }

}
