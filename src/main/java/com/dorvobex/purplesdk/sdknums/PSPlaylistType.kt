package com.dorvobex.purplesdk.sdknums

/** Source format of a playlist; ConnectionInfoModel.playlistType stores the name. */
enum class PSPlaylistType { XSTREAM, M3U, ONESTREAM, DEFAULT }
