package com.dorvobex.purplesdk.sdkmodels

/**
 * One episode of a series; season is the season_number it belongs to and id the stream id its
 * url is built from.
 */
data class Episodes(
    var id: String? = null,
    var title: String? = null,
    var season: String? = null,
    var container_extension: String? = null,
    var episodeNameTitle: String? = null,
    var movie_image: String? = null,
) : BaseModel()
