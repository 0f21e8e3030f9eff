/*
 * Shows a list of saved videos with multi-select, search and an optional banner ad. `onCreateView`
 * builds a SearchBinding from the inflated layout. `onViewCreated` then loads the ad, starts a
 * repository load through the view model, observes `videoList` and wires the toolbar, icon, action
 * button and search listeners. The adapter reports checkbox changes through `onStatusChanged`,
 * which keeps `selectedItems` in step with `videos` and switches between the search layout and the
 * action-button layout. `resetSelection` and `handleBack` switch back: a back press first closes
 * search, then clears any selection, and only then calls `showPrivateCard`. `binding` is null
 * outside the view's lifetime, so every access is null-checked.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import ads.DownloadCallback;
import app.actions2.ObserverCallback;
import app.adapter.VideoListAdapter;
import app.binding.SearchBinding;
import app.dispatch.DispatchRunnable;
import app.download.ui.DispatchLambda;
import app.download.ui.ObserverAdapter;
import app.factory.FragmentViewModelInitializer;
import app.factory.LazyFactory;
import app.instagram.DownloadViewModel;
import app.splash.ClickHandler;
import app.status.StatusRepository;
import utils.ExecutorUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements DownloadCallback so the adapter can report selection changes back to this fragment.
 */
public final class VideoListFragment extends Fragment implements DownloadCallback {
    /**
     * `onStatusChanged` reads this list by adapter position, so it must stay in the adapter's item
     * order. A position past its end throws IndexOutOfBoundsException.
     */
    public ArrayList videos = new ArrayList();
    public final ArrayList callbacks = new ArrayList();
    /**
     * Typed as Object and cast to Lazy on each read. Thread-safety mode NONE does no locking, so
     * it is only correct when read from one thread.
     */
    public final Object viewModelLazy;
    public SearchBinding binding;
    /**
     * Holds elements taken from `videos`. Deselecting removes the first equal element, so the
     * order of selection does not matter.
     */
    public final ArrayList selectedItems = new ArrayList();
    public boolean selectionMode;
    public boolean searchOpen;
    public final VideoListAdapter adapter = new VideoListAdapter();
    /**
     * Bound to the main looper, so posted tasks such as the delayed reset run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public VideoListFragment() {
        // The view model is not built here. The initializer runs on the first `getValue`, which is
        // the first `getViewModel` call or event access.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(11, this, new LazyFactory(this, 28)));
        this.viewModelLazy = lazy;
    }

    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    /**
     * Static so callers holding only the fragment can reset it. It shows a zero count, removes the
     * list padding the action button needed, and after 500 ms runs DeferredTask through `handler`.
     * That delayed task runs even if the view is destroyed in the meantime.
     */
    public static final void resetToolbar(VideoListFragment videoListFragment) {
        SearchBinding searchBinding = videoListFragment.binding;
        if (searchBinding != null) {
            Toolbar toolbar = (Toolbar) searchBinding.toolbar;
            if (toolbar != null) {
                toolbar.setTitle("0 " + videoListFragment.getString(2132017771));
            }
        }
        SearchBinding searchBinding2 = videoListFragment.binding;
        if (searchBinding2 != null) {
            RecyclerView recyclerView = (RecyclerView) searchBinding2.recyclerView;
            if (recyclerView != null) {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }
        videoListFragment.handler.postDelayed(new app.ui.DeferredTask(videoListFragment, 0), 500);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without attaching to `container`, because the fragment manager adds the
        // returned view itself.
        View view = layoutInflater.inflate(2131558535, container, false);

        // `i` always holds the id currently being looked up. When a lookup fails, the exception
        // below names the first missing view.
        int i = 2131361974;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131361974);
        if (materialButton != null) {
            i = 2131362290;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362290);
            if (frameLayout != null) {
                i = 2131362431;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362431);
                if (appCompatImageView != null) {
                    i = 2131362501;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362501);
                    if (appCompatImageView2 != null) {
                        i = 2131362787;
                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131362787);
                        if (appBarLayout != null) {
                            i = 2131362875;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362875);
                            if (relativeLayout != null) {
                                i = 2131362911;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362911);
                                if (recyclerView != null) {
                                    i = 2131362952;
                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, 2131362952);
                                    if (searchView != null) {
                                        i = 2131363100;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363100);
                                        if (toolbar != null) {
                                            // Built only when all views in the chain are found.
                                            // The layout root doubles as the binding root and the
                                            // returned view.
                                            this.binding = new SearchBinding((ConstraintLayout) view, materialButton, frameLayout, appCompatImageView2, relativeLayout, recyclerView, searchView, toolbar, 6);
                                            ConstraintLayout binding = (ConstraintLayout) view;
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failing numeric id into its resource name, so the crash message identifies the
        // view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The ad block runs only when the ad flag is enabled. The list and listeners below are set
        // up either way.
        if (ActivitySplash.Companion.getEnableAds()) {
            Activity activity = this.getActivity();
            FrameLayout frameLayout = null;
            SearchBinding binding = this.binding;
            if (binding != null) {
                frameLayout = (FrameLayout) binding.adContainer;
            }

            String adId = ActivitySplash.Companion.getIdAds();
            Intrinsics.checkNotNullParameter(adId, "adId");
            if (activity != null) {
                // A new AdView is created on each view creation. It is added to the container
                // first and sized afterwards.
                BaseAdView adView = new AdView(activity);
                adView.setAdUnitId(adId);
                if (frameLayout != null) {
                    frameLayout.addView(adView);
                }
                // Anchored adaptive banner sized to the screen width in dp
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The width is converted to dp by dividing pixels by density. For example, 1080 px
                // at density 2.75 gives 392.7, which truncates to 392 dp for the banner.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                        (int) (metrics.widthPixels / metrics.density));
                Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
                adView.setAdSize(adSize);
                // `loadAd` comes after both the unit id and the size are set, since the Mobile Ads
                // SDK needs both before a request.
                adView.loadAd(new AdRequest.Builder().build());
            }
        }

        DownloadViewModel viewModel = getViewModel();
        app.download.ui.DispatchLambda dispatchAction = new app.download.ui.DispatchLambda(21, this, viewModel);
        StatusRepository repository = viewModel.repository;
        // Hands the repository and a lambda holding this fragment and the view model to
        // `ExecutorUtils.execute`. The list data arrives later through `videoList`, not from this
        // call.
        ExecutorUtils.execute(repository, new BottomSheetClickHandler(10, repository, dispatchAction));

        SearchBinding binding = this.binding;

        if (binding != null) {
            VideoListAdapter adapter = this.adapter;
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            // The adapter is attached once here, and `submitVideos` later swaps its items in
            // place.
            recyclerView.setAdapter(adapter);

        }

        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        ObserverCallback action = new ObserverCallback(this, 7);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so updates never reach a stale binding.
        this.getViewModel().videoList.observe(lifecycleOwner, new app.download.ui.ObserverAdapter(1, action));

        SearchBinding toolbarBinding = this.binding;
        if (toolbarBinding != null) {
            // Depends on the toolbar's child order: index 1 is taken as the nav icon. `getChildAt`
            // returns null when there are fewer children, and then no listener is set.
            View navIcon = ((Toolbar) toolbarBinding.toolbar).getChildAt(1);
            if (navIcon != null) {
                navIcon.setOnClickListener(new app.ui.ToolbarClickListener2(this, 0));
            }
        }

        SearchBinding deleteBinding = this.binding;
        if (deleteBinding != null) {
            ((AppCompatImageView) deleteBinding.iconView).setOnClickListener(new app.ui.ToolbarClickListener2(this, 1));
        }

        SearchBinding selectBinding = this.binding;
        if (selectBinding != null) {
            ((MaterialButton) selectBinding.actionButton).setOnClickListener(new ClickHandler(17, this, view));
        }

        SearchBinding searchBinding = this.binding;
        if (searchBinding != null) {
            ((SearchView) searchBinding.searchView).setOnSearchClickListener(new app.ui.ToolbarClickListener2(this, 2));
        }

        SearchBinding focusBinding = this.binding;
        // Three separate listeners cover opening the search, its focus changes and its query text.
        // They are all set on the same SearchView.
        if (focusBinding != null) {
            ((SearchView) focusBinding.searchView).setOnQueryTextFocusChangeListener(new app.ui.FocusChangeHandler(this, 0));
        }

        SearchBinding queryBinding = this.binding;
        if (queryBinding != null) {
            ((SearchView) queryBinding.searchView).setOnQueryTextListener(new app.ui.SearchQueryListener(this));
        }
    }

    /**
     * Replaces the adapter's items and makes this fragment its listener, so checkbox changes come
     * back to `onStatusChanged`. It notifies twice, first with selection mode off and then on,
     * leaving the adapter in selection mode. It does not update `videos`.
     */
    public final void submitVideos(ArrayList detailsList) {
        Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        VideoListAdapter adapter = this.adapter;
        adapter.selectionMode = false;
        adapter.items = detailsList;

        adapter.listener = this;
        adapter.notifyDataSetChanged();
        adapter.selectionMode = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets only the flag and the layout: the action button is hidden (GONE), search is shown
     * (VISIBLE) and padding is cleared. It leaves `selectedItems` alone, so callers must clear it
     * themselves when needed.
     */
    public final void resetSelection() {
        this.selectionMode = false;
        SearchBinding searchBinding = this.binding;
        if (searchBinding != null) {
            View baseView = (MaterialButton) searchBinding.actionButton;
            if (baseView != null) {
                baseView.setVisibility(8);
            }
        }
        SearchBinding searchBinding1 = this.binding;
        if (searchBinding1 != null) {
            SearchView searchView = (SearchView) searchBinding1.searchView;
            if (searchView != null) {
                searchView.setVisibility(0);
            }
        }
        SearchBinding searchBinding2 = this.binding;
        if (searchBinding2 != null) {
            RecyclerView recyclerView = (RecyclerView) searchBinding2.recyclerView;
            if (recyclerView != null) {
                recyclerView.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public final void onStatusChanged(int position, boolean selected) {
        if (selected) {
            SearchBinding searchBinding = this.binding;
            if (searchBinding != null) {
                ((MaterialButton) searchBinding.actionButton).setVisibility(0);
            }
            SearchBinding searchBinding2 = this.binding;
            if (searchBinding2 != null) {
                ((SearchView) searchBinding2.searchView).setVisibility(8);
            }
            // `position` indexes `videos`, not the adapter's own item list, so the two must match.
            this.selectedItems.add(this.videos.get(position));
        } else {
            this.selectedItems.remove(this.videos.get(position));
        }
        SearchBinding searchBinding3 = this.binding;
        if (searchBinding3 != null) {
            ((Toolbar) searchBinding3.toolbar).setTitle(this.selectedItems.size() + " " + getString(2132017771));
        }
        // The layout is decided by the count after the change, not by `selected`. A deselect that
        // leaves items still selected keeps the action layout.
        if (this.selectedItems.size() > 0) {
            SearchBinding searchBinding4 = this.binding;
            if (searchBinding4 != null) {
                ((MaterialButton) searchBinding4.actionButton).setVisibility(0);
            }
            SearchBinding searchBinding5 = this.binding;
            if (searchBinding5 != null) {
                ((SearchView) searchBinding5.searchView).setVisibility(8);
            }
            SearchBinding searchBinding6 = this.binding;
            if (searchBinding6 != null) {
                // Leaves room for the action button below the list
                ((RecyclerView) searchBinding6.recyclerView).setPadding(0, 0, 0, 160);
            }
        } else {
            resetSelection();
        }
    }

    @Override
    public final void onDownloadFinished(int index, VideoDetailsBucket videoDetails, File file) {
    }

    @Override
    public final void bindThumbnail(File file, VideoDetailsBucket videoDetails, int position, ImageView thumbnailView) {
    }

    /**
     * A fragment tagged "loadPrivate" of type PinLockFragment has its card made visible again if
     * its layout is GONE. The final step runs whether or not such a fragment was found.
     */
    public final void showPrivateCard() {
        FragmentActivity activity = this.getActivity();
        View cardView = null;
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        Fragment baseFragment = null;
        if (fragmentManager != null) {
            // A missing fragment, or one that isn't a PinLockFragment, skips the card step but
            // still queues the task.
            baseFragment = fragmentManager.findFragmentByTag("loadPrivate");
        }
        Fragment privateFragment;
        if (baseFragment instanceof PinLockFragment) {
            privateFragment = (PinLockFragment) baseFragment;
        } else {
            privateFragment = null;
        }
        if (privateFragment != null) {
            ConstraintLayout constraintLayout = null;
            View view = privateFragment.getView();
            if (view != null) {
                constraintLayout = (ConstraintLayout) view.findViewById(2131362206);
            }
            // Shows the card again while the layout is hidden
            if (constraintLayout != null && constraintLayout.getVisibility() == 8) {

                View view2 = privateFragment.getView();
                if (view2 != null) {
                    cardView = (CardView) view2.findViewById(2131362011);
                }
                if (cardView != null) {
                    cardView.setVisibility(0);
                }
            }
        }
        View view3 = this.getView();
        if (view3 != null) {
            // Posting to this view's queue runs the task after the current UI work. Nothing is
            // posted once the view is gone, and `activity` may be null when handed over.
            view3.post(new DispatchRunnable(29, activity, this));
        }
    }

    /**
     * Each back press undoes one layer, in this order: an open search is closed, then any
     * selection is cleared, and only when neither applies is `showPrivateCard` called.
     */
    public final void handleBack() {
        if (this.searchOpen) {
            this.searchOpen = false;
            SearchBinding searchBinding2 = this.binding;
            if (searchBinding2 != null) {
                SearchView searchView = (SearchView) searchBinding2.searchView;
                if (searchView != null) {
                    searchView.onActionViewCollapsed();
                }
            }
        } else if (this.selectionMode || !this.selectedItems.isEmpty()) {
            SearchBinding searchBinding3 = this.binding;
            if (searchBinding3 != null) {
                SearchView searchView2 = (SearchView) searchBinding3.searchView;
                if (searchView2 != null) {
                    searchView2.onActionViewCollapsed();
                }
            }
            this.selectionMode = false;
            this.selectedItems.clear();
            resetSelection();
            SearchBinding searchBinding4 = this.binding;
            Object obj = searchBinding4 != null ? (Toolbar) searchBinding4.toolbar : null;
            if (obj != null) {
                ((Toolbar) obj).setTitle(this.selectedItems.size() + " " + getString(2132017771));
            }
            // `selectionMode` is false at this point, so every row in the adapter is unchecked.
            this.adapter.setAllChecked(this.selectionMode);
        } else {
            showPrivateCard();
        }
    }
}
