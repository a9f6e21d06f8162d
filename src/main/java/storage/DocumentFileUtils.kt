package storage

import android.content.Context
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import java.io.File

object DocumentFileUtils {
    /** The document for [path], taken relative to the shared storage's root. */
    @Suppress("DEPRECATION")
    fun getDocumentFile(context: Context, path: String): DocumentFile? =
        DocumentFile.fromFile(File(Environment.getExternalStorageDirectory(), path))
}
