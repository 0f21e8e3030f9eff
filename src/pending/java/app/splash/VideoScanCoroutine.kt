package app.splash

import android.os.Environment
import com.teldeto.allsocial.fastsave.activity.MediaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

// Collects the downloaded media files, then hands the list to the UI on the main thread.
suspend fun scanVideos(activity: MediaActivity) {
    val index = MediaActivity.initialIndex
    val list = ArrayList<File>()
    val folder = File(Environment.getExternalStorageDirectory().absolutePath + "/Download/All Videos Downloader/")

    // When the folder is missing the list stays empty, but it is still handed to the UI.
    if (folder.exists() && folder.isDirectory) {
        MediaActivity.collectMediaFiles(folder, list)
    }

    withContext(
        Dispatchers.Main,
        ConsentRequest(list, activity)
    )
}
