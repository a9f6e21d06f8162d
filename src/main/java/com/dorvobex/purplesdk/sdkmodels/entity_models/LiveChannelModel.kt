package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A live channel of one connection. tvArchive is '1' when the channel has catch-up, else '0';
 * epgChannelId NULL, '' or 'null' means the channel has no guide. added sorts "recently added".
 */
@Entity(tableName = "LiveChannelModel", indices = [Index("connectionId")])
data class LiveChannelModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0,
    var name: String? = null,
    var streamType: String? = null,
    var streamId: String? = null,
    var streamIcon: String? = null,
    var epgChannelId: String? = null,
    var added: Long = 0,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var customSid: String? = null,
    var tvArchive: String = "0",
    var tvArchiveDuration: String? = null,
    var directSource: String? = null,
    var userAgent: String? = null,
)
