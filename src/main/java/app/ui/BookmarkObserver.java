/*
 * Kotlin Function1 callback for GalleryFragment whose argument type depends on mode. Mode 0
 * observes a LiveData with a mode-2 BookmarkObserver wrapped in DelegatingObserver. Mode 2
 * rebuilds the fragment's list from Bookmark entries and switches between the list and the empty
 * view. Mode 1 hands the activity to ActivityUtils.whenActivityReady with a mode-3 callback. Mode
 * 3, on true, queues RepositoryTask 3 on the repository's executor.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.teldeto.allsocial.fastsave.model.Bookmark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.instagram.DownloadViewModel;
import app.splash.DelegatingObserver;
import app.status.RepositoryTask;
import app.status.StatusRepository;
import app.util.ActivityUtils;
import utils.ExecutorUtils;
import time.TimeUtils;
import ui.layout.SearchListBinding;

public final class BookmarkObserver implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final GalleryFragment fragment;

    public BookmarkObserver(GalleryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                LiveData liveData = (LiveData) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "list");
                GalleryFragment fragment = this.fragment;
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                BookmarkObserver observer = new BookmarkObserver(fragment, 2);
                // Observing with the view lifecycle owner stops updates when the fragment's view
                // is destroyed rather than when the fragment itself is.
                liveData.observe(viewLifecycleOwner, new DelegatingObserver(10, observer));
                return kotlin.Unit.INSTANCE;
            case 1:
                Activity activity = (Activity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "isLive");
                // The mode-3 callback passed on here expects a Boolean and acts only on true.
                ActivityUtils.whenActivityReady(activity, false, new BookmarkObserver(this.fragment, 3));
                return kotlin.Unit.INSTANCE;
            case 2:
                List list = (List) obj;
                GalleryFragment fragment2 = this.fragment;
                fragment2.listOld = list;
                ArrayList items = fragment2.list;
                items.clear();
                // Each bookmark is preceded by its formatted timestamp the first time that string
                // appears. For example, bookmarks formatting to X, X, Y give [X, b1, b2, Y, b3].
                // The contains check scans the whole list, so a header string is never added
                // twice.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Bookmark bookmark = (Bookmark) it.next();
                    String formatTimestamp = TimeUtils.formatTimestamp(bookmark.getTimeStamp());
                    if (!items.contains(formatTimestamp)) {
                        items.add(formatTimestamp);
                    }
                    items.add(bookmark);
                }
                fragment2.showItems(items);
                // Emptiness is read from the adapter's items after showItems, not from the local
                // list. An empty result hides the list and actions (8, View.GONE) and shows the
                // empty view (0, View.VISIBLE). A null binding skips every visibility change.
                if (((ArrayList) fragment2.adapter.items).size() == 0) {
                    SearchListBinding binding = fragment2.binding;
                    if (binding != null) {
                        binding.bookmarkList.setVisibility(8);
                    }
                    if (binding != null) {
                        binding.emptyView.setVisibility(0);
                    }
                    if (binding != null) {
                        binding.listActions.setVisibility(8);
                    }
                } else {
                    SearchListBinding binding = fragment2.binding;
                    if (binding != null) {
                        binding.bookmarkList.setVisibility(0);
                    }
                    if (binding != null) {
                        binding.emptyView.setVisibility(8);
                    }
                    if (binding != null) {
                        binding.listActions.setVisibility(0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    // viewModel is a kotlin.Lazy, so getValue creates the DownloadViewModel on
                    // first use.
                    StatusRepository repository = ((DownloadViewModel) ((kotlin.Lazy) this.fragment.viewModel).getValue()).repository;
                    // Calling getClass() throws if repository is null, before it is handed to the
                    // executor.
                    repository.getClass();
                    ExecutorUtils.execute(repository, new RepositoryTask(repository, 3));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
