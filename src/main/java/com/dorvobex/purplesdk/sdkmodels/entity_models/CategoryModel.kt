package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** A provider category of one connection; streamType tells live, VOD and series categories apart. */
@Entity(tableName = "CategoryModel", indices = [Index("connectionId")])
data class CategoryModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var streamType: PSStreamType = PSStreamType.LIVE,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var categoryIndex: Int = 0,
    var parentId: String? = null,
    var country: String? = null,
)
