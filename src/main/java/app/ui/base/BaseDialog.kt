/*
 * Dialog base that takes an activity and a theme resource; its onCreate and show only call through
 * to Dialog.
 */
package app.ui.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

open class BaseDialog(mActivity: Activity, themeResId: Int) : Dialog(mActivity, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        super.show()
    }


}
