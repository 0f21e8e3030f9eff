package app.actions2

import app.progress.InProgressItemHolder
import app.download.db.BrowserDatabase
import ads.PreferenceStore
import ads.AdsManager
import app.status.StatusRepository
import app.instagram.DownloadViewModel
import app.firebase.FirebaseProvider
import app.session.SessionManager
import app.settings.SettingsManager
import app.tasks.TaskManager
import app.utils.ActivityUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldeto.allsocial.fastsave.db.DownloadInfoDB
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.widget.Toast

/**
 * Each instance runs one fixed action picked by caseId. Every branch returns Unit, and a p1 of the
 * wrong type makes the cast throw before any work is done.
 */
class AppActions(private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                p1 as Ua.a_2
                val rootScopeQualifier = Xa.a_2.c
                val singleton = Qa.c_2.Singleton
                val downloadInfoFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, DownloadInfoDB::class, ModuleDefinitions(3), singleton))
                p1.a(downloadInfoFactory)
                // Singletons are also kept for eager creation when the module is created at start
                val createdAtStart = p1.a
                if (createdAtStart) {
                    p1.c.add(downloadInfoFactory)
                }
                val browserDatabaseFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, BrowserDatabase::class, ModuleDefinitions(6), singleton))
                p1.a(browserDatabaseFactory)
                if (createdAtStart) {
                    p1.c.add(browserDatabaseFactory)
                }
                val preferenceStoreFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, PreferenceStore::class, ModuleDefinitions(7), singleton))
                p1.a(preferenceStoreFactory)
                if (createdAtStart) {
                    p1.c.add(preferenceStoreFactory)
                }
                val statusRepositoryFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, StatusRepository::class, ModuleDefinitions(8), singleton))
                p1.a(statusRepositoryFactory)
                if (createdAtStart) {
                    p1.c.add(statusRepositoryFactory)
                }
                val adsManagerFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, AdsManager::class, ModuleDefinitions(9), singleton))
                p1.a(adsManagerFactory)
                if (createdAtStart) {
                    p1.c.add(adsManagerFactory)
                }
                val firebaseProviderFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, FirebaseProvider::class, ModuleDefinitions(10), singleton))
                p1.a(firebaseProviderFactory)
                if (createdAtStart) {
                    p1.c.add(firebaseProviderFactory)
                }
                val sessionManagerFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, SessionManager::class, ModuleDefinitions(11), singleton))
                p1.a(sessionManagerFactory)
                if (createdAtStart) {
                    p1.c.add(sessionManagerFactory)
                }
                val analyticsFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, FirebaseAnalytics::class, ModuleDefinitions(0), singleton))
                p1.a(analyticsFactory)
                if (createdAtStart) {
                    p1.c.add(analyticsFactory)
                }
                val inProgressFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, InProgressItemHolder::class, ModuleDefinitions(1), singleton))
                p1.a(inProgressFactory)
                if (createdAtStart) {
                    p1.c.add(inProgressFactory)
                }
                val settingsManagerFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, SettingsManager::class, ModuleDefinitions(2), singleton))
                p1.a(settingsManagerFactory)
                if (createdAtStart) {
                    p1.c.add(settingsManagerFactory)
                }
                // Factory definitions never join the eager list in p1.c. Only singletons are added
                // there.
                val factory = Qa.c_2.Factory
                p1.a(Sa.a_2(Qa.b_2(rootScopeQualifier, DownloadViewModel::class, ModuleDefinitions(4), factory)))
                p1.a(Sa.a_2(Qa.b_2(rootScopeQualifier, DownloadViewModel::class, ModuleFactories(2), factory)))
                val taskManagerFactory = Sa.c_2(Qa.b_2(rootScopeQualifier, TaskManager::class, ModuleDefinitions(5), singleton))
                p1.a(taskManagerFactory)
                if (createdAtStart) {
                    p1.c.add(taskManagerFactory)
                }
            }

            1 -> {
                // A null p1 passes because the cast is nullable. Nothing else happens.
                p1 as Void?
            }

            2 -> {
                p1 as Throwable
                // The error is only logged and never rethrown.
                p1.printStackTrace()
            }

            3 -> {
                p1 as Activity
                ActivityUtils.showNoInternet(p1)
            }

            4 -> {
                p1 as Activity
                val isInternetConnected = p1.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = isInternetConnected.activeNetwork
                // No active network, or no capability info for it, counts as offline. INTERNET
                // means the network claims internet access, not that reaching it was verified.
                val connected = if (activeNetwork != null) {
                    val capabilities = isInternetConnected.getNetworkCapabilities(activeNetwork)
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                } else {
                    false
                }
                if (!connected) {
                    ActivityUtils.showNoInternet(p1)
                }
            }

            5 -> {
                p1 as Activity
                try{
                    // Same API 30 split as the fallback branch. A missing handler surfaces as a
                    // caught exception, not as a null intent.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("android-app://com.facebook.katana")
                        p1.startActivity(intent)
                    } else {
                        // Below API 30 an app that is not installed gives a null launch intent
                        // rather than an exception.
                        val launchIntent = p1.packageManager.getLaunchIntentForPackage("com.facebook.katana")
                        if (launchIntent != null) {
                            p1.startActivity(launchIntent)
                        } else {
                            Toast.makeText(p1, "App not found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                    Toast.makeText(p1, "App not found", Toast.LENGTH_SHORT).show()
                }
            }

            6 -> {
                // A null p1 passes because the cast is nullable. Nothing else happens.
                p1 as String?
            }

            7 -> {
                p1 as Activity
                ActivityUtils.openPrimaryScreen(p1)
            }

            8 -> {
                p1 as Activity
                ActivityUtils.openSecondaryScreen(p1)
            }

            9 -> {
                // Only the type is checked, and a null p1 makes this cast throw.
                p1 as Boolean
            }

            else -> {
                // Any caseId outside 0 to 9, negative ones included, ends up here and opens the
                // com.twitter.android package.
                p1 as Activity
                try {
                    // From API 30 package visibility can hide other apps from
                    // getLaunchIntentForPackage, so the app is opened through its android-app URI.
                    // If nothing handles that URI, startActivity throws and the catch shows the
                    // toast.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("android-app://com.twitter.android")
                        p1.startActivity(intent)
                    } else {
                        val launchIntent = p1.packageManager.getLaunchIntentForPackage("com.twitter.android")
                        if (launchIntent != null) {
                            p1.startActivity(launchIntent)
                        } else {
                            Toast.makeText(p1, "App not found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                    Toast.makeText(p1, "App not found", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return Unit
    }
}
