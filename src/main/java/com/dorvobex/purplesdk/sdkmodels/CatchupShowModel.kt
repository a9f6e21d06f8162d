package com.dorvobex.purplesdk.sdkmodels

/**
 * One past programme of a channel that can be played back; the timestamps are in seconds.
 */
data class CatchupShowModel(
    var id: String? = null,
    var programTitle: String? = null,
    var start_timestamp: Long = 0,
    var stop_timestamp: Long = 0,
    var stream_id: String? = null,
) : BaseModel()
