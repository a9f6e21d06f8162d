package com.dorvobex.purplesdk.sdkmodels

/**
 * One favourite as the MediaM cloud stores it.
 */
data class DataFavouriteModel(
    var id: String? = null,
    var profile_id: String? = null,
    var content_type: String? = null,
    var content_id: String? = null,
    var content_url: String? = null,
)
