package com.dorvobex.purplesdk.sdkmodels

/**
 * One watch-history entry as the MediaM cloud stores it.
 */
data class HistoryAPIResponseModel(
    var id: Long? = null,
    var profile_id: String? = null,
    var content_type: String? = null,
    var content_id: String? = null,
    var content_url: String? = null,
    var skiptime: String? = null,
    var season: String? = null,
    var episode: String? = null,
    var progress: Int? = null,
    var lastwatch_time: String? = null,
    var content_image_url: String? = null,
)
