/*
 * Builds and drives the downloads screen: a two-page pager with tabs, a toolbar with delete,
 * share, view-style and more-options icons, and two selection checkboxes. onCreateView binds the
 * views into binding. onViewCreated then picks the starting page from the stored "percentage"
 * value, sets icon visibility for that page, wires click listeners and subscribes to the view
 * model's LiveData under the view's lifecycle. Shared state lives in the lazily created view model
 * and preference store, in static flags such as overlayVisible and InProgressFragment.sRefreshing,
 * and in the AdvanceDownloaderService counter read by updateProgressIndicator. Every view access
 * goes through a null check on binding, which is only assigned in onCreateView.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;
import com.teldeto.allsocial.fastsave.utils.SmartViewPager;

import ads.AdManager;
import ads.PrefsHolder;
import ads.PreferenceStore;
import app.download.ui.DispatchLambda;
import app.download.ui.ObserverAdapter;
import app.factory.FragmentViewModelInitializer;
import app.instagram.DownloadViewModel;
import app.splash.ProviderFactory;
import ui.layout.DownloadsTabBinding;

/**
 * The pager adapter is built on this fragment's child fragment manager, so both pages are
 * fragments nested inside this one.
 */
public final class DownloadsTabFragment extends androidx.fragment.app.Fragment {


    /**
     * Holds a kotlin.Lazy that builds the DownloadViewModel on the first getViewModel() call; it
     * is typed Object, so getViewModel casts it back each time. It is created with
     * LazyThreadSafetyMode.NONE, so it has no locking and should only be read from the main
     * thread.
     */
    public final Object viewModelLazy;



    /**
     * resetSelection clears it together with the "selection" preference.
     */
    public boolean isSelectionActive;
    /**
     * Lazy preference store behind getPrefs(); it uses Kotlin's default synchronized lazy, unlike
     * viewModelLazy.
     */
    public final kotlin.Lazy prefsLazy;
    public int itemCount;
    public final int clickDelayMs;
    public long lastClickTime;
    /**
     * Null until onCreateView assigns it, which is why every method here checks it before touching
     * a view.
     */
    public DownloadsTabBinding binding;

    /**
     * Mirrors the "isGridView" preference as loaded in onViewCreated; it stays false when the
     * store has no SharedPreferences.
     */
    public boolean isGridView;
    /**
     * Static, so one value is shared by every instance of this fragment and outlives view
     * recreation; hideOverlay clears it when it hides the single-select checkbox.
     */
    public static boolean overlayVisible;

