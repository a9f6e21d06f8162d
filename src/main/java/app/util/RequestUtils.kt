package app.util

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A POST body with no content. */
fun emptyBody(): RequestBody = ByteArray(0).toRequestBody(null)

/** A base URL with exactly one trailing slash, so paths can be appended. */
fun normalizeUrl(url: String?): String = (url ?: "").trimEnd('/') + "/"

/** True for null, "" and text of blanks only. */
fun String?.isEmptyOrBlank(): Boolean = this == null || isBlank()
