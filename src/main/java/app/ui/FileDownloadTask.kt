/*
 * Downloads the entries of the fragment's download queue over HTTP into the fragment's download
 * path on a background thread, in queue order, and stops at the first failure. doInBackground
 * streams each response body in 4096-byte chunks to a file named after the entry. It records the
 * saved folder and name on the fragment. onPreExecute shows the progress view, onProgressUpdate
 * shows the index of the file being written, and onPostExecute clears the queue, reports any error
 * and asks the media scanner to index the last saved file.
 */
package app.ui

import ads.ContentFilter
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

// Saves every queued file into the download path; returns an error message, or null when done or cancelled
class FileDownloadTask(val fragment: InstagramHdFragment) : AsyncTask<String, Int, String?>() {

    /**
     * Fields rather than locals, because the finally block cannot see variables declared inside
     * the try, yet must close and disconnect whatever the current iteration opened.
     */
    var connection: HttpURLConnection? = null
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null

    public override fun doInBackground(vararg params: String?): String? {
        try {
            val localDownloadQueue = fragment.downloadQueue
            val path = fragment.downloadPath
            // The count is fixed before the loop, so entries added to the queue while the task
            // runs are not downloaded by this run.
            val queueSize = localDownloadQueue.size
            var i = 0
            while (i < queueSize) {
                val currentQueue = fragment.downloadQueue
                var errorMessage: String? = null
                try {
                    val url = URL(currentQueue[i].path)
                    val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    connection = urlConnection
                    urlConnection.connect()
                    // Any status other than 200 becomes the error message, which ends the whole
                    // run once the finally block has cleaned up.
                    if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        errorMessage = "Server returned HTTP " + urlConnection.getResponseCode() + " " + urlConnection.getResponseMessage()
                    } else {
                        // getContentLength gives -1 when the length is unknown, and in that case
                        // no progress is published for this file.
                        val fileLength = urlConnection.getContentLength()
                        inputStream = urlConnection.getInputStream()
                        // Passing false truncates any existing file of the same name; the folder
                        // and name are joined with no separator, so the path must already end with
                        // one.
                        outputStream = FileOutputStream(path + currentQueue[i].name, false)
                        val data = ByteArray(4096)
                        while (true) {
                            val count = inputStream?.read(data)
                            // read returns -1 at the end of the stream, which finishes this file.
                            if (count == -1) {
                                break
                            }
                            if (isCancelled) {
                                inputStream?.close()
                                // Returning here still runs the finally block, which closes the
                                // output stream and disconnects, but the partly written file stays
                                // on disk.
                                return null
                            } else {
                                if (fileLength > 0) {
                                    // The progress value is the queue index, not a byte count: it
                                    // is 0 for every chunk of the first file, 1 for the second,
                                    // and so on.
                                    publishProgress(i)
                                }
                                outputStream?.write(data, 0, count ?: -1)
                            }
                        }
                    }
                } catch (e: Exception) {
                    errorMessage = e.toString()
                } finally {
                    try {
                        outputStream?.close()
                        inputStream?.close()
                    } catch (e2: IOException) {
                        e2.printStackTrace()
                    }
                    connection?.disconnect()
                }
                // Only a successful file updates lastSrc and mediaUrl, so after the loop they name
                // the last file saved, which onPostExecute then scans.
                if (errorMessage == null) {
                    fragment.lastSrc = path
                    fragment.mediaUrl = currentQueue[i].name
                    i++
                } else {
                    // The first failure ends the run, and later entries are never attempted.
                    return errorMessage
                }
            }
            return null
        } catch (e3: Exception) {
            e3.printStackTrace()
            return e3.toString()
        }
    }

    public override fun onPostExecute(str: String?) {
        if (!fragment.downloadQueue.isEmpty()) {
            fragment.downloadQueue.clear()
            fragment.photoUrl = ""
            fragment.videoUrl = ""
        }
        ContentFilter.filterEnabled = true
        fragment.hideProgressBar()
        // A failed file is reported with its message; files saved before it stay.
        if (str != null) {
            fragment.context?.let { Toast.makeText(it, str, Toast.LENGTH_SHORT).show() }
        }
        try {
            // Built from the folder and name recorded by doInBackground; if nothing was saved, the
            // name is whatever mediaUrl held before.
            val file = File(fragment.lastSrc + fragment.mediaUrl)
            fragment.context?.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)))

            // The URL field and the clipboard are cleared only when a name was recorded and that
            // file exists on disk.
            if (fragment.mediaUrl.length > 0 && file.exists()) {
                (fragment.binding?.urlInput as AppCompatEditText?)?.text?.clear()
                fragment.clipboardManager?.setText("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onPreExecute() {
        super.onPreExecute()
        fragment.binding?.progressView?.visibility = 0
    }

    public override fun onProgressUpdate(vararg progress: Int?) {
        super.onProgressUpdate(*progress)
        fragment.binding?.statusText?.visibility = 0
        // Shows the queue index passed to publishProgress, not a percentage.
        fragment.binding?.statusText?.text = progress[0].toString()
    }
}
