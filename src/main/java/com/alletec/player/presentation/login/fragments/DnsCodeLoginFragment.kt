/*
 * Shows a login form for a username, password, optional playlist name and optional DNS entry. It
 * can also edit an existing connection that arrives as JSON in the arguments. After a login it
 * routes the user to the next screen. onCreate reads the arguments, onViewCreated configures the
 * form from PurpleSDK.codeModeConfigurations, and onClick sends the form to
 * LoginViewModel.loginWithDns. Results come back through LiveData observers: a successful DNS
 * login either opens the user playlist screen (edit mode) or asks PlaylistViewModel to refresh
 * playlists, and the resulting count chooses between the dashboard and the fetch-data flow. The
 * fields selectedDns, connectionInfo and loginCode are shared by bindViews, onClick and those
 * observers.
 */
package com.alletec.player.presentation.login.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog2
import extensions.ViewUtils2
import extensions.showErrorToast
import extensions.showErrorToastRes
import extensions.showToast
import extensions.startAddProfileActivity
import extensions.startDashboardActivity
import extensions.startDashboardThemeSelectionActivity
import extensions.startFetchDataActivity
import extensions.startUserPlaylistActivity
import app.ui.binding.DnsCodeLoginBinding
import config.AppStateUtils
import prefs.PrefKey
import adapters.DnsListAdapter
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.presentation.shared.viewmodels.PlaylistViewModel
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import com.example.purpleiptv.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements View.OnClickListener so that one onClick serves the three views registered in
 * setClickListeners, telling them apart by reference identity.
 */
class DnsCodeLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so bindViews, setDnsDropdownVisible and setPlaylistNameVisible
     * must not be called before the view exists, or the lateinit access throws.
     */
    lateinit var binding: DnsCodeLoginBinding
    /**
     * Scoped to the host activity, so every fragment in that activity that asks for LoginViewModel
     * gets this same instance, including its statusMessage.
     */
    private val loginViewModel by activityViewModel<LoginViewModel>()
    /**
     * Scoped to this fragment, so each new fragment instance gets its own PlaylistViewModel.
     */
    val playlistViewModel by viewModel<PlaylistViewModel>()

    /**
     * Set to the first DNS entry by setDnsDropdownVisible or to the entry picked in the popup; its
     * mUrl is the DNS sent with a new login, and null sends none.
     */
    private var selectedDns: DnsModel? = null
    /**
     * Non-null only when the arguments carried non-empty JSON, and that switches the form into
     * edit mode: fields are prefilled, the stored credentials replace the typed ones, and success
     * opens the user playlist screen.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * Comes from the login-code argument, from the onCreate fallback, or in edit mode from
     * connectionInfo; passed as the code to loginWithDns on new logins.
     */
    private var loginCode: String? = null

    /**
     * Registered as a property because activity-result launchers must exist before the fragment is
     * started. Used by openDashboard; whatever result the fetch-data activity returns, the next
     * screen is theme selection when layout selection is on and no layout was saved (empty
     * default), otherwise the dashboard.
     */
    private val dashboardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (AppStateUtils.isLayoutSelectionEnabled() && AppPreferences.getString(PrefKey.KEY_USER_SELECTED_LAYOUT, "").isEmpty()) {
                appData.setRefreshRequired(true)
                activity?.let { it.startDashboardThemeSelectionActivity() }
            } else {
                appData.setRefreshRequired(true)
                activity?.let { it.startDashboardActivity(true) }
            }
        }

    /**
     * Used when opening the add-profile activity: a RESULT_OK is passed on to the host activity,
     * and the host is finished in every case, including a cancel.
     */
    private val finishLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.setResult(Activity.RESULT_OK)
            }
            activity?.finish()
        }

    // Define OnEditorActionListener for the name input field
    private fun onPlaylistNameAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Returning true marks the editor action as handled, so the IME does not run its default
        // action, such as moving to the next field.
        binding.edtDnsCodeLoginPlaylistName.requestFocus()
        // Keep focus on the field and hide the keyboard
        requireActivity().hideKeyboard(binding.edtDnsCodeLoginPlaylistName)
        return true
    }

    // Define OnEditorActionListener for the username input field
    private fun onUsernameAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        binding.edtDnsCodeLoginUsername.requestFocus()
        // Keep focus on the field and hide the keyboard
        requireActivity().hideKeyboard(binding.edtDnsCodeLoginUsername)
        return true
    }

    // Define OnEditorActionListener for the password input field
    private fun onPasswordAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        binding.edtDnsCodeLoginPwd.requestFocus()
        // Keep focus on the field and hide the keyboard
        requireActivity().hideKeyboard(binding.edtDnsCodeLoginPwd)
        return true
    }

    /**
     * Every registered view routes to onClick below.
     */
    private fun setClickListeners() {
        binding.btnDnsCodeLoginSubmit.setOnClickListener(this)
        binding.btnDnsCodeLoginChangeCode.setOnClickListener(this)
        binding.dnsDropDown.setOnClickListener(this)
    }

    /**
     * Called only when appData.shouldShowHeader() is true.
     */
    private fun showLoginHeader() {
        ViewUtils2.applyHeaderTextSize(binding.txtDnsCodeLogin, 20)
        ViewUtils2.applyButtonTextSize(binding.btnDnsCodeLoginSubmit, 40)
    }

    private fun observeViewModels() {
        // Observe ViewModel data
        loginViewModel.getDnsLoginResult().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it is PSError) {
                    when (it.errorCode) {
                        3 -> {
                            hideLoading()
                            activity?.let { fragmentActivity ->
                                showToast(
                                    fragmentActivity, resources.getString(
                                        R.string.dns_login_failed
                                    ), 0
                                )
                            }
                        }

                        else -> {
                            hideLoading()
                            activity?.let { fragmentActivity ->
                                showToast(
                                    fragmentActivity, resources.getString(
                                        R.string.dns_login_failed
                                    ), 0
                                )
                            }
                        }
                    }
                } else {
                    AppLogger.logErrorWithTag(TAG, "initClickListeners: success")
                    hideLoading()
                    // Saves the SDK's current connection first, because the later steps, and
                    // playlist refresh, read appData's current connection.
                    appData.saveConnection(PurpleSDK.connection!!)
                    // In edit mode this opens the user playlist screen and returns from the
                    // observer; if the activity is already gone, the let does not run and control
                    // continues into the refresh below.
                    if (connectionInfo != null) {
                        activity?.let { fragmentActivity ->
                            fragmentActivity.startUserPlaylistActivity(false)
                            return@observe
                        }
                    }
                    // Loading is shown again and stays until the playlistCount observer hides it;
                    // the stored value is the day of year, for example 32 on the first of
                    // February.
                    showLoading()
                    AppPreferences.put(
                        PrefKey.CurrentDate,
                        Calendar.getInstance()[Calendar.DAY_OF_YEAR]
                    )
                    val fetchDataModel = FetchDataModel()
                    fetchDataModel.fromMain = true
                    fetchDataModel.jumpToDashboard = true
                    fetchDataModel.refreshAll = true
                    playlistViewModel.refreshPlaylists()
                }
            } else {
                hideLoading()
                activity?.let { fragmentActivity ->
                    showErrorToast(
                        fragmentActivity, resources.getString(
                            R.string.dns_login_failed
                        )
                    )
                }
            }
        }

        // A positive count opens the dashboard and finishAffinity closes this activity and the
        // ones below it in the task; zero starts startLoginFlow.
        playlistViewModel.playlistCount.observe(viewLifecycleOwner) {
            hideLoading()
            if (it > 0) {
                appData.setRefreshRequired(true)
                activity?.let { fragmentActivity -> fragmentActivity.startDashboardActivity(true) }
                activity?.finishAffinity()
            } else {
                startLoginFlow()
            }
        }


        // Results published on switchResult are handled by authUserData.
        playlistViewModel.switchResult.observe(viewLifecycleOwner) {
            authUserData(it)
        }

        // Observer for login result data
        loginViewModel.getCodeLoginResult().observe(viewLifecycleOwner) {
            dnsCodeData(it)
        }
    }

    /**
     * Maps a PSError code of 2 to the invalid-credentials message, 4 to the account-disabled
     * message and anything else to a generic failure; null also gives the generic failure.
     */
    private fun authUserData(it: Any?) {
        AppLogger.logErrorWithTag(TAG, "authUserData >> $it")

        if (it != null) {
            if (it is PSError) {
                hideLoading()
                when (it.errorCode) {
                    2 -> {
                        activity?.let { fragmentActivity ->
                            showErrorToastRes(fragmentActivity, R.string.invalid_credentials)
                        }
                    }

                    4 -> {
                        activity?.let { fragmentActivity ->
                            showErrorToastRes(fragmentActivity, R.string.account_disabled)
                        }
                    }

                    else -> {
                        activity?.let { fragmentActivity ->
                            showErrorToast(fragmentActivity, resources.getString(R.string.login_failed))
                        }
                    }
                }
            } else {
                appData.saveConnection(PurpleSDK.connection!!)
                // Only when the saved connection has neither a playlist id nor a user id are
                // playlists refreshed, leaving loading visible until playlistCount arrives;
                // otherwise the add-profile screen opens with finishLauncher.
                if (appData.getCurrentConnection().playlistId == null && appData.getCurrentConnection().userId == null) {
                    playlistViewModel.refreshPlaylists()
                } else {
                    hideLoading()
                    activity?.let { fragmentActivity ->
                        fragmentActivity.startAddProfileActivity(
                            appData.getCurrentConnection(),
                            finishLauncher
                        )
                    }
                }
            }
        } else {
            hideLoading()
            activity?.let { fragmentActivity ->
                showErrorToast(fragmentActivity, resources.getString(R.string.login_failed))
            }
        }
    }

    private fun dnsCodeData(it: Any?) {
        AppLogger.logErrorWithTag(TAG, "dnsCodeData >> it=$it")
    }

    /**
     * Reached when the playlist refresh reports no playlists. With skipConfirmDialog on, fetching
     * starts at once; otherwise a dialog asks first, and its negative button does nothing, leaving
     * the user on this form.
     */
    private fun startLoginFlow() {
        if (AppStateUtils.skipConfirmDialog()) {
            openDashboard()
            return
        }
        activity?.let { fragmentActivity ->
            ConfirmDialog2
                .Builder()
                .withIconResId(R.drawable.ic_fetch_data)
                .withMessage(getString(R.string.fetch_data_message))
                .withPositiveText(getString(R.string.dialog_positive))
                .withNegativeText(getString(R.string.dialog_negative))
                .withTitle(getString(R.string.fetch_data_title))
                .withPositiveListener { openDashboard() }
                .withNegativeListener { }
                .create(fragmentActivity)
        }
    }

    /**
     * M3U connections pass their domainUrl as the m3uUrl to fetch; other types are flagged
     * fromMain and fromPlayList. Launching through dashboardLauncher lets its callback choose the
     * screen shown after fetching.
     */
    private fun openDashboard() {
        val fetchDataModel = FetchDataModel()
        fetchDataModel.jumpToDashboard = true
        fetchDataModel.refreshAll = true

        if(appData.getCurrentConnection().playlistType == PSPlaylistType.M3U){
            fetchDataModel.isM3u = true
            fetchDataModel.m3uUrl = appData.getCurrentConnection().domainUrl
        } else {
            fetchDataModel.fromMain = true
            fetchDataModel.fromPlayList = true
        }

        activity?.let { fragmentActivity ->
            fragmentActivity.startFetchDataActivity(
                fetchDataModel,
                true,
                dashboardLauncher
            )
        }
    }

    /**
     * The change-code button is always visible in M3U mode and otherwise follows the loginCode
     * flag; the edit-mode block below runs afterwards, so its GONE wins.
     */
    fun bindViews(psCodeModeConfigurations: PSCodeModeConfigurations) {
        AppLogger.logErrorWithTag(
            TAG,
            "bindViews: " + Gson().toJson(psCodeModeConfigurations)
        )

        val isM3U = AppStateUtils.isM3U()
        if (isM3U) {
            binding.btnDnsCodeLoginChangeCode.visibility = View.VISIBLE
        } else {
            binding.btnDnsCodeLoginChangeCode.visibility =
                if (psCodeModeConfigurations.loginCode) View.VISIBLE else View.GONE
        }

        if (connectionInfo != null) {
            binding.edtDnsCodeLoginUsername.setText(connectionInfo?.username)
            binding.edtDnsCodeLoginPwd.setText(connectionInfo?.password)
            binding.edtDnsCodeLoginPlaylistName.setText(connectionInfo?.playlistName)
            binding.txtDnsCodeLoginUsername.visibility = View.GONE
            binding.txtDnsCodeLoginPwd.visibility = View.GONE
            binding.dnsDropDown.visibility = View.GONE
            binding.btnDnsCodeLoginChangeCode.visibility = View.GONE
            binding.txtDnsCodeLoginPlaylistName.visibility = View.VISIBLE

            // The stored code prefers loginCode over resellerCode, while the loginWithCode call
            // below tries resellerCode first and sends an empty string when both are null.
            loginCode = connectionInfo?.loginCode ?: connectionInfo?.resellerCode

            binding.btnDnsCodeLoginSubmit.setText(R.string.update_playlist)
            loginViewModel.loginWithCode(
                false,
                connectionInfo?.resellerCode ?: connectionInfo?.loginCode ?: ""
            )
        } else {
            // For a new login, the playlist name field and DNS dropdown follow the SDK
            // configuration flags.
            setPlaylistNameVisible(psCodeModeConfigurations.playlistName)
            setDnsDropdownVisible(psCodeModeConfigurations.dnsSelection)
        }

        // Editor listeners are attached in both modes.
        binding.edtDnsCodeLoginPlaylistName.setOnEditorActionListener { v, actionId, event ->
            onPlaylistNameAction(v, actionId, event)
        }

        // Set OnEditorActionListener for the username input field
        binding.edtDnsCodeLoginUsername.setOnEditorActionListener { v, actionId, event ->
            onUsernameAction(v, actionId, event)
        }

        // Set OnEditorActionListener for the password input field
        binding.edtDnsCodeLoginPwd.setOnEditorActionListener { v, actionId, event ->
            onPasswordAction(v, actionId, event)
        }
    }

    fun setDnsDropdownVisible(isVisible: Boolean) {
        binding.dnsDropDown.visibility = if (isVisible) View.VISIBLE else View.GONE
        // With entries present, the first one is preselected, so a login without opening the popup
        // still sends the first DNS URL.
        if (isVisible) {
            // An empty DNS list leaves selectedDns and the dropdown text unchanged, so no DNS is
            // sent.
            if (appData.dnsConfig.dnsArray.size > 0) {
                selectedDns = appData.dnsConfig.dnsArray[0]
                binding.dnsDropDown.text = selectedDns!!.mDnsTitle
            }
        } else {
            // A hidden dropdown clears the selection, so loginWithDns receives no DNS.
            selectedDns = null
            binding.dnsDropDown.text = ""
        }
    }

    fun setPlaylistNameVisible(isVisible: Boolean) {
        // The label visibility set here is what onClick checks to decide whether a playlist name
        // is required; the field is cleared on every call.
        binding.txtDnsCodeLoginPlaylistName.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.edtDnsCodeLoginPlaylistName.setText("")
    }

    override fun onClick(view: View?) {
        if (view === binding.btnDnsCodeLoginChangeCode) {
            // Posts the pair 2 and an empty string to the activity-scoped statusMessage; the
            // reaction depends on whoever observes it.
            loginViewModel.statusMessage.value = 2 to ""
        } else if (view === binding.btnDnsCodeLoginSubmit) {
            var name = binding.edtDnsCodeLoginUsername.text?.trim().toString()
            var password = binding.edtDnsCodeLoginPwd.text?.trim().toString()
            val playlistName = binding.edtDnsCodeLoginPlaylistName.text?.trim().toString()

            AppPreferences.put(PrefKey.UserName, name)
            AppPreferences.put(PrefKey.Password, password)

            // In edit mode the stored username and password replace whatever is in the fields.
            if (connectionInfo != null) {
                name = connectionInfo?.username.toString()
                password = connectionInfo?.password.toString()
            }
            // Both values must be non-empty after trimming; otherwise a fill-all-fields toast is
            // shown and no loading is started.
            if (name.isNotEmpty() && password.isNotEmpty()) {
                showLoading()
                if (connectionInfo != null) {
                    // In edit mode the playlist name label is visible, since bindViews makes it
                    // so, and a non-empty name is required; the update sends the stored domain,
                    // playlist id and uid with updateDNS true.
                    if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE) {
                        if (playlistName.isNotEmpty()) {
                            loginViewModel.loginWithDns(
                                name,
                                password,
                                connectionInfo?.loginCode ?: connectionInfo?.resellerCode ?: "",
                                playlistName,
                                dnsName = connectionInfo?.domainUrl,
                                updateDNS = true,
                                playlistId = connectionInfo?.playlistId,
                                uid = connectionInfo?.uid!!
                            )
                        } else {
                            hideLoading()
                            activity?.let { fragmentActivity ->
                                showErrorToast(
                                    fragmentActivity,
                                    getString(R.string.fill_all_fields)
                                )
                            }
                        }
                    }
                } else {
                    // A visible playlist name field requires a non-empty name; a new login sends
                    // false, an empty playlist id and a null uid.
                    if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE) {
                        if (playlistName.isNotEmpty()) {
                            if (connectionInfo != null) {
                                loginViewModel.loginWithDns(
                                    name,
                                    password,
                                    loginCode,
                                    playlistName,
                                    selectedDns?.mUrl,
                                    true,
                                    connectionInfo?.playlistId,
                                    uid = connectionInfo?.uid!!
                                )
                            } else
                                loginViewModel.loginWithDns(
                                    name,
                                    password,
                                    loginCode,
                                    playlistName,
                                    selectedDns?.mUrl, false, "", null
                                )
                        } else {
                            hideLoading()
                            activity?.let { fragmentActivity ->
                                showToast(
                                    fragmentActivity,
                                    getString(R.string.fill_all_fields),
                                    0
                                )
                            }
                        }
                    } else {
                        // With the playlist name hidden, the name sent is whatever the field
                        // holds, usually an empty string because setPlaylistNameVisible cleared
                        // it.
                        if (connectionInfo != null) {
                            loginViewModel.loginWithDns(
                                name,
                                password,
                                loginCode,
                                playlistName,
                                selectedDns?.mUrl,
                                true,
                                connectionInfo?.playlistId,
                                uid = connectionInfo?.uid!!
                            )
                        } else
                            loginViewModel.loginWithDns(
                                name,
                                password,
                                loginCode,
                                playlistName,
                                selectedDns?.mUrl,
                                false,
                                "",
                                null
                            )
                    }
                }
            } else {
                activity?.let { fragmentActivity ->
                    showErrorToast(fragmentActivity, getString(R.string.fill_all_fields))
                }
            }
        } else if (view === binding.dnsDropDown) {
            // The popup is as wide as the dropdown and is created focusable, so it takes key input
            // while open and the list can be moved through by keyboard or D-pad.
            val dnsList: ArrayList<DnsModel> = appData.dnsConfig.dnsArray
            val inflater = requireActivity().applicationContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val popupView: View = inflater.inflate(R.layout.popup_dns_list, null)
            val recyclerView: RecyclerView = popupView.findViewById(R.id.rv_dns_list)
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())

            // Create a PopupWindow
            val popupWindow = PopupWindow(
                popupView, binding.dnsDropDown.width, ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            // Picking an entry closes the popup and updates both the dropdown text and
            // selectedDns, which the next submit sends.
            recyclerView.adapter =
                DnsListAdapter(dnsList) { spinnerModel ->
                    popupWindow.dismiss()
                    binding.dnsDropDown.text = spinnerModel.mDnsTitle
                    selectedDns = spinnerModel
                }
            popupWindow.showAsDropDown(
                binding.dnsDropDown,
                0,
                0
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key leaves connectionInfo null, and an empty string sets it to null; otherwise
        // the JSON is parsed into a ConnectionInfoModel.
        arguments?.let { args ->
            args.getString(ARG_CONNECTION_INFO)?.let { connection ->
                connectionInfo =
                    if (connection.isNotEmpty()) Gson().fromJson(
                        connection,
                        ConnectionInfoModel::class.java
                    ) else null
            }
        }

        // A login-code argument wins; without one and with skipConfirmDialog on, loginCode becomes
        // the literal "no".
        arguments?.getString(ARG_LOGIN_CODE)?.let {
            loginCode = it
        } ?: run {
            if (loginCode == null) {
                if (AppStateUtils.skipConfirmDialog() && "no" != "") {
                    loginCode = "no"
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = DnsCodeLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The username field takes focus first when the form is shown.
        binding.edtDnsCodeLoginUsername.requestFocus()

        // Apply dynamic text size to login header
        if (appData.shouldShowHeader()) {
            showLoginHeader()
        }

        bindViews(PurpleSDK.codeModeConfigurations)
        setClickListeners()
        // Observers are registered after bindViews, which may already have requested a code login;
        // a LiveData observer still receives the latest value when it starts observing.
        observeViewModels()
    }

    companion object {
        private const val ARG_CONNECTION_INFO = "arg_connection_info"
        /**
         * Key read by onCreate; it is only present when newInstance received a non-null code.
         */
        private const val ARG_LOGIN_CODE = "logincode"

        @JvmStatic
        fun newInstance(
            connectionInfo: ConnectionInfoModel?,
            loginCode: String?
        ): DnsCodeLoginFragment {
            val fragment = DnsCodeLoginFragment()
            val args = Bundle()
            // A null connection stores a null string, which onCreate's safe call treats the same
            // as an absent key, leaving connectionInfo null.
            args.putString(
                ARG_CONNECTION_INFO,
                if (connectionInfo != null) Gson().toJson(connectionInfo) else null
            )
            // The code key is only added when the code is non-null, so onCreate's fallback to "no"
            // can apply.
            if (loginCode != null) args.putString(ARG_LOGIN_CODE, loginCode)
            fragment.arguments = args
            return fragment
        }
    }
}
