/*
 * Shows a dialog with up to two buttons and a countdown that fires the second button's callback by
 * itself. Builder.create builds it; init binds the views, starts the timer and shows the dialog.
 * The timer subscription is the shared state: dismissDialog and the cancel listener both dispose
 * it, and the timer's own ticks close the dialog through dismissDialog, so a closed dialog gets no
 * more ticks. A button is visible only if its callback was supplied. Cancelling, when the Builder
 * allows it, runs the dismiss callback.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseDialog
import app.ui.binding.DetailsTextBinding
import com.example.purpleiptv.AppResources
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * builder.activity must be non-null, as create makes sure, or the !! throws.
 */
class SkipDialog(builder: Builder) :
    BaseDialog(builder.activity!!, AppResources.StyleRes.dialogTheme) {

    private val tag = SkipDialog::class.java.simpleName
    private lateinit var binding: DetailsTextBinding
    /**
     * Set back to null after each dispose, so later dispose calls through ?. do nothing.
     */
    private var timerSubscription: Disposable? = null
    private var isShown: Boolean = false
    private var activity: Activity? = null

    init {
        setupViews(builder)
        showDialog()
    }

    private fun setupViews(builder: Builder) {
        this.activity = builder.activity

        LayoutInflater.from(builder.activity).apply {
            binding = DataBindingUtil.inflate(this, AppResources.LayoutIds.dialogSkip, null, false)
            setContentView(binding.root)

            // With cancelable false, the back key does not cancel, and the listener below never
            // runs.
            setCancelable(builder.isCancelable)

            // Cancelling does not go through dismissDialog, so the timer is disposed here as well;
            // otherwise it would keep ticking and call the second button's callback after the
            // dialog has gone.
            setOnCancelListener {
                timerSubscription?.dispose()
                timerSubscription = null
                builder.onDismissClick?.invoke()
            }

            binding.valueText.text = builder.title

            if (builder.onButton1Click != null) {
                binding.txtDialogBtn1.visibility = View.VISIBLE
                binding.txtDialogBtn1.setOnClickListener {
                    button1Click(builder)
                }
            } else {
                binding.txtDialogBtn1.visibility = View.GONE
            }

            if (builder.onButton2Click != null) {
                binding.txtDialogBtn2.visibility = View.VISIBLE
                // The label starts at 10 by replacing the ## placeholder in the countdown string.
                binding.txtDialogBtn2.text =
                    activity?.getResources()?.getString(AppResources.StringRes.skipCountdown)
                        ?.replace("##", "10")
                binding.txtDialogBtn2.setOnClickListener {
                    button2Click(builder)
                }
            } else {
                binding.txtDialogBtn2.visibility = View.GONE
            }


            // Counts down on the second button and triggers it after ten seconds
            timerSubscription =
                Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                    // Ticks are observed on the main thread; if the activity has ended, the dialog
                    // is closed and this tick is dropped without any callback.
                    if (activity!!.isFinishing || activity!!.isDestroyed) {
                        dismissDialog()
                        return@Consumer
                    }
                    // interval emits 0 one second after subscribing, so ticks 0 to 9 show 10 down
                    // to 1 and tick 10 comes at about eleven seconds; dismissDialog disposes the
                    // timer before the callback, so the callback fires once. Without a
                    // second-button callback, the dialog is still closed at tick 10.
                    if (it == 10L) {
                        dismissDialog()
                        builder.onButton2Click?.invoke()
                    } else {
                        binding.txtDialogBtn2.text =
                            activity?.getResources()?.getString(AppResources.StringRes.skipCountdown)
                                ?.replace("##", (10 - it).toString())
                    }
                })
        }
    }

    /**
     * Both buttons dismiss first, which also stops the timer, so a manual press is never followed
     * by the automatic second-button call.
     */
    private fun button1Click(builder: Builder) {
        dismissDialog()
        builder.onButton1Click?.invoke()
    }

    private fun button2Click(builder: Builder) {
        dismissDialog()
        builder.onButton2Click?.invoke()
    }

    /**
     * Public, so callers can close the dialog and stop the countdown; disposal comes before the
     * lifecycle check, so the timer stops even when dismiss itself is skipped.
     */
    fun dismissDialog() {
        timerSubscription?.dispose()
        timerSubscription = null
        if (!activity!!.isFinishing && !activity!!.isDestroyed && isShowing) {
            try {
                isShown = false
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Skipped when the activity is finishing or destroyed; the timer is already running by then,
     * and its first tick disposes it through dismissDialog.
     */
    private fun showDialog() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && !isShowing) {
            try {
                show()
                isShown = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The title defaults to empty text rather than null, and the dialog is cancelable unless
     * withCancelable(false) is called.
     */
    class Builder {
        internal var activity: Activity? = null
        internal var title: String? = ""
        internal var message: String? = ""
        internal var hint: String? = ""
        internal var note: String? = ""
        internal var isCancelable: Boolean = true
        internal var onButton1Click: (() -> Unit)? = null
        internal var onButton2Click: (() -> Unit)? = null
        internal var onDismissClick: (() -> Unit)? = null


        /**
         * Returns a dialog that is already shown, with its countdown running.
         */
        fun create(activity: Activity): SkipDialog {
            this.activity = activity
            return SkipDialog(this)
        }

        fun withOnDismissClick(onClickListener: () -> Unit): Builder {
            this.onDismissClick = onClickListener
            return this
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.isCancelable = cancelable
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun withOnButton2Click(onClickListener: () -> Unit): Builder {
            this.onButton2Click = onClickListener
            return this
        }

        fun withOnButton1Click(onClickListener: () -> Unit): Builder {
            this.onButton1Click = onClickListener
            return this
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }
    }
}
