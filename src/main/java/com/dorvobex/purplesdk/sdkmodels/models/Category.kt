package com.dorvobex.purplesdk.sdkmodels.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/** A category of one stream type with its item count and the profile's lock and hidden flags. */
data class Category(
    var categoryId: String? = null,
    var categoryName: String? = null,
    var channelCountPerGroup: Long = 0,
    var lock: Boolean = false,
    var hidden: Boolean = false,
) : BaseModel()
