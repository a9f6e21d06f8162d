package com.alletec.player.utils

import com.dorvobex.purplesdk.sdknums.PSStreamType

/** Older names of [AppConfig]'s stream type and platform tag. */
object Constants {
    var streamType: PSStreamType
        get() = AppConfig.streamType
        set(value) {
            AppConfig.streamType = value
        }
    val platformTag: String get() = AppConfig.platformTag
}
