/*
 * Downloads a file over HTTP(S) into app storage: either a package that is then handed to the
 * system installer, or, in recording mode, a stream saved in a recording folder. Building the
 * object starts the work at once. A non-recording run shows a progress dialog whose bind callback
 * starts a coroutine download. A recording of an m3u8 URL first walks the playlist with
 * FetchPlaylist, then downloads each segment in turn and appends them into one file. The mutable
 * url and fileName fields are shared and rewritten by the playlist and segment steps, results
 * reach the owner through onCompleteListener as a File or null, and cancelDownload stops whatever
 * is running.
 */
package com.alletec.player.common

import prefs.PrefKey
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import callbacks.ProgressCallback
import app.dialog.CommonDialog
import extensions.showProgressDialog
import com.example.purpleiptv.AppResources
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppInstallChecker
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor parameters stay as mutable fields. activity must be non-null for any work to
 * start, and url and fileName are reassigned later by the playlist flow. recording selects the
 * recording folder and the given file name instead of a derived .apk name, while launchForResult
 * picks startActivityForResult for the installer and changes how the .apk suffix is added.
 */
class DownloadFileFromServer(
    var activity: Activity?,
    var url: String?,
    var recording: Boolean,
    var fileName: String?,
    var retryCount: Int,
    var launchForResult: Boolean,
    var onCancelUpdateListener: () -> Unit,
    var onCompleteListener: (File?) -> Unit
) {
    /**
     * handlePermissionResult answers only to PERMISSION_REQUEST_CODE, and FetchPlaylist reads
     * BANDWIDTH_TAG from master playlist lines to choose a variant.
     */
    companion object{
        const val LOG_TAG="DownloadFileFromServer_"
        const val EXT_X_KEY_TAG = "#EXT-X-KEY"
        const val BANDWIDTH_TAG = "BANDWIDTH"
        const val PERMISSION_REQUEST_CODE=1001
    }

    /**
     * Shown by requestStoragePermissionAndDownload for non-recording runs, and dismissed when the
     * coroutine download reports back or when DownloadFileFromUrl finishes.
     */
    var progressDialog:Dialog?=null

    /**
     * Lines of the playlist being read. startPlaylistDownload creates it, and it must be non-null
     * before FetchPlaylist runs, since doInBackground adds to it with a non-null assertion; it is
     * cleared before a variant playlist is fetched.
     */
    private var playlistLines: MutableList<String>? =null
    /**
     * An AsyncTask download that cancelDownload cancels when its status is RUNNING.
     */
    var downloadTask: DownloadFileFromUrl? = null
    /**
     * Holds the latest coroutine started by downloadApkInCoroutine; each new download overwrites
     * it, so cancelDownload reaches only the most recent file or segment.
     */
    private var downloadJob: Job? = null

    /**
     * Returns false unconditionally, so startDownload takes the
     * requestStoragePermissionAndDownload branch each time.
     */
    fun isDownloadReady(): Boolean{
        return false
    }

    /**
     * Work starts as soon as the object is built, so the listeners must be ready to be called,
     * possibly from a background thread.
     */
    init {
        validateAndStart()
    }

    fun resetDownloadState(){
    }

    fun startDownload(){
        if (isDownloadReady()){
            resetDownloadState()
        }
        else {
            AppLogger.logErrorWithTag("Else", "Else")
            requestStoragePermissionAndDownload()
        }
    }

    private fun validateAndStart() {

        AppLogger.logErrorWithTag("app1234_status",url.toString())
        if (activity==null || url==null || url.equals("",true)) return

        if(!url!!.contains("http://") && !url!!.contains("https://"))
            return

        startDownload()
    }



    /**
     * When the timer ends, cancelDownload stops the download; for a recording, whatever was
     * written by then is kept as the result.
     */
    fun startCountdown(millisInFuture:Long){
        DownloadTimer(millisInFuture).start()
    }

    /**
     * Ticks every 20000 ms only to log the remaining time, so startCountdown(60000) logs a few
     * times and cancels the download after 60 s.
     */
    inner class DownloadTimer internal constructor(
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 20000) {
        override fun onTick(millisUntilFinished: Long) {
            AppLogger.logErrorWithTag("app1234_onTick", millisUntilFinished.toString())
        }

        override fun onFinish() {
            AppLogger.logErrorWithTag("app1234_onFinish", "onFinish")
            cancelDownload()
        }
    }

    /**
     * No permission is requested here; the method only chooses how the download starts, with a
     * dialog for non-recording runs or with no views for recordings.
     */
    private fun requestStoragePermissionAndDownload() {
        if (!recording) {
            // The download starts from onBind, so it begins only once showProgressDialog hands
            // over the bar and the text. Cancelling the dialog notifies the owner first and then
            // stops the coroutine.
            progressDialog = activity!!.showProgressDialog(object: ProgressCallback {
                override fun onBind(dialog: Dialog, progressBar: ProgressBar, progressText: TextView) {
                    updateProgress(progressBar, progressText)
                }
                override fun onCancel(dialog: Dialog) {
                    onCancelUpdateListener()
                    cancelDownload()
                }
            })
        } else {
            // Recording mode has no dialog. An m3u8 URL goes through playlist parsing and segment
            // download, and any other URL is downloaded directly with null progress views.
            if (url!=null && url!!.contains("m3u8")) {
                startPlaylistDownload()
            } else {
                updateProgress(null,null)
            }
        }
    }

    /**
     * Checks each grant result in order, and every granted entry calls
     * requestStoragePermissionAndDownload again. The first denied entry shows a dialog, where the
     * positive button retries through startDownload and the negative one notifies the owner, and
     * then stops the loop. Other request codes are ignored.
     */
    fun handlePermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (i in 0 until grantResults.size) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermissionAndDownload()
                } else {
                    CommonDialog.Builder()
                        .withTitle(activity!!.resources.getString(AppResources.StringRes.PERMISSION_TITLE))
                        .withMessage(activity!!.resources.getString(AppResources.StringRes.PERMISSION_MESSAGE))
                        .withPositiveButton(activity!!.resources.getString(AppResources.StringRes.POSITIVE_BUTTON)) {
                            startDownload()
                        }.withNegativeButton(activity!!.resources.getString(AppResources.StringRes.NEGATIVE_BUTTON)){
                            onCancelUpdateListener()
                        }.create(activity!!)
                    break
                }
            }
        }

    }

    /**
     * A null url becomes an empty string, which makes URL() throw inside the coroutine, so the
     * result is null. onResponse is called without switching back to the main thread, so the
     * dismiss and onCompleteListener run on the IO dispatcher thread.
     */
    private fun updateProgress(progressBar: ProgressBar?, progressText: TextView?){
        AppLogger.logErrorWithTag("app1234_1111 from coroutine :: ", url.toString())
        activity?.let {
            downloadApkInCoroutine(it, progressBar, progressText, url ?: "") { downloadedFile ->
                progressDialog?.dismiss()
                onCompleteListener(downloadedFile)
            }
        }
    }

    /**
     * Downloads downloadUrl on Dispatchers.IO and passes the saved File to onResponse, or null on
     * a status other than 200 or 301, on a missing output, or on any error that is not a
     * cancellation. With append set, an existing target is extended instead of replaced. The Job
     * is kept in downloadJob for cancelDownload.
     */
    @SuppressLint("SetTextI18n")
    fun downloadApkInCoroutine(context: Context, progressBar: ProgressBar?, progressText: TextView?, downloadUrl: String, append: Boolean = false, onResponse: (File?) -> Unit) {
        progressBar?.progress = 0
        progressText?.text = "0%"

        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            // Folder name handed to AppInstallChecker.getStoragePath; only non-recording downloads
            // use that path.
            val savePath = "/" + context.getString(AppResources.StringRes.APP_FOLDER_NAME)
            // Declared outside try so the catch and finally blocks can close whatever was opened
            // before a failure or a cancellation.
            var openedConnection: HttpURLConnection? = null
            var openedInput: InputStream? = null
            var openedOutput: OutputStream? = null
            var partialFile: File? = null
            try {
                val urll = URL(downloadUrl)
                val httpConnection = urll.openConnection() as HttpURLConnection
                openedConnection = httpConnection
                httpConnection.connect()

                // Only 200 and 301 go on; any other code ends with onResponse(null) before a file
                // is touched.
                val status = httpConnection.responseCode
                AppLogger.logErrorWithTag("app1234_status", status.toString())

                // Handle HTTP response
                if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_MOVED_PERM) {
                    onResponse(null)
                    return@launch
                }

                // -1 when the server sends no length, which later switches the bar to
                // indeterminate.
                val contentLength = httpConnection.contentLength
                val inputStream: InputStream = BufferedInputStream(httpConnection.inputStream, 8192)
                openedInput = inputStream
                val fromFile = AppInstallChecker.getStoragePath(context, savePath)

                // Recordings go to the folder saved under KEY_RECORDING_STORAGE_URL, and other
                // downloads go to the app storage path.
                val path = if (recording)
                    AppPreferences.getString(PrefKey.KEY_RECORDING_STORAGE_URL)
                else
                    fromFile
                val dirFile = File(path)


                val getPth = dirFile.absolutePath
                AppLogger.logErrorWithTag("app1234_getPath", getPth)
                AppLogger.logErrorWithTag("app1234_dirFile.exists()", (dirFile.exists()).toString())

                // mkdir creates only the last folder level; its result is logged but not checked,
                // so a failure shows up later as an output that cannot be opened.
                if (!dirFile.exists()) {
                    AppLogger.logErrorWithTag("app1234_createFile",dirFile.mkdir().toString())
                }

                var fileName: String?
                if (recording) {
                    fileName = this@DownloadFileFromServer.fileName
                } else {
                    fileName = Uri.parse(urll.toString()).lastPathSegment + if (launchForResult) ".apk" else ""
                    if (!launchForResult && !fileName.contains(".apk")) {
                        fileName = "$fileName.apk"
                    }
                }
                AppLogger.logErrorWithTag("app1234_file_name", fileName.toString())

                // Paths containing "emulated" are written as plain files, and a non-append run
                // deletes an existing regular file so it starts empty.
                val apkFile = if(dirFile.absolutePath.contains("emulated")){
                    val apkFile = File("$dirFile/$fileName")
                    if (!append && apkFile.exists() && !apkFile.isDirectory) {apkFile.delete()}
                    File("$dirFile/$fileName")
                }else{
                    File("$dirFile/$fileName")
                }

                // The second FileOutputStream argument is the append flag. After the delete above
                // it is false; for an appended segment the file already exists, so the bytes go at
                // its end.
                val outputStream = if(dirFile.absolutePath.contains("emulated")){
                    val fileStream = FileOutputStream((apkFile!!).absolutePath, (apkFile).exists())
                    AppLogger.logErrorWithTag(LOG_TAG, "doInBackground: apkFile.getAbsolutePath()?:" + apkFile.absolutePath)
                    AppLogger.logErrorWithTag(LOG_TAG, "doInBackground: apkFile.exists()?:" + apkFile.exists())
                    fileStream
                }else{
                    // Other folders use the storage access framework tree URI saved under
                    // KEY_EXTERNAL_STORAGE_URL. Appending reuses the document of the same name,
                    // and otherwise, or when no such document is found, a "video/MP2T" document is
                    // created. It is opened with mode "wa" to append or "w" to write, and any
                    // error here yields null.
                    val storageUrl = AppPreferences.getString(PrefKey.KEY_EXTERNAL_STORAGE_URL)
                    val document = DocumentFile.fromTreeUri(context, Uri.parse(storageUrl))
                    AppLogger.logErrorWithTag("app1234_document", document.toString())
                    if (document != null && fileName != null) {
                        try {
                            val documentFile = (if (append) document.findFile(fileName) else null) ?: document.createFile("video/MP2T", fileName)
                            AppLogger.logErrorWithTag("app1234_apkFile", documentFile.toString())
                            documentFile?.let { it1 -> context.contentResolver.openOutputStream(it1.uri, if (append) "wa" else "w") }
                        } catch (e: Exception) {
                            AppLogger.logErrorWithTag("app1234_ee1111", e.toString())
                            null
                        }
                    } else {
                        null
                    }
                }

                AppLogger.logErrorWithTag("app1234_outputStream", outputStream.toString())
                // Without an output the download reports null and nothing is read from the input.
                if (outputStream == null) {
                    onResponse(null)
                    return@launch
                }
                // Set only now, so cancellation cleanup deletes a file only after it was opened
                // for writing.
                openedOutput = outputStream
                partialFile = apkFile

                val buffer = ByteArray(8192)
                var total: Long = 0
                var count: Int

                // Read and write the content
                while (inputStream.read(buffer).also { count = it } != -1) {
                    // Each 8192-byte chunk switches to the main thread before it is written. A
                    // cancellation from cancelDownload is raised at that withContext call, so the
                    // chunk just read is not written.
                    total += count.toLong()

                    // Update UI on the main thread
                    withContext(Dispatchers.Main) {
                        // Uses whole bytes, so 4096 of 16384 bytes gives 4096 * 100 / 16384 = 25.
                        // With an unknown length the bar goes indeterminate and the text is
                        // hidden.
                        val progress = if (contentLength != -1) {
                            (total * 100 / contentLength).toString()
                        } else {
                            ""
                        }
                        if (!progress.equals("", ignoreCase = true)) {
                            progressBar?.progress = progress.toInt()
                            progressText?.text = "$progress%"
                        } else {
                            progressBar?.isIndeterminate = true
                            progressText?.visibility = View.GONE
                        }
                    }

                    outputStream.write(buffer, 0, count)
                }

                // The finally block closes these streams again, and closeQuietly absorbs any
                // IOException from that second close.
                outputStream.flush()
                outputStream.close()
                inputStream.close()

                // Call onResponse with the file after the download is complete
                onResponse(apkFile)

            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends as cancelled and onResponse is
                // not called. The output is closed first so the partial file can be deleted.
                if (e is CancellationException) {
                    closeQuietly(openedOutput)
                    // A recording ends by cancellation (DownloadTimer); what it wrote is the recording.
                    if (!recording) partialFile?.delete()
                    throw e
                }
                // Any other error, such as a bad URL or a failed write, reports null to the
                // caller.
                onResponse(null)
                AppLogger.logErrorWithTag("app1234_Error:", e.toString())
            } finally {
                // Runs on every exit, including the early returns after onResponse(null).
                closeQuietly(openedOutput)
                closeQuietly(openedInput)
                openedConnection?.disconnect()
            }
        }
    }

    /**
     * Only IOException is swallowed; any other exception from close still propagates.
     */
    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }

    /**
     * Either target may be null. The coroutine is cancelled through its Job, and the AsyncTask is
     * cancelled with interruption only while it is running.
     */
    fun cancelDownload() {
        downloadJob?.cancel()
        if (downloadTask != null && downloadTask!!.status == AsyncTask.Status.RUNNING) {
            downloadTask!!.cancel(true)
        }

    }

    @SuppressLint("StaticFieldLeak")
    inner class FetchPlaylist : AsyncTask<String, Void, Boolean>() {
        /**
         * bestIndex ends up as the index of the line after the best BANDWIDTH line, which in a
         * master playlist holds that variant's URI.
         */
        var maxBandwidth: Long = 0
        var bestIndex = 0
        var foundBandwidth = false
        private var fetchFailed = false
        private var playlistUrl: URL? = null

        /**
         * Runs on the main thread before the fetch, and needs activity to still be non-null.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Toast.makeText(
                activity,
                activity!!.getString(AppResources.StringRes.FETCHING_PLAYLIST),
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * The vararg argument is not read; the URL comes from the outer url field, which
         * onPostExecute may have replaced with a variant URL.
         */
        override fun doInBackground(vararg strings: String?): Boolean {
            try {
                playlistUrl = URL(url)

                val inputStream = playlistUrl!!.openStream()

                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)

                var line: String?
                var lineIndex = 0

                while (bufferedReader.readLine().also { line = it } != null) {
                    playlistLines!!.add(line!!)
                    if (line!!.contains(BANDWIDTH_TAG)) {
                        foundBandwidth = true
                    }

                    if (foundBandwidth && line!!.contains(BANDWIDTH_TAG)) {
                        try {
                            // The number starts right after "BANDWIDTH=" and ends at the next
                            // comma or at the line end. For
                            // "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360", indexOf
                            // gives 18, so the start is 18 + 9 + 1 = 28, the comma is at 34, and
                            // the value is "800000".
                            val bandwidthIndex = line!!.indexOf(BANDWIDTH_TAG + "=") + BANDWIDTH_TAG.length + 1
                            var commaIndex = line!!.indexOf(",", bandwidthIndex)
                            if (commaIndex < 0 || commaIndex < bandwidthIndex) {
                                commaIndex = line!!.length
                            }

                            val str = line!!.substring(bandwidthIndex, commaIndex)
                            val bandwidth = str.toLong()
                            maxBandwidth = maxOf(bandwidth, maxBandwidth)
                            // Equal bandwidths keep the later line, because the comparison is
                            // against the updated maximum. A value that does not parse as a Long
                            // is skipped by the empty catch.
                            if (bandwidth == maxBandwidth) {
                                bestIndex = lineIndex + 1
                            }
                        } catch (e: NumberFormatException) {
                        }
                    }
                    lineIndex++
                }
                bufferedReader.close()
            } catch (e: IOException) {
                // The failure is remembered so onPostExecute reports null instead of using the
                // lines read so far.
                e.printStackTrace()
                fetchFailed = true
            }
            return foundBandwidth
        }

        /**
         * Runs on the main thread. A failed fetch ends with onCompleteListener(null). A master
         * playlist replaces url with the chosen URI, resolved against the current url, clears the
         * lines and fetches again; anything else is treated as a list of segments.
         */
        override fun onPostExecute(hadBandwidth: Boolean) {

            if (fetchFailed) {
                onCompleteListener(null)
                return
            }
            if (foundBandwidth) {
                val resolvedUrl = resolveUrl(url, playlistLines!![bestIndex])
                if (resolvedUrl != null) {
                    url = resolvedUrl
                    playlistLines!!.clear()

                    FetchPlaylist().execute()
                } else {
                    resolveSegmentUrls()
                }
            } else {
                resolveSegmentUrls()
            }
        }

        private fun resolveSegmentUrls() {
            val segmentUrls = ArrayList<String>()
            for (count in playlistLines!!.indices) {
                val line = playlistLines!![count].trim { it <= ' ' }
                if (line.isNotEmpty() && !line.startsWith("#")) {
                    var segmentUrl = line
                    if (!segmentUrl.startsWith("http")) {
                        segmentUrl = getBaseUrl(url) + segmentUrl
                    }
                    segmentUrls.add(segmentUrl)
                }
            }
            downloadSegments(segmentUrls, 0)
        }
        /**
         * Same rule as for segments: a value not starting with "http" is prefixed with the base of
         * baseUrl.
         */
        private fun resolveUrl(baseUrl: String?, url: String): String? {
            var resolvedUrl = url
            if (!resolvedUrl.startsWith("http")) {
                resolvedUrl = getBaseUrl(baseUrl) + url
            }
            return resolvedUrl
        }

        /**
         * Keeps everything up to and including the last '/'. A URL with no '/' gives an empty
         * string, and a null argument throws.
         */
        fun getBaseUrl(endPointUrl: String?): String {
            return endPointUrl!!.substring(0, endPointUrl.lastIndexOf('/') + 1)
        }
    }

    /** Records the segments one after another into the one file; the last one's end completes it. */
    private fun downloadSegments(segmentUrls: List<String>, index: Int) {
        // An empty list returns at once without calling onCompleteListener. Each segment's
        // callback starts the next one whether or not that segment succeeded, and only the last
        // segment's result reaches onCompleteListener.
        if (index >= segmentUrls.size) return
        // Overwrites the shared url field, so after the first segment the object no longer holds
        // the playlist URL.
        url = segmentUrls[index]
        activity?.let {
            // index > 0 is the append flag, so the first segment creates or truncates the file and
            // later segments extend it.
            downloadApkInCoroutine(it, null, null, url!!, index > 0) { downloadedFile ->
                if (index + 1 < segmentUrls.size) downloadSegments(segmentUrls, index + 1) else onCompleteListener(downloadedFile)
            }
        }
    }

    /**
     * Picks an .mp4 name in the recording folder: "match" becomes "match.mp4", or "match_" plus
     * the current milliseconds plus ".mp4" when "match.mp4" already exists there. The rewritten
     * fileName is then used for every segment.
     */
    private fun startPlaylistDownload() {
        val path = AppPreferences.getString(PrefKey.KEY_RECORDING_STORAGE_URL)
        val dirFile = File(path)
        val urll = "$dirFile/$fileName.mp4"
        val apkFile = File(urll)
        fileName = if (apkFile.exists()) {
            fileName + "_" + System.currentTimeMillis() + ".mp4"
        } else {
            "$fileName.mp4"
        }
        playlistLines = ArrayList()
        FetchPlaylist().execute()
    }

    @SuppressLint("StaticFieldLeak")
    inner class DownloadFileFromUrl(
        mContext: Context,
        var progressBar: ProgressBar?,
        var progressText: TextView?
    ) : AsyncTask<String, String, String>() {

        var outputStream: OutputStream? = null
        var apkFile: File? = null

        /**
         * Set to 1 only after the body is fully written and the output is closed; every failure
         * path leaves it at 0 or sets it to 0.
         */
        var resultCode = 0
        var bytesRead = 0
        var fileName: String? = null
        var context: Context? = mContext

        var savePath = "/" + mContext.getString(AppResources.StringRes.APP_FOLDER_NAME)

        /**
         * Before starting background thread
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressBar?.progress = 0
            progressText?.text = " 0%"
            if (recording) {
                Toast.makeText(
                    context!!,
                    context!!.resources.getString(AppResources.StringRes.DOWNLOAD_STARTED),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Downloading file from server
         */

        @RequiresApi(Build.VERSION_CODES.N)
        override fun doInBackground(vararg f_url: String?): String? {
            // A cancelled task, a missing context or a missing URL returns at once with resultCode
            // still 0.
            if (isCancelled ||  context==null || f_url[0]==null) return null;

            try {
                val url = URL(f_url[0])
                val connection = url.openConnection()
                val urConnection = connection as HttpURLConnection

                urConnection.connect()
                val status = urConnection.responseCode
                AppLogger.logErrorWithTag("app1234_status", status.toString())
                if (status == HttpURLConnection.HTTP_OK || status ==301) {
                    val lengthOfFile = urConnection.contentLength
                    // The body is read through url.openStream(), which makes its own request apart
                    // from urConnection; the status and length checked above come from
                    // urConnection.
                    val inputStream = url.openStream()

                    // Download the file
                    val input = BufferedInputStream(inputStream, 8192)
                    val fromFile = AppInstallChecker.getStoragePath(context!!, savePath)

                    val path = if (recording)
                        AppPreferences.getString(PrefKey.KEY_RECORDING_STORAGE_URL)
                    else
                        fromFile

                    val dirFile = File(path)
                    val getPth = dirFile.absolutePath

                    AppLogger.logErrorWithTag("app1234_getPath", getPth)
                    AppLogger.logErrorWithTag("app1234_dirFile.exists()", (dirFile.exists()).toString())
                    if (!dirFile.exists()) {
                        AppLogger.logErrorWithTag("app1234_createFile",dirFile.mkdir().toString())
                    }

                    if (recording) {
                        fileName = this@DownloadFileFromServer.fileName
                    } else {
                        fileName = Uri.parse(url.toString()).lastPathSegment  + if(launchForResult) ".apk" else ""
                        if (!launchForResult && !fileName!!.contains(".apk")) {
                            fileName = "$fileName.apk"
                        }
                    }

                    AppLogger.logErrorWithTag("app1234_file_name", fileName.toString())

                    // An existing file is deleted first, so each run rewrites it from the start;
                    // apkFile is set only on this branch.
                    if(dirFile.absolutePath.contains("emulated")){
                        apkFile = File("$dirFile/$fileName")
                        if (apkFile!!.exists() && !apkFile!!.isDirectory) {apkFile!!.delete()}
                        apkFile = File("$dirFile/$fileName")
                        outputStream = FileOutputStream(apkFile!!.absolutePath,apkFile!!.exists())
                        AppLogger.logErrorWithTag(DownloadFileFromServer.LOG_TAG, "doInBackground: apkFile.getAbsolutePath()?:" + apkFile!!.absolutePath)
                        AppLogger.logErrorWithTag(DownloadFileFromServer.LOG_TAG, "doInBackground: apkFile.exists()?:" + apkFile!!.exists())
                    } else {
                        val storageUrl = AppPreferences.getString(PrefKey.KEY_EXTERNAL_STORAGE_URL)
                        val document = DocumentFile.fromTreeUri(context!!, Uri.parse(storageUrl))
                        AppLogger.logErrorWithTag("app1234_document", document.toString())
                        // A new document is created on each run. If creating or opening it fails,
                        // outputStream stays null and the task ends with resultCode 0.
                        if (document != null && fileName != null) {
                            try {
                                val apkFile1 = document.createFile("video/MP2T", fileName!!)
                                AppLogger.logErrorWithTag("app1234_apkFile", apkFile1.toString())
                                apkFile1?.let {
                                    outputStream = context!!.contentResolver.openOutputStream(it.uri)
                                }
                            } catch (e: Exception) {
                                AppLogger.logErrorWithTag("app1234_ee1111", e.toString())
                            }
                        }
                    }

                    AppLogger.logErrorWithTag("app1234_outputStream", outputStream.toString())
                    if (outputStream == null) {
                        resultCode = 0
                        return null
                    }

                    val data = ByteArray(8192)
                    var total = 0L

                    while (input.read(data).also { bytesRead = it } != -1) {
                        total += bytesRead.toLong()
                        // Progress goes out as a string, so 2048 of 8192 bytes sends "25"; an
                        // empty string marks an unknown length.
                        if (lengthOfFile != -1) {
                            publishProgress((100 * total / lengthOfFile).toInt().toString())
                        } else {
                            publishProgress("")
                        }
                        outputStream!!.write(data, 0, bytesRead)
                    }

                    // Flush and close the streams
                    outputStream!!.flush()
                    outputStream!!.close()
                    input.close()
                    resultCode = 1
                    return null
                } else {
                    resultCode = 0
                }
            } catch (e: Exception) {
                resultCode = 0
                AppLogger.logErrorWithTag("app1234_Error:", e.toString())
            }
            return null
        }

        /**
         * Updating progress bar
         */
        override fun onProgressUpdate(vararg values: String) {
            // An empty value switches to an indeterminate bar and hides the text, but only when
            // both views are present. A value that fails to parse for the text is ignored.
            if(context==null)return
            if (!values[0].equals("", ignoreCase = true)) {
                progressBar?.progress = values[0].toInt()
                if (progressText != null) {
                    try {
                        progressText!!.text = values[0].toInt().toString() + "%"
                    } catch (e: Exception) {
                    }
                }
            } else {
                if (progressBar != null && progressText != null) {
                    progressBar!!.isIndeterminate = true
                    progressText!!.visibility = View.GONE
                }
            }
        }

        /**
         * Dismisses the dialog first, and recording runs stop there. Other runs open the installer
         * on resultCode 1, or show a failure toast and notify the owner through
         * onCancelUpdateListener.
         */
        override fun onPostExecute(result: String?) {
            progressDialog?.dismiss()

            if(context == null || recording )return

            AppLogger.logErrorWithTag("app1234_response_result:", resultCode.toString())

            if (resultCode == 1) {

                openApkInstaller(apkFile)
            } else {
                AppLogger.logErrorWithTag("app1234_elseee:","elseee")
                Toast.makeText(
                    context!!,
                    context!!.getString(AppResources.StringRes.DOWNLOAD_FAILED),
                    Toast.LENGTH_LONG
                ).show()
                onCancelUpdateListener()
            }
        }

        /**
         * Called instead of onPostExecute after a cancel. It notifies the owner and, for a
         * recording, shows the same DOWNLOAD_STARTED toast as onPreExecute.
         */
        override fun onCancelled(result: String?) {
            if(context == null)return

            onCancelUpdateListener()

            if (recording) {
                Toast.makeText(
                    context!!,
                    context!!.getString(AppResources.StringRes.DOWNLOAD_STARTED),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    @Deprecated("")
    fun installApk(apkFile: File) {
        AppLogger.logErrorWithTag(LOG_TAG, "doInBackground: apkFile.getAbsolutePath()?:" + apkFile.absolutePath)
        AppLogger.logErrorWithTag(LOG_TAG, "doInBackground: apkFile.exists()?:" + apkFile.exists())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The result is only logged; it does not stop the install attempt.
            AppLogger.logErrorWithTag(LOG_TAG, "installApk:canRequestPackageInstalls?: " + activity!!.packageManager.canRequestPackageInstalls())
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val contentUri = FileProvider.getUriForFile(
                    activity!!,
                    "com.dorvobex.vod.player.provider",
                    apkFile
                )

                AppLogger.logErrorWithTag("update123_", contentUri.toString())
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // The grant goes to this app's own package, taken from activity.packageName.
                activity!!.grantUriPermission(
                    activity!!.packageName,
                    contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                if (launchForResult) {
                    activity!!.startActivityForResult(intent, AppData.getInstance().requestCode)
                } else {
                    activity!!.startActivity(intent)
                }
            } else {
                val contentUri = Uri.fromFile(apkFile)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Intent.ACTION_VIEW

                activity!!.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logErrorWithTag(LOG_TAG, "installApk: error" + e.message)
            Toast.makeText(activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Called by DownloadFileFromUrl after a successful write. The FileProvider authority is the
     * package name plus ".provider", and apkFile must be non-null on N and later because of the
     * assertion.
     */
    private fun openApkInstaller(apkFile: File?) {

        val intent = Intent(Intent.ACTION_VIEW)
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces the FLAG_ACTIVITY_NEW_TASK added above, so on N and later the
            // intent carries only the two URI grant flags.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            val apkUri = FileProvider.getUriForFile(activity!!, "${activity!!.packageName}.provider", apkFile!!)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            val apkUri = Uri.fromFile(apkFile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        }

        try {
            // With launchForResult the result returns to the activity under AppData's request
            // code. A missing installer or any other start failure shows a toast.
            if (launchForResult){
                activity!!.startActivityForResult(intent, AppData.getInstance().requestCode)
            }else {
                activity!!.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT).show()
        }
    }

}