    /**
     * Only creates the two lazies: neither the preference store nor the view model is built until
     * first use, so constructing the fragment does no lookups.
     */
    public DownloadsTabFragment() {
        clickDelayMs = 1000;
        this.prefsLazy = kotlin.LazyKt.lazy(new ProviderFactory(8));
        this.viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(14, this, new ProviderLambda(this, 1)));

    }


    /**
     * The first block runs only when cbSelectSingle is visible (0 is View.VISIBLE). It hides that
     * checkbox and the no-downloads text (8 is View.GONE). The rest always runs, so calling this
     * with the checkbox already hidden still unchecks it and reapplies the view-style rule.
     */
    public final void hideOverlay() {
        DownloadsTabBinding downloadsTabBinding = this.binding;
        if (downloadsTabBinding != null) {
            if (downloadsTabBinding.cbSelectSingle.getVisibility() == 0) {
                DownloadsTabBinding downloadsTabBinding2 = this.binding;
                if (downloadsTabBinding2 != null) {
                    downloadsTabBinding2.cbSelectSingle.setVisibility(8);
                }
                DownloadsTabBinding downloadsTabBinding3 = this.binding;
                if (downloadsTabBinding3 != null) {
                    downloadsTabBinding3.tvNoDownloads.setVisibility(8);
                }
                // The mode-1 DismissDialogRunnable goes through the main looper with a 100 ms
                // delay, so it runs at least 100 ms after this method returns, not during it.
                new Handler(Looper.getMainLooper()).postDelayed(new DismissDialogRunnable(this, 1), 100L);
                overlayVisible = false;
            }
        }
        DownloadsTabBinding downloadsTabBinding4 = this.binding;
        if (downloadsTabBinding4 != null) {
            downloadsTabBinding4.cbSelectSingle.setChecked(false);
        }
        DownloadsTabBinding downloadsTabBinding5 = this.binding;
        if (downloadsTabBinding5 != null) {
            // Only page 1 changes icViewStyle here; on page 0 the icon keeps whatever visibility
            // it had.
            if (downloadsTabBinding5.mainContent.getCurrentItem() == 1) {
                // sRefreshing is a one-shot static flag consumed here: this call hides the icon,
                // and a later call shows it again unless the flag has been set once more.
                if (InProgressFragment.sRefreshing) {
                    InProgressFragment.sRefreshing = false;
                    DownloadsTabBinding downloadsTabBinding6 = this.binding;
                    if (downloadsTabBinding6 != null) {
                        downloadsTabBinding6.icViewStyle.setVisibility(8);
                    }
                } else {
                    DownloadsTabBinding downloadsTabBinding7 = this.binding;
                    if (downloadsTabBinding7 != null) {
                        downloadsTabBinding7.icViewStyle.setVisibility(0);
                    }
                }
            }
        }
    }


    /**
     * Inflates the layout and builds the view binding by hand, looking up each required child in a
     * fixed order.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(2131558540, container, false);
        // missingId always holds the ID currently being looked up, so when a lookup returns null
        // the exception below names that first missing view. For example, if tabOptions is absent,
        // the message ends with the resource name of R.id.tabOptions.
        int missingId = R.id.cbSelectAll;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cbSelectAll);
        if (materialCheckBox != null) {
            missingId = R.id.cbSelectSingle;
            MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cbSelectSingle);
            if (materialCheckBox2 != null) {
                missingId = R.id.flBannerAds;
                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.flBannerAds);
                if (frameLayout != null) {
                    missingId = R.id.flNativeAds;
                    FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.flNativeAds);
                    if (frameLayout2 != null) {
                        missingId = R.id.ic_delete;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ic_delete);
                        if (appCompatImageView != null) {
                            missingId = R.id.ic_share_download;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ic_share_download);
                            if (appCompatImageView2 != null) {
                                missingId = R.id.ic_view_style;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ic_view_style);
                                if (appCompatImageView3 != null) {
                                    missingId = R.id.iv_more_options;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_more_options);
                                    if (appCompatImageView4 != null) {
                                        missingId = R.id.mainContent;
                                        SmartViewPager smartViewPager = (SmartViewPager) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.mainContent);
                                        if (smartViewPager != null) {
                                            missingId = R.id.tabOptions;
                                            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tabOptions);
                                            if (tabLayout != null) {
                                                missingId = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                if (toolbar != null) {
                                                    missingId = R.id.tv_auto_download;
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_auto_download);
                                                    if (appCompatTextView != null) {
                                                        missingId = R.id.tv_no_downloads;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_no_downloads);
                                                        if (appCompatTextView2 != null) {
                                                            // The cast requires the layout root to be a
                                                            // ConstraintLayout; any other root type throws
                                                            // ClassCastException here.
                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                            binding = new DownloadsTabBinding(root, materialCheckBox, materialCheckBox2, frameLayout, frameLayout2, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, smartViewPager, tabLayout, toolbar, appCompatTextView, appCompatTextView2);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * AdManager keeps the native ad in a static field, so this destroys whichever ad that field
     * holds at this moment, regardless of which screen loaded it.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        NativeAd ad = AdManager.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * Posts the mode-0 DismissDialogRunnable to the view's message queue, so it runs on a later
     * main-loop pass after super.onResume() has returned; nothing is posted when there is no view.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        View view = getView();
        if (view != null) {
            view.post(new DismissDialogRunnable(this,0));
        }
       super.onResume();
    }

    /**
     * Sets up the whole screen in a fixed order: ads, tab labels, pager and starting page, icon
     * visibility, click listeners, LiveData observers, and finally the tab-selection listener.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);


        // The native ad is loaded into flBannerAds. The last argument is the stored
        // "nativeDownloadTabAdInstaDownload" value, or 0 when PrefsHolder.prefs is null.
        if (ActivitySplash.adConfig.getEnableAds()) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            DownloadsTabBinding binding = this.binding;
            AdManager.loadNativeAd(activity, binding != null ? binding.flBannerAds : null, null, ActivitySplash.adConfig, PrefsHolder.prefs != null ? PrefsHolder.prefs.getInt("nativeDownloadTabAdInstaDownload", 0) : 0);
        }


        SharedPreferences sharedPreferences = getPrefs().preferences;
        // percentage is null when the store has no SharedPreferences and "" when the key is
        // missing; both values later open page 1.
        String percentage = sharedPreferences != null ? sharedPreferences.getString("percentage", "") : null;

        SharedPreferences sharedPreferences3 = getPrefs().preferences;
        String lang = sharedPreferences3 != null ? sharedPreferences3.getString("selectedLanguage", "") : null;


        // Default tab labels; only the Greek path below replaces them.
        String progress = getString(2132017459);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progress, "getString(...)");
        String downloads = getString(2132017421);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloads, "getString(...)");
        Boolean lang2 = Boolean.FALSE;
        // lang2 stays false when lang is null, which happens whenever the store has no
        // SharedPreferences.
        if (lang != null) {
            lang2 = Boolean.valueOf(lang.length() > 0);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(lang2);
        // Shorten the tab titles when the selected language is Greek
        if (lang2.booleanValue() && kotlin.text.StringsKt.startsWith(lang, "Greek", false)) {
            progress = getString(2132017459);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progress, "getString(...)");
            // A label longer than 10 characters keeps its first 10 plus an ellipsis, so a
            // 14-character label becomes 11 characters; a label of exactly 10 stays as it is.
            if (progress.length() > 10) {
                String substring = progress.substring(0, 10);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                progress = substring.concat("…");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progress, "toString(...)");
            }
            downloads = getString(2132017421);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloads, "getString(...)");
            // Same rule with a limit of 8 for the downloads label: a 12-character label becomes
            // its first 8 characters plus "…".
            if (downloads.length() > 8) {
                String substring2 = downloads.substring(0, 8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                downloads = substring2.concat("…");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloads, "toString(...)");
            }
        }

        DownloadsTabBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.tabOptions.newTab().setText(downloads);
        }
        DownloadsTabBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.tabOptions.newTab().setText(progress);
        }
        // Two blank tabs are added with the first one selected; their text is filled in after the
        // pager is attached.
        DownloadsTabBinding binding4 = this.binding;
        if (binding4 != null) {
            TabLayout tabLayout = binding4.tabOptions;
            tabLayout.addTab(tabLayout.newTab(), true);
        }
        DownloadsTabBinding binding5 = this.binding;
        if (binding5 != null) {
            TabLayout tabLayout2 = binding5.tabOptions;
            tabLayout2.addTab(tabLayout2.newTab(), false);
        }
        DownloadsTabBinding binding6 = this.binding;
        if (binding6 != null) {
            binding6.mainContent.setAdapter(new DownloadsPagerAdapter(getChildFragmentManager()));
            binding6.tabOptions.setupWithViewPager(binding6.mainContent);
        }
        // setupWithViewPager above repopulates the tabs from the adapter, so the custom labels
        // must be applied after it or they would be replaced.
        DownloadsTabBinding binding7 = this.binding;
        if (binding7 != null) {
            TabLayout.Tab g = binding7.tabOptions.getTabAt(0);
            if (g != null) {
                g.setText(downloads);
            }
        }
        DownloadsTabBinding binding8 = this.binding;
        if (binding8 != null) {
            TabLayout.Tab g2 = binding8.tabOptions.getTabAt(1);
            if (g2 != null) {
                g2.setText(progress);
            }
        }
        // Chooses the starting page. Exactly "0" or "100" opens page 0; any other value, including
        // null, "" or "45", opens page 1. areEqual handles null without throwing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(percentage, "0") || kotlin.jvm.internal.Intrinsics.areEqual(percentage, "100")) {
            DownloadsTabBinding binding9 = this.binding;
            SmartViewPager smartViewPager = binding9 != null ? binding9.mainContent : null;
            if (smartViewPager != null) {
                smartViewPager.setCurrentItem(0);
            }
        } else {
            DownloadsTabBinding binding10 = this.binding;
            if (binding10 != null) {

                binding10.mainContent.setCurrentItem(1);
            }
        }


        SharedPreferences sharedPreferences5 = getPrefs().preferences;
        // Skipped when the store has no SharedPreferences; the field then keeps its default of
        // false and the icon is not set here.
        Boolean isGridView = sharedPreferences5 != null ? Boolean.valueOf(sharedPreferences5.getBoolean("isGridView", false)) : null;
        if (isGridView != null) {
            this.isGridView = isGridView.booleanValue();
            updateGridIcon(isGridView.booleanValue());
        }


        DownloadsTabBinding binding11 = this.binding;
        // Takes the toolbar's second child, hides it, and reuses it as the target for the
        // selection listener and the selection observer below. getChildAt returns null when the
        // toolbar has fewer than two children, so several later steps run only when it is not
        // null.
        View childAt = binding11 != null ? binding11.toolbar.getChildAt(1) : null;
        if (childAt != null) {
            childAt.setVisibility(8);
        }
        DownloadsTabBinding binding12 = this.binding;
        // Page 1 setup. Delete and more-options follow the "showDelete" preference only while
        // tvAutoDownload is gone; view style is hidden and share is shown either way.
        if (binding12 != null && binding12.mainContent.getCurrentItem() == 1) {
            DownloadsTabBinding binding13 = this.binding;
            if (binding13 != null && binding13.tvAutoDownload.getVisibility() == 8) {
                SharedPreferences sharedPreferences6 = getPrefs().preferences;
                // A missing SharedPreferences counts as showDelete being false.
                if (sharedPreferences6 == null || !sharedPreferences6.getBoolean("showDelete", false)) {
                    DownloadsTabBinding binding14 = this.binding;
                    if (binding14 != null) {
                        binding14.icDelete.setVisibility(8);
                    }
                    DownloadsTabBinding binding15 = this.binding;
                    if (binding15 != null) {
                        binding15.ivMoreOptions.setVisibility(8);
                    }
                } else {
                    DownloadsTabBinding binding16 = this.binding;
                    if (binding16 != null) {
                        binding16.icDelete.setVisibility(0);
                    }
                    DownloadsTabBinding binding17 = this.binding;
                    if (binding17 != null) {
                        binding17.ivMoreOptions.setVisibility(0);
                    }
                }
            }
            DownloadsTabBinding binding18 = this.binding;
            if (binding18 != null) {
                binding18.icViewStyle.setVisibility(8);
            }
            DownloadsTabBinding binding19 = this.binding;
            if (binding19 != null) {
                binding19.icShareDownload.setVisibility(0);
            }
        } else {
            DownloadsTabBinding binding20 = this.binding;
            if (binding20 != null) {
                binding20.icDelete.setVisibility(8);
            }
            if (childAt != null) {
                childAt.setVisibility(8);
            }
            DownloadsTabBinding binding21 = this.binding;
            if (binding21 != null) {
                binding21.ivMoreOptions.setVisibility(8);
            }
            DownloadsTabBinding binding22 = this.binding;
            if (binding22 != null) {
                binding22.icShareDownload.setVisibility(8);
            }

            // Only page 0 consults the downloader's active count at this point; page 1 already hid
            // icViewStyle above.
            updateProgressIndicator();
        }


        // ClickListener and SelectionClickListener each serve several views, and the number passed
        // in selects the behavior for that view.
        if (childAt != null) {
            childAt.setOnClickListener(new SelectionClickListener(this, childAt, 1));
        }

        DownloadsTabBinding binding23 = this.binding;
        if (binding23 != null) {
            binding23.icShareDownload.setOnClickListener(new ClickListener(this, 4));
        }
        DownloadsTabBinding binding24 = this.binding;
        if (binding24 != null) {
            binding24.icDelete.setOnClickListener(new SelectionClickListener(this, childAt, 0));
        }
        DownloadsTabBinding binding25 = this.binding;
        if (binding25 != null) {
            binding25.icViewStyle.setOnClickListener(new ClickListener(this, 0));
        }
        DownloadsTabBinding binding26 = this.binding;
        if (binding26 != null) {
            binding26.cbSelectAll.setOnClickListener(new ClickListener(this, 1));
        }
        DownloadsTabBinding binding27 = this.binding;
        if (binding27 != null) {
            binding27.cbSelectSingle.setOnClickListener(new ClickListener(this, 2));
        }
        DownloadsTabBinding binding28 = this.binding;
        if (binding28 != null) {
            binding28.ivMoreOptions.setOnClickListener(new ClickListener(this, 3));
        }

        // Every observer is bound to getViewLifecycleOwner(). LiveData therefore delivers only
        // while the view is at least started and drops the observer when the view is destroyed, so
        // a recreated view registers fresh observers without old ones lingering.
        androidx.lifecycle.LiveData g2 = getViewModel().selectionLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DispatchLambda emptyState = new DispatchLambda(7, this, childAt);
        g2.observe(viewLifecycleOwner, new ObserverAdapter(3, emptyState));

        androidx.lifecycle.LiveData g2_1 = getViewModel().downloadCountLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        // LiveDataObserver modes 0 to 8 are assigned one per stream, in the order the streams are
        // observed here.
        LiveDataObserver liveDataObserver = new LiveDataObserver(this, 0);
        g2_1.observe(viewLifecycleOwner4, new ObserverAdapter(3, liveDataObserver));

        androidx.lifecycle.LiveData g2_2 = getViewModel().downloadRepository.progressLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver2 = new LiveDataObserver(this, 1);
        g2_2.observe(viewLifecycleOwner5, new ObserverAdapter(3, liveDataObserver2));

        androidx.lifecycle.LiveData g2_3 = getViewModel().selectedCountLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver3 = new LiveDataObserver(this, 2);
        g2_3.observe(viewLifecycleOwner6, new ObserverAdapter(3, liveDataObserver3));

        androidx.lifecycle.LiveData g2_4 = getViewModel().deleteEventLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver4 = new LiveDataObserver(this, 3);
        g2_4.observe(viewLifecycleOwner7, new ObserverAdapter(3, liveDataObserver4));

        androidx.lifecycle.LiveData g2_5 = getViewModel().shareEventLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver5 = new LiveDataObserver(this, 4);
        g2_5.observe(viewLifecycleOwner8, new ObserverAdapter(3, liveDataObserver5));

        androidx.lifecycle.LiveData g2_6 = getViewModel().gridViewLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver6 = new LiveDataObserver(this, 5);
        g2_6.observe(viewLifecycleOwner9, new ObserverAdapter(3, liveDataObserver6));

        androidx.lifecycle.LiveData g2_7 = getViewModel().refreshLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver7 = new LiveDataObserver(this, 6);
        g2_7.observe(viewLifecycleOwner10, new ObserverAdapter(3, liveDataObserver7));

        androidx.lifecycle.LiveData g2_8 = getViewModel().emptyListLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver8 = new LiveDataObserver(this, 7);
        g2_8.observe(viewLifecycleOwner11, new ObserverAdapter(3, liveDataObserver8));

        androidx.lifecycle.LiveData g2_9 = getViewModel().tasksLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
        LiveDataObserver liveDataObserver9 = new LiveDataObserver(this, 8);
        g2_9.observe(viewLifecycleOwner12, new ObserverAdapter(3, liveDataObserver9));

        DownloadsTabBinding binding29 = this.binding;
        if (binding29 != null) {
            // Registered last, after the starting page was set, so that initial setCurrentItem
            // call does not reach this listener.
            binding29.tabOptions.addOnTabSelectedListener(new TabVisibilityListener(this, childAt));
        }
    }

    /**
     * Shows icViewStyle while AdvanceDownloaderService reports any active download and hides it
     * when the count is 0. The static count is read only when this is called; the icon does not
     * track later changes on its own.
     */
    public final void updateProgressIndicator() {
        int state = AdvanceDownloaderService.statusCode;
        if (AdvanceDownloaderService.activeDownloadCount == 0) {
            DownloadsTabBinding downloadsTabBinding = this.binding;
            if (downloadsTabBinding != null) {
                View view = downloadsTabBinding.icViewStyle;
                if (view != null) {
                    view.setVisibility(8);
                }
            }
        } else {
            DownloadsTabBinding downloadsTabBinding2 = this.binding;
            if (downloadsTabBinding2 != null) {
                View view2 = downloadsTabBinding2.icViewStyle;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
            }
        }
    }


    /**
     * Leaves selection mode, in the "selection" preference too (back reads it). It hides the
     * selection UI, restores the toolbar title and the share and more-options icons, and pushes
     * false to both selection LiveData so observers drop select-all as well.
     */
    public final void resetSelection() {
        isSelectionActive = false;
        // The preference is written before any view is touched, so it is cleared even when binding
        // is null.
        getPrefs().putBoolean("selection", false);
        DownloadsTabBinding downloadsTabBinding = this.binding;
        if (downloadsTabBinding != null) {
            View view = downloadsTabBinding.tvAutoDownload;
            if (view != null) {
                view.setVisibility(8);
            }
        }
        DownloadsTabBinding downloadsTabBinding2 = this.binding;
        if (downloadsTabBinding2 != null) {
            View view2 = downloadsTabBinding2.cbSelectAll;
            if (view2 != null) {
                view2.setVisibility(8);
            }
        }
        DownloadsTabBinding downloadsTabBinding3 = this.binding;
        if (downloadsTabBinding3 != null) {
            Toolbar toolbar = downloadsTabBinding3.toolbar;
            if (toolbar != null) {
                toolbar.setTitle(getString(2132017324));
            }
        }
        DownloadsTabBinding downloadsTabBinding4 = this.binding;
        if (downloadsTabBinding4 != null) {
            View view3 = downloadsTabBinding4.icShareDownload;
            if (view3 != null) {
                view3.setVisibility(0);
            }
        }
        DownloadsTabBinding downloadsTabBinding5 = this.binding;
        if (downloadsTabBinding5 != null) {
            View view4 = downloadsTabBinding5.ivMoreOptions;
            if (view4 != null) {
                view4.setVisibility(0);
            }
        }
        // postValue hands the value to the main thread for later delivery, so observers see false
        // after this method has returned, not partway through it.
        getViewModel().selectionModeLiveData.postValue(Boolean.FALSE);
        getViewModel().selectAllLiveData.postValue(Boolean.FALSE);
        DownloadsTabBinding downloadsTabBinding6 = this.binding;
        if (downloadsTabBinding6 != null) {
            MaterialCheckBox materialCheckBox = downloadsTabBinding6.cbSelectAll;
            if (materialCheckBox != null) {
                materialCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Builds the view model through viewModelLazy on the first call and returns the same instance
     * afterwards; because that lazy is unsynchronized, first use should happen on the main thread.
     */
    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) ((kotlin.Lazy) viewModelLazy).getValue();
    }





    /**
     * Returns the lazily built store; its preferences field can be null, so callers here check it
     * before reading.
     */
    public final PreferenceStore getPrefs() {
        return (PreferenceStore) prefsLazy.getValue();
    }


    /**
     * Swaps only the more-options drawable, using one resource for true and another for false; it
     * neither saves the choice nor updates isGridView.
     */
    public final void updateGridIcon(boolean z) {
        if (z) {
            DownloadsTabBinding downloadsTabBinding = this.binding;
            if (downloadsTabBinding != null) {
                AppCompatImageView appCompatImageView = downloadsTabBinding.ivMoreOptions;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(2131231084);
                }
            }
        } else {
            DownloadsTabBinding downloadsTabBinding2 = this.binding;
            if (downloadsTabBinding2 != null) {
                AppCompatImageView appCompatImageView2 = downloadsTabBinding2.ivMoreOptions;
                if (appCompatImageView2 != null) {
                    appCompatImageView2.setImageResource(2131231075);
                }
            }
        }
    }


}
