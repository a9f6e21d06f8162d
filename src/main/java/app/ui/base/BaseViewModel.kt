/*
 * Base ViewModel that gives subclasses a class-name tag and the shared AppData instance.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import com.alletec.player.utils.AppData

open class BaseViewModel : ViewModel() {
    val tag = javaClass.simpleName

    var prefs: AppData = AppData.getInstance()
}
