/*
 * Reacts to the outcome of a single Dexter permission request. A grant checks the active network
 * and shows a no-internet notice through ActivityUtils when no network exists or it lacks the
 * internet capability. A denial does nothing, and a rationale request simply continues the
 * request.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util.ActivityUtils
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class NetworkPermissionListener(private val activity: Activity) : PermissionListener {

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {}

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network or null capabilities both count as not connected.
        val isConnected = connectivityManager.activeNetwork?.let { network ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } ?: false
        if (!isConnected) {
            ActivityUtils.showNoInternet(activity)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        request: PermissionRequest?,
        token: PermissionToken?
    ) {
        token?.continuePermissionRequest()
    }
}
