/*
 * Turns an integer type code into one of several values taken from receiver: a fragment's host
 * activity, a formatted string, a Koin-resolved DownloadViewModel for either hashtag activity, a
 * view model's scope, a checked preferences file, badge views, a list, or TLS peer certificates.
 * Each branch casts receiver to the type it needs, so a code paired with the wrong receiver throws
 * ClassCastException. The secondary constructor fixes the code at 27.
 */
package app.ui

import androidx.fragment.app.Fragment
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.ActivityUtils
import app.instagram.DownloadViewModel
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTag
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagSubCategory
import java.io.File
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import nl.joery.animatedbottombar.BadgeView
import okhttp3.Connection
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ProviderLambda(val receiver: Any, val type: Int) : Function0<Any> {

    // Wraps a certificate supplier; an unverified peer yields an empty list
    constructor(block: () -> Any?) : this(block, 27)

    /**
     * Codes 0 through 18 share one result; 20 and any code outside 0..27 reach the else branch,
     * which needs an okhttp Connection whose handshake is non-null.
     */
    override fun invoke(): Any {
        when (type) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> return (receiver as Fragment).requireActivity()
            19 -> return "| >> parameters $receiver "
            21 -> return resolveViewModel(DownloadViewModel::class, (receiver as ActivityHashTag).viewModelStore, null, receiver.defaultViewModelCreationExtras, null, receiver.getKoinScope(), null)
            22 -> return resolveViewModel(DownloadViewModel::class, (receiver as ActivityHashTagSubCategory).viewModelStore, null, receiver.defaultViewModelCreationExtras, null, receiver.getKoinScope(), null)
            23 -> return (receiver as androidx.lifecycle.ViewModel).viewModelScope
            24 -> {
                // The receiver must yield a File, and only the extension preferences_pb passes:
                // settings.preferences_pb is returned, settings.json throws.
                val file = (receiver as ViewModelOrDataStoreProvider).invoke() as File
                return if (file.extension == "preferences_pb") {
                    file
                } else {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
            }
            // Either lookup may come back null, and the list keeps that null in its slot.
            25 -> return arrayListOf((receiver as View).findViewById<View>(2131363073) as BadgeView?, receiver.findViewById<View>(2131362356) as BadgeView?)
            26 -> return receiver as List<*>
            // Only SSLPeerUnverifiedException is absorbed; any other failure from the supplier
            // propagates to the caller.
            27 -> try {
                return (receiver as () -> List<*>).invoke()
            } catch (e: SSLPeerUnverifiedException) {
                return emptyList<Any>()
            }
            else -> return (receiver as Connection).handshake()!!.peerCertificates.map { it as X509Certificate }
        }
    }
}
