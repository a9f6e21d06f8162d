package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** An episode of a series of one connection. */
@Entity(tableName = "EpisodesModel", indices = [Index("connectionId")])
data class EpisodesModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var seriesId: String? = null,
    var episodeId: String? = null,
    var season: String? = null,
    var episodeNum: String? = null,
    var title: String? = null,
    var containerExtension: String? = null,
)
