/*
 * Shared base for the app's screens: it applies the saved locale, makes the window fullscreen and
 * edge to edge, and in non-lite builds puts a background view under the screen layout. It also
 * sets up the loader and the fragment animator, and starts watching the active profile and
 * playlist-deletion results. After a subclass has added its layout (usually through setupAppLogo),
 * setupViews finds the header and bottom-menu views by id and wires their clicks to companion
 * handlers; each handler receives the activity explicitly and can write its private parentalPin.
 * Rx subscriptions are kept in two fields and disposed on pause, finish and destroy.
 */
package base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.base.BackgroundView
import animation.ActivityAnimator
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.alletec.player.models.OptionListModel
import com.alletec.player.presentation.announcement.AnnouncementActivity
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.presentation.shared.viewmodels.PlaylistViewModel
import com.alletec.player.presentation.show_channel_detail.ShowChannelDetailActivity
import com.alletec.player.presentation.splash.SplashActivity
import com.alletec.player.utils.ActivityAnimatorFactory
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.LoadingDialog
import com.alletec.player.utils.LocaleHelper
import config.AppStateUtils
import prefs.PrefKey
import app.dialog.CommonDialog
import dialog.TwoButtonDialog
import extensions.StringUtils
import extensions.TimeUtils
import extensions.ViewUtils2
import extensions.startPurchaseActivity
import extensions.openWifiSettings
import extensions.showDefaultToast
import extensions.showToast
import extensions.showToastRes
import extensions.startChooseProfileActivity
import extensions.startSplashActivity
import extensions.startNewTvLoginOptionActivity
import extensions.startSettingActivity
import extensions.startUserPlaylistActivity
import imageloading.ImageOptions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactive.RxTimer
import scheduling.ObserveSchedulers

/**
 * The deprecation suppression covers ProgressDialog and the single-argument Html.fromHtml, both
 * used below.
 */
@Suppress("DEPRECATION")
open class BaseActivity : FragmentActivity() {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name; used by
     * addFragment and the parental-lock handler.
     */
    val tag: String = this::class.java.simpleName
    /**
     * Holds the updateEvents subscription made in setupViews; it is disposed in finish and
     * onDestroy.
     */
    private var updateSubscription: Disposable? = null
    /**
     * Created in onCreate by initLoader; the show and hide methods do nothing while it is still
     * null.
     */
    private var loader: LoadingDialog? = null
    /**
     * Each vodShowProgressDialog call replaces this reference, so dismissProgressDialog only
     * reaches the latest dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set to this in onCreate and null until then; activityContext and ctx return this same value.
     */
    var context: Context? = null
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var animator: ActivityAnimator
    /**
     * Shared AppData instance that supplies app settings, the current login, the parental-lock
     * state and the update and purchase event streams.
     */
    var sessionManager = AppData.getInstance()

    /**
     * Koin-provided view model; observeLiveState uses it to log out and to observe the result.
     */
    val profileViewModel: AccountViewModel by viewModel()
    var stateFlag = false

