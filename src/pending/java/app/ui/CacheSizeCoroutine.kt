/*
 * Adds up the sizes of the activity's internal and external cache folders, then creates a
 * CacheMeasureTask for the settings fragment with the total on the main dispatcher.
 */
package app.ui

import android.app.Activity
import ads.DownloadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun measureCacheSize(
    activity: Activity,
    fragment: SettingsFragment
) {
    // The folder sizes are read on whichever dispatcher calls this function; only the final step
    // moves to Main.
    var size = 0L

    activity.cacheDir?.let { cache ->
        size += DownloadUtils.getFolderSize(cache)
    }


    // externalCacheDir is null when shared storage is unavailable, and then only the internal
    // cache is counted.
    activity.externalCacheDir?.let { extCache ->
        size += DownloadUtils.getFolderSize(extCache)
    }

    withContext(Dispatchers.Main) {
        CacheMeasureTask(fragment, size)
    }
}
