/*
 * Two helpers over a DocumentFile's uri: its path component, and an output stream opened through
 * the app's content resolver.
 */
package storage

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.io.OutputStream

object DocumentFileExtensions {
    fun getPath(file: DocumentFile, context: Context): String? = file.uri.path

    fun openOutputStream(file: DocumentFile, context: Context): OutputStream? =
        context.contentResolver.openOutputStream(file.uri)
}
