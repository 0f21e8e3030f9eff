/*
 * Applies one step of BrowserFragment's loading UI when posted. Mode 0 shows or hides the loading
 * overlay and animations, mode 1 switches the search controls, and any other mode ends loading.
 * Showing the overlay also restarts the fragment's repeating loading timer. The finishing mode
 * cancels that timer and clears timerRunning before it shows a toast and calls
 * setLoadingState(false).
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import java.util.Timer

class LoadingStateRunnable(
    val enabled: Boolean,
    val fragment: BrowserFragment,
    val mode: Int
) : Runnable {
    /**
     * The argument order is swapped relative to the primary constructor. Mode 2 matches neither 0
     * nor 1, so this constructor always selects the finishing branch.
     */
    constructor(fragment: BrowserFragment, enabled: Boolean) : this(enabled, fragment, 2)

    // mode 0: loading indicator, 1: search controls, otherwise: loading finished
    override fun run() {
        when (mode) {
            0 -> if (enabled) {
                fragment.binding?.progressLayout?.visibility = View.VISIBLE
                fragment.binding?.animationView?.playAnimation()
                fragment.timerRunning = true
                // A cancelled java.util.Timer cannot schedule new tasks, so the old timer is
                // cancelled and replaced rather than reused.
                fragment.loadingTimer.cancel()
                fragment.loadingTimer = Timer().apply {
                    // LoadingTimerTask first runs 20000 ms after this call, then every 20000 ms
                    // until the timer is cancelled.
                    schedule(LoadingTimerTask(fragment, enabled), 20000, 20000)
                }
            } else {
                // Hiding does not touch the timer. The finishing mode, or ActionRunnable case 14,
                // cancels it.
                fragment.binding?.progressLayout?.visibility = View.GONE
                fragment.binding?.errorView?.visibility = View.GONE
                fragment.binding?.overlay?.visibility = View.GONE

                fragment.binding?.animationView?.cancelAnimation()
                fragment.binding?.secondaryAnimationView?.cancelAnimation()
                fragment.binding?.animationView?.clearAnimation()
                fragment.binding?.secondaryAnimationView?.clearAnimation()
            }

            1 -> if (enabled) {
                fragment.binding?.contentView?.visibility = View.VISIBLE
                fragment.binding?.progressBar?.visibility = View.VISIBLE
                fragment.binding?.searchButton?.visibility = View.GONE
            } else {
                fragment.binding?.contentView?.visibility = View.VISIBLE
                fragment.binding?.searchButton?.visibility = View.GONE
                fragment.binding?.progressBar?.visibility = View.GONE
            }

            else -> {
                fragment.loadingTimer.cancel()
                fragment.timerRunning = false
                // When enabled is true, a toast appears only when offline. When enabled is false,
                // a different message is shown whenever the fragment is added.
                if (enabled) {
                    // requireContext and requireActivity throw when the fragment is not attached,
                    // so the toasts are guarded by isAdded.
                    if (fragment.isAdded) {
                        val connectivityManager =
                            fragment.requireContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val hasInternet = connectivityManager.activeNetwork?.let {
                            connectivityManager.getNetworkCapabilities(it)
                        }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                        if (!hasInternet) {
                            Toast.makeText(
                                fragment.requireActivity(),
                                fragment.getString(2132017712),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else if (fragment.isAdded) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(2132017653),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // This is reached in every outcome, whether or not the fragment is attached.
                fragment.setLoadingState(false)
            }
        }
    }
}
