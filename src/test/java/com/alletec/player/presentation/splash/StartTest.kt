/*
 * Checks a cold start: the application has filled Koin so a LoginViewModel resolves, and a splash
 * with no stored preferences routes to the onboarding screen.
 */
package com.alletec.player.presentation.splash

import com.alletec.player.presentation.ScreenTest
import com.alletec.player.presentation.onboarding.OnBoardingActivity
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric

class StartTest : ScreenTest() {

    @Test
    fun theApplicationStartsAndTheSplashLeadsToTheFirstRunScreen() {
        // Koin holds the SDK's and the app's modules once MyApplication has started.
        assertNotNull(KoinJavaComponent.getKoin().get<LoginViewModel>())
        // No device type or language flag is stored first, so the splash takes its first-run
        // branch.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(OnBoardingActivity::class.java.name, nextScreen(splash).component?.className)
    }
}
