/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose kind chooses the
 * branch that invoke runs, with arg1 and arg2 holding the objects that branch needs and obj the
 * value delivered at call time. The branches cover search menu choices, permission-gated download
 * starts, caption and category image lists, deletion of completed downloads, entering multi-select
 * mode, building a search URL, opening a search in the browser tab, wiring LiveData observers and
 * starting unfinished downloads. Several branches act only when obj is Boolean true, and kinds 13
 * to 19 ignore obj apart from a null check and call arg1 with arg2. Every branch returns Unit.
 */
package app.download.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptions;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.DpCreatorCategory;
import com.teldeto.allsocial.fastsave.model.DpCreatorImage;
import com.teldeto.allsocial.fastsave.model.MenuItems;
import com.teldeto.allsocial.fastsave.model.ModelCaption;
import com.teldeto.allsocial.fastsave.model.NewTabs;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ads.DownloadUtils;
import app.adapter.InProgressAdapter;
import app.dispatch.TaskDispatcher;
import category.CategoryHolder;
import store.CreatorImagesAdapter;
import app.instagram.DownloadListUpdater;
import app.instagram.DownloadViewModel;
import app.instagram.LiveDataObserver;
import app.instagram.TabsInitializer;
import app.splash.MultiTypeAdapter;
import app.ui.ActionCallback;
import app.ui.BookmarkObserver;
import app.ui.BottomSheetClickHandler;
import app.ui.BrowserFragment;
import app.ui.BucketDeleter;
import app.ui.DelayedRunnable;
import app.ui.DownloadsTabFragment;
import app.ui.HomeFragmentCallback;
import app.ui.PinLockFragment;
import app.ui.SearchFragment;
import app.ui.SearchResultsFragment;
import app.ui.VideoListFragment;
import app.util.ActivityRunnable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import binding.EmptyStateBinding;
import ui.layout.CompletedBinding;
import ui.layout.DownloadsTabBinding;

/**
 * Each kind expects specific runtime types for arg1, arg2 and the invoke argument; a mismatch
 * shows up as a ClassCastException at the cast inside that branch, not at construction.
 */
public final class DispatchLambda implements Function1 {
    public final Object arg1;
    public final Object arg2;
    /**
     * Selects the branch in invoke: 0 to 20 have their own cases and any other value runs the last
     * branch, which expects a LiveData argument.
     */
    public final int kind;

