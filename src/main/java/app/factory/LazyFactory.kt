/*
 * Produces a value on demand from one captured target, with the integer selector choosing what
 * kind of value is produced. The possible results are navigation helpers, a DownloadViewModel
 * resolved through Koin for a given screen, the activity hosting a fragment or sheet, or the
 * target itself. The only state is the two constructor values, which never change. Each call to
 * invoke reads them again and runs the chosen branch again. Because the target is touched only
 * inside invoke, the caller decides when that first access happens, for example after a fragment
 * is attached.
 */
package app.factory

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import app.download.ui.BatchDownloadFragment
import app.download.ui.DownloadOptionsSheet
import app.download.ui.DownloadSheet
import app.download.ui.DownloadSheetFragment
import app.download.ui.ExitBottomSheet
import app.download.ui.SearchBottomSheet
import app.instagram.DownloadViewModel
import category.CategoryHolder
import app.ui.GalleryFragment
import app.ui.VideoListFragment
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
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder

// One class serving many lazy initializers; `which` selects the initializer, `target` is its captured value.
@OptIn(KoinInternalApi::class)
class LazyFactory(val target: Any?, val which: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each branch casts target to the type it expects, so a mismatched pair of which and target
     * throws ClassCastException on first access. Any which without a branch falls through to the
     * GalleryFragment branch.
     */
    override fun invoke(): Any? {

        // The when covers selectors 0, 1, 3 to 21, 23 and 26 to 28, so 2, 22, 24, 25, negatives
        // and anything above 28 reach the else branch. For example, which = 24 with an
        // ActivityDpTabs target fails at the GalleryFragment cast.
        return when (which) {

            // Hands back the entry's default ViewModelProvider.Factory without creating any
            // ViewModel, so ViewModels built with it are scoped to that back-stack destination.
            0 -> {
                val entry = target as NavBackStackEntry
                entry.defaultViewModelProviderFactory
            }

            // Builds a fresh NavInflater on every call from the controller's context and navigator
            // provider, so inflated graphs can use only the navigators registered on that
            // controller.
            1 -> {
                val controller = target as NavController
                NavInflater(controller.context, controller.navigatorProvider)
            }

            // Each ViewModel branch reads the activity's ViewModelStore, default CreationExtras
            // and Koin scope, then calls resolveViewModel. Since the store belongs to the
            // activity, a second call for the same activity returns the DownloadViewModel already
            // held there.
            3 -> {
                val activity = target as ActivityLanguage
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                // Koin uses the activity's own scope when the activity provides one, and otherwise
                // the root scope, so bindings declared only in an activity scope are visible only
                // in the first case.
                val scope = activity.getKoinScope()

                // Arguments in order are class, store, key, extras, qualifier, scope and
                // parameters. Key, qualifier and parameters are null, so the store keeps at most
                // one DownloadViewModel under its default class-based key.
                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            // Resolves against ActivityOnBoarding's own store, so this screen and the language
            // screen each hold a separate DownloadViewModel instance.
            4 -> {
                val activity = target as ActivityOnBoarding
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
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
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            // The ViewModel lives in MainActivity's store, so it outlasts configuration changes
            // and is cleared only when that activity is finished for good.
            6 -> {
                val activity = target as MainActivity
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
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
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            // Same resolution for ShowWhatsappData; the cast fails if a different activity type is
            // paired with selector 8.
            8 -> {
                val activity = target as ShowWhatsappData
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            // Returns the controller owned by the host fragment; repeated calls on the same host
            // give the same controller rather than building one.
            9 -> {
                val fragment = target as NavHostFragment
                fragment.navController
            }

            10 -> {
                val activity = target as ActivityBio
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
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
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            // Selectors 12 to 18, 27 and 28 return the hosting activity. requireActivity throws
            // IllegalStateException when the target is not attached, so invoke must run between
            // attach and detach.
            12 -> {
                (target as BatchDownloadFragment).requireActivity()
            }

            13 -> {
                (target as ExitBottomSheet).requireActivity()
            }

            14 -> {
                (target as SearchBottomSheet).requireActivity()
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

            // Gives the same result as selector 12 for the same BatchDownloadFragment target.
            18 -> {
                (target as BatchDownloadFragment).requireActivity()
            }

            // The cast only checks the type; the same ParametersHolder object is returned
            // unchanged, and a null target throws at the cast.
            19 -> {
                (target as ParametersHolder)
            }

            // Caption sub-category screens resolve against their own store, independent of the
            // ActivityCaptions instance resolved by selector 21.
            20 -> {
                val activity = target as ActivityCaptionSubCategory
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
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
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            // Selector 23 serves ActivityDpTabs; selector 22 has no branch and falls to the
            // GalleryFragment cast.
            23 -> {
                val activity = target as ActivityDpTabs
                val viewModelStore = activity.viewModelStore
                val factoryPromisedToProduceCreationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                resolveViewModel(
                    DownloadViewModel::class,
                    viewModelStore, null,
                    factoryPromisedToProduceCreationExtras,
                    null,
                    scope,
                    null
                )
            }

            // No cast here, so any object, or null, passes through as is. This is the only branch
            // that cannot fail on a mismatched target.
            26 -> {
                target
            }

            // Returns the activity obtained through the CategoryHolder target's requireActivity,
            // with the same attachment requirement as the other activity branches.
            27 -> {
                (target as CategoryHolder).requireActivity()
            }

            // This is the highest explicit selector; 29 and above, like every other unmatched
            // value, are treated as a GalleryFragment.
            28 -> {
                (target as VideoListFragment).requireActivity()
            }

            else -> {
                (target as GalleryFragment).requireActivity()
            }
        }
    }

}
