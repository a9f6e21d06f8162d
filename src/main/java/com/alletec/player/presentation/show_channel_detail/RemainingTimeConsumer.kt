/*
 * Handles each Long from an RxJava stream on the channel detail screen. It updates the
 * remaining-time label and the programme progress bar, and refreshes the current programme once
 * the computed time drops below zero.
 */
package com.alletec.player.presentation.show_channel_detail

import io.reactivex.rxjava3.functions.Consumer as g_2

import android.view.View

import extensions.StringUtils
import extensions.TimeUtils

class RemainingTimeConsumer(
    private val endTime: Long,
    private val activity: ShowChannelDetailActivity,

    ) : g_2<Long> {
    override fun accept(remaining: Long) {
        val it = remaining
        // Subtracts (remaining + 1) minutes from endTime. With endTime 600000, remaining 0 gives
        // 540000 and remaining 2 gives 420000.
        val startTime = (endTime - if (it == 0L) 60_000L else (60_000L * (it + 1)))
        val remainingTime = String.format(
            "~ %s",
            TimeUtils.formatDuration(startTime)
        )
        val binding = ShowChannelDetailActivity.getBinding(activity)
        val group = binding.groupRemainingProgramme
        @Suppress("UNNECESSARY_SAFE_CALL")
        val groupVisible = group?.visibility == View.VISIBLE
        if (groupVisible) {
            binding.windSpeedText.text = StringUtils.toDisplayText(remainingTime)
        }
        ShowChannelDetailActivity.getEpg()?.let { epg ->
            val progress = System.currentTimeMillis() - epg.startTime
            binding.brightnessSeekBar.progress = progress.toInt()
        }
        if (startTime < 0) {
            ShowChannelDetailActivity.refreshCurrentProgramme(activity)
        }
    }
}
