package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

/**
 * One favourite of the MediaM cloud's favourite list.
 */
data class MediaFavouriteModel(
    var id: String? = null,
    var profile_id: String? = null,
    var content_type: String? = null,
    var content_id: String? = null,
    var content_url: String? = null,
)
