package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One "Ask Purple AI" question and its answer, kept per connection. */
@Entity(tableName = "PurpleAIModel")
data class PurpleAIModel(
    @PrimaryKey
    var uid: String = "",
    var connectionId: Long = 0,
    var query: String? = null,
    var response: String? = null,
)
