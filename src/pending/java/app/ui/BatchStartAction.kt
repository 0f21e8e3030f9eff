/*
 * Callback that starts downloads for a list of video buckets, with the branch chosen by mode. Mode
 * 0 takes an Activity, checks for internet and either downloads or shows the no-internet dialog.
 * Mode 1 takes an Activity, requests media permissions through an ActionDispatcher when they are
 * missing and downloads otherwise. Any other mode takes a Boolean grant result.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.splash.ActionDispatcher
import app.util.ActivityUtils
import ads.DownloadUtils
import com.teldeto.allsocial.fastsave.fragment.MainFragment
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket

class BatchStartAction(
    private val fragment: MainFragment,
    private val batchItems: List<VideoDetailsBucket>,
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * Fixes mode to 0, the connectivity-checked path.
     */
    constructor(batchItems: List<VideoDetailsBucket>, fragment: MainFragment) : this(fragment, batchItems, 0)

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val activity = param as Activity
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNet = cm.activeNetwork
                // With no active network, caps stays null and online is false.
                val caps = activeNet?.let { cm.getNetworkCapabilities(it) }
                val online = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                if (online) {
                    val size = batchItems.size
                    val batchId = if (size > 1) {
                        val prefs = fragment.preferences.prefs
                        // More than one item uses the stored "batchId" (0 if unset), or -1 when
                        // prefs is null; a single item always gets -1.
                        prefs?.getInt("batchId", 0) ?: -1
                    } else -1
                    fragment.downloadInstaMedia(
                        batchId = batchId,
                        batchItems = batchItems,
                        isBulkVideo = size > 1
                    )
                } else {
                    ActivityUtils.showNoInternetDialog(activity)
                }
            }
            1 -> {
                val activity = param as Activity
                val hasPerms = DownloadUtils.hasMediaPermissions(activity)
                if (!hasPerms) {
                    ActivityUtils.requestPermissionThen(
                        activity,
                        ActionDispatcher(activity, fragment, batchItems, 4)
                    )
                } else {
                    fragment.downloadInstaMedia(
                        batchId = -1,
                        batchItems = batchItems,
                        isBulkVideo = false
                    )
                }
                // Runs in both branches, so the batch state is cleared even while a permission
                // request is pending.
                fragment.mainViewModel.batchState.setState(null)
            }
            else -> {
                // Throws ClassCastException if param is not a Boolean; only true starts the
                // download.
                val granted = param as Boolean
                if (granted) {
                    fragment.downloadInstaMedia(
                        batchId = -1,
                        batchItems = batchItems,
                        isBulkVideo = false
                    )
                }
            }
        }
    }
}
