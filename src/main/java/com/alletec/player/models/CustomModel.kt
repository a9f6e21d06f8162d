package com.alletec.player.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/** A category row that no database category stands for ("All", "Favorites", ...) and its count. */
class CustomModel(var title: String?, var count: String) : BaseModel()
