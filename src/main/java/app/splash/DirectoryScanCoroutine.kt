/*
 * Lists the folders directly under the current storage root and keeps only readable, non-hidden
 * directories. It describes each one as a Directory with a "date - count" summary. The finished
 * list is then handed to ProgressCallback on the main dispatcher.
 */
package app.splash

import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity
import com.teldeto.allsocial.fastsave.model.Directory
import ads.StoragePaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date
import java.util.Locale

suspend fun scanDirectories(activity: ChangeDownloadLocationActivity) {

    val rootFile = StoragePaths.`getCurrentFile`()
    // A null result, such as from an unreadable root, skips the loop, and an empty list is still
    // delivered.
    val files = rootFile.listFiles()
    val list = ArrayList<Directory>()

    files?.forEach { file ->
        if (file.exists() && file.isDirectory && file.canRead()) {

            val name = file.name

            // Hidden folders are skipped
            if (name.startsWith(".")) return@forEach

            // A new formatter is built for each folder and follows the device locale's digits.
            val sdf = java.text.SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val dateStr = sdf.format(Date(file.lastModified()))

            val path = file.absolutePath
            val dirName = file.name
            val listFiles = file.listFiles()

            // Only non-hidden subdirectories are counted, not plain files, and an unlistable
            // folder counts as 0.
            val count = listFiles?.count {
                it.exists() && it.isDirectory && !it.name.startsWith(".")
            } ?: 0

            // The singular word is used for both 0 and 1, as in "0 file" and "1 file", while 3
            // gives "3 files".
            val fileword = if (count > 1) "files" else "file"

            list.add(
                Directory(
                    path,
                    dirName,
                    "$dateStr - $count $fileword"
                )
            )
        }
    }


    // The UI work runs on the main thread after the scan, which runs on the caller's context.
    withContext(
        Dispatchers.Main,
    ProgressCallback(activity, list)
    )


}
