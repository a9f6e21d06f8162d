package com.dorvobex.purplesdk.sdknums

/** Kind of content a cloud favourite, history or parental-control entry is about; [type] is sent. */
enum class PSContentType(val type: String) { LIVE_TV("live"), MOVIE("movie"), SERIES("series") }
