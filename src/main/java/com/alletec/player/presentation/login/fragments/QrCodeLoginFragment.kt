/*
 * Runs a QR-code login screen. When the view is created it asks the shared LoginViewModel to
 * register a QR code, shows that code as an image and as text, then polls for login every 5
 * seconds. Both results come back through LiveData observers: a successful registration starts
 * polling, an Int login result ends the screen, and any other result either schedules the next
 * poll or re-enables the retry button. The attempts counter is shared by the poll runnable, both
 * observers and the click handler, and pending polls are cancelled on exit and in onDestroyView.
 */
package com.alletec.player.presentation.login.fragments

import prefs.PrefKey
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import extensions.ViewUtils
import extensions.showToastResource
import app.ui.binding.ListItemDetailBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import java.net.URLEncoder
import java.util.Calendar

class QrCodeLoginFragment : BaseFragment(), View.OnClickListener {


    private lateinit var binding: ListItemDetailBinding
    /**
     * Poll counter. A value of 0 means idle and 30 is the cap. scheduleNextPoll stops polling at
     * either value.
     */
    private var attempts = 0
    private val viewModel: LoginViewModel by activityViewModel()
    private var qrUrl = ""
    private var qrCode = ""

    private var handler = Handler(Looper.getMainLooper())
    /**
     * Increments attempts before calling loginWithQrCode, so the login observer sees the count
     * that includes this call.
     */
    private val pollRunnable = object : Runnable {
        override fun run() {
            // Make the next API call
            attempts++
            viewModel.loginWithQrCode(qrCode)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = QrCodeLoginFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListItemDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.requestFocus()
        // On TV devices, text sizes, width and divider margins are enlarged.
        if (appData().isTvDevice) {
            applyLayoutStyling()
        }

        updateStepText()
        bindClickListeners()
        observeViewModel()
        // Observers are attached first, then registration starts the whole flow.
        viewModel.registerWithQrCode()
    }

    private fun updateStepText() {
        binding.txtSteps.text = appData().config().qr_step
        // The retry button stays dimmed and disabled until a poll cycle ends.
        setButtonsEnabled(false)
    }

    private fun setButtonsEnabled(enable: Boolean) {
        if (enable) {
            binding.subtitleText.alpha = 1f
            binding.subtitleText.isEnabled = true
        } else {
            binding.subtitleText.alpha = 0.3f
            binding.subtitleText.isEnabled = false
        }
    }

    /**
     * If attempts is 0 or at least 30, polling stops and retry is enabled. Otherwise the next poll
     * is posted 5000 ms later. Trace: registration sets attempts to 1 and the first run raises it
     * to 2. Login calls therefore happen at counts 2 to 30, which is 29 calls over about 145
     * seconds.
     */
    private fun scheduleNextPoll(from: Int) {
        if (attempts == 0 || attempts >= 30) {
            setButtonsEnabled(true)
        } else {
            setButtonsEnabled(false)
            handler.postDelayed(pollRunnable, 5_000)
        }
    }

    private fun bindClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    private fun applyLayoutStyling() {
        ViewUtils.setTextSizeSp(binding.txtSteps, 11)
        ViewUtils.setTextSizeSp(binding.txtScanQr, 17)
        ViewUtils.setTextSizeSp(binding.txtScanQrMsg, 12)
        ViewUtils.setMaxWidth(binding.txtSteps, 750)

        // Update divider margins
        binding.dividerView.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = ViewUtils.dpToPx(140)
            params.bottomMargin = ViewUtils.scaleToPx(135)
            layoutParams = params
        }
    }

    private fun observeViewModel() {
        viewModel.getQrCodeLoginResult().observe(viewLifecycleOwner) { onLoginStateChanged(it) }
        viewModel.getQrCodeRegisterResult().observe(viewLifecycleOwner) { onQrRegisterResult(it) }
    }

    /**
     * Any Int result counts as a successful login. Any other non-null value counts as not yet
     * logged in.
     */
    private fun onLoginStateChanged(data: Any?) {
        if (data == null) return

        when (data) {
            is Int -> {
                attempts = 0
                hideLoading()

                // Saves the current day of the year under PrefKey.CurrentDate.
                AppPreferences.put(PrefKey.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))

                // Cancels any queued poll before leaving the screen.
                handler.removeCallbacks(pollRunnable)
                requireActivity().onBackPressed()
                viewModel.isLoading.value = true
            }

            else -> {
                // Same limit as scheduleNextPoll, but it also resets attempts to 0 so that a later
                // retry starts clean.
                if (attempts == 0 || attempts >= 30) {
                    attempts = 0
                    setButtonsEnabled(true)
                } else {
                    scheduleNextPoll(1)
                }
            }
        }
        // Clears the result so it is not delivered again. The resulting null emission returns
        // early at the top of this method.
        viewModel.getMutableQrCodeLoginResult().value = null
    }

    /**
     * Handles three cases. Null shows a generic error toast. A PSError with code 2 shows the
     * QR-specific error, and any other PSError shows the generic one. Any other value counts as a
     * successful registration.
     */
    private fun onQrRegisterResult(data: Any?) {
        AppLogger.logErrorWithTag(TAG, "qrCodeRegister >> it=" + data)
        if (data == null) {
            dismissProgress()
            Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            return
        }

        if (data is PSError) {
            dismissProgress()
            if ((data as PSError).errorCode == 2) {
                activity?.showToastResource(R.string.qr_code_error)
            } else {
                activity?.showToastResource(R.string.something_went_wrong)
            }
        } else {
            attempts = 0
            // The SDK config is saved first, because qrUrl and qrCode are then read from the saved
            // config.
            appData().saveConfig(PurpleSDK.getConfig()!!)

            qrUrl = appData().config().qrUrl
            qrCode = appData().config().qrCode

            AppLogger.logErrorWithTag(TAG, "setObserver: qr code :: $qrCode :: $qrUrl")

            val qrSize = "250x250"
            // The URL and code are joined and URL-encoded into the data parameter of the public
            // qrserver.com generator, which returns a 250x250 image.
            val encodedQrCode = "https://api.qrserver.com/v1/create-qr-code/?size=$qrSize&data=" + URLEncoder.encode("$qrUrl$qrCode", "UTF-8")

            Glide.with(binding.iconImage)
                .load(encodedQrCode)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean = false

                    // Both image views are shown only after the image has loaded. Returning false
                    // lets Glide still set the drawable itself.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.thumbnailImage.visibility = View.VISIBLE
                        binding.iconImage.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(binding.iconImage)
            // The code is also shown as text so it can be entered by hand.
            binding.secondText.text = qrCode

            // Setting attempts to 1 makes scheduleNextPoll post the first poll instead of
            // stopping.
            attempts++
            scheduleNextPoll(2)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Back action: hides loading, drops the pending poll, leaves the screen and sets
            // isLoading to true on the shared view model.
            binding.titleText -> {
                hideLoading()
                handler.removeCallbacks(pollRunnable)
                requireActivity().onBackPressed()
                viewModel.isLoading.value = true
            }

            binding.subtitleText -> {
                // Retry sets attempts to 1, which starts a fresh cycle of up to 29 polls.
                attempts = 1
                setButtonsEnabled(false)
                scheduleNextPoll(3)
            }
        }
    }

    override fun onDestroyView() {
        // Removes queued polls so that no login call is made after the view is gone.
        handler.removeCallbacks(pollRunnable)
        super.onDestroyView()
    }
}
