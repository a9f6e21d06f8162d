/*
 * Hosts the login and register forms as two tabs, llLogin and llRegister, that swap a fragment in
 * one container. onCreate reads loginType from the intent, where 6 means login and any other value
 * means register, shows the matching fragment and, with permissions granted, moves focus to that
 * tab. Clicks and focus changes follow the same rule: mark one tab selected, reset the other, and
 * replace the fragment only when currentTab changes.
 */
package com.alletec.player.presentation.login.purple_login

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.example.purpleiptv.AppResources
import com.alletec.player.common.PermissionUtils
import app.ui.binding.MainFragmentBinding
import extensions.loadDrawable
import extensions.setClickAction

class PurpleLoginActivity : BaseActivity() {

    private lateinit var binding: MainFragmentBinding
    /**
     * Empty until a tab is shown through showLoginTab, showRegisterTab or a focus listener;
     * comparing against it stops the same fragment being replaced again when the selected tab is
     * clicked or refocused.
     */
    private var currentTab: String = ""

    /**
     * Stays 6 when the intent carries no loginType extra.
     */
    private var loginType = 6


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = MainFragmentBinding.inflate(layoutInflater)
        setupAppLogo(binding.root)


        if (intent.hasExtra("loginType")) {
                loginType =
                    intent.getIntExtra("loginType", 6)

            }



        if (loginType == 6) {
            if (PermissionUtils.hasRequiredPermissions(this)) {
                // Posted so the focus request runs after the views are laid out.
                binding.llLogin.post {
                    binding.llLogin.requestFocus()
                }

                // This path shows the fragment without setting currentTab or the tab backgrounds,
                // so the first focus event on a tab still replaces the fragment and sets them.
                showFragment(PurpleLoginFragment.newInstance())
            } else {
                showLoginTab()
            }
        } else {
            if (PermissionUtils.hasRequiredPermissions(this)) {
                binding.llRegister.post {
                    binding.llRegister.requestFocus()
                }
                showFragment(PurpleRegisterFragment.create())
            } else
                showRegisterTab()
        }

        // Posted, so the focus the window gives its first tab on the first layout does not switch
        // away from the tab chosen above.
        binding.root.post { setupFocusListeners() }
        setupClickListeners()
    }

    private fun setupClickListeners() {


        binding.llLogin.setClickAction {
            showLoginTab()

        }
        binding.llRegister.setClickAction {
            showRegisterTab()

        }

    }

    private fun setupFocusListeners() {
        // Gaining focus selects Login; losing it resets Login's background only when focus moved
        // to Register, so focus leaving for another view keeps the selection visible.
        binding.llLogin.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (currentTab != "Login") {
                    binding.llLogin.background =
                        context?.loadDrawable(AppResources.DrawableRes.bgTabSelected)
                    showFragment(PurpleLoginFragment.newInstance())
                    currentTab = "Login"
                }

                binding.llRegister.background = this.loadDrawable(AppResources.DrawableRes.bgTabDefault)
            } else {

                if (binding.llRegister.hasFocus()) {
                    binding.llLogin.background = this.loadDrawable(AppResources.DrawableRes.bgTabDefault)
                }
            }
        }

        binding.llRegister.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (currentTab != "Register") {
                    binding.llRegister.background =
                        this.loadDrawable(AppResources.DrawableRes.bgTabSelected)
                    showFragment(PurpleRegisterFragment.create())
                    currentTab = "Register"
                }

                binding.llLogin.background = this.loadDrawable(AppResources.DrawableRes.bgTabDefault)
            } else {
                if (binding.llLogin.hasFocus()) {
                    binding.llRegister.background = this.loadDrawable(AppResources.DrawableRes.bgTabDefault)
                }
            }
        }
    }

    private fun showLoginTab() {
        if (currentTab != "Login") {
            binding.llLogin.background = context?.loadDrawable(AppResources.DrawableRes.bgTabSelected)
            showFragment(PurpleLoginFragment.newInstance())
            currentTab = "Login"
        }
        binding.llRegister.background = this.loadDrawable(AppResources.DrawableRes.bgTabDefault)
    }

    private fun showRegisterTab() {
        if (currentTab != "Register") {
            binding.llRegister.background = this.loadDrawable(AppResources.DrawableRes.bgTabSelected)
            showFragment(PurpleRegisterFragment.create())
            currentTab = "Register"
        }
        binding.llLogin.background = this.loadDrawable(AppResources.DrawableRes.bgTabDefault)
    }

    private fun showFragment(fragment: Fragment) {
        // Skip the transaction while the activity is finishing or destroyed
        if (isFinishing || isDestroyed) {
            return
        }
        
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replace removes whatever fragment is in the container; the tag is the fragment's simple
        // class name.
        fragmentTransaction.replace(
            AppResources.ViewIds.containerId, 
            fragment,
            fragment::class.java.simpleName
        )
        // commitAllowingStateLoss lets the swap run even after the state has been saved, where
        // commit would throw; such a change can be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss()
    }


}
