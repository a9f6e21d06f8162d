package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A movie (VOD stream) of one connection; the VOD lists read it joined with the profile's flags as Vod. */
@Entity(tableName = "StreamModel", indices = [Index("connectionId")])
data class StreamModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0,
    var name: String? = null,
    var streamType: String? = null,
    var streamId: String? = null,
    var streamIcon: String? = null,
    var rating: String? = null,
    var added: Long = 0,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var containerExtension: String? = null,
    var directSource: String? = null,
    var genre: String? = null,
    var userAgent: String? = null,
)
