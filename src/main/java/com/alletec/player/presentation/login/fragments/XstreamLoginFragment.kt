/*
 * Shows a login form for account-based playlists. It rebuilds an optional existing connection from
 * JSON fragment arguments and prefills the four fields from it. On submit it sends the trimmed
 * values to the LoginViewModel it shares with its activity: loginWithOneStream when playlistType
 * is 10, loginWithXstream otherwise. Each call carries an update flag plus the existing playlist
 * id and uid when a connection was supplied. The login result LiveData is observed for the view's
 * lifetime. An error hides the loader and shows a toast picked by error code. An UpdateConnection
 * opens the user playlist activity, first clearing stored content when the connection was updated.
 */
package com.alletec.player.presentation.login.fragments

import config.AppStateUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import extensions.SubmitButtonUtils
import extensions.ViewUtils
import extensions.showToastResource
import extensions.startUserPlaylistActivity
import app.ui.binding.LoginFormBinding
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.models.UpdateConnection
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppLogger
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Handles clicks on the submit button itself, through onClick, rather than with a lambda.
 */
class XstreamLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the hosting activity, so this fragment and any others in that activity that
     * request LoginViewModel get the same instance and the same result LiveData.
     */
    private val viewModel by activityViewModel<LoginViewModel>()
    /**
     * Null means a new playlist is being added. When it is set, submit sends an update for its
     * playlistId and uid.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * Read from arguments in onCreate. The value 10 picks the one-stream login call and changes
     * the title text.
     */
    private var playlistType: Int? = 0
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginFormBinding

    companion object {
        @JvmStatic
        fun newInstance(model: ConnectionInfoModel?, playlistType: Int = 0): XstreamLoginFragment =
            XstreamLoginFragment().apply {
                arguments = Bundle().apply {
                    // A null model stores a null string, which onCreate reads back as no
                    // connection.
                    putString("arg_connection_info", model?.let { Gson().toJson(it) })
                    putInt("playlist_type", playlistType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val connectionJson = bundle.getString("arg_connection_info")
            // Both a missing value and an empty string leave connectionInfo null.
            connectionInfo = connectionJson?.let {
                if (it.isNotEmpty()) {
                    Gson().fromJson(it, ConnectionInfoModel::class.java)
                } else null
            }
        }
        // getInt returns 0 when the key is absent, so a fragment built without newInstance takes
        // the loginWithXstream path.
        arguments?.let { bundle -> playlistType = bundle.getInt("playlist_type") }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LoginFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtXstreamPlaylistName.requestFocus()
        if (prefs.isTablet()) {
            applyTextSizes()
        }
        setupFields()
        // LiveData hands its latest value to a new observer right away, so a result that is
        // already stored is handled again when the view is recreated.
        observeAuthData()
        onPostViewSetup()
        setupClickListener()
    }

    private fun setupFields() {
        if (playlistType == 10)
            binding.txtTitleM3u.text = getString(R.string.this_section_are_perform_under_development)
        if (connectionInfo != null) {
            binding.edtXstreamPlaylistName.setText(connectionInfo?.playlistName)
            binding.edtXstreamUsername.setText(connectionInfo?.username)
            binding.edtXstreamPwd.setText(connectionInfo?.password)
            binding.edtXstreamUrl.setText(connectionInfo?.domainUrl)
        }
        // Each editor-action handler keeps focus on its own field and reopens the keyboard.
        // Returning true consumes the action, so the IME action never moves focus to another
        // field.
        binding.edtXstreamPlaylistName.setOnEditorActionListener { _, actionId, event ->
            binding.edtXstreamPlaylistName.requestFocus()
            showKeyboard(requireActivity(), binding.edtXstreamPlaylistName)
            true
        }
        binding.edtXstreamUsername.setOnEditorActionListener { _, actionId, event ->
            binding.edtXstreamUsername.requestFocus()
            showKeyboard(requireActivity(), binding.edtXstreamUsername)
            true
        }
        binding.edtXstreamPwd.setOnEditorActionListener { _, actionId, event ->
            binding.edtXstreamPwd.requestFocus()
            showKeyboard(requireActivity(), binding.edtXstreamPwd)
            true
        }
        binding.edtXstreamUrl.setOnEditorActionListener { _, actionId, event ->
            binding.edtXstreamUrl.requestFocus()
            showKeyboard(requireActivity(), binding.edtXstreamUrl)
            true
        }
    }

    private fun setupClickListener() {
        binding.btnXstreamSubmit.setOnClickListener(this)
    }

    private fun applyTextSizes() {
        ViewUtils.scaleTextSize(binding.txtTitleM3u, 20)
        ViewUtils.scaleSize(binding.btnXstreamSubmit, 40)
    }

    private fun observeAuthData() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // if the fragment lives on.
        viewModel.getStreamLoginResult().observe(viewLifecycleOwner) {
            AppLogger.logErrorWithTag(
                TAG,
                "setObserver: authUserData   ---------------------------->>>>>  it=$it"
            )
            when (it) {
                is PSError -> {
                    hideLoader()
                    // Codes 1, 2, 3 and 6 get their own messages. Any other code falls back to the
                    // same message as code 1.
                    when (it.errorCode) {
                        1 -> activity?.showToastResource(R.string.usrnam_invld)
                        2 -> activity?.showToastResource(R.string.generic_error)
                        3 -> activity?.showToastResource(R.string.p_url_not_correct)
                        6 -> activity?.showToastResource(R.string.err_required_fields)
                        else -> activity?.showToastResource(R.string.usrnam_invld)
                    }
                }

                is UpdateConnection -> {
                    if (it.connectionUpdated) {
                        //Clear already existed data for this playlist
                        PurpleSDK.db.clearContentTables(it.connectionId) {
                            finishLogin()
                        }
                    } else {
                        finishLogin()
                    }
                }

                // A null result is treated like an invalid-username error.
                null -> {
                    hideLoader()
                    activity?.showToastResource(R.string.usrnam_invld)
                }

                else -> {}
            }
        }
    }

    /**
     * Called from both UpdateConnection branches. It hides the loader before leaving for the
     * playlist screen.
     */
    private fun finishLogin() {
        hideLoader()
        activity?.startUserPlaylistActivity(false)
    }

    private fun onPostViewSetup() {
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnXstreamSubmit -> {
                // Values are trimmed first, so a field holding only spaces counts as empty in the
                // check below.
                val playlistName = binding.edtXstreamPlaylistName.text?.trim().toString()
                val dominantUrl = binding.edtXstreamUrl.text?.trim().toString()
                val username = binding.edtXstreamUsername.text?.trim().toString()
                val password = binding.edtXstreamPwd.text?.trim().toString()
                // All four fields are required. If any is empty, no request is sent and only a
                // toast is shown.
                if (playlistName.isNotEmpty() && dominantUrl.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty()) {
                    showLoader()
                    // Set before the request is made, and the loader stays visible until the
                    // observer reacts to a result.
                    prefs.isLoginPending = true
                    // Example: with type 10 and a given connection, the call is
                    // loginWithOneStream(url, name, user, pwd, true, playlistId, uid). Without a
                    // connection it passes false, "" and 0 in those three slots. The else branch
                    // makes the same split for loginWithXstream.
                    if (playlistType == 10) {
                        if (connectionInfo != null) {
                            val playlistId = connectionInfo?.playlistId
                            // The !! throws NullPointerException if the supplied connection has no
                            // uid.
                            val connectionId = connectionInfo?.uid!!
                            viewModel.loginWithOneStream(
                                dominantUrl,
                                playlistName,
                                username,
                                password,
                                true,
                                playlistId,
                                connectionId
                            )
                        } else
                            viewModel.loginWithOneStream(
                                dominantUrl,
                                playlistName,
                                username,
                                password,
                                false,
                                "",
                                0
                            )
                    } else {
                        if (connectionInfo != null) {
                            val playlistId = connectionInfo?.playlistId
                            val connectionId = connectionInfo?.uid!!
                            viewModel.loginWithXstream(
                                dominantUrl,
                                playlistName,
                                username,
                                password,
                                true,
                                playlistId,
                                connectionId
                            )
                        } else
                            viewModel.loginWithXstream(
                                dominantUrl,
                                playlistName,
                                username,
                                password,
                                false,
                                "",
                                0
                            )
                    }
                } else {
                    // Same message the observer shows for error code 6.
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.err_required_fields),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Does nothing while AppStateUtils reports busy. Otherwise it hands the submit button and the
     * tablet flag to SubmitButtonUtils, and it needs binding to be initialized.
     */
    fun refreshSubmitState() {
        if (!AppStateUtils.isBusy()) {
            SubmitButtonUtils.refreshSubmitState(binding.btnXstreamSubmit, isTablet())
        }
    }
}
