/*
 * Defines a Room table of subtitle records, each linked to a ConnectionInfoModel row, so that
 * deleting a connection also deletes its subtitles.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * SQLite does not check the foreign key when connectionId is null, but any non-null value must
 * match an existing ConnectionInfoModel uid.
 */
@Entity(
    tableName = "SubtitleModel",
    foreignKeys = [ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = arrayOf("uid"),
        childColumns = arrayOf("connectionId"),
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Leave uid at 0 so Room generates a new key on insert.
 */
data class SubtitleModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    @ColumnInfo(name = "connectionId")
    var connectionId: Long? = 0,
    @ColumnInfo(name = "localProfileId")
    var localProfileId: Long = 0,
    @ColumnInfo(name = "profileId")
    var profileId: String? = null,
    @ColumnInfo(name = "contentId")
    var contentId: String? = null,
    @ColumnInfo(name = "imdbId")
    val imdbId: String?,
    @ColumnInfo(name = "subtitleId")
    val subtitleId: String?,
    @ColumnInfo(name = "languageName")
    val languageName: String?,
    @ColumnInfo(name = "subFileName")
    val subFileName: String?,
    @ColumnInfo(name = "downloadedPath")
    val downloadedPath: String?
)
