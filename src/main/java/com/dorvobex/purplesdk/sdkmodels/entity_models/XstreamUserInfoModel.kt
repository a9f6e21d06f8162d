package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The panel account of an Xtream connection; expiryDate and createdAt are Unix seconds as text. */
@Entity(tableName = "XstreamUserInfoModel")
data class XstreamUserInfoModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long? = null,
    var username: String? = null,
    var status: String? = null,
    var expiryDate: String? = null,
    var isTrial: String? = null,
    var activeConnections: String? = null,
    var createdAt: String? = null,
    var maxConnection: String? = null,
)
