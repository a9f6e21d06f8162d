/*
 * Shows a three-option setting for how playback should resume, stored as a string preference under
 * KEY_USER_REMEMBERED_CHOICE. The binding is created in onCreateView, and onViewCreated then marks
 * the stored option's row selected and attaches this fragment as the click handler for all three
 * rows. A click saves a new choice only when the remove-ads purchase flag is set or the purchase
 * flow is disabled; otherwise it opens the purchase screen and leaves the choice unchanged.
 */
package com.alletec.player.presentation.setting.general_setting

import config.AppStateUtils
import prefs.PrefKey
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.ViewUtils2
import extensions.launchPurchaseActivity
import app.ui.binding.CardBinding
import com.example.purpleiptv.R
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.utils.AppPreferences

class GeneralSettingPlaybackSettingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView, so reading it before then throws; scheduleFocus checks
     * isInitialized for that reason.
     */
    lateinit var binding: CardBinding

    /**
     * Sets the selected state for UI elements based on the remembered user choice.
     */
    fun updateRadioSelection() {
        // The default means a missing preference selects firstRow, and a stored string matching
        // none of the three branches leaves every row's selected state as it was.
        when (AppPreferences.getString(
            PrefKey.KEY_USER_REMEMBERED_CHOICE,
            "ask at video startup"
        )) {
            "resume" -> {
                // The rows map as thirdRow to "resume", secondRow to "startover" and firstRow to
                // "ask at video startup"; exactly one row ends up selected.
                this.binding.thirdRow.isSelected = true
                this.binding.secondRow.isSelected = false
                this.binding.firstRow.isSelected = false
            }

            "startover" -> {
                this.binding.thirdRow.isSelected = false
                this.binding.secondRow.isSelected = true
                this.binding.firstRow.isSelected = false
            }

            "ask at video startup" -> {
                this.binding.thirdRow.isSelected = false
                this.binding.secondRow.isSelected = false
                this.binding.firstRow.isSelected = true
            }
        }
    }

    /**
     * Called when a view has been clicked.
     * Handles premium feature checks for each playback option and updates the remembered choice accordingly.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.thirdRow -> {
                // For example, with the purchase flag false and the purchase flow enabled, the
                // else branch runs and the stored preference is not touched.
                if (AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED) || !AppStateUtils.isPurchaseFlowEnabled()) {
                    // The preference is written before updateRadioSelection because that method
                    // reads the choice back from AppPreferences rather than taking it as an
                    // argument.
                    AppPreferences.put(PrefKey.KEY_USER_REMEMBERED_CHOICE, "resume")
                    updateRadioSelection()
                } else {
                    // When the fragment is not attached, activity is null and the click does
                    // nothing.
                    val ctx = activity ?: return
                    ctx.launchPurchaseActivity { }
                }
            }

            R.id.secondRow -> {
                if (AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED) || !AppStateUtils.isPurchaseFlowEnabled()) {
                    AppPreferences.put(PrefKey.KEY_USER_REMEMBERED_CHOICE, "startover")
                    updateRadioSelection()
                } else {
                    val ctx = activity ?: return
                    ctx.launchPurchaseActivity { }
                }
            }

            R.id.firstRow -> {
                if (AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED) || !AppStateUtils.isPurchaseFlowEnabled()) {
                    AppPreferences.put(PrefKey.KEY_USER_REMEMBERED_CHOICE, "ask at video startup")
                    updateRadioSelection()
                } else {
                    val ctx = activity ?: return
                    ctx.launchPurchaseActivity { }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is stored before its root is returned, so onViewCreated can use it.
        return CardBinding.inflate(inflater, container, false).also { this.binding = it }.getRoot()
    }

    /**
     * Initializes views and sets up click listeners for the playback settings options.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Image and text sizes are adjusted only on TV devices.
        if (deviceInfo().isTv()) {
            applyTextSizes()
        }
        // This runs after the binding exists, so the rows show the saved choice before they accept
        // clicks.
        updateRadioSelection()
        binding.thirdRow.setOnClickListener(this)
        binding.secondRow.setOnClickListener(this)
        binding.firstRow.setOnClickListener(this)
    }

    fun scheduleFocus() {
        // This may be called before the view exists; in that case it returns without requesting
        // focus.
        if (!this::binding.isInitialized) return
        // The focus request is posted to thirdRow's message queue, so it runs after work already
        // queued on that view.
        binding.thirdRow.post { requestInitialFocus(this) }
    }

    private fun requestInitialFocus(fragment: GeneralSettingPlaybackSettingFragment) {
        fragment.binding.thirdRow.requestFocus()
    }

    private fun applyTextSizes() {
        binding.apply {
            // Fixed values go to ViewUtils2: 54 for the three radio images, 12 for the option
            // labels and 15 for txtResumePlayback.
            ViewUtils2.setImageSize(radioYes, 54)
            ViewUtils2.setImageSize(radioNo, 54)
            ViewUtils2.setImageSize(radioAskAtVideoStartup, 54)

            ViewUtils2.setTextSize(txtYes, 12)
            ViewUtils2.setTextSize(txtNo, 12)
            ViewUtils2.setTextSize(txtAskAtVideoStartup, 12)
            ViewUtils2.setTextSize(txtResumePlayback, 15)

        }
    }

    companion object {
        /**
         * Returns a new instance of [GeneralSettingPlaybackSettingFragment].
         */
        @JvmStatic
        fun newInstance(): GeneralSettingPlaybackSettingFragment {
            return GeneralSettingPlaybackSettingFragment()
        }
    }
}
