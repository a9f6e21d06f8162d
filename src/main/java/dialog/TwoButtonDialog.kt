/*
 * Builds and shows a digits-only PIN prompt. The Builder collects two actions, and create shows
 * the dialog at once. The unlock button compares the typed text with parentalPin before it
 * dismisses the dialog and runs the unlock action.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppPreferences
import com.example.purpleiptv.R
import extensions.showToastResource
import prefs.PrefKey

/**
 * The parental PIN prompt: [onNegative]'s action (unlock) runs only after the PIN of the active
 * profile, or else the device's parental password, is typed; [onPositive]'s runs on cancel.
 */
class TwoButtonDialog private constructor(private val builder: Builder) {

    class Builder {
        /**
         * Both actions default to doing nothing, so a caller may set just one.
         */
        internal var positive: () -> Unit = {}
        internal var negative: () -> Unit = {}

        fun onPositive(action: () -> Unit) = apply { positive = action }

        fun onNegative(action: () -> Unit) = apply { negative = action }

        /**
         * The dialog is already showing when create returns.
         */
        fun create(activity: Activity): TwoButtonDialog = TwoButtonDialog(this).also { it.show(activity) }
    }

    private fun show(activity: Activity) {
        val pinInput = EditText(activity).apply {
            // The field accepts digits only and masks them as a password.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.parental_pin_title)
            .setView(pinInput)
            .setNegativeButton(android.R.string.cancel) { _, _ -> builder.positive() }
            .setPositiveButton(R.string.parental_unlock, null)
            .create()
        // getButton returns the button only once the dialog is shown. Setting the click listener
        // here, rather than in setPositiveButton, keeps the dialog open after a wrong PIN.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // This is an exact string match, so leading zeros count: "0123" does not match a
                // stored "123".
                if (pinInput.text.toString() == parentalPin()) {
                    dialog.dismiss()
                    builder.negative()
                } else {
                    activity.showToastResource(R.string.parental_pin_wrong)
                }
            }
        }
        dialog.show()
    }

    /**
     * The active profile's PIN is used when a profile with a non-null PIN exists; otherwise the
     * stored device password is used.
     */
    private fun parentalPin(): String =
        AppData.getInstance().activeProfile()?.parentalPin ?: AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)
}
