/*
 * Hosts the main screen: a view pager switched by an animated bottom bar, a loading overlay, and a
 * WebView used to fetch post pages. openInstagramPage loads a link into that WebView, shows the
 * overlay and arms a repeating timer. parseInstagramArticle, parseInstagramJson and
 * parseFacebookPage take page HTML or JSON and collect media URLs. They pass those URLs to
 * postMediaLinks or to the Facebook helpers, and report failure through showDownloadError, which
 * hides the overlay and cancels that timer. Download requests become records written through the
 * shared DownloadViewModel, whose observable events, subscribed in onViewCreated, drive the rest
 * of the UI.
 */
package com.teldeto.allsocial.fastsave.fragment;

import app.factory.FragmentViewModelInitializer;
import app.factory.NavigationTask;

import app.splash.ContextSupplier;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.download.ui.ObserverAdapter;

import kotlin.jvm.internal.Intrinsics;
import ui.layout.BrowserBinding;

import binding.MainBinding;

import adapter.MainPagerAdapter;

import kotlin.text.StringsKt;

import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;

import app.ui.PageLoadClient;
import app.ui.SearchFragment;
import app.ui.FragmentTask;
import app.ui.ProviderLambda;
import app.ui.FragmentAction;
import app.ui.PinLockFragment;
import app.ui.MainFragmentObserver;
import app.ui.MainFragmentHandler;
import app.ui.LinkOptionsCallback;
import app.ui.DelayedPostTask2;
import app.ui.BottomSheetClickHandler;
import app.ui.BrowserFragment;
import app.ui.FacebookVideoCoroutine;
import app.ui.VideoDispatchCoroutine;
import app.ui.DelayedRunnable;
import app.ui.BadgeCountObserver;
import app.ui.SaveDownloadTask;

import com.google.gson.Gson;
import app.instagram.DownloadViewModel;

import utils.ExecutorUtils;

import androidx.viewbinding.ViewBindings;
import logging.ErrorLogger;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.LazyKt;

import ads.DownloadUtils;
import ads.PreferenceStore;
import ads.ContentFilter;

import androidx.activity.OnBackPressedDispatcher;

import runnables.MediaLinksRunnable;

import listeners.TabSelectHandler;

import org.jsoup.Jsoup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.EdgeSidecarToChildren;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.EdgeXXXX;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.NodeXXXX;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.PostModel;
import com.teldeto.allsocial.fastsave.model.instaModelGraph.ShortcodeMedia;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.Candidate;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.CarouselMediaItem;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.ImageVersions2;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.Item;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.NewPostModel;
import com.teldeto.allsocial.fastsave.model.instaPostItemModel.VideoVersion;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import org.json.JSONObject;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;


public final class MainFragment extends Fragment {
    public final String logTag = "MainFragment__";
    public MainBinding binding;
    public boolean isLoading;
    /**
     * Elapsed-realtime stamp of the last error that showDownloadError let through. Errors arriving
     * within throttleMs of it are dropped. parseFacebookPage can also move it forward.
     */
    public long lastErrorTime;
    /**
     * Minimum gap in milliseconds between two reported errors. For example, with a stamp of 5000,
     * an error at 5600 is dropped and one at 6100 is shown.
     */
    public final int throttleMs = 1000;

    public String pendingLink = "";

    /**
     * Filled from the page's cookies by openInstagramPage, but only when the session, CSRF and
     * user-id cookies are all present. Otherwise it keeps its previous value, which starts empty.
     */
    public String userId = "";
    public String sessionId = "";
    /**
     * Elapsed-realtime stamp of the last article scrape that parseInstagramArticle accepted. It is
     * compared against scrapeIntervalMs.
     */
    public long lastRequestTime;
    public final int scrapeIntervalMs = 1000;
    public boolean isFetching;

    public final ArrayList pendingLinks = new ArrayList();
    /**
     * Replaced by a fresh Timer on each openInstagramPage call, because a java.util.Timer cannot
     * schedule anything more once it has been cancelled.
     */
    public Timer pollTimer = new Timer();
    /**
     * True from openInstagramPage until showDownloadError cancels the timer. It stops
     * showDownloadError from cancelling a timer that is not running.
     */
    public boolean isTimerRunning;
    public boolean isWebLoading;
    /**
     * Created on first use from a ContextSupplier bound to this fragment. getPreferences unwraps
     * and casts it.
     */
    public final Lazy preferencesLazy;
    /**
     * Held as Object and cast back to Lazy in getMainViewModel. The Lazy was built with
     * LazyThreadSafetyMode.NONE, so it has no locking and should only be first read from one
     * thread.
     */
    public final Object viewModelLazy;

