/*
 * Abstract activity that ties store billing to the app's premium state. It creates a j_2 billing
 * manager in onResume and receives its callbacks through the j_2.p_2 overrides. It stores whether
 * ads are removed in AppPreferences, mirrors that into PurpleSDK, and then lets the subclass
 * redraw through refreshPremiumUi. onCreate starts watching the session's remove-ads flag, starts
 * cloud fetches and checks the Xstream plan's expiry. fetchCloudData marks the user premium if any
 * product or subscription is owned and, with cloud sync enabled, fetches cloud data once more with
 * logging. onDestroy disposes both subscriptions and releases the manager.
 */
package app.ui.base

import android.os.Bundle
import app.dialog.CommonDialog
import app.dialog.InfoDialog
import extensions.StringUtils
import extensions.TimeUtils
import config.AppStateUtils
import prefs.PrefKey
import io.reactivex.rxjava3.disposables.Disposable as f_2
import io.reactivex.rxjava3.functions.Consumer as g_2
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import androidx.media3.common.util.UnstableApi as Z_2
import base.BaseActivity
import z4.j_2
import z4.n_2

@Z_2
abstract class BillingActivity : BaseActivity(), j_2.p_2 {

    /**
     * Null before initBilling runs and again after a release. onResume uses this to choose between
     * creating a manager and syncing with the existing one.
     */
    private var billingManager: j_2? = null
    private var purchaseDisposable: f_2? = null
    private var cloudDisposable: f_2? = null
    /**
     * Set once cloud data has been fetched again after premium is confirmed, so later
     * fetchCloudData calls on the same activity instance skip that step.
     */
    private var premiumSynced: Boolean = false
    /**
     * Called after each update of the purchased flag so the subclass can show or hide premium
     * content.
     */
    abstract fun refreshPremiumUi()


    fun checkSubscriptionExpiry(model: XstreamUserInfoModel?) {
        model?.let {
            // The SDK fields hold epoch seconds as strings; multiplying by 1000 gives milliseconds
            // for comparison with currentTimeMillis. A null model or an empty expiry shows
            // nothing.
            val expiryDate =
                if (!StringUtils.isEmpty(it.expiryDate)) it.expiryDate!!.toLong() * 1000 else 0L
            if (expiryDate > 0) {
                val createdAt =
                    if (!StringUtils.isEmpty(it.createdAt)) it.createdAt!!.toLong() * 1000 else 0L
                val warningTime = 10 * 24 * 60 * 60 * 1000L // Warning threshold (10 days)
                val currentTime = System.currentTimeMillis()

                // The dialog appears within 10 days of expiry or after it. For example, with an
                // expiry of 1,000,000,000 ms, any current time of 136,000,000 ms or later
                // qualifies, because 10 days is 864,000,000 ms.
                if (currentTime + warningTime >= expiryDate) {
                    InfoDialog.Builder()
                        .withPlanInfo(
                            plan = TimeUtils.formatDuration(expiryDate - createdAt),
                            activated = TimeUtils.formatDate(createdAt),
                            expired = TimeUtils.formatDate(expiryDate)
                        )
                        .build(this)
                }
            }
        }
    }

    private fun observePurchaseStatus() {
        // When the session reports remove-ads as purchased, the manager is released and nulled.
        // The next onResume then creates a new one.
        purchaseDisposable = sessionManager.observeRemoveAdsPurchased().subscribe(g_2<Boolean> { isRemoveAdPurchased ->
            if (isRemoveAdPurchased && billingManager != null) {
                billingManager?.B0()
                billingManager = null
            }
        })
    }

