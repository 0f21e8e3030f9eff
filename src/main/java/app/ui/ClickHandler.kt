/*
 * Handles taps on BrowserFragment's controls, with the integer case picking the behaviour. Case 0
 * throttles the tap and disables the search button. It then either posts ActionRunnable steps with
 * delays or, when a source URL is set and the network is up, hands the pending links to the view
 * model and opens the batch download sheet. ActionRunnable re-enables the button 1200 ms later.
 * Case 3 and the default case share fragment.lastSearchTime, so a tap on either one blocks both
 * until searchThrottleMs has passed.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import ads.SharedState
import app.animation.ViewAnimator
import app.download.ui.DownloadSheetFragment
import app.download.ui.BatchDownloadFragment
import com.teldeto.allsocial.fastsave.R

class ClickHandler(val fragment: BrowserFragment, val case: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> {
                if (!fragment.isFbRequestAllowed()) return
                // The time is recorded before the paused check, so a tap while paused still starts
                // a new throttle window.
                fragment.lastFbRequestTime = SystemClock.elapsedRealtime()
                if (fragment.paused) return
                // The button stays disabled during the request. Each branch below posts an
                // ActionRunnable, case 3 or case 1, that turns it back on after 1200 ms.
                fragment.binding?.searchButton?.isEnabled = false
                val url = fragment.binding?.searchBar?.editText?.text?.toString()
                val mLinkPairs = fragment.pendingLinks

                when {

                    url?.startsWith("https://m.facebook.com/") == true
                            ||
                            url?.startsWith("https://www.reddit.com/") == true
                    -> {
                        // The batch sheet is posted at 500 ms only when links are already pending.
                        // The button is re-enabled at 1200 ms in every case.
                        if (!fragment.paused && mLinkPairs.isNotEmpty())
                            Handler(Looper.getMainLooper()).postDelayed(
                                ActionRunnable(
                                    fragment,
                                    2
                                ), 500
                            )

                        Handler(Looper.getMainLooper()).postDelayed(
                            ActionRunnable(
                                fragment,
                                3
                            ), 1200
                        )
                    }

                    else -> {
                        val currentUrl = fragment.lastSourceUrl
                        val lid = mLinkPairs.size


                        // An empty lastSourceUrl or a paused fragment skips the network path. In
                        // that case the else-if runs the loading update, and only when links are
                        // pending.
                        if (currentUrl != "" && !fragment.paused) {

                            val connectivityManager =
                                fragment.requireContext()
                                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val hasInternet =
                                connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                    ?: false

                            // When online with links, the view model receives the links, the
                            // content, button and progress bar are hidden, and a mode-1, 300 ms
                            // animation is set up before the sheet opens. When offline or without
                            // links, only the re-enable below happens.
                            if (hasInternet && mLinkPairs.isNotEmpty()) {

                                fragment.viewModel.updateLinks(
                                    mLinkPairs,
                                    fragment.viewModel.linkState
                                )
                                fragment.binding?.contentView?.visibility = View.GONE
                                fragment.binding?.searchButton?.visibility = View.GONE
                                fragment.binding?.progressBar?.visibility = View.GONE
                                val viewAnimator = ViewAnimator(fragment.binding?.searchButton)
                                viewAnimator.activity = fragment.activity
                                viewAnimator.mode = 1
                                viewAnimator.durationMs = 300
                                ViewAnimator(viewAnimator)

                                if (!fragment.paused) fragment.activity?.let {
                                    BatchDownloadFragment().show(
                                        it.supportFragmentManager,
                                        "DialogBottomSheetFragmentMultiple"
                                    )
                                }
                            }

                        } else if (lid > 0) {
                            fragment.scheduleLoadingUpdate()
                        }
                        // Posted on every path of this branch, including when nothing above ran.
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActionRunnable(
                                fragment,
                                1
                            ), 1200
                        )
                    }
                }
            }

            1 -> {
                // Calling toString() on a null text gives the string "null", which matches none of
                // the prefixes, so nothing happens.
                val url = fragment.binding?.searchBar?.editText?.text.toString()
                when {
                    // These first two prefixes match but do nothing. Only the third prefix shows a
                    // toast, and any other URL is ignored.
                    url.startsWith("https://twitter.com/") -> {

                    }

                    url.startsWith("https://x.com/") -> {

                    }

                    url.startsWith("https://vimeo.com/") -> Toast.makeText(
                        fragment.activity,
                        fragment.getString(R.string.enter_valid_url),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                // Counts the tap in the shared SharedState.clickCount before the browser is
                // closed.
                SharedState.clickCount++
                fragment.binding?.searchBar?.editText?.clearFocus()
                fragment.closeBrowser(true)
            }

            3 -> {
                val now = SystemClock.elapsedRealtime()
                // elapsedRealtime is monotonic, so wall-clock changes do not affect the interval.
                // For example, with a 1000 ms throttle, a tap 600 ms after the last accepted one
                // is ignored.
                if (now - fragment.lastSearchTime >= fragment.searchThrottleMs) {
                    fragment.activity?.let {
                        DownloadSheetFragment().show(
                            it.supportFragmentManager,
                            "tabs_fragment"
                        )
                    }
                    // The time is stamped only when a tap is accepted, so ignored taps do not
                    // extend the window.
                    fragment.lastSearchTime = SystemClock.elapsedRealtime()
                }
            }

            else -> {
                val now = SystemClock.elapsedRealtime()
                if (now - fragment.lastSearchTime >= fragment.searchThrottleMs) {
                    fragment.binding?.searchBar?.editText?.clearFocus()
                    val state = MainFragmentCallbacks(fragment, 2)
                    val activity = fragment.activity
                    // The callback runs only while the fragment is attached and the activity is
                    // neither finishing nor destroyed. Any exception is printed and swallowed, and
                    // the throttle time is still updated.
                    if (activity != null && fragment.isAdded && !fragment.isDetached) {
                        try {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                state(activity)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    fragment.lastSearchTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
