package com.dorvobex.purplesdk.sdknums

/** Playlist kinds of the cloud playlist API; [type] is the value its "type" field carries. */
enum class AddPlaylistType(val type: String) {
    M3U("m3u"), XSTREAM("xstream"), ONE_STREAM("one_stream"), DNS_LOGIN("dns_login")
}
