/*
 * Describes one recording's ids, channel and programme names, timing, size, status, source stream
 * and output folder; every field is nullable.
 */
package com.dorvobex.purplesdk.sdkmodels.recording

data class RecordingData(
    var _id: String?,
    var channelName: String?,
    var createdAt: Int?,
    var duration: Long?,
    var endTime: Long?,
    var outputFolder: String?,
    var programmeName: String?,
    var size: Long?,
    var startTime: Long?,
    var status: String?,
    var streamUrl: String?,
    var userId: String?
)
