package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

/**
 * A watch-history entry to send; lastWatchTime is in milliseconds.
 */
data class UpdateHistory(
    var contentType: PSContentType,
    var contentId: String?,
    var skipTime: String?,
    var contentUrl: String,
    var progress: Int?,
    var season: String?,
    var episode: String?,
    var lastWatchTime: Long?,
    var contentImageUrl: String?,
)
