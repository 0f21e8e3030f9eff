package app.factory

import android.app.Application
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import app.db.Database
import app.db.SharedStatement
import app.download.ui.BatchDownloadFragment
import app.download.ui.DownloadOptionsSheet
import app.download.ui.DownloadSheet
import app.download.ui.DownloadSheetFragment
import app.download.ui.ExitBottomSheet
import app.download.ui.MenuSheet
import app.download.ui.VideoSelectSheet
import app.instagram.DownloadViewModel
import app.navhost.DialogNavigator
import app.navhost.FragmentNavigator
import app.navhost.NavStateProvider
import app.params.Parameters
import app.source.Source
import app.sqlite.DatabaseRef
import app.sqlite.FrameworkHelper
import app.sqlite.OpenHelper
import app.ui.CategoryHolder
import app.ui.GalleryFragment
import app.ui.VideoListFragment
import app.util.ActivityUtils
import app.wrapper.SourceWrapper
import com.teldeto.allsocial.fastsave.activity.ActivityLanguage
import com.teldeto.allsocial.fastsave.activity.ActivityOnBoarding
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBio
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioSubCategory
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionSubCategory
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptions
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpTabs
import kotlin.jvm.internal.Lambda
import java.io.File

// One class serving many lazy initializers; `which` selects the initializer, `target` is its captured value.
class LazyFactory(val target: Any?, val which: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each branch casts target to the type it expects, so a mismatched pair of which and target
     * throws ClassCastException on first access. Any which outside 0..28 falls through to the
     * GalleryFragment branch.
     */
    override fun invoke(): Any? {

        return when (which) {

            0 -> {
                val entry = target as NavBackStackEntry
                // The application is null when the entry has no context or its application context
                // is not an Application.
                val app = (entry.context?.applicationContext as? Application)
                SavedStateViewModelFactory(app, entry, entry.arguments)
            }

            1 -> {
                val controller = target as NavController
                NavInflater(controller.context, controller.navigatorProvider)
            }

            2 -> {
                ConsentCallback(target as String, null, null)
            }

            // The store, creation extras and scope are all taken from the same activity. Branches
            // 4–8, 10, 11, 20, 21 and 23 repeat this for other activities.
            3 -> {
                val activity = target as ActivityLanguage
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            4 -> {
                val activity = target as ActivityOnBoarding
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            5 -> {
                val activity = target as ActivitySplash
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            6 -> {
                val activity = target as MainActivity
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            7 -> {
                val activity = target as PlayerActivity
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            8 -> {
                val activity = target as ShowWhatsappData
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            9 -> {
                val fragment = target as NavHostFragment
                // The context is null until the fragment is attached. Because this is lazy, that
                // only matters at first access.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")

                val controller = NavController(context)

                // Move the controller's lifecycle observer to the host fragment
                if (fragment != controller.lifecycleOwner) {
                    // The observer is removed from any previous owner before it is added to the
                    // fragment, so it is never attached to two lifecycles. For a fresh controller
                    // the owner is null and nothing is removed.
                    val owner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    owner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }

                val viewModelStore = fragment.viewModelStore
                // The ViewModelStore may only change while the back queue is empty. Otherwise this
                // throws IllegalStateException instead of swapping stores under live entries.
                if (controller.viewModel != ActivityUtils.navViewModelOf(viewModelStore)) {
                    if (!controller.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.viewModel = ActivityUtils.navViewModelOf(viewModelStore)
                }

                // Both navigators use the fragment's child fragment manager, so their transactions
                // stay inside this host.
                val dialogNavigator = DialogNavigator(fragment.requireContext(), fragment.childFragmentManager)
                val navigatorProvider = controller.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)

                val fragmentContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val viewId = fragment.id
                // Fall back to the default container view id when the fragment has none
                val containerId = if (viewId == 0 || viewId == -1) 2131362671 else viewId
                navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, childFragmentManager, containerId))

                // The nav state is read back before its provider is registered below.
                // consumeRestoredStateForKey returns null on first creation and also after the
                // state has been consumed once, so the restore block runs at most once per
                // restored bundle.
                val navState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")

                if (navState != null) {
                    // The class loader is set before reading the parcelable arrays so the
                    // NavBackStackEntryState entries unmarshal with the app's classes.
                    navState.classLoader = context.classLoader
                    controller.navigatorStateToRestore =
                        navState.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore =
                        navState.getParcelableArray("android-support-nav:controller:backStack")

                    val backStackStates = controller.backStackStates

                    // Saved back-stack states are cleared before refilling, so entries from an
                    // earlier restore never mix with these.
                    backStackStates.clear()

                    val backStackDestIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")

                    if (backStackDestIds != null && backStackIds != null) {
                        // Ids are paired by position, and backStackIds must be at least as long as
                        // backStackDestIds. For example, dest ids [10, 20] with ids ["a", "b"] map
                        // 10 to "a" and 20 to "b".
                        var index = 0
                        for (destId in backStackDestIds) {
                            controller.backStackMap.put(destId, backStackIds[index++])
                        }
                    }

                    val backStackStateList = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateList != null) {
                        for (id in backStackStateList) {
                            val backStack =
                                navState.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
                            if (backStack != null) {
                                // addLast keeps the entries in the order they were saved.
                                val backStackState = ArrayDeque<NavBackStackEntryState>(backStack.size)
                                for (parcelable in backStack) {
                                    backStackState.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates[id] = backStackState
                            }
                        }
                    }

                    controller.deepLinkHandled = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }

                // This is registered under the same key that was just consumed, so the next save
                // writes the controller state where the next restore looks for it.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    NavStateProvider(controller, 0)
                )

                // A graph id restored from saved state takes precedence over the one in the
                // fragment arguments.
                val graphState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }

                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    NavStateProvider(fragment, 1)
                )
                val graphId = fragment.graphId
                val navInflater = controller.navInflater
                // Zero means no graph. When both the restored id and the argument id are 0, or the
                // arguments are null, the controller is returned with no graph set.
                if (graphId != 0) {
                    // On the restored path no start destination arguments are passed. Only the
                    // first-creation path forwards them.
                    controller.setGraph(navInflater.value.inflate(graphId), null)
                } else {
                    val args = fragment.arguments
                    val empty = 0
                    val graphIdFromArgs = args?.getInt("android-support-nav:fragment:graphId") ?: empty
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphIdFromArgs != 0) {
                        controller.setGraph(navInflater.value.inflate(graphIdFromArgs), startDestinationArgs)
                    }
                }

                controller
            }

            10 -> {
                val activity = target as ActivityBio
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            11 -> {
                val activity = target as ActivityBioSubCategory
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            // requireActivity throws IllegalStateException if the fragment is not attached at the
            // time this value is first read. The same applies to 13–18 and 27 onward.
            12 -> {
                (target as BatchDownloadFragment).requireActivity()
            }

            13 -> {
                (target as ExitBottomSheet).requireActivity()
            }

            14 -> {
                (target as MenuSheet).requireActivity()
            }

            15 -> {
                (target as DownloadSheetFragment).requireActivity()
            }

            16 -> {
                (target as DownloadSheet).requireActivity()
            }

            17 -> {
                (target as DownloadOptionsSheet).requireActivity()
            }

            18 -> {
                (target as VideoSelectSheet).requireActivity()
            }

            // The cast only checks the type, and target is returned as is.
            19 -> {
                (target as Parameters)
            }

            20 -> {
                val activity = target as ActivityCaptionSubCategory
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            21 -> {
                val activity = target as ActivityCaptions
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            22 -> {
                val statement = target as SharedStatement
                val query = statement.createQuery()
                val database = statement.database as Database
                // Both assertions run before the statement is compiled against the writable
                // database. A call from the main thread or inside a suspending transaction fails
                // here.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper.writableDatabase.compileStatement(query)
            }

            23 -> {
                val activity = target as ActivityDpTabs
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = ActivityUtils.scopeOf(activity)

                com.google.android.play.core.appupdate.b_2.B(
                    DownloadViewModel::class,
                    viewModelStore,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            24 -> {
                SourceWrapper(target as Source)
            }

            25 -> {
                val factory = target as FrameworkHelper
                val context = factory.context
                // The no-backup path is used only when a name is given. A null name goes to the
                // else branch unchanged, which SQLiteOpenHelper treats as an in-memory database.
                val helper: SQLiteOpenHelper = if (factory.name != null && factory.useNoBackupDirectory) {
                    // Place the database file in the no-backup directory
                    val noBackupFilesDir = context.noBackupFilesDir
                    // An absolute path is passed as the database name, so the file is opened there
                    // rather than in the default databases directory.
                    val absolutePath = File(noBackupFilesDir, factory.name).absolutePath
                    OpenHelper(context, absolutePath, DatabaseRef(), factory.callback, factory.allowDataLossOnRecovery)
                } else {
                    OpenHelper(context, factory.name, DatabaseRef(), factory.callback, factory.allowDataLossOnRecovery)
                }
                // This is set on the helper before any database is opened from it, so the first
                // open uses this logging mode.
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)

                helper
            }

            26 -> {
                // Target is returned as is, with no type check.
                target
            }

            27 -> {
                (target as CategoryHolder).requireActivity()
            }

            28 -> {
                (target as VideoListFragment).requireActivity()
            }

            else -> {
                (target as GalleryFragment).requireActivity()
            }
        }
    }

}
