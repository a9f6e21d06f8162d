package com.dorvobex.purplesdk.sdknums

/** State of a recording download; the name is stored and compared in SQL. */
enum class PSDownloadStatus { PENDING, RUNNING, COMPLETED, FAILED, CANCELED }
