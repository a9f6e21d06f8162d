/*
 * Defines a Room entity stored in the table "UserDataManageModel". Each row records one user's
 * state for one piece of content: the favourite, lock, archive and hide flags, three of which pair
 * with a nullable type string. Rows are tied to a profile, playlist and connection through id
 * columns alongside the content identifiers.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UserDataManageModel")
data class UserDataManageModel(

    @PrimaryKey(autoGenerate = true)
    var uid:  Long = 0,
    @ColumnInfo(name = "contentId") var contentId: String? = null,
    @ColumnInfo(name = "contentType") var contentType: String? = null,
    @ColumnInfo(name = "contentUrl") var contentUrl: String? = null,
    @ColumnInfo(name = "episode") var episode: Int? = null,
    @ColumnInfo(name = "favouriteId") var favouriteId: String? = null,
    @ColumnInfo(name = "imdbId") var imdbId: String? = null,
    @ColumnInfo(name = "season") var season: Int? = null,
    @ColumnInfo(name = "tmdbId") var tmdbId: String? = null,
    @ColumnInfo(name = "categoryId") var categoryId: String? = null,
    @ColumnInfo(name = "categoryTitle") var categoryTitle: String? = null,
    @ColumnInfo(name = "controlId") var controlId: String? = null,
    @ColumnInfo(name = "profileId") var profileId: String? = null,
    @ColumnInfo(name = "localProfileId") var localProfileId: Long = 0,
    @ColumnInfo(name = "playlistId") var playlistId: String? = null,
    @ColumnInfo(name = "connectionId") var connectionId: Long = 0,
    @ColumnInfo(name = "favourite") var favourite: Boolean = false,
    @ColumnInfo(name = "lock") var lock: Boolean = false,
    @ColumnInfo(name = "lockType") var lockType: String? = null,
    @ColumnInfo(name = "archive") var archive: Boolean = false,
    @ColumnInfo(name = "archiveType") var archiveType: String? = null,
    @ColumnInfo(name = "hide") var hide: Boolean = false,
    @ColumnInfo(name = "hiddenType") var hiddenType: String? = null
)
