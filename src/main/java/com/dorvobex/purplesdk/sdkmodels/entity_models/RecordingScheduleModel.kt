package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recording scheduled on this device; times are milliseconds. */
@Entity(tableName = "RecordingScheduleModel")
data class RecordingScheduleModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var pkgname: String? = null,
    var url: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var recordpath: String? = null,
    var showName: String? = null,
    var channelName: String? = null,
    var status: String? = null,
)
