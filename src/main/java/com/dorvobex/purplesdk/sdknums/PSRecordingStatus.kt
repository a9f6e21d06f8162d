package com.dorvobex.purplesdk.sdknums

/** State of a cloud recording; [statusValue] is the recording server's status filter. */
enum class PSRecordingStatus(val statusValue: String) { SCHEDULED("scheduled"), RECORDING("recording"), COMPLETED("completed"), FAILED("failed") }
