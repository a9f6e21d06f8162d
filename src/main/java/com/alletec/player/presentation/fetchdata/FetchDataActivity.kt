/*
 * Runs a full-screen loading step that pulls playlist content through FetchDataViewModel and
 * PurpleSDK, then sends the user to the dashboard or back to the caller. loadIntentData reads a
 * parcelable FetchDataModel from the intent, fills in a default media type, and starts either an
 * M3U fetch or a typed fetch for Live, EPG, VOD or Series. Results arrive through two LiveData
 * observers, and for a full refresh each outcome steps the shared AppConfig.streamType from LIVE
 * to VOD to SERIES through retryFetch. Back and key presses are swallowed, so the user cannot
 * leave mid-fetch. onCreate registers the observers before loadIntentData starts any fetch.
 */
package com.alletec.player.presentation.fetchdata

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import config.AppStateUtils
import prefs.PrefKey
import app.ui.binding.FetchDataBinding
import extensions.isEmpty
import extensions.isNotEmpty
import extensions.showMessage
import extensions.startDashboardActivity
import extensions.startDashboardThemeSelectionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import fetchdata.FetchDataViewModel

class FetchDataActivity: BaseActivity(){

    lateinit var binding: FetchDataBinding
    var isEpgPending = false
    val viewModel by viewModel<FetchDataViewModel>()
    /**
     * Starts as a default model and is replaced only when the intent carries a FETCH_DATA_MODEL
     * parcel; loadIntentData then changes its mediaType and refreshAll in place.
     */
    var fetchDataModel: FetchDataModel = FetchDataModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FetchDataBinding.inflate(layoutInflater)
        val rootView = binding.root
        setupAppLogo(rootView)
        keepScreenOn()
        setUpViews()
        observeViewModel()
        loadIntentData()
    }

    override fun onBackPressed() {
        // back press is ignored
    }

    private fun setUpViews() {
        setupBaseViews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // every key is consumed
        return true
    }

    override fun onLowMemory() {
        super.onLowMemory()
        AppLogger.logErrorWithTag(TAG, "check memory 2 >> onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppLogger.logErrorWithTag(TAG, "check memory 2 >> onTrimMemory=$level")
    }

    private fun loadIntentData() {
        // With no extras at all, nothing below runs, so no fetch starts and the screen stays open.
        intent.extras?.let { extras ->
            if (extras.containsKey("FETCH_DATA_MODEL")) {
                // API 33 added the typed getParcelable; older releases use the deprecated untyped
                // call with a safe cast, so a parcel of another type gives null and the default
                // model is kept.
                val fetchModelObj = if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("FETCH_DATA_MODEL", FetchDataModel::class.java)
                } else {
                    @Suppress("DEPRECATION") extras.getParcelable<Parcelable>("FETCH_DATA_MODEL") as? FetchDataModel
                }
                if (fetchModelObj != null) {
                    fetchDataModel = if (Build.VERSION.SDK_INT >= 33) {
                        extras.getParcelable("FETCH_DATA_MODEL", FetchDataModel::class.java)
                            ?: FetchDataModel()
                    } else {
                        @Suppress("DEPRECATION") (extras.getParcelable<Parcelable>("FETCH_DATA_MODEL") as? FetchDataModel)
                            ?: FetchDataModel()
                    }
                }
            }
            // Runs whether or not a parcel was found, so the log shows the default model in that
            // case.
            AppLogger.logErrorWithTag(
                TAG, "fetch data start from intent data fetchData=$fetchDataModel"
            )
            if (fetchDataModel.isM3u) {
                // For M3U, a null or blank type becomes a refresh-all run with the M3U type;
                // AppConfig.streamType is left unchanged on this path.
                if (fetchDataModel.mediaType == null || isEmpty(fetchDataModel.mediaType)) {
                    fetchDataModel.refreshAll = true
                    fetchDataModel.mediaType = PSStreamType.M3U.toString()
                }
                viewModel.fetchM3uPlaylist()
            } else {
                // A blank media type means a full refresh that starts from Live TV.
                if (fetchDataModel.mediaType == null || isEmpty(fetchDataModel.mediaType)) {
                    fetchDataModel.refreshAll = true
                    fetchDataModel.mediaType = PSStreamType.LIVE.toString()
                }
                // Any string outside the four names maps to VOD; for such a string
                // startFetchByMediaType matches no branch and starts no fetch.
                AppConfig.streamType = when (fetchDataModel.mediaType) {
                    PSStreamType.LIVE.toString() -> PSStreamType.LIVE
                    PSStreamType.EPG.toString() -> PSStreamType.EPG
                    PSStreamType.VOD.toString() -> PSStreamType.VOD
                    PSStreamType.SERIES.toString() -> PSStreamType.SERIES
                    else -> PSStreamType.VOD
                }
                onDataReady()
                startFetchByMediaType()
            }
        }
    }

    private fun observeViewModel() {
        // Carries the outcome of fetchByType calls; a PSError goes to showError, anything else
        // counts as success for the current AppConfig.streamType.
        viewModel.dataEvents().observe(this) { result ->
            if (result is PSError) {
                showError(result)
            } else {
                // A full refresh runs as a chain: LIVE and VOD success go through retryFetch, which
                // moves on to VOD and then SERIES, and SERIES success exits.
                when (AppConfig.streamType) {
                    PSStreamType.LIVE -> {
                        if (!fetchDataModel.isRefreshAll) {
                            exitActivity()
                        } else {
                            retryFetch(resources.getString(R.string.live_tv_title))
                        }
                    }

                    PSStreamType.VOD -> {
                        if (!fetchDataModel.isRefreshAll) {
                            exitActivity()
                        } else {
                            resources.getString(R.string.vod_title).let {
                                retryFetch(it)
                            }
                        }
                    }

                    // A SERIES success always exits. EPG and any other stream type fall to the
                    // empty branch and are not routed from here.
                    PSStreamType.SERIES -> exitActivity()
                    else -> {}
                }
            }
        }

        viewModel.m3uResult().observe(this) { result ->
            AppLogger.logErrorWithTag(TAG, "res form m3u fetch=$result")
            if (result is PSError) {
                // Only codes 1 and 6 show a message; any other error code finishes silently with
                // failure.
                when (result.errorCode) {
                    1 -> showMessage(R.string.fetch_error)

                    6 -> showMessage(R.string.invalid_playlist)
                }
                // A false result always reopens the dashboard and clears the task, whatever the
                // model's flags.
                finishAfterFetch(false)
            } else {
                AppLogger.logErrorWithTag(
                    TAG, "res form m3u fetchDataModel=$fetchDataModel"
                )
                // After an M3U full refresh with an EPG URL set, the guide is fetched before the
                // screen finishes.
                if (fetchDataModel.isRefreshAll && isNotEmpty(sessionManager.currentConnection.epgUrl)
                ) {
                    // Marks EPG as the current stream type before the guide fetch runs.
                    AppConfig.streamType = PSStreamType.EPG
                    fetchEpgThen { finishAfterFetch(true) }
                } else finishAfterFetch(true)
            }
        }
    }

    fun onDataReady() {
    }

    fun startFetchByMediaType() {
        val connection = sessionManager.currentConnection
        isEpgPending = sessionManager.shouldFetchEpg(connection)
        when (fetchDataModel.mediaType) {
            PSStreamType.LIVE.toString() -> {
                viewModel.fetchByType(PSStreamType.LIVE)
            }

            PSStreamType.EPG.toString() -> {
                // The EPG case bypasses the view model and finishes directly once the SDK guide
                // fetch returns.
                fetchEpgThen { finishAfterFetch(true) }
            }

            PSStreamType.VOD.toString() -> {
                viewModel.fetchByType(PSStreamType.VOD)
            }

            PSStreamType.SERIES.toString() -> {
                viewModel.fetchByType(PSStreamType.SERIES)
            }
        }
    }

    /**
     * Calls onComplete on both the response and the error callback, so the caller goes on whether
     * the guide loads or not; the SDK result itself is only logged.
     */
    fun fetchEpgThen(onComplete: () -> Unit) {
        PurpleSDK.fetchEpg().onResponse { res ->
            AppLogger.logErrorWithTag(TAG, "res form m3u sdk res=$res")
            onComplete()
        }.onError { err ->
            AppLogger.logErrorWithTag(TAG, "res form m3u sdk error=$err")
            onComplete() // continue normal flow on error
        }.execute()
    }

    fun exitActivity(shouldFinish: Boolean = false) {

        // With the jump flag set, a first run whose saved layout preference still equals its
        // default opens theme selection; any other case opens the dashboard.
        if (fetchDataModel.isJumpToDashboard) {
            if (AppStateUtils.isFirstRun() && AppPreferences.getString(
                    PrefKey.KEY_USER_SELECTED_LAYOUT, ""
                ) == ""
            ) {
                startDashboardThemeSelectionActivity()
            } else {
                startDashboardActivity(true)
            }
            finishWithResult()
        } else {
            if (fetchDataModel.isFromDashboard) {
                // Publishes the media type on the session's media-type subject, or an empty string
                // when it is null.
                sessionManager.getMediaTypeSubject().onNext(fetchDataModel.mediaType ?: "")
            }
            finishWithResult()
        }
    }

    fun finishWithResult() {
        // Every exit route through this method reports RESULT_OK, including routes reached after a
        // failed fetch.
        setResult(RESULT_OK)
        finish()
    }

    fun finishAfterFetch(isSuccess: Boolean) {
        // A failure, or a fetch not started from main, reopens the dashboard and clears the task
        // with finishAffinity. A successful jump-to-dashboard fetch from main goes on as
        // exitActivity routes it.
        if (fetchDataModel.fromMain && isSuccess) {
            // The settings and plain cases behave the same way: a refresh-all run shows a toast,
            // then finishes with a result. Only the jump-to-dashboard case goes through
            // exitActivity.
            if (fetchDataModel.isFromSetting) {
                if (fetchDataModel.isRefreshAll) {
                    showMessage(R.string.data_refreshed)
                }
                finishWithResult()
            } else if (fetchDataModel.isJumpToDashboard) {
                exitActivity()
            } else {
                if (fetchDataModel.isRefreshAll) {
                    showMessage(R.string.data_refreshed)
                }
                finishWithResult()
            }
        } else {
            startDashboardActivity(true)
            finishAffinity()
        }
    }

    fun showError(error: PSError) {
        // Codes 1 and 9 and every unlisted code show fetch_error; only code 2 shows
        // data_fetch_failed.
        when (error.errorCode) {
            1 -> {
                showMessage(R.string.fetch_error)
            }

            2 -> {
                showMessage(R.string.data_fetch_failed)
            }

            9 -> showMessage(R.string.fetch_error)
            else -> showMessage(R.string.fetch_error)

        }
        // After the message, a LIVE or VOD error is routed like a success, so a full refresh moves
        // to the next type instead of stopping. A SERIES error exits.
        when (AppConfig.streamType) {
            PSStreamType.LIVE -> {
                resources.getString(R.string.live_tv_title).let {
                    retryFetch(it)
                }
            }

            PSStreamType.VOD -> {
                resources.getString(R.string.vod_title).let {
                    retryFetch(it)
                }
            }

            PSStreamType.SERIES -> exitActivity()
            else -> {}
        }
    }

    /**
     * The step is chosen by comparing the title with the live TV string: a match moves to VOD, and
     * any other title moves to SERIES. For example, in a refresh-all run, LIVE success leads to
     * VOD, VOD success leads to SERIES, and SERIES success exits.
     */
    fun retryFetch(strTitle: String) {
        when {
            fetchDataModel.isRefreshAll || fetchDataModel.isRefreshEpg -> {
                when {
                    strTitle == resources.getString(R.string.live_tv_title) -> {
                        AppConfig.streamType = PSStreamType.VOD
                        viewModel.fetchByType(PSStreamType.VOD)
                    }

                    else -> {
                        AppConfig.streamType = PSStreamType.SERIES
                        viewModel.fetchByType(PSStreamType.SERIES)
                    }
                }
            }

            else -> {
                // The success observer calls retryFetch only when isRefreshAll is true, so this
                // branch is reached only from showError when neither refresh flag is set.
                showMessage(R.string.data_fetch_failed)
                exitActivity(true)
            }
        }
    }

}
