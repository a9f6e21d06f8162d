package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

/**
 * A parental-control change to send: lock (and hide) a category of the given content type.
 */
data class UpdateParentalControl(
    var content_type: PSContentType,
    var content_id: String?,
    var content_url: String,
    var category_name: String?,
    var lock: Boolean?,
    var hide: Boolean? = null,
)