    fun loadXstreamUserInfo() {
        // Playlists that the session marks as not Xstream are skipped, so no user info is read for
        // them.
        if (sessionManager.isNotXstream(sessionManager.currentPlaylist())) {
            return
        }
        PurpleSDK.getDb().xstreamUserInfo().getXstreamUserInfo {
            checkSubscriptionExpiry(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observePurchaseStatus()
        // These fetches run without handlers, so their results are not observed here.
        // fetchCloudData repeats them with logging once premium is confirmed.
        PurpleSDK.fetchFavouritesFromCloud().execute();
        PurpleSDK.fetchParentalControlFromCloud().execute();
        PurpleSDK.fetchHistoryFromCloud().execute();
        loadXstreamUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing both subscriptions stops their callbacks from running on a destroyed activity.
        cloudDisposable?.dispose()
        cloudDisposable = null
        purchaseDisposable?.dispose()
        purchaseDisposable = null
        billingManager?.B0()
        billingManager = null
    }

    fun initBilling() {
        val publicKey =
            "LICENSE_KEY_PLACEHOLDER"
        // The activity is passed twice: once as the context and once as the j_2.p_2 handler whose
        // overrides below receive the results.
        billingManager = j_2(this, publicKey, this)
        billingManager?.c0()
    }

    /**
     * Handler f reacts by re-reading owned purchases through fetchCloudData.
     */
    override fun f() {
        fetchCloudData()
    }

    /**
     * Whatever responseCode is reported, this handler stores remove-ads as false and refreshes the
     * UI.
     */
    override fun e(responseCode: Int, error: Throwable?) {
        AppPreferences.put(PrefKey.KEY_REMOVE_ADS_PURCHASED, false)
        // The value is read back from AppPreferences, so PurpleSDK mirrors exactly what was
        // stored.
        PurpleSDK.setPurchasedStatus(AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED))

        refreshPremiumUi()
    }

    override fun b() {
    }

    fun syncCloudIfReady() {
        if (billingManager != null) {
            // Does nothing while the manager is null, and fetches only when d0 returns true.
            if (billingManager!!.d0()) fetchCloudData()
        }
    }


    fun fetchCloudData() {
        // The callback object has two branches: a stores the flag as false, and b recomputes it
        // from owned items.
        billingManager?.u0(object : j_2.q_2 {
            override fun a() {
                AppPreferences.put(PrefKey.KEY_REMOVE_ADS_PURCHASED, false)
                PurpleSDK.setPurchasedStatus(AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED))

                refreshPremiumUi()
            }

            override fun b() {
                val oneTimePurchases = billingManager?.listOwnedProducts() // Get one-time purchases

                if (billingManager != null && oneTimePurchases != null) {
                    // A non-empty list, of either products or subscriptions, sets the flag to
                    // true. Empty lists leave the stored value as it was.
                    if (oneTimePurchases.isNotEmpty()) {
                        AppPreferences.put(PrefKey.KEY_REMOVE_ADS_PURCHASED, true)
                        PurpleSDK.setPurchasedStatus(
                            AppPreferences.getBoolean(
                                PrefKey.KEY_REMOVE_ADS_PURCHASED
                            )
                        )
                    }

                    val activeSubscriptions =
                        billingManager!!.listOwnedSubscriptions() // Get active subscriptions

                    if (activeSubscriptions.isNotEmpty()) {
                        AppPreferences.put(PrefKey.KEY_REMOVE_ADS_PURCHASED, true)
                        PurpleSDK.setPurchasedStatus(
                            AppPreferences.getBoolean(
                                PrefKey.KEY_REMOVE_ADS_PURCHASED
                            )
                        )
                    }
                }

                // The UI refresh runs even when the manager was null and nothing was checked.
                refreshPremiumUi()
                PurpleSDK.setPurchasedStatus(AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED))
                // The check on premiumSynced makes the premium refetch run at most once per
                // activity instance. A non-premium result only logs, so a later call can still
                // succeed.
                if (AppStateUtils.isCloudSyncEnabled() && !premiumSynced) {
                    if (PurpleSDK.isPurchased()) {
                        premiumSynced = true
                        PurpleSDK.setPurchasedStatus(true)
                        AppLogger.logErrorWithTag(TAG, "premium")
                        PurpleSDK.fetchFavouritesFromCloud().onSuccessResponse { _, _ ->
                            AppLogger.logErrorWithTag(TAG, "fetchFavouritesFromCloud: success")
                        }.onErrorResponse { errorResponse ->
                            AppLogger.logErrorWithTag(
                                TAG,
                                "fetchFavouritesFromCloud error: ${errorResponse.errorMsg}"
                            )
                        }.execute()
                        PurpleSDK.fetchParentalControlFromCloud()
                            .onSuccessResponse { _, _ ->
                                AppLogger.logErrorWithTag(
                                    TAG,
                                    "fetchParentalControlFromCloud: success"
                                )
                            }.onErrorResponse { errorResponse ->
                                AppLogger.logErrorWithTag(
                                    TAG,
                                    "fetchParentalControlFromCloud error: ${errorResponse.errorMsg}"
                                )
                            }.execute()
                        PurpleSDK.fetchHistoryFromCloud().onSuccessResponse { _, _ ->
                            AppLogger.logErrorWithTag(TAG, "fetchHistoryFromCloud: success")
                        }.onErrorResponse { errorResponse ->
                            AppLogger.logErrorWithTag(
                                TAG,
                                "fetchHistoryFromCloud error: ${errorResponse.errorMsg}"
                            )
                        }.execute()
                    } else {
                        AppLogger.logErrorWithTag(TAG, "non-premium")
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the manager is null, so it is created. Later resumes find it present
        // and sync instead, unless a purchase released it.
        if (billingManager != null) syncCloudIfReady()
        if (billingManager == null) {
            initBilling()
        }

    }

    /** Buys [productId] in the store; the answer comes back through the handler methods above. */
    fun purchase(productId: String) {
        // Does nothing while billingManager is null, for example before the first onResume or
        // after a remove-ads purchase released it.
        billingManager?.purchase(this, productId)
    }

    override fun g(productId: String, details: n_2?) {
        TAG
        "billing:onProductPurchased >>  productId=$productId   details=${details}"
    }


    fun showConfirmDialog(
        titleId: Int,
        messageId: Int,
        yesClick: () -> Unit,
    ) {
        // Only the yes button runs yesClick; the no button's action is empty.
        CommonDialog.Builder().withTitle(resources.getString(titleId))
            .withMessage(resources.getString(messageId))
            .withPositiveButton(resources.getString(AppResources.StringRes.yes)) { yesClick.invoke() }
            .withNegativeButton(resources.getString(AppResources.StringRes.no)) { }.create(this)
    }
}
