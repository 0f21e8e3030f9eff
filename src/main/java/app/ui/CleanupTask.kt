/*
 * Performs one of two cleanup steps for a download task. The step is chosen by an action code that
 * depends only on the order of the constructor arguments: (item, fragment) deletes and (fragment,
 * item) cancels a notification. The delete step removes the task's file and posts a cancel task to
 * the fragment's view. For some filenames it also deletes a derived temporary .m4a file in the
 * download folder. Swapping the two arguments silently switches the action.
 */
package app.ui

import android.app.NotificationManager
import android.os.Build
import android.os.Environment
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment
import ads.DownloadUtils
import com.liulishuo.okdownload.DownloadTask
import java.io.File

/**
 * The private primary constructor keeps action at 0 or 1.
 */
class CleanupTask private constructor(
    private val action: Int,
    private val fragment: InProgressFragment,
    private val item: DownloadTask?
) : Runnable {

    constructor(item: DownloadTask?, fragment: InProgressFragment) : this(0, fragment, item)

    constructor(fragment: InProgressFragment, item: DownloadTask?) : this(1, fragment, item)

    override fun run() {
        when (action) {
            0 -> {
                val downloadPath = item?.file
                val absolutePath = downloadPath?.absolutePath ?: ""
                val file = File(absolutePath)
                if (file.exists()) {
                    file.delete()
                }
                // The cancel runs on the view's UI thread; with no view attached nothing is posted
                // and the notification stays.
                fragment.view?.post(CleanupTask(fragment, item))
                // Only Facebook and Reddit downloads leave a temporary audio track behind
                val isFb = item?.filename?.contains("Facebook")
                // Filenames containing neither substring stop here, after the main file has
                // already been deleted.
                if (isFb != true) {
                    val isReddit = item?.filename?.contains("Reddit")
                    if (isReddit != true) {
                        return
                    }
                }
                // Reaching this line needs a true contains result, which requires a non-null item
                // and filename, so neither !! throws.
                val filename: String = item!!.filename!!
                // Names already containing "temp", "Audio", "_SD" or ".jpg" get no temporary-file
                // deletion.
                val isTemp = filename.contains("temp")
                if (!isTemp) {
                    val isAudio = filename.contains("Audio")
                    if (!isAudio) {
                        val isSD = filename.contains("_SD")
                        if (!isSD) {
                            val isJpg = filename.contains(".jpg")
                            if (!isJpg) {
                                val file3: File
                                if (Build.VERSION.SDK_INT < 30) {
                                    val location = fragment.preferences.sharedPreferences
                                        ?.getString("downloadLocation", "") ?: ""
                                    val m = DownloadUtils.resolveDownloadFolder(location)
                                    val absolutePath2 = m.absolutePath
                                    // Example: "Reddit_42.mp4" gives the path
                                    // "<folder>/tempReddit_42.m4a"; a name with no dot gives
                                    // "<folder>/temp.m4a".
                                    val tempAudio = filename.substringBeforeLast(".", "")
                                    file3 =
                                        File(absolutePath2 + "/temp" + tempAudio + ".m4a")
                                } else {
                                    val prefsLocation = fragment.preferences.sharedPreferences
                                        ?.getString("downloadLocation", "") ?: ""
                                    val file4: File
                                    // An empty saved location falls back to a fixed subfolder of
                                    // the public Downloads directory.
                                    if (prefsLocation.length > 0 && prefsLocation != "") {
                                        file4 = File(prefsLocation)
                                    } else {
                                        val externalStoragePublicDirectory =
                                            Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOWNLOADS
                                            )
                                        file4 = File(
                                            externalStoragePublicDirectory,
                                            "All Videos Downloader"
                                        )
                                    }
                                    // The folder is created when missing, even though only a
                                    // delete follows.
                                    if (!file4.exists()) {
                                        file4.mkdirs()
                                    }
                                    val absolutePath3 = file4.absolutePath
                                    val tempAudio = filename.substringBeforeLast(".", "")
                                    file3 =
                                        File(absolutePath3 + "/temp" + tempAudio + ".m4a")
                                }
                                val fileExists = file3.exists()
                                if (fileExists) {
                                    file3.delete()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Action 1: the class-based lookup is used from API 26, the string service name
                // below it.
                val service: NotificationManager? =
                    if (Build.VERSION.SDK_INT >= 26) {
                        fragment.getActivity()?.getSystemService(NotificationManager::class.java)
                    } else {
                        fragment.getActivity()?.getSystemService("notification") as NotificationManager?
                    }
                if (service != null) {
                    // The download task's id is used as the notification id.
                    service.cancel(item?.id as Int)
                }
            }
        }
    }
}
