package com.alletec.player.presentation.dashboard

import com.alletec.player.utils.AppConfig

// Body of the coroutine launched from changeBottomListContent
internal class ChangeBottomListCoroutine(
    private val activity: DashboardActivity
) {
    /**
     * Uses whatever AppConfig.streamType holds when this runs, not the value at launch time.
     */
    fun invokeSuspend() {
        activity.addRowFragment(AppConfig.streamType)
    }
}
