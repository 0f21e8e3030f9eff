/*
 * Checks whether the active network offers internet access. If it does and the browser fragment
 * holds pending links, the links are saved through its view model on an IO coroutine, and
 * CancelPendingJob then runs on the main thread. Otherwise the last request is cleared, a
 * no-internet dialog appears if no such network exists, the progress indicator is hidden and the
 * loading timer is cancelled.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.lifecycleScope
import app.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectivityRefreshTask(
    private val owner: BrowserFragment
) {
    fun run() {
        val context = owner.context ?: return
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        // A null active network or missing capabilities counts as not connected.
        val isConnected = activeNetwork != null &&
                connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        if (isConnected && owner.pendingLinks.size > 0) {
            owner.lifecycleScope.launch(Dispatchers.IO) {
                owner.viewModel.saveVideoList(owner.pendingLinks)
                withContext(Dispatchers.Main) {
                    app.ui.CancelPendingJob(owner, null).invoke(this, null)
                }
            }
        } else {
            BrowserFragment.lastRequest = ""

            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val connected = network != null &&
                    cm.getNetworkCapabilities(network)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

            // A connected device with no pending links also reaches this branch, and then no
            // dialog is shown.
            if (!connected)
                ActivityUtils.showNoInternetDialog(context as Activity)

            owner.setProgressVisible(false)
            owner.loadingTimer.cancel()
        }
    }
}
