/*
 * Shows two independent toggles: the body layout for press-OK-to-play and the header layout for
 * starting on boot. onViewCreated reads both preferences, applies TV sizing, then attaches click
 * listeners. Each listener flips its layout's selected state and stores the new value. The default
 * for press-OK-to-play comes from deviceInfo, while boot on startup defaults to true.
 */
package com.alletec.player.presentation.setting.general_setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.ViewUtils2
import prefs.PrefKey
import app.ui.binding.ItemFooterBinding
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.utils.AppPreferences

class GeneralSettingOtherSettingFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = GeneralSettingOtherSettingFragment()
    }

    private lateinit var binding: ItemFooterBinding

    private fun applyTextAndIconSizes() {
        val iconSize = 54
        ViewUtils2.setIconSize(binding.logoImage, iconSize)
        ViewUtils2.setIconSize(binding.iconImage, iconSize)
        ViewUtils2.setTextSize(binding.subtitleText, 12)
        ViewUtils2.setTextSize(binding.titleText, 12)
    }

    fun requestInitialFocus() {
        // Only possible once the view has been created
        if (this::binding.isInitialized) {
            // Focus goes to the press-OK-to-play layout once pending UI work has run.
            binding.bodyLayout.post { focusPressOkOption() }
        }
    }

    private fun focusPressOkOption() {
        binding.bodyLayout.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = ItemFooterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isSelected = AppPreferences.getBoolean(
            PrefKey.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY,
            deviceInfo.defaultPressOkToPlay()
        )
        binding.bodyLayout.isSelected = isSelected
        binding.headerLayout.isSelected =
            AppPreferences.getBoolean(PrefKey.KEY_SETTINGS_CANBOOTONSTARTUP, true)
        if (deviceInfo.isTv()) applyTextAndIconSizes()
        binding.bodyLayout.setOnClickListener {
            // The stored value is computed from the state before the flip: if the layout was
            // selected, false is stored and the layout then becomes unselected, so the store and
            // the view stay in step.
            AppPreferences.put(
                PrefKey.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY,
                !it.isSelected
            )
            binding.bodyLayout.isSelected = it.isSelected.not()
        }

        binding.headerLayout.setOnClickListener {
            // Same write-then-flip order as the body layout, on its own key.
            AppPreferences.put(PrefKey.KEY_SETTINGS_CANBOOTONSTARTUP, !it.isSelected)
            binding.headerLayout.isSelected = it.isSelected.not()
        }
    }

}
