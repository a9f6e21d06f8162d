package com.alletec.player.utils

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource

object PlayerUtils {
    /** Streams are fetched over HTTP with the item's user agent (the library's own when null). */
    fun makeDataSource(context: Context, userAgent: String?): DataSource.Factory {
        val http = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        if (!userAgent.isNullOrEmpty()) http.setUserAgent(userAgent)
        return DefaultDataSource.Factory(context, http)
    }

    fun getPlatformTag(): String = AppConfig.platformTag
}
