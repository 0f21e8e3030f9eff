/*
 * Shows status media in three tabs over a swipeable pager, once it has checked which of two status
 * folder sets exists on external storage. onCreate registers a multi-permission launcher, and
 * onCreateView builds the binding by hand. onViewCreated loads an optional native ad, sets the
 * toolbar title from the stored folder choice and wires the tabs to a StatusPagerAdapter. Below
 * API 30 it then either starts a status-collecting coroutine or requests storage permissions.
 * onResume rechecks the folders on every resume, records which one exists and retitles the
 * toolbar, or leaves for the main screen when neither exists.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;
import com.teldeto.allsocial.fastsave.utils.SmartViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.binding.ActivityPreviewBinding;
import app.dispatch.ResultCallback;
import app.factory.FragmentViewModelInitializer;
import app.click.ActionClickListener;
import app.splash.ContextSupplier;
import coroutines.CoroutineLaunch;
import ads.AdManager;
import ads.DownloadUtils;
import ads.PreferenceStore;
import ads.PrefsHolder;
import app.instagram.DownloadViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StatusTabsFragment extends Fragment {
    /**
     * Registered in onCreate and unregistered in onDestroy. It is null before onCreate, which is
     * why each use checks it.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Set in onCreateView; every later use null-checks it before touching a view.
     */
    public ActivityPreviewBinding binding;
    /**
     * Becomes true at the end of onViewCreated. Until then, syncWhatsAppTitle does nothing.
     */
    public boolean viewCreated;
    public final Lazy preferencesLazy;
    /**
     * Both lazies defer their work until first use. The view model lazy uses
     * LazyThreadSafetyMode.NONE, which does no locking, so it must be first read from a single
     * thread.
     */
    public final Object viewModelLazy;

    public StatusTabsFragment() {
        final ProviderLambda ownerProducer = new ProviderLambda(this, 16);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(29, this, ownerProducer));

        ContextSupplier preferencesInitializer = new ContextSupplier(this, 15);
        this.preferencesLazy = LazyKt.lazy(preferencesInitializer);
    }

    public final DownloadViewModel getViewModel() {
        // The first call creates the DownloadViewModel through the initializer; later calls return
        // that same instance.
        return (DownloadViewModel) ((Lazy) viewModelLazy).getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate because the Activity Result API requires it before the
        // fragment is started. ResultCallback receives the map of grant results.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultCallback(this, 8));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are looked up one at a time, and i always holds the id of the view being checked.
        // That way, the exception below names the first required child that is missing.
        View inflate = inflater.inflate(2131558560, container, false);
        int i = 2131361919;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, 2131361919);

        if (appBarLayout != null) {
            i = 2131362292;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362292);

            if (frameLayout != null) {
                i = 2131363041;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, 2131363041);

                if (tabLayout != null) {
                    i = 2131363095;

                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, 2131363095);

                    if (toolbar != null) {
                        i = 2131363296;

                        SmartViewPager smartViewPager = (SmartViewPager) ViewBindings.findChildViewById(inflate, 2131363296);

                        if (smartViewPager != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new ActivityPreviewBinding(constraintLayout, frameLayout, tabLayout, toolbar, smartViewPager, 9);
                            return constraintLayout;
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is absent. The message names that child's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        ActivityResultLauncher activityResultLauncher = this.permissionLauncher;
        if (activityResultLauncher != null) {
            // Unregistering releases the launcher's registry entry once the fragment is destroyed.
            activityResultLauncher.unregister();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        boolean whatsAppFolderExists;
        boolean storagePermissions;

        // Below API 30, each app's status folder is checked both at the top level and under
        // Android/media. From API 30, only the Android/media paths are checked.
        if (Build.VERSION.SDK_INT < 30) {
            // True if either status folder of the standard app exists.
            whatsAppFolderExists = DownloadUtils.fileExistsOnExternal("WhatsApp/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            // Holds whether either status folder of the business app exists.
            storagePermissions = DownloadUtils.fileExistsOnExternal("WhatsApp Business/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        } else {
            whatsAppFolderExists = DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            storagePermissions = DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        }
        // With both folders present, the stored choice and title are left to syncWhatsAppTitle.
        // With only one present, that choice is stored as "w" or "wb" and the matching title is
        // set before the sync. With neither present, the fragment leaves.
        if (whatsAppFolderExists && storagePermissions) {
            syncWhatsAppTitle();
        } else if (whatsAppFolderExists) {

            getPreferences().putString("whatsapp", "w");

            ActivityPreviewBinding activityPreviewBinding2 = this.binding;
            if (activityPreviewBinding2 != null) {
                ((Toolbar) activityPreviewBinding2.toolbar).setTitle(getString(2132017850));
            }

            syncWhatsAppTitle();
        } else if (storagePermissions) {

            getPreferences().putString("whatsapp", "wb");

            ActivityPreviewBinding activityPreviewBinding4 = this.binding;
            if (activityPreviewBinding4 != null) {
                ((Toolbar) activityPreviewBinding4.toolbar).setTitle(getString(2132017851));
            }

            syncWhatsAppTitle();
        } else {
            // Marks status as unavailable and pops this fragment when the host allows it.
            goBackToMain();
        }
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        AdConfigData adConfigData = ActivitySplash.adConfigData;
        // The ad loads only when the config loaded at splash enables ads. The stored count under
        // its key falls back to 0 when the shared prefs holder is null.
        if (adConfigData.getEnableAds()) {
            FragmentActivity activity = getActivity();
            ActivityPreviewBinding activityPreviewBinding = this.binding;
            FrameLayout adContainer = activityPreviewBinding != null ? (FrameLayout) activityPreviewBinding.adContainer : null;
            SharedPreferences sharedPreferences = PrefsHolder.prefs;
            AdManager.loadNativeAd(activity, adContainer, null, adConfigData, sharedPreferences != null ? sharedPreferences.getInt("nativeWhatsAppFragmentAdInstaDownload", 0) : 0);
        }

        ActivityPreviewBinding binding = this.binding;
        // The default title is set first. The stored choice may replace it below: "wb" picks the
        // business title, while "w" or any other value keeps the default.
        if (binding != null) {
            ((Toolbar) binding.toolbar).setTitle(getString(2132017850));
        }

        String identifier = getPreferences().prefs.getString("whatsapp", "");
        if (Intrinsics.areEqual(identifier, "wb")) {
            ActivityPreviewBinding binding2 = this.binding;
            if (binding2 != null) {
                ((Toolbar) binding2.toolbar).setTitle(getString(2132017851));
            }
        } else if (Intrinsics.areEqual(identifier, "w")) {
            ActivityPreviewBinding binding3 = this.binding;
            if (binding3 != null) {
                ((Toolbar) binding3.toolbar).setTitle(getString(2132017850));
            }
        }

        ActivityPreviewBinding binding4 = this.binding;
        if (binding4 != null) {
            TabLayout tabLayout = (TabLayout) binding4.tabs;
            TabLayout.Tab tabNewTab = tabLayout.newTab();
            tabNewTab.setText(getString(2132017457));

            TabLayout.Tab tabNewTab2 = tabLayout.newTab();
            tabNewTab2.setText(getString(2132017833));

            TabLayout.Tab tabNewTab3 = tabLayout.newTab();
            tabNewTab3.setText(getString(2132017319));

            TabLayout.Tab tabNewTab4 = tabLayout.newTab();
            tabLayout.addTab(tabNewTab4);

            TabLayout.Tab tabNewTab5 = tabLayout.newTab();
            tabLayout.addTab(tabNewTab5);
        }

        ActivityPreviewBinding binding5 = this.binding;
        if (binding5 != null) {
            TabLayout tabLayout2 = (TabLayout) binding5.tabs;

            // The three title resources are listed in tab order. The first tab is added as
            // selected, because addTab's second argument is true only for index 0.
            Iterable titleIds = CollectionsKt.listOf(new Integer[]{2132017457, 2132017833, 2132017319});

            int i = 0;
            for (Object obj : titleIds) {
                int i2 = i + 1;
                TabLayout.Tab tabNewTab6 = tabLayout2.newTab();
                tabNewTab6.setText(getString(((Number) obj).intValue()));
                tabLayout2.addTab(tabNewTab6, i == 0);
                i = i2;
            }

            ActivityPreviewBinding binding6 = this.binding;
            if (binding6 != null) {
                ((SmartViewPager) binding6.pager).setAdapter(new StatusPagerAdapter(getChildFragmentManager()));
                tabLayout2.setupWithViewPager((SmartViewPager) binding6.pager);
            }

            Iterable titleIds2 = CollectionsKt.listOf(new Integer[]{2132017457, 2132017833, 2132017319});
            int i3 = 0;
            for (Object obj2 : titleIds2) {
                int i4 = i3 + 1;
                // getTabAt returns null past the last tab, so a pager with fewer than three pages
                // leaves the extra titles unset without failing.
                TabLayout.Tab tabAt = tabLayout2.getTabAt(i3);
                if (tabAt != null) {
                    tabAt.setText(getString(((Number) obj2).intValue()));
                }
                i3 = i4;
            }
            // Selecting a tab moves the pager without animation, through mode 0 of
            // TabPageSelectedListener.
            tabLayout2.addOnTabSelectedListener(new TabPageSelectedListener(this, 0));
        }

        ActivityPreviewBinding binding7 = this.binding;
        if (binding7 != null) {
            Toolbar toolbar = (Toolbar) binding7.toolbar;
            // The click handler goes on the toolbar's second child view. If the toolbar has fewer
            // than two children, nothing is attached.
            View childAt = toolbar.getChildAt(1);
            if (childAt != null) {
                childAt.setOnClickListener(new ActionClickListener(this, 19));
            }
        }

        // From API 30, no permission request or collection starts here.
        if (Build.VERSION.SDK_INT < 30) {
            if (hasStoragePermissions()) {
                // When both storage permissions are granted, collection runs in the lifecycle
                // scope through flowCollectContinuation. Otherwise the launcher asks for both, and
                // ResultCallback handles the answer.
                CoroutineLaunch.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> FlowCollectContinuationKt.flowCollectContinuation(this, continuation), 3);
            } else {

                String[] strings = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                List permissions = CollectionsKt.listOf(strings);
                ActivityResultLauncher activityResultLauncher = this.permissionLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(((Collection) permissions).toArray(new String[0]));
                }
            }
        }
        // Set last. onResume, which follows onViewCreated in the lifecycle, can then let
        // syncWhatsAppTitle act.
        this.viewCreated = true;
    }

    /**
     * Below API 30, this starts statusFlowContinuation in the lifecycle scope when the permissions
     * are held. From API 30, it re-stores the choice and retitles the toolbar only when the stored
     * choice matches a flag that is already true: "wb" with whatsappBusiness, or "w" with
     * whatsapp11. Any other combination changes nothing.
     */
    public final void syncWhatsAppTitle() {
        if (this.viewCreated) {

            if (Build.VERSION.SDK_INT < 30) {

                if (hasStoragePermissions()) {
                    CoroutineLaunch.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> StatusFlowContinuationKt.statusFlowContinuation(this, continuation), 3);
                }
            } else {
                SharedPreferences sharedPreferences = getPreferences().prefs;
                // A null prefs object counts as false for both flags and as an empty choice below.
                boolean z = sharedPreferences != null ? sharedPreferences.getBoolean("whatsappBusiness", false) : false;
                SharedPreferences sharedPreferences2 = getPreferences().prefs;
                boolean z2 = sharedPreferences2 != null ? sharedPreferences2.getBoolean("whatsapp11", false) : false;
                PreferenceStore preferences = getPreferences();

                SharedPreferences sharedPreferences3 = preferences.prefs;
                String str = "";
                if (sharedPreferences3 != null) {
                    String string = sharedPreferences3.getString("whatsapp", "");
                    if (string != null) {
                        str = string;
                    }
                }
                // For example, whatsappBusiness true with "wb" stored sets the business title. "w"
                // stored with whatsapp11 false falls through and leaves the title unchanged.
                if (z && str.equals("wb")) {

                    getPreferences().putString("whatsapp", "wb");

                    ActivityPreviewBinding activityPreviewBinding2 = this.binding;
                    if (activityPreviewBinding2 != null) {
                        ((Toolbar) activityPreviewBinding2.toolbar).setTitle(getString(2132017851));
                    }

                } else if (z2 && str.equals("w")) {

                    getPreferences().putString("whatsapp", "w");

                    ActivityPreviewBinding activityPreviewBinding4 = this.binding;
                    if (activityPreviewBinding4 != null) {
                        ((Toolbar) activityPreviewBinding4.toolbar).setTitle(getString(2132017850));
                    }
                }
            }
        }
    }

    public final PreferenceStore getPreferences() {
        Object value = this.preferencesLazy.getValue();
        // The lazy result is checked for null before it is cast.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceStore) value;
    }

    /**
     * Returns true only if both the read and write storage permissions are granted.
     */
    public final boolean hasStoragePermissions() {
        String[] strings = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        Iterable<String> permissions = CollectionsKt.listOf(strings);
        if (!(permissions instanceof Collection) || !((Collection) permissions).isEmpty()) {
            for (String str : permissions) {
                // 0 is PackageManager.PERMISSION_GRANTED, so the first permission not granted
                // returns false at once.
                if (ContextCompat.checkSelfPermission(requireContext(), str) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Status is marked unavailable in the view model even when the host is not MainActivity or the
     * back stack is empty. In those cases nothing else happens.
     */
    public final void goBackToMain() {
        getViewModel().setStatusUnavailable(true);
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {

            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();

            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            // Only when there is a back stack entry does this remove the fragment with custom
            // animations and commit. commitAllowingStateLoss does not throw if the activity has
            // already saved its state. The stack is then popped.
            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                backStackRecord.setCustomAnimations(2130772026, 2130772027, 0, 0);
                backStackRecord.remove(this);
                backStackRecord.commitAllowingStateLoss();
                supportFragmentManager.popBackStack();
            }
        }
    }

}
