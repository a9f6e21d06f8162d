package com.alletec.player.presentation.purchase

import android.os.Bundle
import android.widget.TextView
import app.ui.base.BillingActivity
import com.alletec.player.utils.AppPreferences
import com.example.purpleiptv.R
import prefs.PrefKey

/**
 * The remove-ads purchase the launchers open: shows whether ads were removed and buys the product through the
 * store. The stored flag is set only by the store's answer (BillingActivity).
 */
class PurchaseActivity : BillingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAppLogo(layoutInflater.inflate(R.layout.activity_purchase, null))
        findViewById<TextView>(R.id.btnPurchase).setOnClickListener { purchase(REMOVE_ADS_PRODUCT) }
        refreshPremiumUi()
    }

    override fun refreshPremiumUi() {
        findViewById<TextView>(R.id.txtPurchaseStatus)?.setText(
            if (AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED)) R.string.remove_ads_purchased
            else R.string.remove_ads_not_purchased
        )
    }

    companion object {
        const val REMOVE_ADS_PRODUCT = "remove_ads"
    }
}
