package com.dorvobex.purplesdk.sdkmodels.entity_models

import java.io.Serializable

/** Per-type item counts of a profile (its favourites or its history), embedded in UserProfileModel. */
data class MediaMCounts(
    var live: Int = 0,
    var movies: Int = 0,
    var series: Int = 0,
) : Serializable
