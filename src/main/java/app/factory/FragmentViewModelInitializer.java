/*
 * Resolves a DownloadViewModel through Koin for many screens, or starts a Koin single-instance
 * factory, from one Function0 class whose kind field picks the body. A caller builds it with a
 * kind, an owner and a source, and each later invoke() reads only those three fields. For
 * ViewModel kinds, invoke() calls the source to get a ViewModelStoreOwner and takes its store. It
 * uses creation extras from that store owner when it is a ComponentActivity and from the owner
 * field otherwise. It then passes the store, the extras and the owner's Koin scope to
 * resolveViewModel. Kind 9 instead asks a SingleInstanceFactory for its instance and returns Unit.
 */
package app.factory;

import app.download.ui.DownloadOptionsSheet;
import app.download.ui.DownloadSheet;
import app.download.ui.DownloadSheetFragment;
import app.download.ui.ExitBottomSheet;
import app.download.ui.SearchBottomSheet;
import app.download.ui.ProgressSheetFragment;
import app.download.ui.BatchDownloadFragment;

import app.ui.BrowserFragment;
import app.ui.DownloadsTabFragment;
import app.ui.FacebookFragment;
import app.ui.GalleryFragment;
import app.ui.HistoryFragment;
import app.ui.InstagramHdFragment;
import app.ui.PinLockFragment;
import app.ui.ProviderLambda;
import app.ui.SearchFragment;
import app.ui.SearchResultsFragment;
import app.ui.SettingsFragment;
import app.ui.StatusTabsFragment;
import app.ui.VideoListFragment;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsSecondBreak;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.fragment.WhatsappDownloadedFragment;
import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment;

import app.instagram.DownloadViewModel;

