/*
 * Holds one indexed entry's POST URL and body, GET URL and identifier.
 */
package app.network

import okhttp3.RequestBody

data class DnsInfoModel(
    val index: Int,
    val postUrl: String,
    val postBody: RequestBody,
    val getUrl: String,
    val dnsId: String
)
