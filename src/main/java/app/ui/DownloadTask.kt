package app.ui

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads only the first queued item into downloadPath plus its name, then on the UI thread
 * clears the queue and offers the saved file. Every callback dereferences fragment with !!.
 */
class DownloadTask (private var fragment: InstagramHdFragment?) : AsyncTask<String, Int, String>() {

    // Usually, we do the actual downloading in the doInBackground function
    override fun doInBackground(vararg aurl: String?): String? {
        // Initialize some variables
        var ins: InputStream? = null
        var fos: FileOutputStream? = null
        var connection: HttpURLConnection? = null
        var outFile: java.io.File? = null

        try {
            // We create the connection manually
            val downloadQueue = fragment!!.downloadQueue
            val downloadPath = fragment!!.downloadPath
            // Each run handles downloadQueue[0] only, read once here. An empty queue throws here;
            // the catch below logs it and the run returns null.
            val item = downloadQueue[0]
            var file_url = item.path
            connection = FirebasePerfUrlConnection.instrument(URL(file_url).openConnection()) as HttpURLConnection
            connection.connect()

            // Stop any invalid response
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // Returning here happens before any file is opened, so a non-200 response leaves
                // no partial file; the finally block still disconnects.
                return null
            }

            val totalSize = connection.contentLength
            ins = connection.inputStream
            // Append is false, so an existing file with the same name is truncated and
            // overwritten.
            outFile = java.io.File("$downloadPath${item.name}")
            fos = FileOutputStream(outFile, false)

            val buffer = ByteArray(4096)
            var downloadedBytes = 0L
            var bytesRead = 0

            // Download and report progress
            while (ins.read(buffer).also { bytesRead = it } != -1) {
                // A cancelled download leaves the saved paths unchanged
                if (isCancelled) return null

                downloadedBytes += bytesRead

                // Safe Progress calculation
                if (totalSize > 0) {
                    // downloadedBytes is a Long, so the multiply cannot overflow Int. For example,
                    // 100 * 1,500,000 / 3,000,000 gives 50. Progress is skipped when the length is
                    // unknown (-1).
                    val progress = (100 * downloadedBytes / totalSize).toInt()
                    publishProgress(progress)
                }

                fos.write(buffer, 0, bytesRead)
            }

            // Success! Save paths for later scanning
            fragment!!.lastSrc = downloadPath
            fragment!!.mediaUrl = item.name
            return item.name

        } catch (e: Exception) {
            // Failures are logged and return null, and a partly written file is removed.
            e.printStackTrace()
            if (fos != null) outFile?.delete()
        } finally {
            // FORCE CLOSE EVERYTHING
            closeStreams(fos, ins)
            connection?.disconnect()
        }
        return null
    }

    // Helper function to safely close streams without crashing
    private fun closeStreams(fos: FileOutputStream?, ins: InputStream?) {
        // Each close has its own try, so a failure closing the file still lets the input stream
        // close.
        try { fos?.close() } catch (e: IOException) { e.printStackTrace() }
        try { ins?.close() } catch (e: IOException) { e.printStackTrace() }
    }

    // -----------------------------
    // UI Task Function
    // -----------------------------

    // This function is executed before doInBackground, it prepares and initializes UI elements
    override fun onPreExecute() {
        super.onPreExecute()
        fragment!!.binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun onProgressUpdate(vararg progress: Int?) {
        fragment!!.binding?.progressText?.visibility = View.VISIBLE
        // Each call publishes one value, so this shows just the number, e.g. "50".
        fragment!!.binding?.progressText?.setText(progress.joinToString())
    }

    // This function is executed after doInBackground, it receives the data returned by doInBackground
    override fun onPostExecute(result: String?) {
        try {
            if (result == null) {
                fragment!!.hideProgressBar()
                ads.ContentFilter.filterEnabled = true
                return
            }

            // AsyncTask runs this on the UI thread only when the task was not cancelled.
            // The whole queue is cleared even though only its first item was downloaded.
            if(fragment!!.downloadQueue.isNotEmpty()) {
                fragment!!.downloadQueue.clear()
                fragment!!.photoUrl = ""
                fragment!!.videoUrl = ""
            }

            fragment!!.hideProgressBar()
            ads.ContentFilter.filterEnabled = true

            // Only a successful run reaches here, so lastSrc and mediaUrl name the file just
            // saved.
            val savedFile = java.io.File(
                fragment!!.lastSrc + fragment!!.mediaUrl
            )

            val context = fragment!!.context
            if (context != null) {
                // The scan broadcast is sent even when mediaUrl is empty.
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(savedFile)
                    )
                )
            }

            if (fragment!!.mediaUrl.isNotEmpty()) {

                // The input field and clipboard are cleared only when the file is actually on
                // disk.
                if(savedFile.exists()){
                    fragment!!.binding?.urlInput?.text?.clear()
                    fragment!!.clipboardManager?.setText("")
                }

                val fileName = savedFile.getName()

                val sheetAction = DialogInvoker(fragment!!, fileName, 1)

                val activity = fragment!!.activity

                // The dialog is shown only while the fragment is attached and its activity is
                // alive; any exception while showing it is logged.
                if (activity != null && fragment!!.isAdded && !fragment!!.isDetached) {
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            sheetAction.invoke(activity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
