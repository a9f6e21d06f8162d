/*
 * Downloads one CloudRecordModel's downloadUrl with OkHttp into local storage, and reports
 * progress, completion or an error through the caller's callbacks. startDownload queues an
 * asynchronous call and keeps it in currentDownloadCall, which cancelDownload and isDownloading
 * read. Each callback path clears that field only when it still holds its own call.
 * createOutputStream chooses the target: below Android Q, a path that starts with the app name
 * goes through DocumentFile and may rewrite task.path, and any other path gets a plain
 * FileOutputStream. The callbacks run on OkHttp's background thread, not on the caller's thread.
 */
package com.dorvobex.purplesdk.sdkcore.manager.clouddownload

import android.content.Context
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import storage.DocumentFileExtensions
import storage.DocumentFileUtils

/**
 * Handles the actual downloading of files from URLs
 */
class DownloadExecutor {
    /**
     * The call in flight, or null when idle; isDownloading reports on exactly this field.
     */
    private var currentDownloadCall: Call? = null

    // Application name used in paths
    private var applicationName = ""


    /**
     * Returns at once, and results arrive only through the callbacks. A null or empty URL calls
     * onError on the caller's thread before any request is built.
     */
    fun startDownload(
        applicationContext: Context,
        appName: String,
        task: CloudRecordModel,
        onProgress: (Int) -> Unit,
        onComplete: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val downloadUrl = task.downloadUrl
        val downloadsPath = task.path
        // Stored because createOutputStream compares the path prefix against it to choose the
        // DocumentFile branch.
        this.applicationName = appName

        if (downloadUrl.isNullOrEmpty()) {
            onError(IllegalArgumentException("Download URL is empty or null"))
            return
        }

        val client = OkHttpClient()
        val request = Request.Builder().url(downloadUrl).build()
        currentDownloadCall = client.newCall(request)

        currentDownloadCall?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The identity check keeps a call replaced by a later startDownload from clearing
                // the newer call's reference.
                if (currentDownloadCall === call) currentDownloadCall = null
                onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // For a non-2xx status the body is closed and nothing is written, so no output
                // file is created.
                if (!response.isSuccessful) {
                    response.close()
                    if (currentDownloadCall === call) currentDownloadCall = null
                    onError(IOException("Response not successful: ${response.message}"))
                    return
                }

                var out: OutputStream? = null
                try {
                    val inputStream = response.body?.byteStream()
                        ?: throw IOException("Response body is null")

                    // Create the output stream
                    val fileHandle = File(downloadsPath.toString())
                    // In the DocumentFile branch this may reassign task.path, but fileHandle was
                    // already built from the old path.
                    out =
                        createOutputStream(applicationContext, fileHandle, task, downloadsPath.toString())
                            ?: throw IOException("Could not create output file")

                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    var totalBytesRead: Long = 0
                    // The value is -1 when the server sends no length, which makes every progress
                    // report 0.
                    val contentLength = response.body?.contentLength() ?: -1L

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        out?.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead.toLong()
                        // Progress is an integer percentage: 4,096,000 of 8,192,000 bytes gives
                        // (4,096,000 × 100) / 8,192,000 = 50. onProgress fires after every read,
                        // so the same value can repeat.
                        val progress = if (contentLength > 0) {
                            ((totalBytesRead * 100) / contentLength).toInt()
                        } else {
                            0
                        }
                        onProgress(progress)
                    }

                    out?.flush()
                    inputStream.close()
                    out?.close()

                    if (currentDownloadCall === call) currentDownloadCall = null
                    onComplete()
                } catch (e: Exception) {
                    // Clean up resources
                    try {
                        // On any failure both streams are closed, close errors are swallowed so
                        // they don't hide the original exception, and then onError receives it.
                        response.close()
                        out?.close()
                    } catch (closeEx: Exception) {
                        // Ignore cleanup errors
                    }
                    if (currentDownloadCall === call) currentDownloadCall = null
                    onError(e)
                }
            }
        })
    }

    /**
     * The field is cleared at once, so isDownloading turns false. OkHttp then reports the
     * cancelled call through onFailure or a failed read, and onError still fires.
     */
    fun cancelDownload() {
        currentDownloadCall?.cancel()
        currentDownloadCall = null
    }

    fun isDownloading(): Boolean {
        return currentDownloadCall != null
    }

    /**
     * Creates an output stream for writing downloaded content
     */
    private fun createOutputStream(context: Context, fileHandle: File, task: CloudRecordModel, path: String): OutputStream? {
        var documentFile: DocumentFile? = null
        var out: OutputStream? = null

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Path is used as a directory prefix. The file name is appended without a separator,
            // so the path must end with one.
            if (path.startsWith(applicationName)) {
                val appDir = DocumentFileUtils.getDocumentFile(context, path)
                val fileDirect =
                    DocumentFileUtils.getDocumentFile(context, path + task.programName + "_" + task.uniqueId + ".mp4")
                // An existing file of the same name is deleted before createFile, so the download
                // replaces it.
                if (fileDirect != null && fileDirect.exists()) {
                    fileDirect.delete()
                }

                documentFile =
                    appDir?.createFile("video/*", task.programName + "_" + task.uniqueId + ".mp4")
                // The caller's model is updated with the resolved document path. The old path is
                // kept if the file couldn't be created.
                task.path = documentFile?.let {
                    DocumentFileExtensions.getPath(it, context)
                } ?: task.path
                // Null when createFile failed, which makes startDownload fail with "Could not
                // create output file".
                out = documentFile?.let { DocumentFileExtensions.openOutputStream(it, context) }
            } else {
                if (fileHandle.exists()) {
                    fileHandle.delete()
                }
                out = FileOutputStream(fileHandle)
            }
        } else {
            // From Android Q on, every path is written as a plain file, whatever its prefix.
            if (fileHandle.exists()) {
                fileHandle.delete()
            }
            out = FileOutputStream(fileHandle)
        }

        return out
    }

}
