package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A series of one connection; the series lists read it joined with the profile's flags as Series. */
@Entity(tableName = "SeriesModel", indices = [Index("connectionId")])
data class SeriesModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0,
    var name: String? = null,
    var seriesId: String? = null,
    var cover: String? = null,
    var plot: String? = null,
    var cast: String? = null,
    var director: String? = null,
    var genre: String? = null,
    var releaseDate: String? = null,
    var rating: String? = null,
    var backdrop: String? = null,
    var youtubeTrailer: String? = null,
    var episodeRunTime: String? = null,
    var lastModified: Long = 0,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var defaultCategoryIndex: Int = 0,
    var userAgent: String? = null,
)
