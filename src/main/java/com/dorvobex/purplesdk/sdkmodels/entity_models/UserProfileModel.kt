/*
 * Defines a Room table where each row holds one user profile. The favorite and history count
 * objects are flattened into columns of the same row, and the class is Serializable so a whole row
 * can be passed as one object.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * When uid is left at 0 on insert, Room generates the key. The string _id is a separate ordinary
 * column, and connectionId defaults to -1. The "favorite_" and "history_" prefixes keep the two
 * MediaMCounts column sets from clashing in one table.
 */
@Entity(tableName = "UserProfileModel")
data class UserProfileModel(
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    @ColumnInfo(name = "_id")
    var _id: String = "",
    @ColumnInfo(name = "connectionId")
    var connectionId: Long = -1,
    @ColumnInfo(name = "activateProfile")
    var activateProfile: Int = 0,
    @ColumnInfo(name = "lastUsed")
    var lastUsed: String? = null,
    @ColumnInfo(name = "parentalPin")
    var parentalPin: String? = null,
    @ColumnInfo(name = "pin")
    var pin: String? = null,
    @ColumnInfo(name = "playlistId")
    var playlistId: String? = null,
    @ColumnInfo(name = "profileId")
    var profileId: String? = null,
    @ColumnInfo(name = "profileImage")
    var profileImage: String? = null,
    @ColumnInfo(name = "profileName")
    var profileName: String? = null,
    @ColumnInfo(name = "userId")
    var userId: String? = null,
    @Embedded(prefix = "favorite_")
    var favorite_: MediaMCounts = MediaMCounts(),
    @Embedded(prefix = "history_")
    var history_: MediaMCounts = MediaMCounts(),
    @ColumnInfo(name = "deviceId")
    var deviceId: String? = null,

    ) : Serializable
