/*
 * Presents a two-option choice for the catch-up server, backed by one boolean preference. The
 * right layout stands for true, the Xstream option, and the left layout stands for false.
 * onViewCreated attaches the listeners, applies TV sizing and selects the layout that matches the
 * stored value, which defaults to true. Each click selects its own layout, clears the other and
 * writes the matching value. The two layouts act as a radio pair, so exactly one is selected after
 * setup and after every click.
 */
package com.alletec.player.presentation.setting.general_setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.ViewUtils2
import prefs.PrefKey
import app.ui.binding.ItemHeaderBinding3
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.utils.AppPreferences

class GeneralSettingCatchUpSettingFragment : BaseFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance() = GeneralSettingCatchUpSettingFragment()
    }

    private lateinit var binding: ItemHeaderBinding3


    private fun setClickListeners() {
        binding.rightLayout.setOnClickListener(this)
        binding.leftLayout.setOnClickListener(this)
    }

    /**
     * TV only: both icons get 54 and both texts get 12 through ViewUtils2.
     */
    private fun applyTextAndIconSizes() {
        val iconSize = 54
        ViewUtils2.setIconSize(binding.logoImage, iconSize)
        ViewUtils2.setIconSize(binding.thumbnailImage, iconSize)
        ViewUtils2.setTextSize(binding.subtitleText, 12)
        ViewUtils2.setTextSize(binding.titleText, 12)
    }

    fun requestInitialFocus() {
        // Only possible once the view has been created
        if (this::binding.isInitialized) {
            // Posting lets pending UI work finish first; the right layout, the true option, takes
            // focus whatever value is stored.
            binding.rightLayout.post { focusXstreamOption() }
        }
    }

    private fun focusXstreamOption() {
        binding.rightLayout.requestFocus()
    }

    /**
     * Unlike a toggle, clicking the already selected layout keeps it selected and writes the same
     * value again.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.rightLayout -> {
                binding.rightLayout.isSelected = true
                binding.leftLayout.isSelected = false
                AppPreferences.put(PrefKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, true)
            }
            binding.leftLayout -> {
                binding.rightLayout.isSelected = false
                binding.leftLayout.isSelected = true
                AppPreferences.put(PrefKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = ItemHeaderBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        if (deviceInfo.isTv()) applyTextAndIconSizes()
        // With nothing stored yet, the right layout starts selected.
        val isXstream = AppPreferences.getBoolean(PrefKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, true)
        if (isXstream) {
            binding.rightLayout.isSelected = true
            binding.leftLayout.isSelected = false
        } else {
            binding.rightLayout.isSelected = false
            binding.leftLayout.isSelected = true
        }
    }
}