    public MainFragment() {
        // Both lazies defer their work, so nothing here touches the context or the view model
        // before the fragment is attached.
        ContextSupplier contextSupplier = new ContextSupplier(this, 12);
        this.preferencesLazy = LazyKt.lazy(contextSupplier);
        ProviderLambda provider = new ProviderLambda(this, 10);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(23, this, provider));
    }

    /**
     * Returns true only when all three hold: the link differs from the last handled clipboard
     * link, DownloadUtils reports no fragment open, and the link's text is non-empty. The link is
     * compared through String.valueOf, so a null link is treated as the text "null". For example,
     * link "a" with last "a" gives false.
     */
    public static boolean isNewClipboardLink(String link, String lastHandledClipboardLink, FragmentActivity activity) {
        return !Intrinsics.areEqual(lastHandledClipboardLink, String.valueOf(link)) && DownloadUtils.isNoFragmentOpen(activity) && String.valueOf(link).length() > 0;
    }

    /**
     * Records one download twice through the view model: once as a DownloadBucket and once as an
     * InProgressDownloadBucket with status "Queued". Both carry the same link, name, type, size,
     * domain and timestamp. Each write is submitted through ExecutorUtils instead of running
     * inline on the caller's thread.
     */
    public final void enqueueDownload(GeneralVideoInfo generalVideoInfo) {
        Intrinsics.checkNotNullParameter(generalVideoInfo, "generalVideoInfo");
        long currentTimeMillis = System.currentTimeMillis();
        String videoName = generalVideoInfo.videoName;
        String videoType = generalVideoInfo.videoType;
        String videoLink = generalVideoInfo.videoLink;
        Integer videoSize = generalVideoInfo.videoSize;
        String browserUrl = generalVideoInfo.browserUrl;
        // Name, type, link, size and browser URL must be non-null. These checks throw before
        // either record is built, so a missing field writes nothing.
        Intrinsics.checkNotNull(videoName);
        Intrinsics.checkNotNull(videoType);
        Intrinsics.checkNotNull(videoLink);
        Intrinsics.checkNotNull(videoSize);
        // The Integer size is widened to long because both bucket constructors take a Long for it.
        long intValue = videoSize.intValue();
        Intrinsics.checkNotNull(browserUrl);
        String domainName = generalVideoInfo.domainName;
        Intrinsics.checkNotNullExpressionValue(domainName, "domainName");
        String thumb = generalVideoInfo.thumb;
        Intrinsics.checkNotNullExpressionValue(thumb, "thumb");
        Integer valueOf = Integer.valueOf(0);
        Boolean valueOf2 = Boolean.FALSE;
        // The current time taken above is shared by both records. This lets the finished and
        // in-progress entries for this download be matched by timestamp as well as by link.
        DownloadBucket downloadBucket = new DownloadBucket(0, videoLink, videoName, videoType, true, domainName, valueOf, Long.valueOf(intValue), valueOf, false, currentTimeMillis, browserUrl, valueOf2, valueOf);
        DownloadViewModel mainViewModel = getMainViewModel();
        ExecutorUtils.execute(mainViewModel, new BottomSheetClickHandler(15, mainViewModel, downloadBucket));
        // The prefix check is case-sensitive. A name such as "temp_clip" skips refreshDownloads,
        // while "Temp_clip" or "clip" triggers it.
        if (!StringsKt.startsWith(videoName, "temp", false)) {
            getMainViewModel().refreshDownloads();
        }
        // Unlike the first record, this one also carries the thumbnail and starts with the
        // "Queued" status text.
        InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, videoLink, videoName, videoType, true, valueOf, Long.valueOf(intValue), valueOf, null, "Queued", valueOf2, domainName, Boolean.FALSE, currentTimeMillis, browserUrl, thumb, null, null, null, false, null);
        DownloadViewModel mainViewModel2 = getMainViewModel();
        ExecutorUtils.execute(mainViewModel2, new BottomSheetClickHandler(16, mainViewModel2, inProgressDownloadBucket));
    }

    /**
     * Unlike enqueueDownload, hands all the work to SaveDownloadTask on the IO dispatcher. The
     * task runs in this fragment's lifecycle scope, so it is cancelled when the lifecycle is
     * destroyed. The option and index arguments pass through unchanged.
     */
    public final void launchDownload(GeneralVideoInfo generalVideoInfo, boolean option, int index) {
        Intrinsics.checkNotNullParameter(generalVideoInfo, "generalVideoInfo");
        // The timestamp is taken here on the caller's thread, not inside the coroutine, so it
        // reflects when the request was made.
        long currentTimeMillis = System.currentTimeMillis();
        String videoName = generalVideoInfo.videoName;
        String videoType = generalVideoInfo.videoType;
        String videoLink = generalVideoInfo.videoLink;
        Integer num = generalVideoInfo.videoSize;
        // videoSize is unboxed here with intValue, so it must be non-null.
        CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), new SaveDownloadTask(this, videoLink, videoName, videoType, generalVideoInfo, (long) num.intValue(), currentTimeMillis, generalVideoInfo.browserUrl, option, index, null), 2);
    }

    /**
     * Keeps isLoading in step with the overlay; handleBackPress reads that flag. Every view access
     * is null-guarded, so calling this before onCreateView or after the binding is gone only flips
     * the flag.
     */
    public final void setLoadingVisible(boolean show) {
        if (show) {
            this.isLoading = true;
            MainBinding mainBinding = this.binding;
            if (mainBinding != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) mainBinding.loadingLayout;
                // 0 is View.VISIBLE.
                constraintLayout.setVisibility(0);
            }
            MainBinding mainBinding2 = this.binding;
            if (mainBinding2 != null) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) mainBinding2.progressAnimation;
                // Returns after starting the animation so the hide branch below does not run.
                lottieAnimationView.playAnimation();
                return;
            }
            return;
        }
        // Hiding also sets the WebView to View.GONE (8), so the fetch page never stays on screen
        // once loading ends or fails.
        this.isLoading = false;
        MainBinding mainBinding3 = this.binding;
        if (mainBinding3 != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) mainBinding3.loadingLayout;
            constraintLayout.setVisibility(8);
        }
        MainBinding mainBinding4 = this.binding;
        if (mainBinding4 != null) {
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) mainBinding4.progressAnimation;
            lottieAnimationView2.cancelAnimation();
        }
        MainBinding mainBinding5 = this.binding;
        if (mainBinding5 != null) {
            ((WebView) mainBinding5.webView).setVisibility(8);
        }
    }

    /**
     * Starts a page fetch. It shows the overlay, restarts the polling timer, records login cookies
     * for the link, turns cookies off, and loads the URL with fixed headers into the WebView. It
     * then attaches a PageLoadClient carrying a delay and the link. An invalid URL only shows a
     * toast, and no timer or overlay is touched.
     */
    public final void openInstagramPage(String link) {
        if (URLUtil.isValidUrl(link)) {
            setLoadingVisible(true);
            isTimerRunning = true;
            // The old timer is cancelled before a new one is made, so two openInstagramPage calls
            // never leave two polling timers alive.
            pollTimer.cancel();
            Timer timer = new Timer();
            this.pollTimer = timer;
            // DelayedPostTask2 first runs 20000 ms after scheduling and then every 20000 ms, until
            // showDownloadError cancels the timer.
            timer.schedule(new DelayedPostTask2(this, 1), 20000L, 20000L);
            // The cookies are read for this link before setAcceptCookie(false) below, so cookies
            // already stored by the WebView are still visible here.
            String sessionId = DownloadUtils.getCookieValue(link, "sessionid");
            String csrfToken = DownloadUtils.getCookieValue(link, "csrftoken");
            String userId = DownloadUtils.getCookieValue(link, "ds_user_id");
            // All three cookie values must exist to update sessionId and userId. A partial set
            // keeps the old values. The CSRF token is checked but not stored.
            if (sessionId != null && csrfToken != null && userId != null) {
                this.sessionId = sessionId;

                this.userId = userId;
            }
            CookieManager cookieManager = CookieManager.getInstance();
            // Cookie acceptance is turned off for the shared CookieManager and for third-party
            // cookies in this WebView before the page loads.
            cookieManager.setAcceptCookie(false);
            MainBinding mainBinding = this.binding;
            cookieManager.setAcceptThirdPartyCookies(mainBinding != null ? (WebView) mainBinding.webView : null, false);
            MainBinding mainBinding2 = this.binding;
            DownloadUtils.configureWebViewSettings(mainBinding2 != null ? (WebView) mainBinding2.webView : null);
            MainBinding mainBinding3 = this.binding;
            if (mainBinding3 != null) {
                WebSettings settings = ((WebView) mainBinding3.webView).getSettings();
                if (settings != null) {
                    // Passing null makes WebSettings fall back to the WebView's default user
                    // agent. Any agent set by configureWebViewSettings just above is therefore
                    // replaced.
                    settings.setUserAgentString(null);
                }
            }
            // Referer is set to the link itself. These headers go only with this first loadUrl
            // request, not with requests the page makes afterwards.
            Map headers = MapsKt.mapOf(new Pair("Accept", "*/*"), new Pair("Accept-Encoding", "identity, gzip, deflate, br"), new Pair("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6;q=0.5"), new Pair("x-requested-with", ""), new Pair("Referer", link), new Pair("Content-type", "application/x-www-form-urlencoded; application/json; charset=utf-8"));
            MainBinding mainBinding4 = this.binding;
            if (mainBinding4 != null) {
                WebView webView = (WebView) mainBinding4.webView;
                webView.loadUrl(link, headers);
            }
            // Set once the load has been issued, even if the binding was null and nothing was
            // loaded.
            isWebLoading = true;
            // Instagram pages get a longer wait before the page is read
            if (StringsKt.contains(link, "instagram.com", true)) {
                long delay = 5000;
                MainBinding mainBinding5 = this.binding;
                if (mainBinding5 != null) {
                    WebView webView2 = (WebView) mainBinding5.webView;
                    webView2.setWebViewClient(new PageLoadClient(this, delay, link));
                    return;
                }
                return;
            }
            // Every other host gets a delay of 10 instead of 5000. The value and the link go to
            // PageLoadClient, which is attached after loadUrl has been called.
            long delay2 = 10;
            MainBinding mainBinding6 = this.binding;
            if (mainBinding6 != null) {
                WebView webView3 = (WebView) mainBinding6.webView;
                webView3.setWebViewClient(new PageLoadClient(this, delay2, link));
                return;
            }
            return;
        }
        // Only reached when URLUtil rejects the link. Toast duration 0 is LENGTH_SHORT.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        String message = getString(R.string.failed_to_fetch_page);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Toast.makeText(requireActivity, message, 0).show();
    }

    /**
     * Sets the bottom bar's indicator height. It checks whether the BrowserFragment tagged
     * "loadWebView" is present and whether the pager is on its first page. Both branches compute 3
     * dp converted to pixels, so the result is the same either way. Returns early with no change
     * when the fragment has no activity.
     */
    public final void updateIndicatorHeight() {
        int height;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Fragment webViewFragment = activity.getSupportFragmentManager().findFragmentByTag("loadWebView");
        BrowserFragment browserFragment = webViewFragment instanceof BrowserFragment ? (BrowserFragment) webViewFragment : null;
        MainBinding mainBinding = this.binding;
        // 1 when the binding exists and the pager is on page 0; 0 otherwise, including when the
        // binding is null.
        int onFirstPage = (mainBinding == null || ((ViewPager2) mainBinding.viewPager).getCurrentItem() != 0) ? 0 : 1;
        if (browserFragment == null || onFirstPage == 0) {
            Resources resources = activity.getResources();
            // Unit 1 is COMPLEX_UNIT_DIP. On a display with density 2.0 this gives 6 px; on 2.75
            // it gives 8.25, truncated to 8 by the cast.
            height = (int) TypedValue.applyDimension(1, 3, resources.getDisplayMetrics());
        } else {
            Resources resources2 = activity.getResources();
            height = (int) TypedValue.applyDimension(1, 3, resources2.getDisplayMetrics());
        }
        MainBinding mainBinding2 = this.binding;
        if (mainBinding2 != null) {
            ((AnimatedBottomBar) mainBinding2.bottomBar).setIndicatorHeight(height);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The back callback is registered with this fragment as lifecycle owner. It is only active
        // while the fragment is started and is removed when it is destroyed.
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher dispatcher = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            dispatcher = activity.getOnBackPressedDispatcher();
        }
        // Without an activity no callback is registered, and system back will not reach this
        // fragment's handling.
        if (dispatcher != null) {

            dispatcher.addCallback(this, new NavigationTask(24, this, false));
        }
    }

    /**
     * Binds the layout by hand. Each required child is looked up in turn, and missingId tracks the
     * one being searched, so a failure names the exact missing view. It inflates through
     * getLayoutInflater() rather than the inflater argument, which is only null-checked.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts at the first id looked up. Each successful lookup advances it to the next id, so
        // after a failure it still points at the view that was not found.
        int missingId = R.id.bottomBar2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflatedView = getLayoutInflater().inflate(R.layout.main_fragment, container, false);
        AnimatedBottomBar bottomNavigationView2 = (AnimatedBottomBar) ViewBindings.findChildViewById(inflatedView, R.id.bottomBar2);
        if (bottomNavigationView2 != null) {
            missingId = R.id.container;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.container);
            if (containerLayout != null) {
                missingId = R.id.fragmentContainer;
                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.fragmentContainer);
                if (fragmentContainer != null) {
                    missingId = R.id.lottieProgressBar;
                    LottieAnimationView lottieProgressBar = (LottieAnimationView) ViewBindings.findChildViewById(inflatedView, R.id.lottieProgressBar);
                    if (lottieProgressBar != null) {
                        // The inflated root itself is used as the binding's root layout, so the
                        // layout's top element must be a ConstraintLayout or this cast throws.
                        ConstraintLayout root = (ConstraintLayout) inflatedView;
                        missingId = R.id.viewPager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflatedView, R.id.viewPager);
                        if (viewPager != null) {
                            missingId = R.id.webView;
                            WebView webView = (WebView) ViewBindings.findChildViewById(inflatedView, R.id.webView);
                            if (webView != null) {
                                // The binding is only assigned once all six views are found. Until
                                // then, every null-guarded access elsewhere does nothing.
                                this.binding = new MainBinding(root, bottomNavigationView2, containerLayout, fragmentContainer, lottieProgressBar, viewPager, webView, 4);
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    Window window = activity.getWindow();
                                    if (window != null) {
                                        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
                                        // Clearing it brings the status bar back whenever this
                                        // view is created.
                                        window.clearFlags(1024);
                                    }
                                }
                                MainBinding mainBinding = this.binding;
                                return mainBinding != null ? (ConstraintLayout) mainBinding.root : null;
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. The exception message carries the resource name
        // of the id that was missing.
        String resourceName = inflatedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // The posted action is skipped if any one of the three ContentFilter flags is set.
        if (!ContentFilter.blockSocial && !ContentFilter.blockRedirects && !ContentFilter.blockAds) {
            View view = getView();
            if (view != null) {
                // Posting defers FragmentAction to the view's message queue, so it runs on the UI
                // thread after this onResume, including super.onResume, has finished.
                view.post(new FragmentAction(this, 0));
            }
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int tabCount;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The pager is filled from the child fragment manager and this fragment's lifecycle, so
        // its pages live and die with this fragment.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), getLifecycle(), 1);
        MainBinding mainBinding = this.binding;
        if (mainBinding != null) {
            ((ViewPager2) mainBinding.viewPager).setAdapter(pagerAdapter);
        }
        MainBinding mainBinding2 = this.binding;
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on each tab switch.
        if (mainBinding2 != null) {
            ((ViewPager2) mainBinding2.viewPager).setOffscreenPageLimit(3);
        }
        MainBinding mainBinding3 = this.binding;
        // Swiping is turned off, so pages change only through the bottom bar's tab listener.
        if (mainBinding3 != null) {
            ((ViewPager2) mainBinding3.viewPager).setUserInputEnabled(false);
        }
        MainBinding mainBinding4 = this.binding;
        if (mainBinding4 != null) {
            ((AnimatedBottomBar) mainBinding4.bottomBar).setVisibility(0);
        }
        MainBinding mainBinding5 = this.binding;
        // A null bar, or a null tab list, counts as zero tabs, which skips the removal below.
        if ((mainBinding5 != null ? (AnimatedBottomBar) mainBinding5.bottomBar : null) != null) {
            if (mainBinding5 != null) {
                ArrayList<AnimatedBottomBar.Tab> tabs = ((AnimatedBottomBar) mainBinding5.bottomBar).getTabs();
                tabCount = tabs != null ? tabs.size() : 0;
            } else {
                tabCount = 0;
            }
            // With more than three tabs, the third tab is taken out of the bar
            if (tabCount > 3) {
                MainBinding mainBinding6 = this.binding;
                ArrayList<AnimatedBottomBar.Tab> tabs2;
                AnimatedBottomBar.Tab tab = (mainBinding6 == null || (tabs2 = ((AnimatedBottomBar) mainBinding6.bottomBar).getTabs()) == null) ? null : tabs2.get(2);
                if (tab != null) {
                    MainBinding mainBinding7 = this.binding;
                    if (mainBinding7 != null) {
                        // The bar's own removeTab takes it out of its adapter and clears the
                        // selection when no tab is left.
                        ((AnimatedBottomBar) mainBinding7.bottomBar).removeTab(tab);
                    }
                }
            }
        }
        // Deferred to after layout; DelayedRunnable receives this fragment and the view.
        view.post(new DelayedRunnable(5, this, view));
        SharedPreferences sharedPreferences = getPreferences().sharedPreferences;
        // Saved count of in-progress downloads. It is 0 when no preferences are available.
        int inProgressCount = sharedPreferences != null ? sharedPreferences.getInt("inProgressList", 0) : 0;
        // When the count is zero or less, or the view model's in-progress state is empty, the
        // saved count is reset to 0 and no badge is shown. A count of 3 with a non-empty state
        // shows "3" on tab 1.
        if (inProgressCount <= 0 || getMainViewModel().inProgressState.isEmpty) {
            getPreferences().saveInt(0, "inProgressList");
        } else {
            MainBinding mainBinding8 = this.binding;
            if (mainBinding8 != null) {
                ((AnimatedBottomBar) mainBinding8.bottomBar).setBadgeAtTabIndex(1, new AnimatedBottomBar.Badge(String.valueOf(inProgressCount), null, null, null));
            }
        }
        MainBinding mainBinding9 = this.binding;
        // TabSelectHandler receives the root view, so tab changes can act on views beyond the bar.
        if (mainBinding9 != null) {
            ((AnimatedBottomBar) mainBinding9.bottomBar).setOnTabSelectListener(new TabSelectHandler(13, this, view));
        }
        // The badge count and every event below are observed with the view's lifecycle owner. This
        // ties each subscription to the view rather than the fragment, so a recreated view
        // subscribes afresh without doubling observers.
        getMainViewModel().badgeCount.observe(getViewLifecycleOwner(), new BadgeCountObserver(this));

        // Each MainFragmentObserver is the same class picked by its number. Each one is wrapped in
        // ObserverAdapter with the same first argument.
        getMainViewModel().pageEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 13)));

        getMainViewModel().linkEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 0)));

        getMainViewModel().postEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 1)));

        getMainViewModel().mediaEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 2)));

        getMainViewModel().downloadEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 3)));

        getMainViewModel().queueEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 4)));

        getMainViewModel().clipboardEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 5)));

        getMainViewModel().webViewEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 6)));

        // Events that also need the root view use MainFragmentHandler instead, constructed with
        // the view and fragment in either order plus a number.
        getMainViewModel().tabEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentHandler(this, view, 0)));

        getMainViewModel().instaEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 9)));

        getMainViewModel().loadingEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 10)));

        getMainViewModel().statusEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 11)));

        getMainViewModel().indicatorEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentObserver(this, 12)));

        getMainViewModel().openEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentHandler(view, this, 2)));

        getMainViewModel().closeEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentHandler(view, this, 3)));

        getMainViewModel().navigationEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentHandler(this, view, 4)));

        getMainViewModel().listVisible.observe(getViewLifecycleOwner(), new ObserverAdapter(9, new MainFragmentHandler(this, view, 5)));
    }

    /**
     * Reads a Facebook page's HTML. If a JSON blob with "dash_manifest" is found, its resolutions
     * are parsed with a callback that knows the watch-page URL. Otherwise, if the data-extra
     * element has a direct video URL, a coroutine handles it on the IO dispatcher. Parse errors
     * are logged, and the method never reports to showDownloadError.
     */
    public final void parseFacebookPage(String html) {
        String tag = this.logTag;
        try {
            Document document = Jsoup.parse(html);
            // The JSON is taken from the first div carrying data-extra. Only when there is none is
            // the first data-store element tried, again reading its data-extra attribute.
            Element dataExtraElement = document.select("div[data-extra]").first();
            JSONObject dataJson = null;
            Element dataStoreNode = document.select("data-store").first();
            if (dataExtraElement != null) {
                dataJson = new JSONObject(dataExtraElement.attr("data-extra"));
            } else if (dataStoreNode != null) {
                dataJson = new JSONObject(dataStoreNode.attr("data-extra"));
            }
            // A missing blob, or one without "dash_manifest", falls to the direct-video branch
            // below.
            if (dataJson != null && dataJson.has("dash_manifest")) {
                String dashManifest = dataJson.getString("dash_manifest");
                // Built from the data-video-id attribute of the matching divs. If none match, the
                // id part is empty and the URL ends in "v=".
                String videoPageUrl = "https://m.facebook.com/watch/?v=" + document.select("div[data-video-id]").attr("data-video-id");
                long now = SystemClock.elapsedRealtime();
                if (now - this.lastErrorTime > this.throttleMs) {
                    this.lastErrorTime = now;
                }
                try {
                    LinkOptionsCallback callback = new LinkOptionsCallback(this, videoPageUrl);
                    // Failures inside resolution parsing are caught here and only logged, so they
                    // do not reach the outer handler.
                    DownloadUtils.parseDashResolutions(dashManifest, callback);
                } catch (Exception e) {
                    Log.d(tag, "getFacebookDirectData: " + e.getMessage());

                }
            } else {
                // The else branch does nothing when there is no data-extra div, for example when
                // only a data-store node was found.
                if (dataExtraElement != null ? dataExtraElement.hasAttr("data-video-url") : false) {
                    CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), new FacebookVideoCoroutine(this, document, dataExtraElement, null), 2);
                }
            }
        } catch (Exception e) {
            // Catches Jsoup and JSONObject failures, such as malformed data-extra JSON, and logs
            // them under this fragment's tag.
            ErrorLogger.logError(e, new StringBuilder("getFacebookDirectData: "), tag);

        }
    }

    /**
     * Resolves the lazy on first call and returns the same view model afterwards.
     */
    public final DownloadViewModel getMainViewModel() {
        return (DownloadViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    /**
     * The getValue result must be non-null; the check throws if the supplier returned null.
     */
    public final PreferenceStore getPreferences() {
        Object value = this.preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (PreferenceStore) value;
    }

    /**
     * Hands the link to DelayedRunnable on the UI thread. It does nothing when the fragment has no
     * view, such as before onCreateView or after onDestroyView.
     */
    public final void handleCopiedLink(String link) {
        try {
            View view = getView();
            if (view == null) {
                return;
            }
            view.post(new DelayedRunnable(6, this, link));
        } catch (Exception e) {
            Log.d(this.logTag, "handleCopiedLinkDialog " + e.getMessage());

        }
    }

    /**
     * Decides what system back does. Any PinLockFragment tagged "loadPrivate" gets a posted task
     * first. With an empty back stack, SearchFragment's static flags pick one of three actions.
     * With entries on the stack, a "loadWebView" BrowserFragment steps back in its history or, if
     * it has none, clears the whole back stack. Any exception is logged and swallowed.
     */
    public final void handleBackPress() {
        MainActivity mainActivity;
        try {
            FragmentActivity activity = getActivity();
            Fragment privateFragment = null;
            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            if (fragmentManager != null) {
                privateFragment = fragmentManager.findFragmentByTag("loadPrivate");
            }
            // The PIN-lock task is posted and handling then continues. It does not replace the
            // steps below.
            PinLockFragment pinLockFragment = privateFragment instanceof PinLockFragment ? (PinLockFragment) privateFragment : null;
            if (pinLockFragment != null) {
                View view = pinLockFragment.getView();
                if (view != null) {
                    view.post(new FragmentTask(pinLockFragment, 0));
                }
            }

            FragmentActivity activity2 = getActivity();
            FragmentManager fragmentManager2 = activity2 != null ? activity2.getSupportFragmentManager() : null;
            // A missing activity or fragment manager fails this test and lands in the else branch,
            // where the browser lookup then finds nothing.
            if (fragmentManager2 != null && fragmentManager2.getBackStackEntryCount() == 0) {
                // The order matters. While SearchFragment is not ready, back posts homeBackEvent.
                // Once ready, a pending action posts pendingBackEvent. Only with neither, and no
                // loading overlay showing, is FragmentAction 3 posted. So back is ignored while
                // loading.
                if (!SearchFragment.isReady) {
                    getMainViewModel().homeBackEvent.postValue(Boolean.TRUE);
                } else if (SearchFragment.hasPendingAction) {
                    getMainViewModel().pendingBackEvent.postValue(Boolean.TRUE);
                } else if (!this.isLoading) {
                    View view2 = getView();
                    if (view2 != null) {
                        view2.post(new FragmentAction(this, 3));
                    }
                }
            } else {
                FragmentActivity activity3 = getActivity();
                FragmentManager fragmentManager3 = activity3 != null ? activity3.getSupportFragmentManager() : null;
                Fragment webViewFragment = fragmentManager3 != null ? fragmentManager3.findFragmentByTag("loadWebView") : null;
                BrowserFragment browserFragment = webViewFragment instanceof BrowserFragment ? (BrowserFragment) webViewFragment : null;
                if (browserFragment != null) {
                    BrowserBinding binding = browserFragment.binding;
                    // A BrowserFragment without a binding counts as unable to go back, which leads
                    // to the stack being cleared.
                    boolean canGoBack = binding != null ? binding.webView.canGoBack() : false;
                    if (canGoBack) {
                        BrowserBinding binding2 = browserFragment.binding;
                        if (binding2 != null) {
                            binding2.webView.goBack();
                        }
                    }
                    // With entries on the stack but no "loadWebView" fragment, nothing happens.
                    if (!canGoBack) {
                        FragmentActivity activity4 = getActivity();
                        if (activity4 instanceof MainActivity) {
                            mainActivity = (MainActivity) activity4;
                        } else {
                            mainActivity = null;
                        }
                        if (mainActivity != null) {
                            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                            int size = supportFragmentManager.getBackStackEntryCount();
                            // popBackStack is asynchronous. The size is read once, and one pop is
                            // queued per entry, so all entries present now are popped once the
                            // manager runs them.
                            for (int i = 0; i < size; i++) {
                                supportFragmentManager.popBackStack();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(this.logTag, "handleHomeFragmentBackPress: " + e.getMessage());

        }
    }

    /**
     * Scrapes one post article from page HTML. A video src is preferred over an image src. When
     * both exist, only the video is posted. A missing article, a matched error block, no usable
     * media or any exception all go to showDownloadError with the link.
     */
    public final void parseInstagramArticle(String html, String link) {
        String imageSrc;
        try {
            // Ignores calls that come in faster than the scrape interval
            if (SystemClock.elapsedRealtime() - this.lastRequestTime < this.scrapeIntervalMs) {
                return;
            }
            // The stamp is updated before parsing. A failed parse still blocks repeat calls for
            // the next interval.
            this.lastRequestTime = SystemClock.elapsedRealtime();
            ArrayList videoLinks = new ArrayList();
            ArrayList imageLinks = new ArrayList();
            // Only the first article matching all four class names is read.
            Element article = Jsoup.parse(html).select("article._aa6a._aatb._aatd._aatf").first();
            if (article != null) {
                // If this block is present, the post is treated as unavailable and no media is
                // read.
                if (!article.select("div._aamj._acvz._acnc._acng").isEmpty()) {
                    showDownloadError(link);

                    return;
                }
                Element video = article.select("video").first();
                String videoSrc = video != null ? video.attr("src") : null;
                // URLUtil.isValidUrl rejects empty or relative src values, so blob or missing
                // sources are not collected.
                if (videoSrc != null && URLUtil.isValidUrl(videoSrc)) {
                    // Any escaped "&amp;" is turned back into "&" so the URL's query parameters
                    // stay separate.
                    videoLinks.add(StringsKt.replace(videoSrc, "&amp;", "&", false));
                }
                Element image = article.select("div._aagv > img.x5yr21d").first();
                if (image != null) {
                    imageSrc = image.attr("src");
                } else {
                    imageSrc = null;
                }
                if (imageSrc != null && URLUtil.isValidUrl(imageSrc)) {
                    imageLinks.add(StringsKt.replace(imageSrc, "&amp;", "&", false));
                }
                // The image list is cleared so the receiver only gets the video. With one video
                // and one image found, it receives one video link and an empty image list.
                if (!videoLinks.isEmpty()) {
                    imageLinks.clear();
                    postMediaLinks(videoLinks, imageLinks, link);

                    return;
                }
                if (!imageLinks.isEmpty()) {
                    videoLinks.clear();
                    postMediaLinks(videoLinks, imageLinks, link);

                } else {
                    showDownloadError(link);

                }
            } else {
                showDownloadError(link);

            }
        } catch (Exception e) {
            showDownloadError(link);

        }
    }

    /**
     * Defers to MediaLinksRunnable on the UI thread, so the parsers can be called from any thread.
     * Without a view, the links are dropped silently.
     */
    public final void postMediaLinks(ArrayList videoLinks, ArrayList imageLinks, String link) {
        try {
            View view = getView();
            if (view != null) {
                view.post(new MediaLinksRunnable(videoLinks, imageLinks, this, link, 6));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns a post JSON string into media link lists. Text starting with the graphql prefix is
     * read as PostModel and branched on the media __typename. Any other text is read as
     * NewPostModel and walked item by item. A parse failure or an unusable shape ends in
     * showDownloadError with the link.
     */
    public final void parseInstagramJson(String str, String link) {
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            ArrayList links = new ArrayList();
            ArrayList imageLinks2 = new ArrayList();
            // The prefix check is exact and case-sensitive. Leading whitespace or a different key
            // order sends the text to the NewPostModel branch instead.
            if (StringsKt.startsWith(str, "{\"graphql\":{\"shortcode_media\":", false)) {
                PostModel postModel = (PostModel) new Gson().fromJson(str, PostModel.class);
                ShortcodeMedia shortcode_media = postModel.getGraphql().getShortcode_media();
                String dataType = shortcode_media != null ? shortcode_media.get__typename() : null;
                if (dataType != null) {
                    // The switch runs on String.hashCode. Each case confirms the name with equals,
                    // so a different string sharing a hash breaks out of the switch into the error
                    // path below.
                    switch (dataType.hashCode()) {
                        case -253901297:
                            if (!dataType.equals("GraphSidecar")) {
                                break;
                            }
                            // A sidecar without children falls back to an empty list. It then
                            // posts nothing and reports an error.
                            List children = CollectionsKt.emptyList();
                            ShortcodeMedia shortcode_media2 = postModel.getGraphql().getShortcode_media();
                            if (shortcode_media2 != null) {
                                EdgeSidecarToChildren edge_sidecar_to_children = shortcode_media2.getEdge_sidecar_to_children();
                                if (edge_sidecar_to_children != null) {
                                    List list = edge_sidecar_to_children.getEdges();
                                    if (list != null) {
                                        children = list;
                                    }
                                }
                            }
                            for (EdgeXXXX edgeXxxx : (List<EdgeXXXX>) children) {
                                NodeXXXX node = edgeXxxx.getNode();
                                // Children flagged as video go to the video list; every other
                                // child, including one with a null node, goes to the image list.
                                if (node != null && node.is_video()) {
                                    NodeXXXX node2 = edgeXxxx.getNode();
                                    String vidLinks = node2 != null ? node2.getVideo_url() : null;
                                    if (vidLinks != null) {
                                        vidLinks = StringsKt.replace(vidLinks, "&amp;", "&", false);
                                    }
                                    // A missing URL is still added as an empty string. Such a
                                    // child makes its list non-empty and prevents the error
                                    // report.
                                    if (vidLinks == null) {
                                        vidLinks = "";
                                    }
                                    links.add(vidLinks);
                                } else {
                                    NodeXXXX node3 = edgeXxxx.getNode();
                                    String vidLinks2 = node3 != null ? node3.getDisplay_url() : null;
                                    if (vidLinks2 != null) {
                                        vidLinks2 = StringsKt.replace(vidLinks2, "&amp;", "&", false);
                                    }
                                    if (vidLinks2 == null) {
                                        vidLinks2 = "";
                                    }
                                    imageLinks2.add(vidLinks2);
                                }
                            }
                            if (imageLinks2.isEmpty() && links.isEmpty()) {
                                showDownloadError(link);

                                return;
                            } else {
                                postMediaLinks(links, imageLinks2, link);

                                return;
                            }
                        case -40667955:
                            if (!dataType.equals("GraphImage")) {
                                break;
                            }
                            // GraphImage always posts. A missing display URL becomes a single
                            // empty-string entry.
                            ShortcodeMedia shortcode_media3 = postModel.getGraphql().getShortcode_media();
                            String imgSrc = shortcode_media3 != null ? shortcode_media3.getDisplay_url() : null;
                            if (imgSrc != null) {
                                imgSrc = StringsKt.replace(imgSrc, "&amp;", "&", false);
                            }
                            if (imgSrc == null) {
                                imgSrc = "";
                            }
                            imageLinks2.add(imgSrc);
                            postMediaLinks(links, imageLinks2, link);

                            return;
                        case -28778515:
                            if (!dataType.equals("GraphVideo")) {
                                break;
                            }
                            // GraphVideo likewise always posts one entry, empty when the video URL
                            // is missing.
                            ShortcodeMedia shortcode_media4 = postModel.getGraphql().getShortcode_media();
                            String vidLinks3 = shortcode_media4 != null ? shortcode_media4.getVideo_url() : null;
                            if (vidLinks3 != null) {
                                vidLinks3 = StringsKt.replace(vidLinks3, "&amp;", "&", false);
                            }
                            if (vidLinks3 == null) {
                                vidLinks3 = "";
                            }
                            links.add(vidLinks3);
                            postMediaLinks(links, imageLinks2, link);

                            return;
                    }
                }
                // Reached for a null or unrecognised __typename.
                showDownloadError(link);

            } else {
                // Items list form; a null or empty list reports an error.
                List<Item> items = ((NewPostModel) new Gson().fromJson(str, NewPostModel.class)).getItems();
                if (items != null && !items.isEmpty()) {
                    for (Item item : items) {
                        // Items with a positive carousel count read their carousel_media entries.
                        // Other items are read as a single media entry.
                        if (item.getCarousel_media_count() > 0) {
                            List<CarouselMediaItem> carousel_media = item.getCarousel_media();
                            if (carousel_media != null) {
                                for (CarouselMediaItem carouselMediaItem : carousel_media) {
                                    Number media_type = carouselMediaItem.getMedia_type();
                                    if (media_type != null) {
                                        int mediaType = media_type.intValue();
                                        // Media type 1 takes the first image candidate, and type 2
                                        // takes the first video version. Any other type, or a null
                                        // URL, adds nothing.
                                        if (mediaType != 1) {
                                            if (mediaType == 2) {
                                                List<VideoVersion> video_versions = carouselMediaItem.getVideo_versions();

                                                VideoVersion videoVersion = video_versions != null ? (VideoVersion) CollectionsKt.firstOrNull(video_versions) : null;
                                                if (videoVersion != null) {
                                                    String url = videoVersion.getUrl();
                                                    if (url != null) {
                                                        links.add(StringsKt.replace(url, "&amp;", "&", false));
                                                    }
                                                }
                                            }
                                        } else {
                                            ImageVersions2 image_versions2 = carouselMediaItem.getImage_versions2();
                                            if (image_versions2 != null) {
                                                List<Candidate> candidates = image_versions2.getCandidates();
                                                if (candidates != null) {
                                                    Candidate candidate = (Candidate) CollectionsKt.firstOrNull(candidates);

                                                    if (candidate != null) {
                                                        String s = candidate.getUrl();

                                                        if (s != null) {
                                                            imageLinks2.add(StringsKt.replace(s, "&amp;", "&", false));
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The two lists are shared across all items and never reset. With two
                            // items, the second posting also carries the first item's links.
                            if (imageLinks2.isEmpty() && links.isEmpty()) {
                                showDownloadError(link);
                            } else {
                                postMediaLinks(links, imageLinks2, link);
                            }

                        } else {
                            // A null media_type skips this item without posting or reporting an
                            // error.
                            Number media_type2 = item.getMedia_type();
                            if (media_type2 != null) {
                                int mediaType2 = media_type2.intValue();
                                if (mediaType2 != 1) {
                                    if (mediaType2 == 2) {
                                        List<VideoVersion> video_versions2 = item.getVideo_versions();

                                        VideoVersion videoVersion2 = video_versions2 != null ? (VideoVersion) CollectionsKt.firstOrNull(video_versions2) : null;
                                        if (videoVersion2 != null) {
                                            String url2 = videoVersion2.getUrl();
                                            if (url2 != null) {
                                                links.add(StringsKt.replace(url2, "&amp;", "&", false));
                                            }
                                        }
                                    }
                                } else {
                                    ImageVersions2 image_versions22 = item.getImage_versions2();
                                    if (image_versions22 != null) {
                                        List<Candidate> candidates2 = image_versions22.getCandidates();
                                        if (candidates2 != null) {
                                            Candidate candidate2 = (Candidate) CollectionsKt.firstOrNull(candidates2);
                                            if (candidate2 != null) {
                                                String imgSrc2 = candidate2.getUrl();
                                                if (imgSrc2 != null) {
                                                    imageLinks2.add(StringsKt.replace(imgSrc2, "&amp;", "&", false));
                                                }

                                            }
                                        }
                                    }
                                }
                                if (imageLinks2.isEmpty() && links.isEmpty()) {
                                    showDownloadError(link);
                                } else {
                                    postMediaLinks(links, imageLinks2, link);
                                }

                            }
                        }
                    }
                } else {
                    showDownloadError(link);
                }
            }
        } catch (Exception e) {
            // Gson failures, or a null graphql object in the first form, end here.
            showDownloadError(link);

        }
    }

    /**
     * Runs only when the saved "downloadInsta" flag is true. It clears the flag first, so a repeat
     * call does nothing until the flag is set again. It detects the current network type, reads
     * the saved "isWifi" preference, and hands the list, both values, option and index to
     * VideoDispatchCoroutine on the IO dispatcher.
     */
    public final void downloadInstaMedia(int index, List list, boolean option) {
        PreferenceStore preferences = getPreferences();
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        if (Intrinsics.areEqual(sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean("downloadInsta", false)) : null, Boolean.TRUE)) {
            getPreferences().saveBoolean("downloadInsta", false);
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Object systemService = context.getSystemService("connectivity");
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            // Stays "noNetwork" when there is no connectivity service or active network
            // capabilities. A network that has neither the Wi-Fi nor the cellular transport also
            // keeps this value.
            String netType = "noNetwork";
            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Transport 1 is Wi-Fi and 0 is cellular. Wi-Fi is checked first, so a network
                    // reporting both is labelled "wifi".
                    if (networkCapabilities.hasTransport(1)) {
                        netType = "wifi";
                    } else if (networkCapabilities.hasTransport(0)) {
                        netType = "mobileData";
                    }
                }
            }
            SharedPreferences sharedPreferences2 = getPreferences().sharedPreferences;
            // Null when no preferences are loaded; the coroutine receives that null unchanged.
            Boolean isWifiOnly = sharedPreferences2 != null ? Boolean.valueOf(sharedPreferences2.getBoolean("isWifi", false)) : null;
            CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), new VideoDispatchCoroutine(list, isWifiOnly, netType, this, option, index, null), 2);
        }
    }

    /**
     * Reports a failure at most once per throttleMs. It hides the loading overlay, posts the
     * message as errorEvent and stops the polling timer if one is running. Callers here pass the
     * failing link as the message. With a previous report at 2000, a call at 2500 is dropped and
     * one at 3100 goes through.
     */
    public final void showDownloadError(String message) {
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastErrorTime > this.throttleMs) {
            // The clock is read again here, so the stored stamp can be slightly later than the
            // value just compared.
            this.lastErrorTime = SystemClock.elapsedRealtime();
            setLoadingVisible(false);
            getMainViewModel().errorEvent.postValue(message);
            // After this the timer cannot be reused; openInstagramPage creates a new one.
            if (this.isTimerRunning) {
                this.pollTimer.cancel();
                this.isTimerRunning = false;
            }
        }
    }

    /**
     * Forwards to the BrowserFragment tagged "loadWebView" when one exists: true pauses its
     * WebView, false resumes it. Without that fragment it does nothing, and lookup failures are
     * only logged.
     */
    public final void pauseOrResumeWebView(boolean pause) {
        try {
            FragmentActivity activity = getActivity();
            FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            Fragment webViewFragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
            BrowserFragment browserFragment = webViewFragment instanceof BrowserFragment ? (BrowserFragment) webViewFragment : null;
            if (browserFragment != null) {
                if (pause) {
                    browserFragment.pauseWebView();
                } else {
                    browserFragment.resumeWebView();
                }
            }
        } catch (Exception e) {
            Log.d(this.logTag, "pauseOrResumeWebView: " + e.getMessage());

        }
    }
}
