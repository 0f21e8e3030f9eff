/*
 * Adds the internal cache folder size to the external cache folder size, if that folder exists,
 * then passes the total to the settings fragment on the main thread.
 */
package app.ui

import android.app.Activity
import ads.DownloadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheSizeTask(
    private val owner: SettingsFragment,
    private val activity: Activity
) {
    suspend fun run() {
        var total = DownloadUtils.getFolderSize(activity.cacheDir)
        activity.externalCacheDir?.let { total += DownloadUtils.getFolderSize(it) }
        withContext(Dispatchers.Main) {
            owner.showCacheSize(total)
        }
    }
}
