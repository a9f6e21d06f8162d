/*
 * Shows a list of programme guide entries as detail rows in a RecyclerView, one row per list
 * element. onCreateViewHolder inflates a DetailBinding. Each holder's bind fills in the title, the
 * description and a start–end time range. The row whose uid matches the programme from
 * ShowChannelDetailActivity.getEpg() gets a playing label and different text colours. When a row's
 * info layout gains focus, the owner is told through onEpgFocus.
 */
package com.alletec.player.presentation.show_channel_detail

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.purpleiptv.R

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

import extensions.StringUtils
import extensions.TimeUtils
import app.ui.binding.DetailBinding

class EpgDescAdapter(
    private val activity: Activity, private val epgList: List<EPGModelDescription>,
    private val onEpgFocus: Function0<Unit>,
) :
    RecyclerView.Adapter<EpgDescAdapter.EpgDesHolder>() {

    override fun getItemCount(): Int {
        return epgList.size
    }

    override fun onBindViewHolder(holder: EpgDesHolder, position: Int) {
        holder.bind(epgList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgDesHolder {
        val binding = DetailBinding.inflateWithGroup(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return EpgDesHolder(binding)
    }

    inner class EpgDesHolder(val binding: DetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(epgDesModel: EPGModelDescription) {

            // The programme title goes into ratingText and the description into titleText, so the
            // view names do not match what they display.
            binding.ratingText.text = StringUtils.toDisplayText(epgDesModel.programmeTitle)
            binding.titleText.text = StringUtils.toDisplayText(epgDesModel.programmeDesc)
            val startTime = TimeUtils.formatTime(epgDesModel.startTime)
            val endTime = TimeUtils.formatTime(epgDesModel.endTime)
            binding.yearText.text = String.format("%s - %s", startTime, endTime)
            // Highlight the programme that is currently playing
            val selected = ShowChannelDetailActivity.getEpg()?.uid == epgDesModel.uid
            // selected is worked out only when the row is bound, so a row's highlight stays as it
            // is when the current programme changes until the row is bound again.
            binding.txtEpgPlaying.visibility = if (selected) View.VISIBLE else View.GONE
            binding.ratingText.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources, if (selected) R.color.epg_playing_text
                    else R.color.epg_text, null
                )
            )
            binding.titleText.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources, if (selected) R.color.epg_playing_text
                    else R.color.epg_text, null
                )
            )
            binding.yearText.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources,
                    if (selected) R.color.epg_playing_text
                    else R.color.epg_text,
                    null
                )
            )

            // Holders are recycled, so setting the listener on each bind replaces the one left
            // from the holder's previous item.
            binding.infoLayout.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(
                    v, hasFocus
                )
            }
        }

        /**
         * Calls onEpgFocus only when focus is gained, but copies both gaining and losing focus
         * into ratingText's selected state.
         */
        private fun onFocusChanged(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                onEpgFocus.invoke()
            }
            binding.ratingText.isSelected = hasFocus
        }
    }
}
