/*
 * Maps a system back press to a per-screen action. Each instance pairs an int code with a target
 * object, and handleOnBackPressed switches on the code, casts the target to the type that code
 * expects and acts on it. Most codes just finish an activity or dismiss a sheet that is still
 * attached. Code 0 pops a NavController, code 2 applies a chosen language before moving on, and
 * code 24 inspects the main screen's pager page and tagged fragments to close the topmost open
 * overlay first. Any other code pops a FragmentManager's back stack, and the two constructors
 * differ in argument order and in whether the callback starts enabled.
 */
package app.factory;

import binding.MainBinding;
import app.download.ui.ConfirmSheetFragment;
import app.download.ui.DownloadSheetFragment;
import app.download.ui.ExitBottomSheet;
import app.download.ui.InfoSheetFragment;
import app.download.ui.PagerSheetFragment;
import app.download.ui.ProgressSheetFragment;
import app.download.ui.TutorialSheetFragment;
import ads.PreferenceStore;
import ads.PrefsHolder;
import app.ui.StatusTabsFragment;
import app.ui.FragmentHost;
import app.ui.InstagramHdFragment;
import app.ui.PinLockFragment;
import app.ui.FragmentTask;
import app.ui.FacebookFragment;
import app.ui.DownloadOptionsFragment;
import app.ui.SearchResultsFragment;
import app.ui.BrowserFragment;
import app.ui.HistoryFragment;
import app.ui.GalleryFragment;
import app.ui.VideoListFragment;
import app.ui.DownloadsTabFragment;
import app.instagram.DownloadViewModel;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.viewpager2.widget.ViewPager2;

import com.teldeto.allsocial.fastsave.activity.ActivityAdultSite;
import com.teldeto.allsocial.fastsave.activity.ActivityLanguage;
import com.teldeto.allsocial.fastsave.activity.ActivityOnBoarding;
import com.teldeto.allsocial.fastsave.activity.ActivityUserSuggestion;
import com.teldeto.allsocial.fastsave.activity.ActivityViewImage;
import com.teldeto.allsocial.fastsave.activity.MediaActivity;
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBio;
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioEditShare;
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioSubCategory;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionShare;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionSubCategory;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptions;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpEditor;
import com.teldeto.allsocial.fastsave.dpcreater.ActivityDpShare;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpTabs;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityPreview;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTag;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagDetails;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagSubCategory;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * Back handler whose behaviour is picked by observer: each code casts obj to one fixed type, so an
 * observer code paired with an obj of another type throws ClassCastException when back is pressed.
 */
public final class NavigationTask extends OnBackPressedCallback {
    /**
     * Branch selector for handleOnBackPressed(): codes 0 to 27 each expect a specific obj type, and
     * any other value treats obj as a FragmentManager.
     */
    public int observer;
    /**
     * Target of the back action, read once per press. Its runtime type must match the cast in the
     * observer's case, and it can be replaced between presses because both fields are public and
     * non-final.
     */
    public Object obj;

    /**
     * Starts enabled whatever z2 holds, so once added to an OnBackPressedDispatcher it takes back
     * presses at once; the arguments are code first, then target.
     */
    public NavigationTask(int i2, Object obj, boolean z2) {
        super(true);
        this.observer = i2;
        this.obj = obj;
    }

