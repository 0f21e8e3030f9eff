/*
 * Runs one of several UI actions for BrowserFragment, chosen by the integer case and carried out
 * when the runnable is posted to a Handler or view. Most cases touch the fragment's binding,
 * activity or loading state, so run() is meant for the main thread. Cases 7 and 8 check
 * connectivity and either launch work on the IO dispatcher with the fragment's pending links or
 * stop the loading UI. Case 14 chains to case 15 by posting a new instance, and case 15 lands in
 * the else branch. Every sheet-showing case skips the dialog once the fragment manager has saved
 * state.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.util.ActivityUtils
import app.download.ui.DownloadOptionsSheet
import app.download.ui.DownloadSheet
import app.download.ui.BatchDownloadFragment
import com.teldeto.allsocial.fastsave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionRunnable(val fragment: BrowserFragment, val case: Int) : Runnable {
    override fun run() {
        when (case) {
            0 -> {
                // The batch sheet is skipped while the fragment is paused or its activity is gone,
                // but the loading state is cleared in either case.
                if (!fragment.paused) fragment.activity?.let {
                    // Showing a DialogFragment after the fragment manager has saved instance state
                    // throws IllegalStateException, so the sheet is dropped instead.
                    if (!it.supportFragmentManager.isStateSaved) {
                        BatchDownloadFragment().show(
                            it.supportFragmentManager,
                            "DialogBottomSheetFragmentMultiple"
                        )
                    }
                }
                fragment.setLoadingState(false)
            }

            1 -> {
                // Re-enables the search button that ClickHandler case 0 disables. ClickHandler
                // posts this case 1200 ms after the click in its default branch.
                fragment.binding?.searchButton?.isEnabled = true
            }

            // Unlike case 0, this case does not check fragment.paused. ClickHandler checks paused
            // itself before posting this case with a 500 ms delay.
            2 -> fragment.activity?.let {
                if (!it.supportFragmentManager.isStateSaved) {
                    BatchDownloadFragment().show(
                        it.supportFragmentManager,
                        "DialogBottomSheetFragmentFacebook"
                    )
                }
            }

            3 -> {
                // Posted by ClickHandler 1200 ms after a click in its first URL-prefix branch. It
                // runs after the 500 ms case 2, when that case was posted.
                fragment.binding?.searchButton?.isEnabled = true
            }

            4 -> {
                fragment.activity?.let {
                    if (!it.supportFragmentManager.isStateSaved) {
                        DownloadOptionsSheet().show(
                            it.supportFragmentManager,
                            "DialogBottomSheetFragmentFacebook"
                        )
                    }
                }
            }

            5 -> {
                fragment.binding?.searchButton?.isEnabled = true
            }

            6 -> {
                if (!fragment.paused) fragment.activity?.let {
                    if (!it.supportFragmentManager.isStateSaved) {
                        DownloadSheet().show(
                            it.supportFragmentManager,
                            "DialogBottomSheetFragment"
                        )
                    }
                }
            }

            7 -> {

                fragment.activity?.let {
                    val connectivityManager =
                        it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetwork is null when no network is up, and getNetworkCapabilities can
                    // return null, so either null makes hasInternet false.
                    val hasInternet = connectivityManager.activeNetwork?.let { network ->
                        connectivityManager.getNetworkCapabilities(network)
                    }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

                    // Work is launched only when there are pending links and a network with
                    // internet capability. Otherwise lastRequest is reset and loading is stopped.
                    if (fragment.pendingLinks.isNotEmpty() && hasInternet) {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            SaveCoroutine(fragment)
                        }
                    } else {
                        BrowserFragment.lastRequest = ""
                        val hasInternet2 =
                            it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val hasInternet = hasInternet2.activeNetwork?.let { network ->
                            hasInternet2.getNetworkCapabilities(network)
                        }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                        // With internet but no pending links, no dialog is shown; only the loading
                        // UI and the timer are stopped.
                        if (!hasInternet) {
                            ActivityUtils.showNoNetworkDialog(it)
                        }
                        fragment.setLoadingState(false)
                        fragment.loadingTimer.cancel()
                    }
                }
            }

            8 -> { // ClearCoroutine
                val hasInternet2 =
                    fragment.requireActivity()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val hasInternet = hasInternet2.activeNetwork?.let { hasInternet2.getNetworkCapabilities(it) }
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                // Same condition as case 7. The dialog is shown only when there is no
                // connection.
                if (hasInternet && fragment.pendingLinks.isNotEmpty()) {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        ClearCoroutine(fragment)
                    }
                } else {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, unlike the activity?.let guard used in case 7.
                    val it_ = fragment.requireActivity()
                    if (!hasInternet) ActivityUtils.showNoNetworkDialog(it_)
                }
                // Unlike case 7, loading is stopped and the timer is cancelled here even after
                // ClearCoroutine has been launched.
                fragment.setLoadingState(false)
                fragment.loadingTimer.cancel()
            }

            9 -> fragment.setLoadingState(false)
            10 -> fragment.updateViewState(false)
            11 -> {
                fragment.activity?.let {
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, and run() then ends after the toast.
                        it.packageManager.getPackageInfo("com.instagram.android", 1)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Toast.makeText(
                            it,
                            fragment.getString(R.string.install_instgram_app_from_play_store),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val intent =
                        it.packageManager.getLaunchIntentForPackage("com.instagram.android")
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, and in that case nothing is started.
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        fragment.startActivity(intent)
                    }
                }
            }

            12 -> {
                fragment.binding?.webView?.reload()
                // Clears the pull-to-refresh spinner right away instead of waiting for the reload
                // to finish.
                fragment.binding?.swipeRefresh?.isRefreshing = false
            }

            // No dispatcher is given, so this runs on lifecycleScope's main dispatcher and is
            // cancelled when the fragment's lifecycle is destroyed.
            13 -> fragment.lifecycleScope.launch { RefreshCoroutine(fragment) }
            14 -> {
                fragment.loadingTimer.cancel()
                fragment.timerRunning = false  // フラグも更新
                fragment.setLoadingState(false)
                // Posting instead of calling run() directly lets the current frame finish first,
                // and nothing is posted if view is null. The value 15 matches no case, so the new
                // runnable takes the else branch.
                fragment.view?.post(
                    ActionRunnable(
                        fragment,
                        15
                    )
                )
            }

            else -> {  // エラー検出処理
                // Every case value not listed above ends here, including 15 from case 14: it shows
                // a toast only when offline, then stops loading.
                val hasInternet2 =
                    fragment.requireActivity()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val hasInternet = hasInternet2.activeNetwork?.let { hasInternet2.getNetworkCapabilities(it) }
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                if (!hasInternet) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(2132017712),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                fragment.setLoadingState(false)
            }
        }
    }
}
