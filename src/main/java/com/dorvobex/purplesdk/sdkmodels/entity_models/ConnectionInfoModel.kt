package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import java.io.Serializable

/**
 * One saved playlist (connection). Enums are stored by name. deletedFromLocal is NULL or '' while
 * the playlist is active and holds the deletion time in milliseconds once the user removed it.
 * userPlaylistType keeps the cloud API's own type string.
 */
@Entity(tableName = "ConnectionInfoModel")
data class ConnectionInfoModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var type: PSConnectionType = PSConnectionType.DEFAULT,
    var profileColor: Int = 0,
    var playlistName: String? = null,
    var domainUrl: String? = null,
    var username: String? = null,
    var password: String? = null,
    var epgUrl: String? = null,
    var userAgent: String? = null,
    var userId: String? = null,
    var resellerCode: String? = null,
    var loginCode: String? = null,
    var codeLoginData: String? = null,
    var playlistId: String? = null,
    var playlistType: PSPlaylistType = PSPlaylistType.DEFAULT,
    var loginType: PSLoginType = PSLoginType.DEFAULT,
    var userPlaylistType: String? = null,
    var isBlockLoginEnable: Int = 0,
    @ColumnInfo(name = "isDeletedFromServer")
    var deletedFromServer: Boolean = false,
    var deletedFromLocal: String? = null,
    var isLocal: Boolean = true,
) : Serializable