    /**
     * Its defaultDeleteResult is observed in observeProfile, and the profile-icon handler calls
     * deletePlaylist on it, so delete outcomes reach onCloudResponse.
     */
    private val settingsViewModel: PlaylistViewModel by viewModel()
    /**
     * One-shot timer started in each onResume and disposed on pause, finish and destroy.
     */
    private var timerSubscription: Disposable? = null
    /**
     * Seeded from preferences when the activity is constructed, then overwritten by
     * onActivateProfileLoaded and by the parental-lock click handler.
     */
    private var parentalPin: String? = AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)

    /**
     * Wraps the incoming context with the saved locale before any resources are resolved, so
     * strings load in the chosen language; a null base is passed through unchanged.
     */
    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { LocaleHelper.wrapWithSavedLocale(it) })
    }

    /**
     * In non-lite builds the background becomes the content view, and setupAppLogo later adds the
     * screen layout on top with addContentView, which keeps the background underneath.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        if (!AppStateUtils.isLiteVersion()) {
            val background = BackgroundView(this)
            setContentView(background.createView())
        }

        applyWindowInsets()
        initLoader()
        animator = ActivityAnimatorFactory.create()
        // Passing true registers the animator for child fragments as well as top-level ones.
        supportFragmentManager.registerFragmentLifecycleCallbacks(animator, true)

        // Called after super.onCreate because the observer uses this activity as its lifecycle
        // owner.
        observeProfile()
    }

    /**
     * Goes edge to edge and hides the system bars; any exception is printed and swallowed, so
     * onCreate continues even if window setup fails.
     */
    fun applyWindowInsets() {
        try {
            // Only apply on Android P (API 28) and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Short-edges mode lets content draw into the display cutout area.
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

                // Lets the window extend past the screen bounds, so nothing is inset around the
                // cutout or the bars.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }

            // Content is laid out behind the system bars before they are hidden, so hiding them
            // does not resize the layout.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = 2

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initLoader() {
        loader = LoadingDialog(this)
    }

    /**
     * Disposing first means each activity has at most one pending timer; it fires once after 3000
     * ms, subscribed on the io scheduler and observed on ObserveSchedulers.scheduler().
     */
    private fun startTimer() {
        timerSubscription?.dispose() // Dispose old timer
        timerSubscription = null
        timerSubscription = RxTimer.timer(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(ObserveSchedulers.scheduler())
            .subscribe {

            }
    }

    public override fun onResume() {
        super.onResume()
        // The display size is refreshed only while either dimension is unknown; for example, width
        // 1920 with height 0 still triggers updateDisplaySize.
        if (AppConfig.displayWidth <= 0 || AppConfig.displayHeight <= 0) {
            sessionManager.updateDisplaySize(this)
        }
        // The lock state lives in the shared session, so the icon is re-synced on every resume;
        // layouts without this icon get null and are skipped.
        val parentalLockIcon = findViewById<ImageView>(R.id.img_parental_lock)
        parentalLockIcon?.isSelected = sessionManager.isParentalLocked()
        startTimer()

    }


    /**
     * The view is added at MATCH_PARENT (-1) in both dimensions. The logo then loads into both
     * logo views only when all of these hold: the build is non-lite, the screen is not the splash,
     * the app_img setting is on and the logo URL is not empty.
     */
    fun setupAppLogo(view: View) {

        addContentView(view, ViewGroup.LayoutParams(-1, -1))
        if (!AppStateUtils.isLiteVersion()) {
            if (!(this is SplashActivity)) {
                if (sessionManager.appSettings().getApp_img() && !StringUtils.isNullOrEmpty(
                        sessionManager.appSettings().app_logo
                    )
                ) {
                    var img_applogo1 =
                        findViewById<ImageView>(R.id.img_app_logo_first)
                    img_applogo1?.let {
                        // override(500) makes Glide decode the image at a 500-pixel target size
                        // instead of the full source size.
                        Glide.with(this)
                            .load((sessionManager.appSettings().app_logo))
                            .override(500)
                            .diskCacheStrategy(ImageOptions.diskCacheStrategy)
                            .into(
                                it
                            )
                    }
                    var img_applogo2 =
                        findViewById<ImageView>(R.id.img_app_logo_second)
                    img_applogo2?.let {
                        Glide.with(this)
                            .load((sessionManager.appSettings().app_logo))
                            .override(500)
                            .diskCacheStrategy(ImageOptions.diskCacheStrategy)
                            .into(
                                it
                            )
                    }
                }
            }
        }
    }

    /**
     * Delegates to dismissIfAlive; nothing happens if the loader was never created.
     */
    fun hideLoader() {
        if(loader!=null){
            loader?.dismissIfAlive()
        }

    }

    fun showLoader() {
        if(loader!=null){
            loader?.showIfAlive()
        }

    }

    /**
     * showPlaylist defaults to true and is passed with the message to the loader.
     */
    fun showLoader(loaderText: String, showPlaylist: Boolean = true) {
        if(loader!=null){
            loader?.showWithMessage(loaderText, showPlaylist)
        }

    }

    /**
     * Keeps the display awake while this window is visible, until clearKeepScreenOn removes the
     * flag.
     */
    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun clearKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Builds a new spinner dialog on every call; a null message falls back to the progress_message
     * string. Because it is not cancelable, back cannot close it, so callers must call
     * dismissProgressDialog.
     */
    fun vodShowProgressDialog(message: String? = null) {
        progressDialog = ProgressDialog(this, R.style.progress_dialog)
        progressDialog?.setMessage(message ?: getString(R.string.progress_message))
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog?.isIndeterminate = true
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    fun dismissProgressDialog() {
        // Only dismisses the latest dialog, and only while it is showing.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    // Asks for confirmation, then closes all activities and ends the process
    fun showExitDialog() {
        CommonDialog.Builder()
            .withTitle(getString(R.string.exit_title))
            .withMessage(getString(R.string.exit_message))
            .withPositiveButton(getString(R.string.dialog_positive)) {
                // finishAffinity closes every activity in this task before exitProcess(0) ends the
                // process; the negative button's action is empty.
                finishAffinity()
                exitProcess(0)
            }
            .withNegativeButton(getString(R.string.dialog_negative)) {
            }
            .create(this)
    }

    fun observeProfile() {

        // The active-profile lookup answers through a callback; onActivateProfileLoaded then sets
        // parentalPin from the profile or from preferences.
        PurpleSDK.db.userProfile()
            .getActivateProfile { activeProfile -> onActivateProfileLoaded(this,activeProfile) }
        // Any delete result, whether success, cloud error or null, goes to onCloudResponse while
        // this activity's lifecycle is active.
        settingsViewModel.defaultDeleteResult.observe(this) { `object` ->
            onCloudResponse(this,`object`)
        }
    }

    /**
     * Each Pair holds a button label and the action to run when that button is clicked.
     */
    fun showTwoButtonDialog(
        title: String,
        message: String,
        onPositive: Pair<String, () -> Unit>,
        onNegative: Pair<String, () -> Unit>
    ) {
        CommonDialog.Builder()
            .withTitle(title)
            .withMessage(message)
            .withPositiveButton(
                onPositive.first,
                onPositive.second
            )
            .withNegativeButton(
                onNegative.first,
                onNegative.second
            )
            .create(this)
    }

    public override fun onPause() {
        // The timer is disposed before super.onPause, so a timer started on resume does not fire
        // after the screen leaves the foreground.
        timerSubscription?.dispose()
        timerSubscription = null
        super.onPause()
    }

    public override fun onDestroy() {
        // Both subscriptions may already have been disposed in finish; nulling them there makes
        // the repeat calls here no-ops.
        updateSubscription?.dispose()
        updateSubscription = null
        timerSubscription?.dispose()
        timerSubscription = null
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
        // The saved locale is applied again on each start; the SDK analytics session is then
        // started, paired with the stop call in onStop.
        LocaleHelper.wrapWithSavedLocale(this)
        PurpleSDK.countly.onStart(this)
    }

    public override fun onStop() {
        super.onStop()
        PurpleSDK.countly.onStop()
    }

    /**
     * Update events and the timer stop as soon as finish is called, not only when the activity is
     * later destroyed.
     */
    override fun finish() {
        updateSubscription?.dispose()
        updateSubscription = null
        timerSubscription?.dispose()
        timerSubscription = null
        super.finish()
    }


    /**
     * Must run after the screen layout is in place because every view is looked up by id. Missing
     * views are skipped, except the announcement count text, which must exist whenever the
     * announcement icon does.
     */
    fun setupViews() {
        // Adjust header texts and logos
        if (sessionManager.isViewAdjustmentEnabled()) {
            findViewById<TextView>(R.id.header_text_first)?.let { view ->
                ViewUtils2.disableFocus(view)
            }
            findViewById<TextView>(R.id.header_text_second)?.let { view ->
                ViewUtils2.disableFocus(view)
            }
            findViewById<ImageView>(R.id.img_app_logo_first)?.let { view ->
                ViewUtils2.disableImageFocus(view)
            }
            findViewById<ImageView>(R.id.img_app_logo_second)?.let { view ->
                ViewUtils2.disableImageFocus(view)
            }
        }

        // Version
        findViewById<TextView>(R.id.txt_version)?.let { sdkView ->
            if (!AppStateUtils.isLiteVersion()) {
                // The version label is visible only in lite builds.
                sdkView.visibility = View.GONE
            } else {
                sdkView.visibility = View.VISIBLE
                sdkView.text = "V 2.0.2"
            }
        }

        // Time & Date
        val txtDate = findViewById<TextView>(R.id.txt_date)
        val txtTime = findViewById<TextView>(R.id.txt_time)
        val txtUpdatedAt = findViewById<TextView>(R.id.txt_updated_at)

        txtDate?.text = TimeUtils.getDateText(this)
        txtTime?.text = TimeUtils.getTimeText(this)
        txtUpdatedAt?.text = TimeUtils.formatTime(System.currentTimeMillis())
        // The message "update_time_format_setting" re-renders the date and time; any other message
        // is shown as the last-updated text.
        updateSubscription = sessionManager.updateEvents().subscribe { message ->
            if (message == "update_time_format_setting") {
                txtDate?.text = TimeUtils.getDateText(this)
                txtTime?.text = TimeUtils.getTimeText(this)
            } else {
                txtUpdatedAt?.text = message
            }
        }


        // Bottom Menu icons
        findViewById<ImageView>(R.id.img_network)?.setOnClickListener {
            // Routed to onMenuClick, which opens Wi-Fi settings except on the channel-detail
            // screen.
            onMenuClick(this, it)
        }

        // Settings, parental lock and announcement icons are revealed only for app type "L1" or an
        // M3U login; otherwise their visibility stays as the layout defines it.
        if (sessionManager.appType() == "L1" ||
            sessionManager.currentLogin().loginType == PSLoginType.M3U
        ) {
            findViewById<ImageView>(R.id.img_announcement)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_settings)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_settings)?.setOnClickListener {
                onSettingsClick(this, it)
            }
            findViewById<ImageView>(R.id.img_parental_lock)?.visibility = View.VISIBLE
            val parentalLock = findViewById<ImageView>(R.id.img_parental_lock)
            // Selected means locked; the click handler updates this after each change.
            parentalLock?.isSelected = sessionManager.isParentalLocked()
            parentalLock?.setOnClickListener {
                onParentalLockClick(this, parentalLock, it)
            }
        }


        // Announcement handling
        if (AppData.getInstance().appType() == "L1" ||
            sessionManager.currentLogin().loginType == PSLoginType.M3U) {
            // The same condition as above, so when the icon exists here, it has already been made
            // visible.
            findViewById<ImageView>(R.id.img_announcement)?.let { sdkAnnouncement ->
                val announcements = sessionManager.appSettings().getAnnounceArray()
                // The badge starts hidden and is shown only when the count below is positive.
                val sdkAnnouncementTx = findViewById<TextView>(R.id.txt_announcement_count)!!.apply {
                    visibility = View.GONE
                }

                if (announcements.isNotEmpty() && sdkAnnouncement.visibility == View.VISIBLE) {
                    // Count announcements created after the list was last opened
                    val lastAnnouncementTime =
                        AppPreferences.getLong(PrefKey.KEY_ANNOUNCEMENT_TIME, 0L)
                    // Counts announcements whose creation time is later than the last time the
                    // list was opened. If the list has never been opened (stored time 0), every
                    // announcement with a parseable date counts; with three announcements of which
                    // two are newer than the stored time, the badge reads "2".
                    var count = 0
                    for (announcement in announcements) {
                        if (StringUtils.getTimeMillis(
                                announcement.getCreatedAt(),
                                "yyyy-MM-dd HH:mm:ss"
                            ) > lastAnnouncementTime
                        ) {
                            count++
                        }
                    }
                    if (count > 0) {
                        sdkAnnouncementTx.visibility = View.VISIBLE
                        sdkAnnouncementTx.text = count.toString()
                    }
                }

                // A click on the badge is forwarded to the icon, so both do the same thing.
                sdkAnnouncementTx.setOnClickListener {
                    sdkAnnouncement.performClick()
                }
                sdkAnnouncement.setOnClickListener {
                    onAnnouncementClick(this, sdkAnnouncementTx, it)
                }
            }
        }

        // Profile icon
        findViewById<ImageView>(R.id.img_profile)?.let { sdkProfileIcon ->
            val icon =
                if (this.sessionManager.currentLogin().loginType == PSLoginType.MAC_KEY) {
                    // The icon is chosen in this order: MAC_KEY gets the default icon; code, DNS
                    // or activate-device logins that have both playlistId and userId get the
                    // default icon; code or activate-device logins without multi-profile get the
                    // alternate icon; any other case uses useAlternateProfileIcon. For example,
                    // LOGIN_WITH_CODE with userId null and multi-profile off gets the alternate
                    // icon, while DNS_LOGIN with userId null falls through to the last rule.
                    R.drawable.ic_profile_default
                } else if ((sessionManager.currentLogin()
                        .loginType == PSLoginType.LOGIN_WITH_CODE ||
                            sessionManager.currentLogin()
                                .loginType == PSLoginType.DNS_LOGIN
                            || sessionManager.currentLogin()
                        .loginType == PSLoginType.ACTIVATE_DEVICE) &&
                sessionManager.currentLogin().playlistId != null &&
                sessionManager.currentLogin().userId != null){
                    R.drawable.ic_profile_default
            }
                else if ((sessionManager.currentLogin()
                        .loginType == PSLoginType.LOGIN_WITH_CODE ||
                            sessionManager.currentLogin()
                                .loginType == PSLoginType.ACTIVATE_DEVICE) &&
                    !sessionManager.appSettings().getMulti_profile()
                ) R.drawable.ic_profile_alternate else
                        if (sessionManager.useAlternateProfileIcon()) R.drawable.ic_profile_alternate else R.drawable.ic_profile_default
            sdkProfileIcon.setImageResource(icon)
            // On TV builds the profile icon is hidden when multi-profile is off, but its click
            // listener is still set.
            if (AppStateUtils.isTvBuild()&&!sessionManager.appSettings().getMulti_profile()) {
                sdkProfileIcon.visibility = View.GONE
            }
            sdkProfileIcon.setOnClickListener {
                onProfileIconClick(this, it)
            }
        }

        // Purchase icon
        findViewById<ImageView>(R.id.img_purchase)?.let { sdkStar ->
            sdkStar.visibility =
                if (sessionManager.shouldShowPurchaseIcon()) View.VISIBLE
                else  View.GONE
            sdkStar.setOnClickListener {
                onPurchaseClick(this, it)
            }
        }
    }

    /**
     * Hidden in non-lite builds. In lite builds it renders the legal_msg setting as HTML, using
     * compact mode on API 24 and above and the older single-argument parser below that.
     */
    fun setLegalText(textView: TextView) {
        if (!AppStateUtils.isLiteVersion()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    sessionManager.appSettings().legal_msg,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(
                    sessionManager.appSettings().legal_msg
                )
            }

            if (sessionManager.isViewAdjustmentEnabled()) {
                ViewUtils2.applyLegalTextStyle(textView)
            }
        }
    }

    /**
     * Applies the same focus adjustments as setupViews and shows the version in the lite-specific
     * label; it wires no menu icons and subscribes to nothing.
     */
    fun setupLiteViews() {
        if (sessionManager.isViewAdjustmentEnabled()) {
            findViewById<TextView>(R.id.header_text_first)?.let { view ->
                ViewUtils2.disableFocus(view)
            }
            findViewById<TextView>(R.id.header_text_second)?.let { view ->
                ViewUtils2.disableFocus(view)
            }
            findViewById<ImageView>(R.id.img_app_logo_first)?.let { view ->
                ViewUtils2.disableImageFocus(view)
            }
            findViewById<ImageView>(R.id.img_app_logo_second)?.let { view ->
                ViewUtils2.disableImageFocus(view)
            }
        }

        // Version
        findViewById<TextView>(R.id.txt_version_lite)?.let { sdkView ->
            if (!AppStateUtils.isLiteVersion()) {
                sdkView.visibility = View.GONE
            } else {
                sdkView.visibility = View.VISIBLE
                sdkView.text = "V 2.0.2"
            }
        }
    }


    /**
     * Type 19 always shows a fixed string and ignores the name. Type 3 in a lite build without the
     * remove-ads purchase, and type 2 in every case, return without touching the title. All other
     * types show the name, hidden when blank; for example, type 3 in a non-lite build shows its
     * name.
     */
    fun setTitleFromOption(option: OptionListModel) {
        val txtTitle = findViewById<TextView>(R.id.txt_title)
        if (option.type == 19) {
            txtTitle?.text = resources.getString(R.string.option_special_title)
        } else {
            if (option.type == 3 && !AppPreferences.getBoolean(
                    PrefKey.KEY_REMOVE_ADS_PURCHASED
                ) && AppStateUtils.isLiteVersion()
            ) {
                return
            } else if (option.type == 2) {
                return
            }
            txtTitle?.visibility = if (StringUtils.isBlank(option.name)) View.GONE else View.VISIBLE
            txtTitle?.text = option.name

        }

    }

    /**
     * The fragment is tagged with its simple class name, so findFragmentByTag with that name finds
     * it. It is not put on the back stack, and commit is asynchronous. The log line uses the
     * error-level logger.
     */
    fun addFragment(fragment: Fragment, containerId: Int) {
        AppLogger.logErrorWithTag(
            tag,
            "addFragment:  simpleName=${fragment::class.java.simpleName} "
        )
        val ft = supportFragmentManager.beginTransaction()
        ft.add(containerId, fragment, fragment.javaClass.simpleName)
        ft.commit()
    }

    /**
     * The back-stack entry uses the same simple-name tag, so pressing back reverses the replace.
     */
    fun replaceFragment(fragment: Fragment, containerId: Int) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(containerId, fragment, fragment.javaClass.simpleName)
        ft.addToBackStack(fragment.javaClass.simpleName)
        ft.commit()
    }

    fun setTitle(title: String) {
        val txtTitle = findViewById<TextView>(R.id.txt_title)
        // A blank title hides the view instead of showing empty text.
        txtTitle?.visibility = if (StringUtils.isBlank(title)) View.GONE else View.VISIBLE
        txtTitle?.text = title
    }

    /**
     * Passes the text to the loader's showMessageText and does nothing if the loader is null.
     */
    fun showLoaderWithText(loaderText: String) {
        loader?.showMessageText(loaderText)
    }

    /**
     * These aliases all delegate to the members above; setupHeader, setupBaseViews and
     * prepareContent all run setupViews, so calling several of them repeats the view wiring and
     * the update subscription.
     */
    val TAG: String get() = tag
    val activityContext: Context? get() = context
    val ctx: Context? get() = context

    fun showDefaultLoader() = showLoader()
    fun setupRootView(view: View) = setupAppLogo(view)
    fun setHeaderTitle(title: String) = setTitle(title)
    fun setupHeader() = setupViews()
    fun setupBaseViews() = setupViews()
    fun prepareContent() = setupViews()

    /**
     * Shows the loader, asks the view model to log out (keepData is passed through), and routes
     * the loggedOut result to handleLogoutResult; each call adds another observer.
     */
    fun observeLiveState(keepData: Boolean){
        showLoader()
        profileViewModel.logoutUser(keepData)
        profileViewModel.loggedOut.observe(this){
                isLoggedOut ->
            handleLogoutResult(this,isLoggedOut)
        }
    }

    /**
     * These handlers take the activity as a parameter; as companion members they can write the
     * activity's private parentalPin and call its private view model.
     */
    companion object {
        /**
         * A loaded profile supplies the PIN, with null normalised to an empty string; with no
         * active profile the preference value is used as is.
         */
        private  fun onActivateProfileLoaded(context:BaseActivity,profile: UserProfileModel?) {
            if (profile != null) {
                context.parentalPin = profile.parentalPin
                if (context.parentalPin == null) {
                    context.parentalPin = ""
                }
            } else {
                context.parentalPin=AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)
            }
        }

        /**
         * A PSCloudError shows a toast: error code 8 uses the cloud-error text and every other
         * code uses the generic text. Any other non-null result counts as a finished delete and
         * leads on to the routing below. Null shows the generic error. The loader is hidden on
         * every path.
         */
        private  fun onCloudResponse(context:BaseActivity,`object`: Any?) {
            if (`object` != null) {
                if (`object` is PSCloudError) {
                    context.hideLoader()
                    val model: PSCloudError = `object`
                    if (model.errorCode == 8) {
                        val settingMessage = context.resources.getString(R.string.error_cloud)
                        context.showToast(settingMessage, 0)
                    } else {
                        val error = context.resources.getString(R.string.error_generic)
                        context.showToast(error, 0)
                    }
                } else {
                    context.hideLoader()
                    // The connection query is started straight after the delete call, not from the
                    // delete's callback.
                    PurpleSDK.db.xstreamUserInfo()
                        .deleteAllOnMainThread { onDeleteDoneAfterError() }
                    PurpleSDK.db.connection()
                        .getAllConnections { userPlaylist -> onConnectionsLoadedAfterError(context,userPlaylist) }
                }
            } else {
                context.hideLoader()
                val error1 = context.resources.getString(R.string.error_generic)
                context.showToast(error1)
            }
        }

        private  fun onDeleteDoneAfterError() {}
        /**
         * Any saved connection leads to the playlist list; with none, the login-option screen
         * opens and finishAffinity clears the rest of the task.
         */
        private  fun onConnectionsLoadedAfterError(context: BaseActivity,userPlaylist: List<*>?) {
            if (!userPlaylist.isNullOrEmpty()) {
                context.startUserPlaylistActivity(false)
            } else {
                context.startNewTvLoginOptionActivity(true)
                context.finishAffinity()
            }
        }

        /**
         * On success the stored login email and password are overwritten, user info is cleared,
         * and the next screen is chosen from the saved connections; on failure a generic toast is
         * shown.
         */
        private fun handleLogoutResult(context: BaseActivity,isLoggedOut: Boolean){
            if (isLoggedOut) {
                AppPreferences.put(PrefKey.LoginUserEmail,"")
                AppPreferences.put(PrefKey.LoginUserPassword,"")

                context.hideLoader()

                PurpleSDK.db.xstreamUserInfo()
                    .deleteAllOnMainThread { onLogoutDeleteDone() }
                PurpleSDK.db.connection()
                    .getAllConnections { userPlaylist -> onLogoutConnectionsLoaded(context,userPlaylist) }

            } else {
                context.hideLoader()
                val error1 = context.resources.getString(R.string.error_generic)
                context.showToast(error1)
            }
        }

        private   fun onLogoutDeleteDone() {

        }

        /**
         * Same routing as after a delete: playlists if any connection remains, otherwise the login
         * options with the task cleared.
         */
        private  fun onLogoutConnectionsLoaded(context: BaseActivity,userPlaylist: List<*>?) {

            if (!userPlaylist.isNullOrEmpty()) {
                context.startUserPlaylistActivity(false)
            } else {
                context.startNewTvLoginOptionActivity(true)
                context.finishAffinity()
            }

        }

        private  fun onDeleteDone() {
        }

        /**
         * Used after the multi-profile reset from the profile icon; with no connections left it
         * restarts at the splash screen instead of the login options.
         */
        private fun onDeleteConnectionsLoaded(
            context: BaseActivity,
            userPlaylist: List<*>?

        ) {
            if (!userPlaylist.isNullOrEmpty()) {
                context.startUserPlaylistActivity(false)
            } else {
                context.startSplashActivity()
                context.finishAffinity()
            }
        }

        /**
         * On the channel-detail screen a click only shows the default toast while an ad is playing
         * and does nothing otherwise; every other screen opens Wi-Fi settings. The other menu
         * handlers below follow the same pattern.
         */
        private fun onMenuClick(context: BaseActivity,view: View) {
            val currentActivity = context
            if (currentActivity is ShowChannelDetailActivity) {
                if (currentActivity.isAdPlaying ) {
                    context.showDefaultToast()
                }
            } else {
                context.openWifiSettings()
            }
        }

        private fun onSettingsClick(context: BaseActivity,view: View) {
            // The analytics event is recorded before the settings screen is opened.
            PurpleSDK.countly.recordEvent("DASHBOARD", "Setting")
            context.startSettingActivity(
                true
            )
        }

        /**
         * With an active profile, its PIN is used and both null and empty mean no PIN. With no
         * PIN, lite builds without the remove-ads purchase open the purchase screen, and all
         * others open settings with isFrom = 3. With a PIN, an unlocked state locks at once, while
         * a locked state opens a dialog.
         */
        private fun onParentalLockClick(context: BaseActivity,parentalLock: ImageView,view: View) {
            val currentActivity = context
            if (currentActivity is ShowChannelDetailActivity) {
                if (currentActivity.isAdPlaying) {
                    context.showDefaultToast()
                }
            } else {
                val psDetail = PurpleSDK.getActivateProfile()
                if (psDetail != null) {
                    AppLogger.logErrorWithTag(context.tag, "pin set: ${!psDetail.parentalPin.isNullOrEmpty()}")
                    context.parentalPin = psDetail.parentalPin
                    // Evaluates as (not null and empty) or null, so both null and "" take the
                    // no-PIN branch.
                    if (context.parentalPin != null && context.parentalPin!!.isEmpty() || context.parentalPin == null) {
                        if (!AppPreferences.getBoolean(
                                PrefKey.KEY_REMOVE_ADS_PURCHASED
                            ) && AppStateUtils.isLiteVersion()
                        ) {
                            context.startPurchaseActivity { }
                        } else {
                            context.startSettingActivity(
                                isFrom = 3
                            )
                        }

                    } else {
                        if (context.sessionManager.isParentalLocked()) {
                            // Unlocking happens in the negative action; the positive action leaves
                            // the lock on.
                            TwoButtonDialog.Builder().onPositive {
                            }
                                .onNegative {
                                    context.sessionManager.setParentalLocked( false)
                                    parentalLock.isSelected = context.sessionManager.isParentalLocked()
                                    context.showToastRes(R.string.parental_unlocked)
                                }
                                .create(context)
                        } else {
                            context.sessionManager.setParentalLocked( true)
                            parentalLock.isSelected = context.sessionManager.isParentalLocked()
                            context.showToastRes(R.string.parental_locked)
                        }
                    }
                } else {
                    // Without an active profile the PIN comes from preferences, and here only an
                    // empty value takes the no-PIN branch; null goes on to the lock toggle.
                    context.parentalPin = AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)
                    if (context.parentalPin != null && context.parentalPin!!.isEmpty()) {
                        if (!AppPreferences.getBoolean(
                                PrefKey.KEY_REMOVE_ADS_PURCHASED
                            ) && AppStateUtils.isLiteVersion()
                        ) {
                            context.startPurchaseActivity { }
                        } else {
                            context.startSettingActivity(
                                isFrom = 3
                            )
                        }

                    } else {
                        if (context.sessionManager.isParentalLocked()) {
                            TwoButtonDialog.Builder().onPositive {
                            }
                                .onNegative {
                                    context.sessionManager.setParentalLocked( false)
                                    parentalLock.isSelected = context.sessionManager.isParentalLocked()
                                    context.showToastRes(R.string.parental_unlocked)
                                }
                                .create(context)
                        } else {
                            context.sessionManager.setParentalLocked( true)
                            parentalLock.isSelected = context.sessionManager.isParentalLocked()
                            context.showToastRes(R.string.parental_locked)
                        }
                    }
                }
            }
        }

        /**
         * Outside the channel-detail screen, the current time is stored as the last-read time so
         * that setupViews will count only newer announcements. The badge is hidden and the
         * announcement list opens.
         */
        private  fun onAnnouncementClick(context: BaseActivity,sdkAnnouncementTx: TextView,view: View) {
            val currentActivity = context
            if (currentActivity is ShowChannelDetailActivity) {
                if (currentActivity.isAdPlaying) {
                    context.showDefaultToast()
                }

            } else {
                AppPreferences.put(PrefKey.KEY_ANNOUNCEMENT_TIME, System.currentTimeMillis())
                sdkAnnouncementTx.visibility = View.GONE
                val i = Intent(context, AnnouncementActivity::class.java)
                context.startActivity(i)
            }
        }

        /**
         * Shows the multi-profile title and message; confirming opens the playlist list and
         * cancelling does nothing.
         */
        private fun showNoPlaylistDialog(context: BaseActivity) {
            val title =
                context.resources.getString(R.string.multi_profile_title)
            val msg =
                context.resources.getString(R.string.multi_profile_message)
            context.showTwoButtonDialog(
                title, msg, Pair(
                    context.resources.getString(R.string.dialog_positive)

                ) {
                    context.startUserPlaylistActivity(false)
                },
                Pair(
                    context.resources.getString(R.string.dialog_negative)
                ) {
                }
            )
        }

        /**
         * Code, DNS and activate-device logins without a userId get a reset dialog; the same login
         * types with both ids get the choose-profile dialog. A login with neither id gets the
         * no-playlist dialog. Of the rest, MAC_KEY gets the no-playlist dialog and every other
         * type gets the choose-profile dialog.
         */
        private fun onProfileIconClick(context: BaseActivity,      view: View) {
            val currentActivity = context
            if (currentActivity is ShowChannelDetailActivity) {
                if (currentActivity.isAdPlaying) {
                    context.showDefaultToast()
                }

            } else {
                if ((context.sessionManager.currentLogin()
                        .loginType == PSLoginType.LOGIN_WITH_CODE
                    || context.sessionManager.currentLogin()
                            .loginType == PSLoginType.DNS_LOGIN
                            || context.sessionManager.currentLogin()
                        .loginType == PSLoginType.ACTIVATE_DEVICE
                            )&&
                    context.sessionManager.currentLogin().userId == null
                ) {
                    val isMultiPlaylist = context.sessionManager.appSettings().getMulti_profile()
                    AppLogger.logErrorWithTag(
                        "ICON_TAG",
                        "isMultiPlaylist $isMultiPlaylist"
                    )
                    val title =
                        context.resources.getString(if (isMultiPlaylist) R.string.multi_profile_title else R.string.delete_playlist_title)
                    val msg =
                        context.resources.getString(if (isMultiPlaylist) R.string.multi_profile_message else R.string.delete_playlist_message)
                    context.showTwoButtonDialog(
                        title, msg, Pair(
                            context.resources.getString(R.string.dialog_positive)

                        ) {
                            // With multi-profile on, confirming clears user info and routes by the
                            // remaining connections, going to the splash screen when none are
                            // left.
                            if (isMultiPlaylist) {
                                PurpleSDK.db.xstreamUserInfo()
                                    .deleteAllOnMainThread { onDeleteDone() }
                                PurpleSDK.db.connection().getAllConnections { userPlaylist ->
                                    onDeleteConnectionsLoaded(
                                        context,
                                        userPlaylist
                                    )
                                }

                            } else {
                                // The loader stays up until defaultDeleteResult emits and
                                // onCloudResponse hides it.
                                context.showLoader()
                                context.settingsViewModel.deletePlaylist(
                                    context.sessionManager.currentLogin()
                                        .playlistId,
                                    context.sessionManager.currentLogin().uid, true
                                )
                            }

                        },
                        Pair(
                            context.resources.getString(R.string.dialog_negative)
                        ) {
                        }
                    )
                } else if (( context.sessionManager.currentLogin()
                        .loginType == PSLoginType.LOGIN_WITH_CODE
                    || context.sessionManager.currentLogin()
                            .loginType == PSLoginType.DNS_LOGIN
                            || context.sessionManager.currentLogin()
                        .loginType == PSLoginType.ACTIVATE_DEVICE ) &&
                    context.sessionManager.currentLogin()
                        .playlistId != null &&
                    context.sessionManager.currentLogin().userId != null
                ) {
                    val title =
                        context.resources.getString(R.string.choose_profile_title)
                    val msg =
                        context.resources.getString(R.string.choose_profile_message)
                    val positiveBtnCallBack = {
                        context.startChooseProfileActivity(
                            context.sessionManager,
                            false
                        )


                    }
                    context.showTwoButtonDialog(
                        title,
                        msg,
                        Pair(
                            context.resources.getString(R.string.dialog_positive),
                            positiveBtnCallBack
                        ),
                        Pair(
                            context.resources.getString(R.string.dialog_negative)
                        ) {
                        }
                    )
                }
                else if (( context.sessionManager.currentLogin()
                        .playlistId == null &&  context.sessionManager.currentLogin().userId == null)) {
                    // Reached only by login types other than code, DNS and activate device, since
                    // those are caught by the first two branches.
                    showNoPlaylistDialog(context)

                }
                else {
                    // A login with only one of the two ids set ends up here.
                    if( context.sessionManager.currentLogin().loginType == PSLoginType.MAC_KEY){
                        showNoPlaylistDialog(context)

                    }else{
                        val title =
                            context.resources.getString(R.string.choose_profile_title)
                        val msg =
                            context.resources.getString(R.string.choose_profile_message)
                        val positiveBtnCallBack = {
                            context.startChooseProfileActivity(
                                context.sessionManager,
                                false
                            )


                        }
                        context.showTwoButtonDialog(
                            title,
                            msg,
                            Pair(
                                context.resources.getString(R.string.dialog_positive),
                                positiveBtnCallBack
                            ),
                            Pair(
                                context.resources.getString(R.string.dialog_negative)
                            ) {
                            }
                        )
                    }

                }
            }
        }

        private  fun onPurchaseClick(context: BaseActivity,view: View) {
            val currentActivity = context
            if (currentActivity is ShowChannelDetailActivity) {
                if (currentActivity.isAdPlaying) {
                    context.showDefaultToast()
                }
            } else {
                // Emits true on the purchase event stream before the purchase screen opens.
                context.sessionManager.purchaseEvents().onNext(true)
                context.startPurchaseActivity { }
            }
        }

    }

}
