package app.ui

import androidx.fragment.app.Fragment
import app.connection.CertificateHolder
import app.datastore.FileStore
import app.di.ActivityUtils
import app.instagram.DownloadViewModel
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTag
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagSubCategory
import java.io.File
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import nl.joery.animatedbottombar.BadgeView
import nl.joery.animatedbottombar.TabView

/**
 * Each type value expects its own receiver class, so a mismatched receiver throws
 * ClassCastException.
 */
class ProviderLambda(val receiver: Any, val type: Int) : Function0<Any> {

    // Wraps a certificate supplier; an unverified peer yields an empty list
    constructor(block: () -> Any?) : this(block, 27)

    override fun invoke(): Any {
        when (type) {
            // Types 0 to 18 all return the host activity, and requireActivity throws if the
            // fragment is detached.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> return (receiver as Fragment).requireActivity()
            19 -> return "| >> parameters $receiver "
            20 -> {
                val file = (receiver as FileStore).produceFile.invoke() as File
                val absolutePath = file.absolutePath
                // The lock makes the check and the add atomic, so a second store on the same file
                // fails with IllegalStateException.
                synchronized(FileStore.activeFilesLock) {
                    val activeFiles = FileStore.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    // Entries are keyed by absolute path, so different relative routes to one file
                    // still collide.
                    activeFiles.add(absolutePath)
                }
                return file
            }
            21 -> return com.google.android.play.core.appupdate.b_2.B(DownloadViewModel::class, (receiver as ActivityHashTag).viewModelStore, receiver.defaultViewModelCreationExtras, null, ActivityUtils.scopeOf(receiver), null)
            22 -> return com.google.android.play.core.appupdate.b_2.B(DownloadViewModel::class, (receiver as ActivityHashTagSubCategory).viewModelStore, receiver.defaultViewModelCreationExtras, null, ActivityUtils.scopeOf(receiver), null)
            23 -> return androidx.lifecycle.X_2.h(receiver as androidx.lifecycle.g0_2)
            24 -> {
                val file = (receiver as ViewModelOrDataStoreProvider).invoke() as File
                // Only a file with the preferences_pb extension is returned. Any other file
                // throws.
                return if (file.extension == "preferences_pb") {
                    file
                } else {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
            }
            // Either badge may be null, and the list keeps the nulls.
            25 -> return arrayListOf((receiver as TabView).a(2131363073) as BadgeView?, receiver.a(2131362356) as BadgeView?)
            26 -> return receiver as List<*>
            27 -> try {
                return (receiver as () -> List<*>).invoke()
            } catch (e: SSLPeerUnverifiedException) {
                return emptyList<Any>()
            }
            else -> return (receiver as CertificateHolder).handshake!!.peerCertificates().map { it as X509Certificate }
        }
    }
}
