/*
 * Defines a Room entity that holds one cloud recording together with its download state, and
 * extends BaseModel. Columns hold the stream and program details, download progress, file path and
 * size. The duration, createdAt and days fields are not stored in the table and are set only
 * through the constructors. The two secondary constructors each fill a different subset of fields
 * and leave the rest at their defaults.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * uid defaults to 0, so Room assigns a new key when a row is inserted. Some column names differ
 * from their property names (streamURL maps to streamUrl, isFileExists to fileExists, path to
 * downloadPath, version to __v), so queries must use the column names.
 */
@Entity(tableName = "CloudRecordModel")
data class CloudRecordModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    @ColumnInfo(name = "connectionId")
    var connectionId: Long? = 0L,
    @ColumnInfo(name = "localProfileId")
    var localProfileId: Long = 0,
    @ColumnInfo(name = "profileId")
    var profileId: String? = null,
    @ColumnInfo(name = "id")
    var id: String? = null,
    @ColumnInfo(name = "uniqueId")
    var uniqueId: String? = null,
    @ColumnInfo(name = "userId")
    var userId: String? = null,
    @ColumnInfo(name = "startTime")
    var startTime: String? = null,
    @ColumnInfo(name = "endTime")
    var endTime: String? = null,
    @ColumnInfo(name = "outputUrl")
    var outputUrl: String? = null,
    @ColumnInfo(name = "streamUrl")
    var streamURL: String? = null,
    @ColumnInfo(name = "status")
    var status: String? = null,
    @ColumnInfo(name = "programName")
    var programName: String? = null,
    @ColumnInfo(name = "channelName")
    var channelName: String? = null,
    @ColumnInfo(name = "channelId")
    var channelId: String? = null,
    @ColumnInfo(name = "fileSize")
    var fileSize: Long = 0L,
    @ColumnInfo(name = "fileExists")
    var isFileExists: Boolean = false,
    @ColumnInfo(name = "downloadStatus")
    var downloadStatus: String? = null,
    @ColumnInfo(name = "progress")
    var progress: Int = 0,
    @ColumnInfo(name = "downloadPath")
    var path: String? = null,
    @ColumnInfo(name = "downloadUrl")
    var downloadUrl: String? = null,
    @ColumnInfo(name = "__v")
    var version: Float = 0.0f,
    @Ignore
    val duration: String? = null,
    @Ignore
    val createdAt: String? = null,
    @Ignore
    val days: ArrayList<String>? = null,
) : BaseModel(){
    // Fills the program, stream, file size and download URL fields. The id stays null and the
    // ignored fields stay null, so a row built this way keeps none of them.
    constructor(
        programName: String?,
        channelName: String?,
        uniqueId: String?,
        streamURL: String?,
        fileSize: Long,
        startTime: String?,
        endTime: String?,
        downloadUrl: String?
    ) : this(
        uid = 0,
        programName = programName,
        channelName = channelName,
        uniqueId = uniqueId,
        streamURL = streamURL,
        fileSize = fileSize,
        startTime = startTime,
        endTime = endTime,
        downloadUrl = downloadUrl
    )

    // Requires a non-null id and fills the ignored duration, createdAt and days fields, which are
    // lost when the row is saved. The fileSize field stays 0 and downloadUrl stays null.
    constructor(
        id: String,
        programName: String?,
        channelName: String?,
        uniqueId: String?,
        streamURL: String?,
        startTime: String?,
        endTime: String?,
        duration: String?,
        createdAt: String?,
        days: ArrayList<String>?
    ) : this(
        uid = 0,
        id = id,
        programName = programName,
        channelName = channelName,
        uniqueId = uniqueId,
        streamURL = streamURL,
        startTime = startTime,
        endTime = endTime,
        duration = duration,
        createdAt = createdAt,
        days = days
    )

}
