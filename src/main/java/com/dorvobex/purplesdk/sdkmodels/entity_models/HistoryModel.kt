package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A watched item of one profile: contentId is the stream id, or the series id with season and
 * episodeId for an episode. historyId is the cloud's id of the row.
 */
@Entity(tableName = "HistoryModel", indices = [Index("connectionId")])
data class HistoryModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var historyId: String? = null,
    var connectionId: Long = 0,
    var localProfileId: Long = 0,
    var profileId: String? = null,
    var contentId: String? = null,
    var contentType: String? = null,
    var season: String? = null,
    var episodeId: String? = null,
    var watchedDuration: Long = 0,
    var totalDuration: Long = 0,
)
