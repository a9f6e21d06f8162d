package com.dorvobex.purplesdk.sdknums

/** Kind of content a list, count or refresh row is about; stored by name. */
enum class PSStreamType { LIVE, VOD, SERIES, CATCHUP, EPG, M3U }