    public DispatchLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj is an index into the menu item list held in arg1; an index outside that list
                // throws from ArrayList.get.
                int intValue = ((Integer) obj).intValue();
                Object obj2 = ((ArrayList) this.arg1).get(intValue);
                Integer select = ((MenuItems) obj2).getSelect();
                // An item with no select value leaves the sheet open and posts nothing.
                if (select != null) {
                    int intValue2 = select.intValue();
                    SearchBottomSheet menuSheet = (SearchBottomSheet) this.arg2;
                    Fragment taggedFragment = null;
                    FragmentActivity activity = menuSheet.getActivity();
                    FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                    if (fragmentManager != null) {
                        taggedFragment = fragmentManager.findFragmentByTag("loadSearch");
                    }
                    // Which LiveData receives the choice depends on whether the fragment tagged
                    // loadSearch is a SearchResultsFragment; if it is absent, of another type, or
                    // the sheet has no activity, the history selection gets it.
                    Fragment searchResults = taggedFragment instanceof SearchResultsFragment ? taggedFragment : null;
                    if (searchResults != null) {
                        menuSheet.getViewModel().resultsSelection.postValue(Integer.valueOf(intValue2));
                    } else {
                        menuSheet.getViewModel().historySelection.postValue(Integer.valueOf(intValue2));
                    }
                    // Dismissed only after posting, and only when a select value existed.
                    menuSheet.dismiss();
                }
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 2 and 3 share one pattern: on true, the activity in arg1 asks for media
                // permissions and the handler built around the sheet or fragment in arg2 continues
                // the flow; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    DownloadResultHandler downloadResultHandler = new DownloadResultHandler((DownloadSheet) this.arg2, 1);
                    DownloadUtils.requestMediaPermissions((Activity) this.arg1, downloadResultHandler);
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    VideoListUpdater videoListUpdater = new VideoListUpdater((DownloadOptionsSheet) this.arg2, 0);
                    DownloadUtils.requestMediaPermissions((Activity) this.arg1, videoListUpdater);
                }
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    VideoListHandler videoListHandler = new VideoListHandler((BatchDownloadFragment) this.arg2, 1);
                    DownloadUtils.requestMediaPermissions((Activity) this.arg1, videoListHandler);
                }
                return Unit.INSTANCE;
            case 4:
                List<ModelCaption> list = (List) obj;
                ActivityCaptions activityCaptions = (ActivityCaptions) this.arg1;
                // An empty list shows the empty-state layout and leaves both the adapter and the
                // static captions untouched.
                if (list.isEmpty()) {
                    p1 captionsBinding = activityCaptions.binding;
                    if (captionsBinding != null) {
                        ((RelativeLayout) captionsBinding.z).setVisibility(0);
                    }
                } else {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        String name = list.get(i).getName();
                        String imageName = null;
                        if (name != null) {
                            // Trimmed and lower-cased with the root locale so the result does not
                            // vary with the device language.
                            String str = StringsKt.trim((CharSequence) name).toString();
                            Locale locale = Locale.ROOT;
                            imageName = str.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(imageName, "toLowerCase(...)");
                        }
                        // Image file name: lower-cased caption name without '&' and spaces
                        if (imageName != null && StringsKt.contains(imageName, "&", false)) {
                            imageName = StringsKt.replace(imageName, "&", "", false);
                        }
                        if (imageName != null && StringsKt.contains(imageName, " ", false)) {
                            imageName = StringsKt.replace(imageName, " ", "", false);
                        }
                        // For example, a name of " Love & Life " becomes "love & life", then "love
                        // life", then "lovelife", stored as "lovelife.webp"; a null name yields
                        // "null.webp" through string concatenation.
                        list.get(i).setIamge(imageName + ".webp");
                    }
                    // The processed list is kept in a static field as well as copied into the
                    // adapter, replacing all of its previous items.
                    ActivityCaptions.captions = list;
                    MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.arg2;
                    ((ArrayList) multiTypeAdapter.items).clear();
                    ((ArrayList) multiTypeAdapter.items).addAll(list);
                    multiTypeAdapter.notifyDataSetChanged();
                }
                // Runs for both empty and non-empty lists: hides the loading layout and stops its
                // animation.
                p1 captionsBinding2 = activityCaptions.binding;
                if (captionsBinding2 != null) {
                    ((ConstraintLayout) captionsBinding2.v).setVisibility(8);
                }
                p1 captionsBinding3 = activityCaptions.binding;
                if (captionsBinding3 != null) {
                    ((LottieAnimationView) captionsBinding3.y).setVisibility(8);
                }
                p1 captionsBinding4 = activityCaptions.binding;
                if (captionsBinding4 != null) {
                    ((LottieAnimationView) captionsBinding4.y).cancelAnimation();
                }
                return Unit.INSTANCE;
            case 5:
                List categories = (List) obj;
                Intrinsics.checkNotNullParameter(categories, "categories");
                DpCreatorCategory dpCreatorCategory = null;
                // Takes the first category whose id equals the holder's categoryId; areEqual also
                // treats two null ids as a match.
                for (DpCreatorCategory candidate : (List<DpCreatorCategory>) categories) {
                    if (Intrinsics.areEqual(candidate.getId(), ((CategoryHolder) this.arg1).categoryId)) {
                        dpCreatorCategory = candidate;
                        break;
                    }
                }
                // With no matching category the adapter keeps its previous images and categories.
                if (dpCreatorCategory != null) {
                    List<DpCreatorImage> images = dpCreatorCategory.getImages();
                    CreatorImagesAdapter creatorImagesAdapter = (CreatorImagesAdapter) this.arg2;
                    creatorImagesAdapter.images = images;
                    creatorImagesAdapter.categories = categories;
                    creatorImagesAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    CompletedFragment completedFragment = (CompletedFragment) this.arg1;
                    completedFragment.hideSelectionBar();
                    ArrayList arrayList = completedFragment.selectedList;
                    // The selection is copied before it is cleared, so deletion works on a fixed
                    // snapshot while the fragment's own selection list is empty again at once.
                    ArrayList selectedCopy = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) arrayList);
                    arrayList.clear();
                    // Item count taken before deletion starts and handed to the deleter.
                    int size3 = completedFragment.videoList.size();
                    ArrayList toDelete = new ArrayList<>(selectedCopy);
                    if (!toDelete.isEmpty()) {
                        // The loading overlay appears only when more than one item is deleted; a
                        // single deletion runs without it.
                        if (toDelete.size() > 1) {
                            CompletedBinding completedBinding = completedFragment.binding;
                            if (completedBinding != null) {
                                ((ConstraintLayout) completedBinding.loadingLayout).setVisibility(0);
                            }
                            CompletedBinding completedBinding2 = completedFragment.binding;
                            if (completedBinding2 != null) {
                                ((LottieAnimationView) completedBinding2.loadingAnimation).playAnimation();
                            }
                        }
                        // Deletion runs on the IO dispatcher within the fragment's lifecycle
                        // scope, so it is cancelled along with that lifecycle.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(completedFragment), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new BucketDeleter(selectedCopy, toDelete, size3, completedFragment, (Activity) this.arg2, null));
                    }
                }
                return Unit.INSTANCE;
            case 7:
                // On true, switches the downloads tab into selection mode: the flag goes to
                // preferences and the field, the header and both toggles are hidden, and the
                // selection bar and toolbar are shown.
                if (((Boolean) obj).booleanValue()) {
                    DownloadsTabFragment downloadsTabFragment = (DownloadsTabFragment) this.arg1;
                    DownloadsTabBinding binding = downloadsTabFragment.binding;
                    View headerView;
                    if (binding != null && (headerView = binding.headerView) != null) {
                        headerView.setVisibility(8);
                    }
                    downloadsTabFragment.getPrefs().putBoolean("selection", true);
                    downloadsTabFragment.isSelectionActive = true;
                    DownloadsTabBinding binding2 = downloadsTabFragment.binding;
                    View gridToggle;
                    if (binding2 != null && (gridToggle = binding2.gridToggle) != null) {
                        gridToggle.setVisibility(8);
                    }
                    DownloadsTabBinding binding3 = downloadsTabFragment.binding;
                    View sortToggle;
                    if (binding3 != null && (sortToggle = binding3.sortToggle) != null) {
                        sortToggle.setVisibility(8);
                    }
                    DownloadsTabBinding binding4 = downloadsTabFragment.binding;
                    View selectionBar;
                    if (binding4 != null && (selectionBar = binding4.selectionBar) != null) {
                        selectionBar.setVisibility(0);
                    }
                    DownloadsTabBinding binding5 = downloadsTabFragment.binding;
                    View toolbarView;
                    if (binding5 != null && (toolbarView = binding5.toolbarView) != null) {
                        toolbarView.setVisibility(0);
                    }
                    DownloadsTabBinding binding6 = downloadsTabFragment.binding;
                    Toolbar toolbar;
                    if (binding6 != null && (toolbar = binding6.toolbar) != null) {
                        // The title always starts at a count of one followed by a string resource.
                        toolbar.setTitle("1 " + downloadsTabFragment.getString(2132017771));
                    }
                    View selectedView = (View) this.arg2;
                    // arg2 may be null; only a non-null view is made visible.
                    if (selectedView != null) {
                        selectedView.setVisibility(0);
                    }
                    // Posts false back to the same selection LiveData once the mode is set up.
                    downloadsTabFragment.getViewModel().selectionLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 8:
                Context context = (Activity) obj;
                // obj must be a non-null activity, used to read the engine names from string
                // resources.
                Intrinsics.checkNotNullParameter(context, "isLive");
                BrowserFragment browserFragment = (BrowserFragment) this.arg1;
                String str4 = null;
                SharedPreferences sharedPreferences = browserFragment.getTabStore().sharedPreferences;
                // Without shared preferences the engine stays null, matches none of the names and
                // the fallback branch is taken.
                if (sharedPreferences != null) {
                    str4 = sharedPreferences.getString("selectedEngine", "");
                }
                // The query in arg2 is percent-encoded, so "cat videos" is appended as
                // "cat%20videos".
                String str5 = android.net.Uri.encode((String) this.arg2);
                // The name saved under selectedEngine is compared with three string resources; the
                // first match and the fallback both build the same Google video search URL, the
                // other two build Bing and Yahoo search URLs.
                if (Intrinsics.areEqual(str4, context.getString(2132017438))) {
                    StringBuilder urlBuilder = new StringBuilder("https://www.google.com/search?q=");
                    urlBuilder.append(str5);
                    urlBuilder.append("&tbm=vid");
                    browserFragment.loadUrl(urlBuilder.toString());
                } else if (Intrinsics.areEqual(str4, context.getString(2132017214))) {
                    StringBuilder urlBuilder = new StringBuilder("https://www.bing.com/videos/search?q=");
                    urlBuilder.append(str5);
                    browserFragment.loadUrl(urlBuilder.toString());
                } else if (Intrinsics.areEqual(str4, context.getString(2132017865))) {
                    StringBuilder urlBuilder = new StringBuilder("https://search.yahoo.com/search?p=");
                    urlBuilder.append(str5);
                    browserFragment.loadUrl(urlBuilder.toString());
                } else {
                    StringBuilder urlBuilder = new StringBuilder("https://www.google.com/search?q=");
                    urlBuilder.append(str5);
                    urlBuilder.append("&tbm=vid");
                    browserFragment.loadUrl(urlBuilder.toString());
                }
                return Unit.INSTANCE;
            case 9:
                Context context2 = (Activity) obj;
                Intrinsics.checkNotNullParameter(context2, "isLive");
                SearchFragment searchFragment = (SearchFragment) this.arg1;
                FragmentActivity activity3 = searchFragment.getActivity();
                FragmentManager fragmentManager3;
                Fragment webViewFragment = (activity3 == null || (fragmentManager3 = activity3.getSupportFragmentManager()) == null) ? null : fragmentManager3.findFragmentByTag("loadWebView");
                BrowserFragment browserFragment2 = webViewFragment instanceof BrowserFragment ? (BrowserFragment) webViewFragment : null;
                Ref.ObjectRef stringRef = (Ref.ObjectRef) this.arg2;
                // Only text starting with the Twitter link prefix is copied to the clipboard and
                // saved under copiedTextSaved.
                if (StringsKt.startsWith((String) stringRef.element, "https://twitter.com/", false)) {
                    CharSequence copiedText = (CharSequence) stringRef.element;
                    // Copy the link to the clipboard; failures are ignored
                    try {
                        Object systemService = context2.getSystemService("clipboard");
                        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                        ClipData clipData = ClipData.newPlainText("label", copiedText);
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                        }
                    } catch (Exception e) {
                    }
                    searchFragment.getPrefs().putString("copiedTextSaved", (String) stringRef.element);
                }
                // The loading flag and pendingQuery are set before either delayed path runs.
                searchFragment.getViewModel().isLoading.setValue(Boolean.TRUE);
                searchFragment.pendingQuery = (String) stringRef.element;
                // With no BrowserFragment tagged loadWebView, a DelayedRunnable takes over after
                // 400 ms; otherwise the view model state is reset, a tab is counted and a
                // TaskDispatcher around the browser fragment runs after the same delay.
                if (browserFragment2 == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(3, searchFragment, stringRef), 400L);
                } else {
                    searchFragment.getViewModel().resetState();
                    SharedPreferences sharedPreferences2 = searchFragment.getPrefs().sharedPreferences;
                    // A stored 2 becomes 3 and no stored value becomes 1; if preferences are
                    // missing the count is 0, and that 0 is written back and posted.
                    int i3 = 0;
                    if (sharedPreferences2 != null) {
                        i3 = sharedPreferences2.getInt("num_of_tabs", 0) + 1;
                    }
                    searchFragment.getPrefs().putInt(i3, "num_of_tabs");
                    searchFragment.getViewModel().tabCountLive.postValue(i3);
                    Handler handler = new Handler(Looper.getMainLooper());
                    TaskDispatcher taskDispatcher = new TaskDispatcher(browserFragment2, searchFragment, stringRef, 9);
                    handler.postDelayed(taskDispatcher, 400L);
                }
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((Activity) obj, "isAlive");
                SearchFragment searchFragment2 = (SearchFragment) this.arg2;
                // Observes the LiveData in arg1 with the view lifecycle owner, so the observer is
                // removed when the fragment's view is destroyed.
                LifecycleOwner viewLifecycleOwner = searchFragment2.getViewLifecycleOwner();
                HomeFragmentCallback homeFragmentCallback = new HomeFragmentCallback(searchFragment2, 21);
                ObserverAdapter observerAdapter = new ObserverAdapter(6, homeFragmentCallback);
                ((LiveData) this.arg1).observe(viewLifecycleOwner, observerAdapter);
                return Unit.INSTANCE;
            case 11:
                List list4 = (List) obj;
                Intrinsics.checkNotNull(list4);
                // An empty list does nothing; otherwise every bucket not yet completed is started.
                if (!list4.isEmpty()) {
                    Object obj4 = this.arg1;
                    Iterator it = list4.iterator();
                    boolean startedDownload = false;
                    while (it.hasNext()) {
                        DownloadBucket downloadBucket = (DownloadBucket) it.next();
                        if (!downloadBucket.isCompleted()) {
                            ((InProgressFragment) obj4).startDownload(downloadBucket);
                            startedDownload = true;
                        }
                    }
                    // When every bucket was already completed, the adapter gets a new empty list,
                    // selection mode is turned off and an ActivityRunnable is posted 10 ms later.
                    if (!startedDownload) {
                        ArrayList arrayList2 = new ArrayList();
                        InProgressAdapter inProgressAdapter = ((InProgressFragment) obj4).adapter;
                        inProgressAdapter.items = arrayList2;
                        InProgressFragment inProgressFragment = (InProgressFragment) obj4;
                        InProgressAdapter inProgressAdapter2 = inProgressFragment.adapter;
                        inProgressAdapter2.fragment = inProgressFragment;
                        inProgressAdapter2.notifyDataSetChanged();
                        inProgressAdapter2.setSelectionMode(false);
                        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable((Activity) this.arg2, 1), 10L);
                        // The empty-state layout follows the adapter's item count.
                        if (inProgressAdapter2.items.size() == 0) {
                            EmptyStateBinding emptyStateBinding = inProgressFragment.binding;
                            if (emptyStateBinding != null) {
                                ((RelativeLayout) emptyStateBinding.emptyLayout).setVisibility(0);
                            }
                        } else {
                            EmptyStateBinding emptyStateBinding2 = inProgressFragment.binding;
                            if (emptyStateBinding2 != null) {
                                ((RelativeLayout) emptyStateBinding2.emptyLayout).setVisibility(8);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 12:
                if (((Boolean) obj).booleanValue()) {
                    SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.arg1;
                    File file = searchResultsFragment.currentFile;
                    VideoDetailsBucket videoDetailsBucket2 = (VideoDetailsBucket) this.arg2;
                    // The item is reloaded and the media scanner told about the path only when a
                    // file was set and delete returned true.
                    if (file != null && file.delete()) {
                        searchResultsFragment.reloadItem(videoDetailsBucket2.getId());
                        MediaScannerConnection.scanFile(searchResultsFragment.requireActivity(), new String[]{String.valueOf(searchResultsFragment.currentFile)}, null, null);
                    }
                    // The batch check runs whether or not the delete succeeded; a null batch flag
                    // counts as not batched.
                    if (Intrinsics.areEqual(videoDetailsBucket2.getBatch(), Boolean.TRUE)) {
                        VideoDetailsBucket videoDetailsBucket3 = searchResultsFragment.currentItem;
                        Integer batchId = videoDetailsBucket3 != null ? videoDetailsBucket3.getBatchId() : null;
                        // The batch id comes from currentItem rather than from arg2; a missing
                        // item or id skips the observer.
                        if (batchId != null) {
                            LiveData batchLiveData = searchResultsFragment.getViewModel().getBatchLiveData(batchId);
                            LifecycleOwner viewLifecycleOwner2 = searchResultsFragment.getViewLifecycleOwner();
                            ActionCallback actionCallback = new ActionCallback(searchResultsFragment, 1);
                            ObserverAdapter observerAdapter2 = new ObserverAdapter(11, actionCallback);
                            batchLiveData.observe(viewLifecycleOwner2, observerAdapter2);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 to 19 only require a non-null argument and then forward arg2 to the
                // callback held in arg1; kinds 14 and 18 wrap another DispatchLambda, whose own
                // kind decides what runs.
                Intrinsics.checkNotNullParameter(obj, "it");
                ((BookmarkObserver) this.arg1).invoke(this.arg2);
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter(obj, "it");
                ((DispatchLambda) this.arg1).invoke(this.arg2);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(obj, "it");
                ((LiveDataObserver) this.arg1).invoke(this.arg2);
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(obj, "it");
                ((LiveDataObserver) this.arg1).invoke(this.arg2);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter(obj, "it");
                ((BottomSheetClickHandler) this.arg1).invoke(this.arg2);
                return Unit.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter(obj, "it");
                ((DispatchLambda) this.arg1).invoke(this.arg2);
                return Unit.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter(obj, "it");
                ((TabsInitializer) this.arg1).invoke((NewTabs) this.arg2);
                return Unit.INSTANCE;
            // Kind 20 and the default both attach a DownloadListUpdater observer to the delivered
            // LiveData, differing in updater kind and owner; the owner is the fragment itself, not
            // its view lifecycle owner.
            case 20:
                LiveData privateVideosLiveData = (LiveData) obj;
                Intrinsics.checkNotNullParameter(privateVideosLiveData, "privateVideosLiveData");
                Object obj5 = this.arg1;
                DownloadListUpdater downloadListUpdater = new DownloadListUpdater((DownloadViewModel) this.arg2, 2);
                ObserverAdapter observerAdapter3 = new ObserverAdapter(17, downloadListUpdater);
                // Observed for the PinLockFragment's lifecycle with updater kind 2.
                privateVideosLiveData.observe((PinLockFragment) obj5, observerAdapter3);
                return Unit.INSTANCE;
            default:
                LiveData videosToLockLiveData = (LiveData) obj;
                Intrinsics.checkNotNullParameter(videosToLockLiveData, "videosToLockLiveData");
                DownloadListUpdater downloadListUpdater2 = new DownloadListUpdater((DownloadViewModel) this.arg2, 3);
                ObserverAdapter observerAdapter4 = new ObserverAdapter(17, downloadListUpdater2);
                // Same wiring for the VideoListFragment with updater kind 3.
                videosToLockLiveData.observe((VideoListFragment) this.arg1, observerAdapter4);
                return Unit.INSTANCE;
        }
    }
}
