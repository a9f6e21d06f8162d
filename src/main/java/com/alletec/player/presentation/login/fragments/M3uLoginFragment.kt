/*
 * Collects a playlist name, a playlist URL and an optional EPG URL, then submits them through the
 * activity-scoped LoginViewModel either as a new M3U login or as an update of an existing
 * connection. An existing connection arrives in the fragment arguments as a Gson JSON string, is
 * parsed in onCreate and fills the form once the view exists. Submitting shows a loading indicator
 * and calls loginWithM3u. The observer registered in onViewCreated hides the indicator and then
 * shows an error toast or opens the playlist screen. The binding is only inflated in onCreateView,
 * so every view helper runs from onViewCreated onward.
 */
package com.alletec.player.presentation.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.ui.binding.BaseInputFormBinding

import extensions.setButtonTextSize
import extensions.setTextSize
import extensions.showToastResource
import extensions.startUserPlaylistActivity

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

import kotlin.jvm.JvmStatic

class M3uLoginFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: BaseInputFormBinding
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Null puts the form in add mode; non-null switches submit to update mode and supplies
     * playlistId and uid.
     */
    private var connectionInfo: ConnectionInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty JSON string is treated like a missing one and leaves connectionInfo null, so
        // both newInstance(null) and an empty string give add mode.
        arguments?.let {
            (it.getString(ARG_CONNECTION_INFO)?.let { connectionInfo ->
                this.connectionInfo = if (connectionInfo.isNotEmpty()) Gson().fromJson(
                    connectionInfo,
                    ConnectionInfoModel::class.java
                ) else null
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = BaseInputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtPlayListName.requestFocus()

        // The larger title and button text sizes apply only on TV devices.
        if (prefs.isTvDevice()) {
            applyTextSizes()
        }

        fillForm()
        setupOptionalViews()
        setupClickListeners()
        observeLoginResult()
    }

    private fun applyTextSizes() {
        binding.txtTitleM3u.setTextSize(20)
        binding.btnAddPlaylistSubmit.setButtonTextSize(40)
    }

    fun observeLoginResult() {
        // Observing with viewLifecycleOwner removes this observer when the fragment's view is
        // destroyed, even though the view model outlives it.
        viewModel.getM3uLoginResult().observe(viewLifecycleOwner) { loginResult ->
            AppLogger.logErrorWithTag(TAG, "login res=$loginResult")
            // Each emission ends the loading state started in onClick, whatever the outcome, null
            // included.
            hideLoading()
            if (loginResult != null) {
                // A result that is neither PSError nor UpdateConnection causes no toast and no
                // navigation.
                when (loginResult) {
                    is PSError -> {
                        // Codes 1, 2 and 3 each pick a message, and any other code reuses the
                        // message for 1, so errorCode 7 shows the same toast as errorCode 1.
                        when (loginResult.errorCode) {
                            1 -> activity?.showToastResource(R.string.R7)
                            2 -> activity?.showToastResource(R.string.W2)
                            3 -> activity?.showToastResource(R.string.p5)
                            else -> activity?.showToastResource(R.string.R7)
                        }
                    }

                    is UpdateConnection -> {
                        if (loginResult.connectionUpdated) {
                            // The playlist screen opens only in the completion callback, so it
                            // starts after the stored content for connectionId has been cleared.
                            PurpleSDK.db.clearContentTables(loginResult.connectionId) {
                                activity?.startUserPlaylistActivity(true)
                            }
                        } else {
                            activity?.startUserPlaylistActivity(true)
                        }
                    }

                }
            } else {
                // A null result is reported with the same message as error code 1.
                activity?.showToastResource(R.string.R7)
            }
        }

    }

    private fun fillForm() {
        // Prefilling happens only in update mode; add mode starts with empty fields.
        connectionInfo?.let { connectionInfo ->
            binding.edtPlayListName.setText(connectionInfo.playlistName)
            binding.edtPlaylistUrl.setText(connectionInfo.domainUrl)
            binding.edtEpgUrl.setText(connectionInfo.epgUrl)
        }
        // Each editor action keeps focus on the same field and reopens the keyboard, and returning
        // true consumes the action, so the IME does not move on by itself.
        binding.edtPlayListName.setOnEditorActionListener { _, actionId, _ ->
            binding.edtPlayListName.requestFocus()
            showKeyboard(requireActivity(), binding.edtPlayListName)
            true
        }

        binding.edtPlaylistUrl.setOnEditorActionListener { _, actionId, _ ->
            binding.edtPlaylistUrl.requestFocus()
            showKeyboard(requireActivity(), binding.edtPlaylistUrl)
            true
        }

        binding.edtEpgUrl.setOnEditorActionListener { _, actionId, _ ->
            binding.edtEpgUrl.requestFocus()
            showKeyboard(requireActivity(), binding.edtEpgUrl)
            true
        }
    }

    private fun setupClickListeners() {
        binding.btnAddPlaylistSubmit.setOnClickListener(this)
    }

    fun setupOptionalViews() {

    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnAddPlaylistSubmit -> {
                val playlistName = binding.edtPlayListName.text?.trim().toString()
                val url = binding.edtPlaylistUrl.text?.trim().toString()
                val epgUrl = binding.edtEpgUrl.text?.trim().toString()
                // The name and URL are required, while the EPG URL may be empty and is passed as
                // is; for example, the name "Home" with a blank URL shows the I5 toast and starts
                // no loading.
                if (playlistName.isNotEmpty() && url.isNotEmpty()) {
                    showLoading()
                    // In update mode the stored playlistId and uid tell the view model which
                    // connection to replace.
                    if (connectionInfo != null) {
                        viewModel.loginWithM3u(
                            url = url,
                            epgUrl = epgUrl,
                            playlistName = playlistName,
                            isUpdate = true,
                            playlistId = connectionInfo?.playlistId,
                            uid = connectionInfo?.uid
                        )
                    } else {
                        // New playlist: isUpdate is false and no existing ids apply, so empty and
                        // zero are passed.
                        viewModel.loginWithM3u(
                            url = url,
                            epgUrl = epgUrl,
                            playlistName = playlistName,
                            isUpdate = false,
                            playlistId = "",
                            uid = 0L
                        )
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.I5),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    companion object {
        private const val ARG_CONNECTION_INFO = "arg_connection_info"

        @JvmStatic
        fun newInstance(connectionInfoModel: ConnectionInfoModel?) = M3uLoginFragment().apply {
            arguments = Bundle().apply {
                putString(
                    ARG_CONNECTION_INFO,
                    connectionInfoModel?.let { Gson().toJson(it) })
            }
        }
    }

}
