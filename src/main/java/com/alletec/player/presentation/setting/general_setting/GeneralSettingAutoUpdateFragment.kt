/*
 * Shows four toggle cards, each switching one daily refresh preference: channels, movies, shows or
 * the TV guide. onCreateView inflates the binding. onViewCreated then sets each card's selected
 * state from AppPreferences and only afterwards attaches the click listeners. Each click flips its
 * card's selection and stores the new value under the matching key. Every member reads the
 * binding, so nothing here may run before the view is created.
 */
package com.alletec.player.presentation.setting.general_setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.ViewUtils2
import prefs.PrefKey
import app.ui.binding.StatsCardsBinding
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences

class GeneralSettingAutoUpdateFragment : BaseFragment(), View.OnClickListener {


    companion object {
        @JvmStatic
        fun newInstance() = GeneralSettingAutoUpdateFragment()
    }

    /**
     * Set in onCreateView; read by every other member, so none of them may run earlier.
     */
    private lateinit var binding: StatsCardsBinding


    private fun setClickListeners() {
        binding.cardOne.setOnClickListener(this)
        binding.cardTwo.setOnClickListener(this)
        binding.cardThree.setOnClickListener(this)
        binding.cardFour.setOnClickListener(this)
    }

    /**
     * Applied on TV only: 54 goes to ViewUtils2 for all four icons and 12 for all four labels.
     */
    private fun applyTextAndIconSizes() {
        val iconSize = 54
        ViewUtils2.setIconSize(binding.iconOne, iconSize)
        ViewUtils2.setIconSize(binding.iconFour, iconSize)
        ViewUtils2.setIconSize(binding.iconTwo, iconSize)
        ViewUtils2.setIconSize(binding.iconThree, iconSize)

        val textSize = 12

        ViewUtils2.setTextSize(binding.labelOne, textSize)
        ViewUtils2.setTextSize(binding.labelFour, textSize)
        ViewUtils2.setTextSize(binding.labelTwo, textSize)
        ViewUtils2.setTextSize(binding.labelThree, textSize)
    }

    fun requestInitialFocus() {
        AppLogger.logErrorWithTag("FOCCCUUSS", "setFocus")
        // Posting lets pending UI work finish before the first card asks for focus.
        binding.cardOne.post { focusChannelToggle() }
    }

    private fun focusChannelToggle() {
        binding.cardOne.requestFocus()
    }

    /**
     * Each branch toggles, so a selected card becomes unselected and false is stored; a click from
     * any other view falls through and changes nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.cardOne -> {
                val isSelected = binding.cardOne.isSelected.not()
                binding.cardOne.isSelected = isSelected
                AppPreferences.put(PrefKey.KEY_REFRESH_CHANNELS_DAILY, isSelected)
            }

            binding.cardTwo -> {
                val isSelected = binding.cardTwo.isSelected.not()
                binding.cardTwo.isSelected = isSelected
                AppPreferences.put(PrefKey.KEY_REFRESH_MOVIES_DAILY, isSelected)
            }

            binding.cardThree -> {
                val isSelected = binding.cardThree.isSelected.not()
                binding.cardThree.isSelected = isSelected
                AppPreferences.put(PrefKey.KEY_REFRESH_SHOWS_DAILY, isSelected)
            }

            binding.cardFour -> {
                val isSelected = binding.cardFour.isSelected.not()
                binding.cardFour.isSelected = isSelected
                AppPreferences.put(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, isSelected)
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = StatsCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (deviceInfo.isTv()) applyTextAndIconSizes()


        // A stored value wins; with nothing stored, the debug-mode flag is the default, so in
        // debug mode all four cards start selected.
        binding.cardOne.isSelected =
            AppPreferences.getBoolean(PrefKey.KEY_REFRESH_CHANNELS_DAILY, AppConfig.isDebugMode())
        binding.cardTwo.isSelected =
            AppPreferences.getBoolean(PrefKey.KEY_REFRESH_MOVIES_DAILY, AppConfig.isDebugMode())
        binding.cardThree.isSelected =
            AppPreferences.getBoolean(PrefKey.KEY_REFRESH_SHOWS_DAILY, AppConfig.isDebugMode())
        binding.cardFour.isSelected =
            AppPreferences.getBoolean(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppConfig.isDebugMode())

        // Listeners are attached last, once the cards already show the stored values that the
        // first click will invert.
        setClickListeners()
    }


}
