/*
 * Hands each media item to MainFragment's download path one at a time. For each item, the
 * connectivity flag and network type decide whether to download, warn about mobile data, or show
 * the no-network dialog. The class wraps the function as a suspend lambda so it can be passed to a
 * coroutine launcher, and the items are spaced 800 ms apart.
 */
package app.ui

import app.util.ActivityUtils
import com.teldeto.allsocial.fastsave.fragment.MainFragment
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun dispatchVideos(
    infoList: List<GeneralVideoInfo>,
    hasInternet: Boolean?,
    networkType: String,
    mf: MainFragment,
    isImage: Boolean,
    childPosition: Int
) {
    for (info in infoList) {
        when {
            // Only an explicit true takes this branch. Both false and null fall through to the
            // network-type check below.
            hasInternet == true -> {
                when (networkType) {
                    "wifi" -> mf.launchDownload(info, isImage, childPosition)

                    "mobileData" -> {
                        val activity = mf.activity
                        // The warning dialog needs a live, attached activity; otherwise the item
                        // is skipped without notice. ActionCallback3 receives the item, image flag
                        // and position, and each item on mobile data gets its own warning.
                        if (activity != null && mf.isAdded && !mf.isDetached) {
                            try {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    ActivityUtils.showMobileDataWarning(
                                        activity,
                                        ActionCallback3(mf, info, isImage, childPosition)
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    else -> ActivityUtils.showNoNetworkDialog(mf.requireActivity())
                }
            }
            // When connectivity is false or unknown, a wifi or mobileData type still starts the
            // download directly, without the mobile-data warning.
            networkType == "wifi" || networkType == "mobileData" -> {
                mf.launchDownload(info, isImage, childPosition)
            }
            else -> ActivityUtils.showNoNetworkDialog(mf.requireActivity())
        }
        // The pause follows every item, including the last, so three items add about 2400 ms.
        // delay is cancellable, so cancelling the launching scope stops the loop between items.
        delay(800)
    }
}

/**
 * The coroutine body MainFragment.downloadInstaMedia launches: [dispatchVideos] with the
 * arguments it was built with (the trailing continuation is the Java caller's null).
 */
class VideoDispatchCoroutine(
    private val infoList: List<GeneralVideoInfo>,
    private val hasInternet: Boolean?,
    private val networkType: String,
    private val mf: MainFragment,
    private val isImage: Boolean,
    private val childPosition: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        dispatchVideos(infoList, hasInternet, networkType, mf, isImage, childPosition)
}
