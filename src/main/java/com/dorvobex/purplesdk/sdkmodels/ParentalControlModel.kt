package com.dorvobex.purplesdk.sdkmodels

/**
 * One parental-control entry (a locked or hidden category) as the MediaM cloud stores it.
 */
data class ParentalControlModel(
    var content_id: String? = null,
    var category_title: String? = null,
    var category_id: String? = null,
    var content_type: String? = null,
    var content_url: String? = null,
    var hide: Boolean = false,
    var lock: Boolean = false,
    var profile_id: String? = null,
)
