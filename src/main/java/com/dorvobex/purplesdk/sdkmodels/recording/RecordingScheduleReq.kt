/*
 * Carries a stream, its start and end times and names for scheduling a recording; every field is
 * non-null.
 */
package com.dorvobex.purplesdk.sdkmodels.recording

data class RecordingScheduleReq(
    var streamUrl: String,
    var startTime: Long,
    var endTime: Long,
    var channelName:String,
    var programmeName:String,
)
