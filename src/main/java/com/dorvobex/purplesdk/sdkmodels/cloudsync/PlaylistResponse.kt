package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Reply of the cloud playlist list: {"data": [...]}.
 */
data class PlaylistResponse(var data: List<Playlist> = emptyList())
