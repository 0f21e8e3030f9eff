/*
 * Serves as one Function1 whose behaviour is fixed by caseId at construction. Case 0 registers
 * dependency definitions into a Koin Module. The other cases act on their argument, mostly an
 * Activity: they print a stack trace, show a no-internet screen, check connectivity, open other
 * screens or launch an external app by package name. Each branch first casts p1 to the type it
 * expects, so an argument of the wrong type raises ClassCastException before any work is done, and
 * every branch returns Unit. Invisibility errors are suppressed so case 0 can reach Koin internals
 * such as _createdAtStart and indexPrimaryType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import app.util.ActivityUtils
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
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * caseId selects the branch: values 0 through 9 each have their own case, and any other value,
 * negative ones included, falls to the else branch.
 */
class AppActions(private val caseId: Int) : Function1<Any?, Any?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                p1 as Module
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val singleton = Kind.Singleton
                // Every definition here is bound to the root scope qualifier, and a
                // SingleInstanceFactory keeps the first instance it creates and returns it on
                // every later request.
                val downloadInfoFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, DownloadInfoDB::class, definition = ModuleDefinitions(3), kind = singleton))
                // indexPrimaryType maps the bound class to this factory inside the module, so a
                // lookup of DownloadInfoDB from this module resolves to it.
                p1.indexPrimaryType(downloadInfoFactory)
                // Singletons are also kept for eager creation when the module is created at start
                val createdAtStart = p1._createdAtStart
                if (createdAtStart) {
                    p1.eagerInstances.add(downloadInfoFactory)
                }
                val browserDatabaseFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, BrowserDatabase::class, definition = ModuleDefinitions(6), kind = singleton))
                p1.indexPrimaryType(browserDatabaseFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(browserDatabaseFactory)
                }
                val preferenceStoreFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, PreferenceStore::class, definition = ModuleDefinitions(7), kind = singleton))
                p1.indexPrimaryType(preferenceStoreFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(preferenceStoreFactory)
                }
                val statusRepositoryFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, StatusRepository::class, definition = ModuleDefinitions(8), kind = singleton))
                p1.indexPrimaryType(statusRepositoryFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(statusRepositoryFactory)
                }
                val adsManagerFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, AdsManager::class, definition = ModuleDefinitions(9), kind = singleton))
                p1.indexPrimaryType(adsManagerFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(adsManagerFactory)
                }
                val firebaseProviderFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, FirebaseProvider::class, definition = ModuleDefinitions(10), kind = singleton))
                p1.indexPrimaryType(firebaseProviderFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(firebaseProviderFactory)
                }
                val sessionManagerFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, SessionManager::class, definition = ModuleDefinitions(11), kind = singleton))
                p1.indexPrimaryType(sessionManagerFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(sessionManagerFactory)
                }
                val analyticsFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, FirebaseAnalytics::class, definition = ModuleDefinitions(0), kind = singleton))
                p1.indexPrimaryType(analyticsFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(analyticsFactory)
                }
                val inProgressFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, InProgressItemHolder::class, definition = ModuleDefinitions(1), kind = singleton))
                p1.indexPrimaryType(inProgressFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(inProgressFactory)
                }
                val settingsManagerFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, SettingsManager::class, definition = ModuleDefinitions(2), kind = singleton))
                p1.indexPrimaryType(settingsManagerFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(settingsManagerFactory)
                }
                // Factory definitions never join the eager list in p1.eagerInstances. Only singletons are added
                // there.
                val factory = Kind.Factory
                // A FactoryInstanceFactory builds a fresh DownloadViewModel on each request
                // instead of keeping one.
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, DownloadViewModel::class, definition = ModuleDefinitions(4), kind = factory)))
                p1.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, DownloadViewModel::class, definition = ModuleFactories(2), kind = factory)))
                // TaskManager is registered after the factory definitions but is still a
                // singleton, so it follows the same eager rule as the ones above.
                val taskManagerFactory = SingleInstanceFactory(BeanDefinition(rootScopeQualifier, TaskManager::class, definition = ModuleDefinitions(5), kind = singleton))
                p1.indexPrimaryType(taskManagerFactory)
                if (createdAtStart) {
                    p1.eagerInstances.add(taskManagerFactory)
                }
            }

            1 -> {
                p1 as Void?
            }

            2 -> {
                p1 as Throwable
                // The throwable is only printed to standard error and is not rethrown, so the
                // caller sees Unit as if nothing failed.
                p1.printStackTrace()
            }

            3 -> {
                p1 as Activity
                // Unlike case 4, this shows the no-internet screen unconditionally, without
                // checking the network.
                ActivityUtils.showNoInternet(p1)
            }

            4 -> {
                p1 as Activity
                // Connectivity counts as present only when there is an active network and its
                // capabilities report internet access.
                val isInternetConnected = p1.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = isInternetConnected.activeNetwork
                // Example: with no active network the result is false; with an active network
                // whose capabilities come back null it is also false; only a non-null capabilities
                // object that has NET_CAPABILITY_INTERNET gives true.
                val connected = if (activeNetwork != null) {
                    val capabilities = isInternetConnected.getNetworkCapabilities(activeNetwork)
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                } else {
                    false
                }
                // The no-internet screen is shown only on a negative result, and nothing is done
                // when connected.
                if (!connected) {
                    ActivityUtils.showNoInternet(p1)
                }
            }

            5 -> {
                p1 as Activity
                try{
                    // On API level 30 and above the app is opened through a view intent on an
                    // android-app URI rather than a package-manager lookup, so a missing app
                    // surfaces as an exception caught below instead of a null intent.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("android-app://com.facebook.katana")
                        p1.startActivity(intent)
                    } else {
                        // getLaunchIntentForPackage returns null when the package is absent or has
                        // no launcher entry, and that case gets the same toast as a failed start.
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
                p1 as Boolean
            }

            else -> {
                // The cast sits outside the try, so a non-Activity argument throws
                // ClassCastException rather than showing the toast.
                p1 as Activity
                try {
                    // This mirrors case 5 step for step, differing only in the package named in
                    // the URI and the lookup.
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
