/*
 * Screen that shows the app config's announcements in a grid, newest first, and hands the adapter
 * a callback that opens a detail dialog for one announcement. onCreate strips the shared header
 * down to a back button and a title, then builds the list. setupAnnouncementList sorts with
 * DateComparator, shows the empty-state text when there are no announcements, and registers a
 * selection listener. That listener keeps selectedPosition current so onKeyDown can tell when
 * focus is in the first row, where pressing up moves focus to the header's back button.
 */
package com.alletec.player.presentation.announcement

import adapter.AnnouncementAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import app.ui.binding.GridScreenBinding
import app.dialog.AnnouncementDialog
import extensions.applyTextSize
import extensions.setupGrid
import java.text.SimpleDateFormat
import java.util.Locale

class AnnouncementActivity : BaseActivity() {
    private lateinit var binding: GridScreenBinding
    /**
     * Starts at -1, and -1 is below topRowCount, so an up press before the grid reports any
     * selection is also treated as a first-row press.
     */
    private var selectedPosition = -1
    /**
     * Passed to setupGrid and used by onKeyDown as the first-row size: with 3, positions 0, 1 and
     * 2 count as the top row.
     */
    private var topRowCount = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GridScreenBinding.inflate(layoutInflater)
        setupRootView(binding.root)
        setHeaderTitle(getString(R.string.announcements))
        setupHeader()
        binding.layoutHeader.imgSettingBack.isVisible = true
        binding.layoutHeader.txtHeaderVersionName.isVisible = false
        binding.layoutHeader.txtHeaderLayoutTitle.isVisible = true
        binding.layoutHeader.imgSetting.isVisible = false
        binding.layoutHeader.imgWifi.isVisible = false
        binding.layoutHeader.imgHeaderSwitchProfile.isVisible = false
        binding.layoutHeader.imgAnnouncement.isVisible = false
        binding.layoutHeader.txtAnnouncementCount.isVisible = false
        binding.layoutHeader.imgHeaderAppIcon.isVisible = false
        binding.layoutHeader.imgHeaderParentalLock.isVisible = false
        if (sessionManager.isCompactLayout()) {
            binding.layoutHeader.txtHeaderLayoutTitle.applyTextSize(15)
        }
        setupAnnouncementList()
        binding.layoutHeader.imgSettingBack.setOnClickListener(::onBackClicked)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Pressing up while in the first row moves focus back to the header's back button
        if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (binding.vgvAnnouncement.hasFocus() && selectedPosition < topRowCount) {
                binding.layoutHeader.imgSettingBack.requestFocus()
            }
        }
        // The superclass result is returned even after focus moves, so the key is not consumed
        // here.
        return super.onKeyDown(keyCode, event)
    }

    private fun setupAnnouncementList() {
        // One formatter is shared by every comparison; a createdAt string that does not match this
        // pattern makes parse throw ParseException and the whole sort fails.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // sortedWith returns a new list and leaves announceArray in its original order; the copy
        // is what the adapter receives.
        val sortedAnnouncements = ArrayList(
            sessionManager.getAppConfig().announceArray
                .sortedWith(DateComparator(dateFormat))
        )

        binding.txtNoData.isVisible = sortedAnnouncements.isEmpty()

        // When ctx is null the adapter is null, so the grid is left without an adapter.
        val announcementAdapter = ctx?.let { context ->
            AnnouncementAdapter(
                context,
                sortedAnnouncements,
                ::showAnnouncementDetail
            )
        }

        binding.vgvAnnouncement.setupGrid(topRowCount)
        binding.vgvAnnouncement.requestFocus()
        binding.vgvAnnouncement.adapter = announcementAdapter
        binding.vgvAnnouncement.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // Read by onKeyDown to decide whether an up press should leave the grid.
                selectedPosition = position
            }
        })
    }

    /**
     * Builds and shows a dialog for the announcement passed back by the adapter.
     */
    private fun showAnnouncementDetail(model: AppAnnounceModel) {
        AnnouncementDialog.Builder()
            .withAnnouncement(model)
            .create(this)
    }

    /**
     * Sends the header back button through the dispatcher, so it takes the same path as a system
     * back press.
     */
    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }
}

// Newest announcements first
private class DateComparator(
    private val dateFormat: SimpleDateFormat
) : Comparator<AppAnnounceModel> {
    /**
     * b is passed before a, which reverses the natural date order: if b was created later, the
     * result is positive and b sorts ahead of a.
     */
    override fun compare(a: AppAnnounceModel, b: AppAnnounceModel): Int {
        return compareValues(
            dateFormat.parse(b.createdAt),
            dateFormat.parse(a.createdAt)
        )
    }
}
