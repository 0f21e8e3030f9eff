package app.splash

import android.os.Environment
import android.view.View
import com.teldeto.allsocial.fastsave.activity.MediaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

// Collects the downloaded media files, then hands the list to the UI on the main thread.
suspend fun scanVideos(activity: MediaActivity) {
    val index = MediaActivity.`$stable`
    val list = ArrayList<File>()
    val folder = File(Environment.getExternalStorageDirectory().absolutePath + "/Download/All Videos Downloader/")

    // When the folder is missing the list stays empty, but it is still handed to the UI.
    if (folder.exists() && folder.isDirectory) {
        MediaActivity.collectMediaFiles(folder, list)
    }

    withContext(
        Dispatchers.Main,
        {
            // An empty list shows the empty-state layout instead of the list.
            activity.adapter?.submitList(list.toList())
            activity.binding?.emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    )
}