    // Back handling for the screen or component held in obj, chosen by observer
    @Override
    public final void handleOnBackPressed() {
        // Every branch below works on this local, so the cast in the selected case decides whether
        // the press is handled or throws ClassCastException.
        Object obj = this.obj;
        NavDestination navDestination = null;
        switch (this.observer) {
            case 0:
                // Pops the current destination without saving state, because the current entry is
                // the most recent one with its id. For example, the stack Home, List, Detail with
                // Detail current leaves Home, List.
                NavController navStack = (NavController) obj;
                // An empty NavController stack ends here. The press is still consumed, because an
                // enabled callback handles it, so the system default back action does not run.
                if (navStack.getCurrentBackStackEntry() != null) {
                    NavBackStackEntry navBackStackEntry = navStack.getCurrentBackStackEntry();
                    if (navBackStackEntry != null) {
                        navDestination = navBackStackEntry.getDestination();
                    }
                    // Throws if the queue is non-empty but yields no entry, so a non-empty
                    // queue must always produce one with a destination.
                    Intrinsics.checkNotNull(navDestination);
                    // Listeners are notified (by popBackStack) only when the pop reports a change; a
                    // false result leaves the stack untouched and silent.
                    if (navStack.popBackStack(navDestination.getId(), true, false)) {
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // A plain finish. Codes 5 to 9, 17 to 22 and 25 to 27 do the same for their own
                // activity types, and code 23 also clears a static first.
                ActivityAdultSite activityAdultSite = (ActivityAdultSite) obj;
                activityAdultSite.finish();
                return;
            case 2:
                ActivityLanguage activityLanguage = (ActivityLanguage) obj;
                // The tapped row (the view model's savedIndex, -1 until a row is tapped) indexes the
                // name and code arrays the screen lists.
                int chosen = ((DownloadViewModel) ((kotlin.Lazy) activityLanguage.lazyPrefs).getValue()).savedIndex;
                // With -1 both arrays would be indexed out of range and throw, so the guard also
                // keeps a screen with no tapped row working; the next screen still opens below.
                if (!activityLanguage.skipLanguageUpdate && chosen != -1) {
                    ((PreferenceStore) activityLanguage.preferences.getValue()).putValue("selectedLanguage", activityLanguage.getResources().getStringArray(2130903041)[chosen]);
                    // The same index picks from both resource arrays: the first array's entry was
                    // stored under selectedLanguage, and the second array's entry becomes the
                    // Locale language. For example, chosen 2 takes element 2 of each, so both
                    // arrays must list their entries in the same order.
                    Locale locale = new Locale(activityLanguage.getResources().getStringArray(2130903040)[chosen]);
                    // The default locale and this activity's resources are switched before
                    // goToNextScreen, so the change is in effect by then.
                    Locale.setDefault(locale);
                    // Only the locale is set on a new Configuration, which is then applied to this
                    // activity's Resources together with the current display metrics.
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    Resources resources = activityLanguage.getResources();
                    resources.updateConfiguration(configuration, activityLanguage.getResources().getDisplayMetrics());
                    // The language value is fetched again and written to PrefsHolder.prefs under
                    // its own key, so the choice is kept both in PreferenceStore and in these
                    // SharedPreferences.
                    String languageCode = activityLanguage.getResources().getStringArray(2130903040)[chosen];
                    SharedPreferences sharedPreferences = PrefsHolder.prefs;
                    // If PrefsHolder.prefs is still null, this write is skipped without error, but
                    // the locale switch above has already taken effect.
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (edit != null) {
                            SharedPreferences.Editor edtLang = edit.putString("isLanguageWebBrowserInstaDownload", languageCode);
                            if (edtLang != null) {
                                // apply commits asynchronously, so the next screen may open before
                                // the value reaches disk. Reads through the same SharedPreferences
                                // already see it.
                                edtLang.apply();
                            }
                        }
                    }

                }
                // Runs both when the language was applied and when the guard skipped it.
                activityLanguage.goToNextScreen();
                return;
            case 3:
                ActivityOnBoarding activityOnBoarding = (ActivityOnBoarding) obj;
                int i2 = ActivityOnBoarding.defaultFlag;
                // Back on this screen moves on to the suggestion step instead of leaving the
                // activity.
                activityOnBoarding.goToUserSuggestion();
                return;
            case 4:
                ActivityUserSuggestion activityUserSuggestion = (ActivityUserSuggestion) obj;
                int i3 = ActivityUserSuggestion.STABILITY;
                // Back here opens the main activity instead of finishing this one.
                activityUserSuggestion.openMainActivity();
                return;
            case 5:
                ActivityViewImage activityViewImage = (ActivityViewImage) obj;
                activityViewImage.finish();
                return;
            case 6:
                MediaActivity mediaActivity = (MediaActivity) obj;
                mediaActivity.finish();
                return;
            case 7:
                ActivityBio activityBio = (ActivityBio) obj;
                activityBio.finish();
                return;
            case 8:
                ActivityBioEditShare activityBioEditShare = (ActivityBioEditShare) obj;
                activityBioEditShare.finish();
                return;
            case 9:
                ActivityBioSubCategory activityBioSubCategory = (ActivityBioSubCategory) obj;
                activityBioSubCategory.finish();
                return;
            case 10:
                ExitBottomSheet exitBottomSheet = (ExitBottomSheet) obj;
                // Dismissal happens only while the sheet is attached to an activity, and a
                // detached sheet still consumes the press with no effect. Codes 11 and 13 to 16
                // follow the same check.
                if (exitBottomSheet.getActivity() != null) {
                    exitBottomSheet.dismiss();
                }
                return;
            case 11:
                InfoSheetFragment infoSheetFragment = (InfoSheetFragment) obj;
                if (infoSheetFragment.getActivity() != null) {
                    infoSheetFragment.dismiss();
                }
                return;
            case 12:
                ConfirmSheetFragment confirmSheetFragment = (ConfirmSheetFragment) obj;
                // Only this sheet wraps its dismissal in try/catch. Any exception is printed, and
                // the press still counts as handled.
                try {
                    if (confirmSheetFragment.getActivity() != null) {
                        confirmSheetFragment.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                ProgressSheetFragment progressSheetFragment = (ProgressSheetFragment) obj;
                if (progressSheetFragment.getActivity() != null) {
                    progressSheetFragment.dismiss();
                }
                return;
            case 14:
                TutorialSheetFragment tutorialSheetFragment = (TutorialSheetFragment) obj;
                if (tutorialSheetFragment.getActivity() != null) {
                    tutorialSheetFragment.dismiss();
                }
                return;
            case 15:
                PagerSheetFragment pagerSheetFragment = (PagerSheetFragment) obj;
                if (pagerSheetFragment.getActivity() != null) {
                    pagerSheetFragment.dismiss();
                }
                return;
            case 16:
                DownloadSheetFragment downloadSheetFragment = (DownloadSheetFragment) obj;
                if (downloadSheetFragment.getActivity() != null) {
                    downloadSheetFragment.dismiss();
                }
                return;
            case 17:
                ActivityCaptionShare activityCaptionShare = (ActivityCaptionShare) obj;
                activityCaptionShare.finish();
                return;
            case 18:
                ActivityCaptionSubCategory activityCaptionSubCategory = (ActivityCaptionSubCategory) obj;
                activityCaptionSubCategory.finish();
                return;
            case 19:
                ActivityCaptions activityCaptions = (ActivityCaptions) obj;
                activityCaptions.finish();
                return;
            case 20:
                ActivityDpEditor activityDpEditor = (ActivityDpEditor) obj;
                activityDpEditor.finish();
                return;
            case 21:
                ActivityDpShare activityDpShare = (ActivityDpShare) obj;
                activityDpShare.finish();
                return;
            case 22:
                ActivityDpTabs activityDpTabs = (ActivityDpTabs) obj;
                activityDpTabs.finish();
                return;
            case 23:
                ActivityPreview activityPreview = (ActivityPreview) obj;
                // The static previewData is nulled before finishing, so any later reader of
                // ActivityPreview.previewData sees null once back has been pressed here.
                ActivityPreview.previewData = null;
                activityPreview.finish();
                return;
            case 24:
                // These six locals are filled only by the pages 2 and 3 branch. Each stays null
                // when its tag is unbound or bound to a fragment of another class.
                GalleryFragment galleryFragment = null;
                HistoryFragment historyFragment = null;
                DownloadOptionsFragment downloadOptionsFragment = null;
                FacebookFragment facebookFragment = null;
                InstagramHdFragment instagramHdFragment = null;
                FragmentHost fragmentHost = null;
                MainFragment mainFragment = (MainFragment) obj;
                MainBinding mainBinding = mainFragment.binding;
                ViewPager2 viewPager2 = mainBinding != null ? (ViewPager2) mainBinding.viewPager : null;
                // Log tag for both catch blocks of this case.
                String tag = mainFragment.logTag;
                // The non-home path runs when the binding or pager is missing or when the pager is
                // off page 0. With no binding it reads null again and returns, so a destroyed view
                // consumes the press silently. Only page 0 with a live binding reaches the home
                // block further down.
                if (viewPager2 == null || mainBinding == null || ((ViewPager2) mainBinding.viewPager).getCurrentItem() != 0) {
                    mainBinding = mainFragment.binding;
                    if (mainBinding != null) {
                        ViewPager2 viewPager22 = (ViewPager2) mainBinding.viewPager;
                        // Any exception while handling a non-home page, such as requireActivity
                        // throwing on a detached fragment, is logged under handleNonHomeFragments
                        // and swallowed.
                        try {
                            switch (viewPager22.getCurrentItem()) {
                                case 1:
                                    // Page 1 looks up the pin lock and search fragments first. A
                                    // tag bound to a fragment of another class counts as absent.
                                    Fragment galleryFragmentPrivate = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadPrivate");
                                    PinLockFragment pinLockFragmentPrivate = galleryFragmentPrivate instanceof PinLockFragment ? (PinLockFragment) galleryFragmentPrivate : null;
                                    Fragment searchFragmentPrivate = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadSearch");
                                    SearchResultsFragment searchResultsFragment = searchFragmentPrivate instanceof SearchResultsFragment ? (SearchResultsFragment) searchFragmentPrivate : null;
                                    // While the static overlayVisible flag is set, the press only
                                    // posts true to selectionBack, whose observers run on a later
                                    // main-thread pass; nothing else on this page runs.
                                    if (DownloadsTabFragment.overlayVisible) {
                                        mainFragment.getMainViewModel().selectionBack.postValue(Boolean.TRUE);
                                    } else {
                                        SharedPreferences sharedPreferences2 = mainFragment.getPreferences().preferences;
                                        // A true selection or searchVideo preference skips the
                                        // fragment checks, so only privateBack is posted. A null
                                        // preferences object counts as false.
                                        if (sharedPreferences2 == null || !sharedPreferences2.getBoolean("selection", false)) {
                                            SharedPreferences sharedPreferences3 = mainFragment.getPreferences().preferences;
                                            if (sharedPreferences3 == null || !sharedPreferences3.getBoolean("searchVideo", false)) {
                                                Fragment galleryFragmentPrivate2 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadAddPrivate");
                                                VideoListFragment galleryFragmentPrivate1 = galleryFragmentPrivate2 instanceof VideoListFragment ? (VideoListFragment) galleryFragmentPrivate2 : null;
                                                // Priority on this page is the add-private list,
                                                // then the pin lock, then search results. Only when
                                                // none of them is present does the bar return to tab
                                                // 0.
                                                if (galleryFragmentPrivate1 != null) {
                                                    galleryFragmentPrivate1.handleBack();
                                                } else if (pinLockFragmentPrivate != null) {
                                                    View view = pinLockFragmentPrivate.getView();
                                                    if (view != null) {
                                                        // The pin lock's FragmentTask runs through
                                                        // view.post, so it happens on a later main-loop pass
                                                        // after this callback returns. With no view, nothing
                                                        // is queued.
                                                        view.post(new FragmentTask(pinLockFragmentPrivate, 0));
                                                    }
                                                } else if (searchResultsFragment != null) {
                                                    searchResultsFragment.handleBack();
                                                } else {
                                                    MainBinding mainBindingPrivate = mainFragment.binding;
                                                    if (mainBindingPrivate != null) {
                                                        ((AnimatedBottomBar) mainBindingPrivate.bottomBar).selectTabAt(0, true);
                                                    }
                                                }
                                            }
                                        }
                                        // Posted after every non-overlay path above, including
                                        // when a fragment already handled the press. postValue
                                        // delivers on the main thread later, so observers run
                                        // after this method returns.
                                        mainFragment.getMainViewModel().privateBack.postValue(Boolean.TRUE);
                                    }
                                    break;
                                case 2:
                                case 3:
                                    // Pages 2 and 3 act on the first tagged fragment found, in the
                                    // order history, gallery, options, then the remaining three.
                                    // With both history and gallery fragments present, one press
                                    // clears only the history search and leaves the gallery
                                    // untouched on that press.
                                    Fragment galleryFragment2 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadBookmark");
                                    galleryFragment = galleryFragment2 instanceof GalleryFragment ? (GalleryFragment) galleryFragment2 : null;
                                    Fragment historyFragment2 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadHistory");
                                    historyFragment = historyFragment2 instanceof HistoryFragment ? (HistoryFragment) historyFragment2 : null;
                                    Fragment feedbackFragment2 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadFeedback");
                                    downloadOptionsFragment = feedbackFragment2 instanceof DownloadOptionsFragment ? (DownloadOptionsFragment) feedbackFragment2 : null;
                                    Fragment facebookFragment2 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadFacebook");
                                    facebookFragment = facebookFragment2 instanceof FacebookFragment ? (FacebookFragment) facebookFragment2 : null;
                                    Fragment instagramHdFragment2 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadInstagram");
                                    instagramHdFragment = instagramHdFragment2 instanceof InstagramHdFragment ? (InstagramHdFragment) instagramHdFragment2 : null;
                                    Fragment twitterFragment2 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadTwitter");
                                    if (twitterFragment2 instanceof FragmentHost) {
                                        fragmentHost = (FragmentHost) twitterFragment2;
                                    }
                                    if (historyFragment != null) {
                                        historyFragment.clearSearch();
                                    } else if (galleryFragment != null) {
                                        galleryFragment.resetSearch();
                                    } else if (downloadOptionsFragment != null) {
                                        downloadOptionsFragment.dismiss();
                                    } else if (facebookFragment != null) {
                                        facebookFragment.closeFacebook();
                                    } else if (instagramHdFragment != null) {
                                        instagramHdFragment.closeInstagram();
                                    } else if (fragmentHost != null) {
                                        fragmentHost.closeTwitter();
                                    } else {
                                        // Nothing was found, so tab 0 is selected with animation;
                                        // a null binding simply ends the switch.
                                        MainBinding mainBindingPrivate2 = mainFragment.binding;
                                        if (mainBindingPrivate2 != null) {
                                            ((AnimatedBottomBar) mainBindingPrivate2.bottomBar).selectTabAt(0, true);
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                    break;
                                default:
                                    // Any page other than 1, 2 or 3 goes straight back to tab 0.
                                    MainBinding mainBindingPrivate3 = mainFragment.binding;
                                    if (mainBindingPrivate3 != null) {
                                        ((AnimatedBottomBar) mainBindingPrivate3.bottomBar).selectTabAt(0, true);
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        } catch (Exception e2) {
                            Log.d(tag, "handleNonHomeFragments: " + e2.getMessage());
                            return;
                        }
                    }
                    // Returning here keeps the home block below from also running after non-home
                    // handling or with a missing binding.
                    return;
                }
                try {
                    // On the home page, the bottom bar is made visible first (0 is View.VISIBLE),
                    // whichever overlay is closed afterwards.
                    MainBinding mainBindingHome = mainFragment.binding;
                    if (mainBindingHome != null) {
                        ((AnimatedBottomBar) mainBindingHome.bottomBar).setVisibility(0);
                    }
                    // These lookups return null when detached instead of throwing, so a detached
                    // fragment falls through to handleBackPress.
                    FragmentActivity activity = mainFragment.getActivity();
                    FragmentManager manager;
                    Fragment galleryFragment3;
                    // The lookups below repeat this guard for their own tags, fetching the
                    // activity again each time and falling back to null.
                    if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
                        galleryFragment3 = manager.findFragmentByTag("loadBookmark");
                    } else {
                        galleryFragment3 = null;
                    }
                    GalleryFragment galleryFragment4 = galleryFragment3 instanceof GalleryFragment ? (GalleryFragment) galleryFragment3 : null;
                    FragmentActivity activity1 = mainFragment.getActivity();
                    FragmentManager manager1;
                    Fragment historyFragment3;
                    if (activity1 != null && (manager1 = activity1.getSupportFragmentManager()) != null) {
                        historyFragment3 = manager1.findFragmentByTag("loadHistory");
                    } else {
                        historyFragment3 = null;
                    }
                    HistoryFragment historyFragment4 = historyFragment3 instanceof HistoryFragment ? (HistoryFragment) historyFragment3 : null;
                    FragmentActivity activity2 = mainFragment.getActivity();
                    FragmentManager manager2;
                    Fragment browserFragment3;
                    if (activity2 != null && (manager2 = activity2.getSupportFragmentManager()) != null) {
                        browserFragment3 = manager2.findFragmentByTag("loadWebView");
                    } else {
                        browserFragment3 = null;
                    }
                    BrowserFragment browserFragment1 = browserFragment3 instanceof BrowserFragment ? (BrowserFragment) browserFragment3 : null;
                    FragmentActivity activity3 = mainFragment.getActivity();
                    FragmentManager manager3;
                    Fragment feedbackFragment3;
                    if (activity3 != null && (manager3 = activity3.getSupportFragmentManager()) != null) {
                        feedbackFragment3 = manager3.findFragmentByTag("loadFeedback");
                    } else {
                        feedbackFragment3 = null;
                    }
                    DownloadOptionsFragment feedbackFragment1 = feedbackFragment3 instanceof DownloadOptionsFragment ? (DownloadOptionsFragment) feedbackFragment3 : null;
                    FragmentActivity activity4 = mainFragment.getActivity();
                    FragmentManager manager4;
                    Fragment whatsappFragment2;
                    if (activity4 != null && (manager4 = activity4.getSupportFragmentManager()) != null) {
                        whatsappFragment2 = manager4.findFragmentByTag("loadWhatsapp");
                    } else {
                        whatsappFragment2 = null;
                    }
                    StatusTabsFragment whatsappFragment1 = whatsappFragment2 instanceof StatusTabsFragment ? (StatusTabsFragment) whatsappFragment2 : null;
                    FragmentActivity activity5 = mainFragment.getActivity();
                    FragmentManager manager5;
                    Fragment facebookFragment3;
                    if (activity5 != null && (manager5 = activity5.getSupportFragmentManager()) != null) {
                        facebookFragment3 = manager5.findFragmentByTag("loadFacebook");
                    } else {
                        facebookFragment3 = null;
                    }
                    FacebookFragment facebookFragment1 = facebookFragment3 instanceof FacebookFragment ? (FacebookFragment) facebookFragment3 : null;
                    FragmentActivity activity6 = mainFragment.getActivity();
                    FragmentManager manager6;
                    Fragment instagramHdFragment3;
                    if (activity6 != null && (manager6 = activity6.getSupportFragmentManager()) != null) {
                        instagramHdFragment3 = manager6.findFragmentByTag("loadInstagram");
                    } else {
                        instagramHdFragment3 = null;
                    }
                    InstagramHdFragment instagramHdFragment1 = instagramHdFragment3 instanceof InstagramHdFragment ? (InstagramHdFragment) instagramHdFragment3 : null;
                    FragmentActivity activity7 = mainFragment.getActivity();
                    FragmentManager manager7;
                    Fragment twitterFragment3;
                    if (activity7 != null && (manager7 = activity7.getSupportFragmentManager()) != null) {
                        twitterFragment3 = manager7.findFragmentByTag("loadTwitter");
                    } else {
                        twitterFragment3 = null;
                    }
                    FragmentHost twitterFragment1 = twitterFragment3 instanceof FragmentHost ? (FragmentHost) twitterFragment3 : null;
                    // Settings came in on the back stack (ActivityUtils.openSecondaryScreen); popping it closes it.
                    Fragment settingsFragment1 = activity7 != null ? activity7.getSupportFragmentManager().findFragmentByTag("loadSettings") : null;
                    // A present browser fragment is stopped on every home-page press, before and
                    // independent of the overlay chosen next.
                    if (browserFragment1 != null) {
                        browserFragment1.stopBrowser();
                    }
                    // The order differs from pages 2 and 3: the status tabs are checked here only,
                    // and handleBackPress runs only when no overlay is open.
                    if (historyFragment4 != null) {
                        // Only the first present fragment in this chain is acted on per press. For
                        // example, with history and status tabs both present, the status tabs are
                        // left for a later press.
                        historyFragment4.clearSearch();
                    } else if (galleryFragment4 != null) {
                        galleryFragment4.resetSearch();
                    } else if (feedbackFragment1 != null) {
                        feedbackFragment1.dismiss();
                    } else if (whatsappFragment1 != null) {
                        whatsappFragment1.goBackToMain();
                    } else if (facebookFragment1 != null) {
                        facebookFragment1.closeFacebook();
                    } else if (instagramHdFragment1 != null) {
                        instagramHdFragment1.closeInstagram();
                    } else if (twitterFragment1 != null) {
                        twitterFragment1.closeTwitter();
                    } else if (settingsFragment1 != null) {
                        // activity7 is non-null here, because settingsFragment1 can only be
                        // non-null when activity7 was.
                        activity7.getSupportFragmentManager().popBackStack();
                    } else {
                        mainFragment.handleBackPress();
                    }
                    return;
                } catch (Exception e3) {
                    // Exceptions from the home block are logged under handleHomeFragment and
                    // swallowed, so the press stays consumed.
                    Log.d(tag, "handleHomeFragment: " + e3.getMessage());
                    return;
                }
            case 25:
                ActivityHashTag activityHashTag = (ActivityHashTag) obj;
                activityHashTag.finish();
                return;
            case 26:
                ActivityHashTagDetails activityHashTagDetails = (ActivityHashTagDetails) obj;
                activityHashTagDetails.finish();
                return;
            case 27:
                ActivityHashTagSubCategory activityHashTagSubCategory = (ActivityHashTagSubCategory) obj;
                activityHashTagSubCategory.finish();
                return;
            default:
                // Any unlisted observer code treats obj as a FragmentManager; pending transactions
                // always run before the back stack count picks the branch.
                FragmentManager fragmentManager = (FragmentManager) obj;
                fragmentManager.executePendingTransactions();
                // popBackStackImmediate removes only the top entry and runs synchronously. With an
                // empty back stack, the press is consumed with no effect.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Starts disabled, so it takes back presses only after setEnabled(true). The arguments are
     * target first, then code, the reverse of the other constructor.
     */
    public NavigationTask(Object obj, int i2) {
        super(false);
        this.observer = i2;
        this.obj = obj;
    }
}
