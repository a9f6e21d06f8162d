@file:JvmName("AppDataKt")

package com.alletec.player.utils

/** The message the screens' headers take as "show date and time again" (BaseActivity). */
const val TIME_FORMAT_UPDATE = "update_time_format_setting"

fun AppData.refreshTimeFormat() {
    updateEvents().onNext(TIME_FORMAT_UPDATE)
}
