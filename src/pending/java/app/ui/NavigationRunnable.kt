/*
 * Runs a navigation request from the search fragment. Modes 0 and 1 only pass the string to
 * handleInput, and any other mode treats it as a destination. Settings, MostVisited, History and
 * Bookmark make the fragment container visible and load a matching fragment into it through
 * DownloadUtils.loadWebFragment when the host is a MainActivity. The three social site names first
 * show an interstitial whose SocialSiteCallback receives a site index. Anything else is handled as
 * typed input once an internet connection is confirmed.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import ads.AdManager
import ads.DownloadUtils
import app.util.ActivityUtils
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.MainActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class NavigationRunnable(
    private val owner: SearchFragment,
    private val type: String,
    private val mode: Int
) : Runnable {
    override fun run() {
        // Modes 0 and 1 only forward the input to the fragment
        if (mode == 0 || mode == 1) {
            owner.handleInput(type)
            return
        }

        // Stops when the fragment is not attached, since requireActivity and requireContext below
        // would throw otherwise.
        if (!owner.isAdded) return

        // Holds the hosting MainActivity once a branch has resolved it
        val activityRef = Ref.ObjectRef<MainActivity?>()

        when (type) {

            "Settings" -> {
                owner.binding?.fragmentContainer?.visibility = View.VISIBLE

                // If the host is not a MainActivity, nothing is loaded even though the container
                // has already been made visible.
                var act: MainActivity? = null
                if (owner.requireActivity() is MainActivity) {
                    act = owner.requireActivity() as MainActivity
                }
                act?.let {
                    DownloadUtils.loadWebFragment(
                        it,
                        owner.binding?.fragmentContainer,
                        SettingsFragment(),
                        noSlide = true,
                        tag = type,
                        callFrom = "loadSettings"
                    )
                }
            }

            "MostVisited" -> {
                owner.binding?.fragmentContainer?.visibility = View.VISIBLE
                // MostVisited reuses HistoryFragment after switching history mode off in the view
                // model, while History loads the same fragment without touching that mode.
                owner.getViewModel().setHistoryMode(false)

                val act = owner.requireActivity() as? MainActivity
                act?.let {
                    DownloadUtils.loadWebFragment(
                        it,
                        owner.binding?.fragmentContainer,
                        HistoryFragment(),
                        noSlide = true,
                        tag = "MostVisited",
                        callFrom = "loadHistory"
                    )
                }
            }

            "History" -> {
                owner.binding?.fragmentContainer?.visibility = View.VISIBLE
                var act: MainActivity? = null
                if (owner.requireActivity() is MainActivity) {
                    act = owner.requireActivity() as MainActivity
                }
                act?.let {
                    DownloadUtils.loadWebFragment(
                        it,
                        owner.binding?.fragmentContainer,
                        HistoryFragment(),
                        noSlide = true,
                        tag = type,
                        callFrom = "loadHistory"
                    )
                }
            }

            "Bookmark" -> {
                owner.binding?.fragmentContainer?.visibility = View.VISIBLE
                var act: MainActivity? = null
                if (owner.requireActivity() is MainActivity) {
                    act = owner.requireActivity() as MainActivity
                }
                act?.let {
                    DownloadUtils.loadWebFragment(
                        it,
                        owner.binding?.fragmentContainer,
                        BookmarkFragment(),
                        noSlide = true,
                        tag = type,
                        callFrom = "loadBookmark"
                    )
                }
            }

            "Instagram", "Facebook", "Twitter" -> {
                owner.binding?.fragmentContainer?.visibility = View.VISIBLE

                val activity = owner.requireActivity()
                if (activity is MainActivity) {
                    activityRef.element = activity
                }

                // Facebook maps to 0, Instagram to 1, and Twitter falls through to 2.
                val site = when (type) {
                    "Facebook" -> 0
                    "Instagram" -> 1
                    else -> 2
                }

                // activityRef is filled only when the host is a MainActivity, so the callback may
                // find it null; the interstitial itself receives the activity and
                // ActivitySplash.enableAds.
                AdManager.showInterstitialForFragment(
                    activity,
                    ActivitySplash.enableAds,
                    SocialSiteCallback(activityRef, owner, site)
                )
            }

            else -> {
                val connectivityManager = owner.requireContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager

                val activeNetwork = connectivityManager.activeNetwork
                val isConnected = activeNetwork != null &&
                        connectivityManager
                            .getNetworkCapabilities(activeNetwork)
                            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

                // Without internet only the dialog is shown, and the container visibility is left
                // unchanged.
                if (!isConnected) {
                    ActivityUtils.showNoInternetDialog(owner.requireActivity())
                } else {
                    // Because the work runs in the fragment's lifecycleScope, it is dropped if the
                    // fragment is destroyed before it runs.
                    owner.lifecycleScope.launch {
                        delay(300)

                        // handleInput runs about 300 ms later and only while the fragment still
                        // has a view; activityRef is still empty here, because nothing in this
                        // branch fills it.
                        owner.view?.post {
                            owner.handleInput(type, activityRef)
                        }
                    }
                    owner.binding?.fragmentContainer?.visibility = View.VISIBLE
                }
            }
        }
    }
}