import category.CategoryHolder;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.SingleInstanceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Several lambdas merged into one class; kind selects which body invoke() runs.
public final class FragmentViewModelInitializer extends Lambda
        implements Function0 {
    /**
     * Fixed at construction and picks one branch of invoke(). Values 1 to 28 but 8 have their own
     * branch. Every other value, negative ones included, runs the StatusTabsFragment branch; for
     * example, 29 and -1 both land there.
     */
    public final int kind;
    /**
     * The screen or holder that the chosen branch casts and works with. Kind 9 needs a
     * SingleInstanceFactory. Kinds 1 to 7 and 10 to 28 each need the single type named in their
     * branch, and every other kind needs a StatusTabsFragment. The constructor checks nothing, so
     * a wrong type passes construction and only throws ClassCastException when invoke() runs. For
     * example, kind 16 with a HistoryFragment fails at the BrowserFragment cast.
     */
    public final Object owner;
    /**
     * The same rule applies as for owner. Kind 9 needs an InstanceContext.
     * Kinds 1 to 7 and 10 to 12 need a LazyFactory, and every other kind needs a ProviderLambda.
     */
    public final Object source;

    /**
     * Stores the three values unchecked. Since the fields are final, one instance always runs the
     * same branch on the same objects, however often it is invoked.
     */
    public FragmentViewModelInitializer(int kind, Object owner, Object source) {
        // The 0 passed to Lambda is the arity, matching Function0, which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Returns a DownloadViewModel for every kind except 9, which returns Unit.INSTANCE, so callers
     * that cast the result must know which kind they built. Nothing is cached here: each call runs
     * the source again and resolves again. Any reuse of an instance comes from the ViewModelStore
     * that the source returns.
     */
    @Override
    public final Object invoke() {
        // A plain int switch, so a kind with no case label, such as 0, 8 or 100, falls to the
        // default branch and its StatusTabsFragment cast.
        switch (this.kind) {
            // Kinds 1 to 7 share one shape and differ only in the owner type. In order the types
            // are DownloadSheetFragment, ExitBottomSheet, ProgressSheetFragment, SearchBottomSheet, DownloadSheet,
            // DownloadOptionsSheet and BatchDownloadFragment.
            case 1:
                // The source is invoked on every call, so the store owner is looked up again each
                // time rather than captured at construction. If the source yields something other
                // than a ViewModelStoreOwner, the cast throws before any owner cast or Koin call
                // happens.
                ViewModelStoreOwner viewModelStoreOwnerInvoke = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                // The ViewModel lives in this store, so its lifetime follows the store owner from
                // the source, not the owner field. Two sheets whose sources return the same
                // activity share one DownloadViewModel, because a ViewModelStore keeps one
                // instance per key.
                ViewModelStore viewModelStore = viewModelStoreOwnerInvoke.getViewModelStore();
                // The store owner can be any ViewModelStoreOwner, so the cast is guarded. A
                // fragment or other non-activity owner gives null here and moves the extras choice
                // to the owner field.
                ComponentActivity componentActivity = viewModelStoreOwnerInvoke instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke : null;
                // Extras from the activity win whenever the store owner is a ComponentActivity.
                // The owner field's extras are read only when the store owner is not a
                // ComponentActivity or when the activity returns null.
                CreationExtras defaultViewModelCreationExtras = componentActivity != null ? componentActivity.getDefaultViewModelCreationExtras() : null;
                // In kinds 1 to 7 this cast runs after the source and the activity check. A wrong
                // owner type therefore still costs one source call before it throws.
                DownloadSheetFragment downloadSheetFragment = (DownloadSheetFragment) this.owner;
                // Worked case: the source returns a fragment, componentActivity is null, the
                // extras stay null, and this block takes them from the DownloadSheetFragment
                // instead.
                if (defaultViewModelCreationExtras == null) {
                    // Only this fallback reads the owner's extras. The owner is still used below
                    // for its Koin scope either way.
                    defaultViewModelCreationExtras = downloadSheetFragment.getDefaultViewModelCreationExtras();
                    // Turns a null from the getter into a NullPointerException here, rather than
                    // passing null on to resolveViewModel.
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Every ViewModel branch passes the same DownloadViewModel class key and the same
                // null arguments. Only the store, the extras and the Koin scope of the owner
                // change between branches.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, AndroidKoinScopeExtKt.getKoinScope(downloadSheetFragment), null);
            // Kind 2 uses a LazyFactory source and an ExitBottomSheet owner. It follows kind 1's
            // steps in the same order, so the owner cast again comes after the store and the
            // activity extras are read.
            case 2:
                ViewModelStoreOwner viewModelStoreOwnerInvoke2 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                // The store comes from the source's owner, not from the ExitBottomSheet. A sheet
                // whose source returns its hosting activity therefore gets the activity's
                // DownloadViewModel.
                ViewModelStore viewModelStore2 = viewModelStoreOwnerInvoke2.getViewModelStore();
                ComponentActivity componentActivity2 = viewModelStoreOwnerInvoke2 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke2 : null;
                CreationExtras defaultViewModelCreationExtras2 = componentActivity2 != null ? componentActivity2.getDefaultViewModelCreationExtras() : null;
                // The ExitBottomSheet supplies both the fallback extras and the Koin scope, so it
                // must be attached enough for both getters to work when invoke() runs.
                ExitBottomSheet exitBottomSheet = (ExitBottomSheet) this.owner;
                if (defaultViewModelCreationExtras2 == null) {
                    defaultViewModelCreationExtras2 = exitBottomSheet.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The scope comes from the ExitBottomSheet, while the store comes from the source.
                // A change to either one changes where Koin looks for the definition or where the
                // instance is kept.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, AndroidKoinScopeExtKt.getKoinScope(exitBottomSheet), null);
            // Kind 3 uses a LazyFactory source and a ProgressSheetFragment owner, with the same
            // steps as kind 1.
            case 3:
                ViewModelStoreOwner viewModelStoreOwnerInvoke3 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                ViewModelStore viewModelStore3 = viewModelStoreOwnerInvoke3.getViewModelStore();
                ComponentActivity componentActivity3 = viewModelStoreOwnerInvoke3 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke3 : null;
                CreationExtras defaultViewModelCreationExtras3 = componentActivity3 != null ? componentActivity3.getDefaultViewModelCreationExtras() : null;
                // The cast fails with ClassCastException if kind 3 was built with any other owner
                // type, even a closely related sheet.
                ProgressSheetFragment progressSheet = (ProgressSheetFragment) this.owner;
                // The fallback is reached only when the source's owner is not a ComponentActivity
                // or its extras are null.
                if (defaultViewModelCreationExtras3 == null) {
                    defaultViewModelCreationExtras3 = progressSheet.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras3, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The result is returned as Object. A caller that expects DownloadViewModel must
                // cast it, which holds for this kind.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore3, null, defaultViewModelCreationExtras3, null, AndroidKoinScopeExtKt.getKoinScope(progressSheet), null);
            // Kind 4 uses a LazyFactory source and a SearchBottomSheet owner, held locally under a
            // different name. The steps match kind 1.
            case 4:
                ViewModelStoreOwner viewModelStoreOwnerInvoke4 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                ViewModelStore viewModelStore4 = viewModelStoreOwnerInvoke4.getViewModelStore();
                ComponentActivity componentActivity4 = viewModelStoreOwnerInvoke4 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke4 : null;
                CreationExtras defaultViewModelCreationExtras4 = componentActivity4 != null ? componentActivity4.getDefaultViewModelCreationExtras() : null;
                // The SearchBottomSheet is needed for the fallback extras and for the Koin scope.
                SearchBottomSheet menuSheet = (SearchBottomSheet) this.owner;
                if (defaultViewModelCreationExtras4 == null) {
                    defaultViewModelCreationExtras4 = menuSheet.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras4, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Same class key as the other branches, so this sheet and any other screen given
                // the same store see one DownloadViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore4, null, defaultViewModelCreationExtras4, null, AndroidKoinScopeExtKt.getKoinScope(menuSheet), null);
            // Kind 5 uses a LazyFactory source and a DownloadSheet owner, with the same step order
            // as kind 1.
            case 5:
                ViewModelStoreOwner viewModelStoreOwnerInvoke5 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                ViewModelStore viewModelStore5 = viewModelStoreOwnerInvoke5.getViewModelStore();
                ComponentActivity componentActivity5 = viewModelStoreOwnerInvoke5 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke5 : null;
                CreationExtras defaultViewModelCreationExtras5 = componentActivity5 != null ? componentActivity5.getDefaultViewModelCreationExtras() : null;
                // DownloadSheet and DownloadSheetFragment are different types. Building kind 5
                // with a DownloadSheetFragment throws here, and kind 1 with a DownloadSheet throws
                // at its own cast.
                DownloadSheet downloadSheet = (DownloadSheet) this.owner;
                if (defaultViewModelCreationExtras5 == null) {
                    defaultViewModelCreationExtras5 = downloadSheet.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras5, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The DownloadSheet's Koin scope is passed as the scope that resolves the
                // definition.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore5, null, defaultViewModelCreationExtras5, null, AndroidKoinScopeExtKt.getKoinScope(downloadSheet), null);
            // Kind 6 uses a LazyFactory source and a DownloadOptionsSheet owner. The steps match
            // kind 1.
            case 6:
                ViewModelStoreOwner viewModelStoreOwnerInvoke6 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                ViewModelStore viewModelStore6 = viewModelStoreOwnerInvoke6.getViewModelStore();
                ComponentActivity componentActivity6 = viewModelStoreOwnerInvoke6 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke6 : null;
                CreationExtras defaultViewModelCreationExtras6 = componentActivity6 != null ? componentActivity6.getDefaultViewModelCreationExtras() : null;
                // The cast comes after the source call, so a mismatched owner throws only after
                // the source has run.
                DownloadOptionsSheet downloadOptionsSheet = (DownloadOptionsSheet) this.owner;
                if (defaultViewModelCreationExtras6 == null) {
                    defaultViewModelCreationExtras6 = downloadOptionsSheet.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras6, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The store from the source decides sharing, and the scope from the
                // DownloadOptionsSheet decides resolution.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore6, null, defaultViewModelCreationExtras6, null, AndroidKoinScopeExtKt.getKoinScope(downloadOptionsSheet), null);
            // Kind 7 uses a LazyFactory source and a BatchDownloadFragment owner. This is the last
            // kind with kind 1's step order, where the owner cast follows the extras lookup.
            case 7:
                ViewModelStoreOwner viewModelStoreOwnerInvoke7 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                ViewModelStore viewModelStore7 = viewModelStoreOwnerInvoke7.getViewModelStore();
                ComponentActivity componentActivity7 = viewModelStoreOwnerInvoke7 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke7 : null;
                CreationExtras defaultViewModelCreationExtras7 = componentActivity7 != null ? componentActivity7.getDefaultViewModelCreationExtras() : null;
                // The BatchDownloadFragment, held under another local name, gives the fallback
                // extras and the scope.
                BatchDownloadFragment videoSelectSheet = (BatchDownloadFragment) this.owner;
                if (defaultViewModelCreationExtras7 == null) {
                    defaultViewModelCreationExtras7 = videoSelectSheet.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras7, "<get-defaultViewModelCreationExtras>(...)");
                }
                // This is the last LazyFactory branch of kinds 1 to 7. The next ViewModel kinds,
                // 10 to 12, also use a LazyFactory, but they cast the owner earlier.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore7, null, defaultViewModelCreationExtras7, null, AndroidKoinScopeExtKt.getKoinScope(videoSelectSheet), null);
            // Kind 9 is the only branch that resolves no ViewModel and needs no store owner. Here
            // owner and source take different types from every other kind.
            case 9:
                // The owner must be a SingleInstanceFactory and the source an InstanceContext. Any
                // other pair throws ClassCastException before get runs.
                SingleInstanceFactory lazyHolder = (SingleInstanceFactory) this.owner;
                // Creates the single instance only while none is held; once set, later calls
                // return without creating it again.
                lazyHolder.get((InstanceContext) this.source);
                // The instance from get is dropped, and the caller receives Unit. The only lasting
                // effect is whatever state the factory keeps after get.
                return Unit.INSTANCE;
            // Kind 10 uses a LazyFactory source and a CategoryHolder owner. From here on, each
            // branch casts the owner right after taking the store, before the ComponentActivity
            // check.
            case 10:
                ViewModelStoreOwner viewModelStoreOwnerInvoke8 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                ViewModelStore viewModelStore8 = viewModelStoreOwnerInvoke8.getViewModelStore();
                // The earlier cast means a wrong owner type throws before the activity's extras
                // are read, though still after the source has run.
                CategoryHolder categoryHolder = (CategoryHolder) this.owner;
                ComponentActivity componentActivity8 = viewModelStoreOwnerInvoke8 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke8 : null;
                CreationExtras defaultViewModelCreationExtras8 = componentActivity8 != null ? componentActivity8.getDefaultViewModelCreationExtras() : null;
                // For a CategoryHolder, the fallback reads the holder's own default extras, so it
                // must expose them when invoke() runs.
                if (defaultViewModelCreationExtras8 == null) {
                    defaultViewModelCreationExtras8 = categoryHolder.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras8, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Resolution works the same as in kinds 1 to 7. Only the store source and the
                // CategoryHolder scope differ.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore8, null, defaultViewModelCreationExtras8, null, AndroidKoinScopeExtKt.getKoinScope(categoryHolder), null);
            // Kind 11 uses a LazyFactory source and a VideoListFragment owner. The owner cast
            // comes before the activity check.
            case 11:
                ViewModelStoreOwner viewModelStoreOwnerInvoke9 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                ViewModelStore viewModelStore9 = viewModelStoreOwnerInvoke9.getViewModelStore();
                // The VideoListFragment supplies the fallback extras and the scope.
                VideoListFragment videoListFragment = (VideoListFragment) this.owner;
                ComponentActivity componentActivity9 = viewModelStoreOwnerInvoke9 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke9 : null;
                CreationExtras defaultViewModelCreationExtras9 = componentActivity9 != null ? componentActivity9.getDefaultViewModelCreationExtras() : null;
                // Worked case: the source returns the VideoListFragment itself. It is not a
                // ComponentActivity, so the extras come from the same fragment, and the ViewModel
                // lives in that fragment's store.
                if (defaultViewModelCreationExtras9 == null) {
                    defaultViewModelCreationExtras9 = videoListFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras9, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The VideoListFragment's scope is used for the Koin lookup.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore9, null, defaultViewModelCreationExtras9, null, AndroidKoinScopeExtKt.getKoinScope(videoListFragment), null);
            // Kind 12 uses a LazyFactory source and a GalleryFragment owner. This is the last kind
            // with a LazyFactory source.
            case 12:
                ViewModelStoreOwner viewModelStoreOwnerInvoke10 = (ViewModelStoreOwner) ((LazyFactory) this.source).invoke();
                ViewModelStore viewModelStore10 = viewModelStoreOwnerInvoke10.getViewModelStore();
                // A GalleryFragment owner is required; other owners throw here.
                GalleryFragment galleryFragment = (GalleryFragment) this.owner;
                ComponentActivity componentActivity10 = viewModelStoreOwnerInvoke10 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke10 : null;
                CreationExtras defaultViewModelCreationExtras10 = componentActivity10 != null ? componentActivity10.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras10 == null) {
                    defaultViewModelCreationExtras10 = galleryFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras10, "<get-defaultViewModelCreationExtras>(...)");
                }
                // After this branch, kinds 13 to 28 and the default take a ProviderLambda source
                // instead.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore10, null, defaultViewModelCreationExtras10, null, AndroidKoinScopeExtKt.getKoinScope(galleryFragment), null);
            // Kind 13 uses a ProviderLambda source and a CompletedFragment owner. The steps match
            // kind 10, and only the source type differs.
            case 13:
                // A LazyFactory passed as the source for this kind throws ClassCastException here,
                // even though kinds 1 to 12 accept one.
                ViewModelStoreOwner viewModelStoreOwnerInvoke11 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore11 = viewModelStoreOwnerInvoke11.getViewModelStore();
                // The CompletedFragment gives the fallback extras and the Koin scope.
                CompletedFragment completedFragment = (CompletedFragment) this.owner;
                ComponentActivity componentActivity11 = viewModelStoreOwnerInvoke11 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke11 : null;
                CreationExtras defaultViewModelCreationExtras11 = componentActivity11 != null ? componentActivity11.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras11 == null) {
                    defaultViewModelCreationExtras11 = completedFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras11, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The CompletedFragment's scope resolves the DownloadViewModel in the store the
                // ProviderLambda returned.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore11, null, defaultViewModelCreationExtras11, null, AndroidKoinScopeExtKt.getKoinScope(completedFragment), null);
            // Kind 14 uses a ProviderLambda source and a DownloadsTabFragment owner.
            case 14:
                ViewModelStoreOwner viewModelStoreOwnerInvoke12 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore12 = viewModelStoreOwnerInvoke12.getViewModelStore();
                // The DownloadsTabFragment must be the owner for this kind.
                DownloadsTabFragment downloadsTabFragment = (DownloadsTabFragment) this.owner;
                ComponentActivity componentActivity12 = viewModelStoreOwnerInvoke12 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke12 : null;
                CreationExtras defaultViewModelCreationExtras12 = componentActivity12 != null ? componentActivity12.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras12 == null) {
                    defaultViewModelCreationExtras12 = downloadsTabFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras12, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The store from the ProviderLambda decides which DownloadViewModel instance this
                // tab gets back.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore12, null, defaultViewModelCreationExtras12, null, AndroidKoinScopeExtKt.getKoinScope(downloadsTabFragment), null);
            // Kind 15 uses a ProviderLambda source and a FacebookFragment owner.
            case 15:
                ViewModelStoreOwner viewModelStoreOwnerInvoke13 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore13 = viewModelStoreOwnerInvoke13.getViewModelStore();
                // The FacebookFragment provides both the fallback extras and the scope.
                FacebookFragment facebookFragment = (FacebookFragment) this.owner;
                ComponentActivity componentActivity13 = viewModelStoreOwnerInvoke13 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke13 : null;
                CreationExtras defaultViewModelCreationExtras13 = componentActivity13 != null ? componentActivity13.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras13 == null) {
                    defaultViewModelCreationExtras13 = facebookFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras13, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The scope comes from the FacebookFragment, and the instance comes from the
                // provided store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore13, null, defaultViewModelCreationExtras13, null, AndroidKoinScopeExtKt.getKoinScope(facebookFragment), null);
            // Kind 16 uses a ProviderLambda source and a BrowserFragment owner.
            case 16:
                ViewModelStoreOwner viewModelStoreOwnerInvoke14 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore14 = viewModelStoreOwnerInvoke14.getViewModelStore();
                // Any owner other than a BrowserFragment throws here.
                BrowserFragment browserFragment = (BrowserFragment) this.owner;
                ComponentActivity componentActivity14 = viewModelStoreOwnerInvoke14 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke14 : null;
                CreationExtras defaultViewModelCreationExtras14 = componentActivity14 != null ? componentActivity14.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras14 == null) {
                    defaultViewModelCreationExtras14 = browserFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras14, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Same resolveViewModel call shape, with the BrowserFragment's scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore14, null, defaultViewModelCreationExtras14, null, AndroidKoinScopeExtKt.getKoinScope(browserFragment), null);
            // Kind 17 uses a ProviderLambda source and a HistoryFragment owner.
            case 17:
                ViewModelStoreOwner viewModelStoreOwnerInvoke15 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore15 = viewModelStoreOwnerInvoke15.getViewModelStore();
                // The HistoryFragment supplies the fallback extras and the scope.
                HistoryFragment historyFragment = (HistoryFragment) this.owner;
                ComponentActivity componentActivity15 = viewModelStoreOwnerInvoke15 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke15 : null;
                CreationExtras defaultViewModelCreationExtras15 = componentActivity15 != null ? componentActivity15.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras15 == null) {
                    defaultViewModelCreationExtras15 = historyFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras15, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The DownloadViewModel comes from the store the ProviderLambda returned.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore15, null, defaultViewModelCreationExtras15, null, AndroidKoinScopeExtKt.getKoinScope(historyFragment), null);
            // Kind 18 uses a ProviderLambda source and a SearchFragment owner. This is not the
            // same type as SearchResultsFragment at kind 25 or SearchBottomSheet at kind 4.
            case 18:
                ViewModelStoreOwner viewModelStoreOwnerInvoke16 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore16 = viewModelStoreOwnerInvoke16.getViewModelStore();
                // A SearchFragment is required for kind 18.
                SearchFragment searchFragment = (SearchFragment) this.owner;
                ComponentActivity componentActivity16 = viewModelStoreOwnerInvoke16 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke16 : null;
                CreationExtras defaultViewModelCreationExtras16 = componentActivity16 != null ? componentActivity16.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras16 == null) {
                    defaultViewModelCreationExtras16 = searchFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras16, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The SearchFragment's scope is used for the lookup.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore16, null, defaultViewModelCreationExtras16, null, AndroidKoinScopeExtKt.getKoinScope(searchFragment), null);
            // Kind 19 uses a ProviderLambda source and a HomeItemsFirstBreak owner.
            case 19:
                ViewModelStoreOwner viewModelStoreOwnerInvoke17 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore17 = viewModelStoreOwnerInvoke17.getViewModelStore();
                // The HomeItemsFirstBreak supplies the fallback extras and the scope.
                HomeItemsFirstBreak homeItemsFirstBreak = (HomeItemsFirstBreak) this.owner;
                ComponentActivity componentActivity17 = viewModelStoreOwnerInvoke17 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke17 : null;
                CreationExtras defaultViewModelCreationExtras17 = componentActivity17 != null ? componentActivity17.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras17 == null) {
                    defaultViewModelCreationExtras17 = homeItemsFirstBreak.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras17, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Resolved in the provided store with the HomeItemsFirstBreak's scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore17, null, defaultViewModelCreationExtras17, null, AndroidKoinScopeExtKt.getKoinScope(homeItemsFirstBreak), null);
            // Kind 20 uses a ProviderLambda source and a HomeItemsSecondBreak owner. It differs
            // from kind 19 only in that type.
            case 20:
                ViewModelStoreOwner viewModelStoreOwnerInvoke18 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore18 = viewModelStoreOwnerInvoke18.getViewModelStore();
                // Swapping kinds 19 and 20 for these two owners throws here.
                HomeItemsSecondBreak homeItemsSecondBreak = (HomeItemsSecondBreak) this.owner;
                ComponentActivity componentActivity18 = viewModelStoreOwnerInvoke18 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke18 : null;
                CreationExtras defaultViewModelCreationExtras18 = componentActivity18 != null ? componentActivity18.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras18 == null) {
                    defaultViewModelCreationExtras18 = homeItemsSecondBreak.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras18, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The HomeItemsSecondBreak's scope is used.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore18, null, defaultViewModelCreationExtras18, null, AndroidKoinScopeExtKt.getKoinScope(homeItemsSecondBreak), null);
            // Kind 21 uses a ProviderLambda source and an InProgressFragment owner.
            case 21:
                ViewModelStoreOwner viewModelStoreOwnerInvoke19 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore19 = viewModelStoreOwnerInvoke19.getViewModelStore();
                // The InProgressFragment supplies the fallback extras and the scope.
                InProgressFragment inProgressFragment = (InProgressFragment) this.owner;
                ComponentActivity componentActivity19 = viewModelStoreOwnerInvoke19 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke19 : null;
                CreationExtras defaultViewModelCreationExtras19 = componentActivity19 != null ? componentActivity19.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras19 == null) {
                    defaultViewModelCreationExtras19 = inProgressFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras19, "<get-defaultViewModelCreationExtras>(...)");
                }
                // If kind 13's source returns the same store, this screen and the
                // CompletedFragment get the same DownloadViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore19, null, defaultViewModelCreationExtras19, null, AndroidKoinScopeExtKt.getKoinScope(inProgressFragment), null);
            // Kind 22 uses a ProviderLambda source and an InstagramHdFragment owner.
            case 22:
                ViewModelStoreOwner viewModelStoreOwnerInvoke20 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore20 = viewModelStoreOwnerInvoke20.getViewModelStore();
                // An InstagramHdFragment is required for kind 22.
                InstagramHdFragment instagramHdFragment = (InstagramHdFragment) this.owner;
                ComponentActivity componentActivity20 = viewModelStoreOwnerInvoke20 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke20 : null;
                CreationExtras defaultViewModelCreationExtras20 = componentActivity20 != null ? componentActivity20.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras20 == null) {
                    defaultViewModelCreationExtras20 = instagramHdFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras20, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The InstagramHdFragment's scope is used for the lookup.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore20, null, defaultViewModelCreationExtras20, null, AndroidKoinScopeExtKt.getKoinScope(instagramHdFragment), null);
            // Kind 23 uses a ProviderLambda source and a MainFragment owner.
            case 23:
                ViewModelStoreOwner viewModelStoreOwnerInvoke21 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore21 = viewModelStoreOwnerInvoke21.getViewModelStore();
                // The MainFragment supplies the fallback extras and the scope.
                MainFragment mainFragment = (MainFragment) this.owner;
                ComponentActivity componentActivity21 = viewModelStoreOwnerInvoke21 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke21 : null;
                CreationExtras defaultViewModelCreationExtras21 = componentActivity21 != null ? componentActivity21.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras21 == null) {
                    defaultViewModelCreationExtras21 = mainFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras21, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Resolved in the store the ProviderLambda returned.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore21, null, defaultViewModelCreationExtras21, null, AndroidKoinScopeExtKt.getKoinScope(mainFragment), null);
            // Kind 24 uses a ProviderLambda source and a PinLockFragment owner.
            case 24:
                ViewModelStoreOwner viewModelStoreOwnerInvoke22 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore22 = viewModelStoreOwnerInvoke22.getViewModelStore();
                // A PinLockFragment is required for kind 24.
                PinLockFragment pinLockFragment = (PinLockFragment) this.owner;
                ComponentActivity componentActivity22 = viewModelStoreOwnerInvoke22 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke22 : null;
                CreationExtras defaultViewModelCreationExtras22 = componentActivity22 != null ? componentActivity22.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras22 == null) {
                    defaultViewModelCreationExtras22 = pinLockFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras22, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The PinLockFragment's scope is used.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore22, null, defaultViewModelCreationExtras22, null, AndroidKoinScopeExtKt.getKoinScope(pinLockFragment), null);
            // Kind 25 uses a ProviderLambda source and a SearchResultsFragment owner.
            case 25:
                ViewModelStoreOwner viewModelStoreOwnerInvoke23 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore23 = viewModelStoreOwnerInvoke23.getViewModelStore();
                // The SearchResultsFragment supplies the fallback extras and the scope.
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.owner;
                ComponentActivity componentActivity23 = viewModelStoreOwnerInvoke23 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke23 : null;
                CreationExtras defaultViewModelCreationExtras23 = componentActivity23 != null ? componentActivity23.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras23 == null) {
                    defaultViewModelCreationExtras23 = searchResultsFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras23, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Resolved in the provided store with this fragment's scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore23, null, defaultViewModelCreationExtras23, null, AndroidKoinScopeExtKt.getKoinScope(searchResultsFragment), null);
            // Kind 26 uses a ProviderLambda source and a SettingsFragment owner.
            case 26:
                ViewModelStoreOwner viewModelStoreOwnerInvoke24 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore24 = viewModelStoreOwnerInvoke24.getViewModelStore();
                // A SettingsFragment is required for kind 26.
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                ComponentActivity componentActivity24 = viewModelStoreOwnerInvoke24 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke24 : null;
                CreationExtras defaultViewModelCreationExtras24 = componentActivity24 != null ? componentActivity24.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras24 == null) {
                    defaultViewModelCreationExtras24 = settingsFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras24, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The SettingsFragment's scope is used for the lookup.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore24, null, defaultViewModelCreationExtras24, null, AndroidKoinScopeExtKt.getKoinScope(settingsFragment), null);
            // Kind 27 uses a ProviderLambda source and a WhatsappDownloadedFragment owner.
            case 27:
                ViewModelStoreOwner viewModelStoreOwnerInvoke25 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore25 = viewModelStoreOwnerInvoke25.getViewModelStore();
                // The WhatsappDownloadedFragment supplies the fallback extras and the scope.
                WhatsappDownloadedFragment whatsappDownloadedFragment = (WhatsappDownloadedFragment) this.owner;
                ComponentActivity componentActivity25 = viewModelStoreOwnerInvoke25 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke25 : null;
                CreationExtras defaultViewModelCreationExtras25 = componentActivity25 != null ? componentActivity25.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras25 == null) {
                    defaultViewModelCreationExtras25 = whatsappDownloadedFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras25, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Resolved in the store the ProviderLambda returned.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore25, null, defaultViewModelCreationExtras25, null, AndroidKoinScopeExtKt.getKoinScope(whatsappDownloadedFragment), null);
            // Kind 28 uses a ProviderLambda source and a WhatsappImagesFragment owner. It is the
            // highest kind with its own label.
            case 28:
                ViewModelStoreOwner viewModelStoreOwnerInvoke26 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore26 = viewModelStoreOwnerInvoke26.getViewModelStore();
                // A WhatsappImagesFragment is required for kind 28.
                WhatsappImagesFragment whatsappImagesFragment = (WhatsappImagesFragment) this.owner;
                ComponentActivity componentActivity26 = viewModelStoreOwnerInvoke26 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke26 : null;
                CreationExtras defaultViewModelCreationExtras26 = componentActivity26 != null ? componentActivity26.getDefaultViewModelCreationExtras() : null;
                if (defaultViewModelCreationExtras26 == null) {
                    defaultViewModelCreationExtras26 = whatsappImagesFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras26, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The WhatsappImagesFragment's scope is used.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore26, null, defaultViewModelCreationExtras26, null, AndroidKoinScopeExtKt.getKoinScope(whatsappImagesFragment), null);
            // Catches kind 8, zero and every value outside 1 to 28. Any of these must therefore
            // come with a ProviderLambda source and a StatusTabsFragment owner, or the casts below
            // throw.
            default:
                // Worked case: kind 8 built with a LazyFactory source, as its neighbours 7 and 10
                // use, throws ClassCastException here, because this branch expects a
                // ProviderLambda.
                ViewModelStoreOwner viewModelStoreOwnerInvoke27 = (ViewModelStoreOwner) ((ProviderLambda) this.source).invoke();
                ViewModelStore viewModelStore27 = viewModelStoreOwnerInvoke27.getViewModelStore();
                // The StatusTabsFragment supplies the fallback extras and the scope for every
                // unlisted kind.
                StatusTabsFragment statusTabsFragment = (StatusTabsFragment) this.owner;
                ComponentActivity componentActivity27 = viewModelStoreOwnerInvoke27 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwnerInvoke27 : null;
                CreationExtras defaultViewModelCreationExtras27 = componentActivity27 != null ? componentActivity27.getDefaultViewModelCreationExtras() : null;
                // Same fallback rule as every other branch: the StatusTabsFragment's extras are
                // read only when the provided store owner is not a ComponentActivity or gives
                // null.
                if (defaultViewModelCreationExtras27 == null) {
                    defaultViewModelCreationExtras27 = statusTabsFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras27, "<get-defaultViewModelCreationExtras>(...)");
                }
                // Returns the DownloadViewModel held in the provided store, so the method returns
                // from every path and needs no code after the switch.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStore27, null, defaultViewModelCreationExtras27, null, AndroidKoinScopeExtKt.getKoinScope(statusTabsFragment), null);
        }
    }
}
