/*
 * Top-level toast shortcuts that take the Context as an argument and forward to Context.showToast.
 */
package extensions

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, message: String, length: Int = Toast.LENGTH_SHORT) = context.showToast(message, length)

fun showMessage(context: Context, message: String) = context.showToast(message)
