package com.alletec.player.utils

/** Events the app posts to refresh a content list. */
sealed class AppEvent {
    object RefreshMovies : AppEvent()
    object RefreshSeries : AppEvent()
}
