/*
 * Function1 callback for HistoryFragment whose argument type is set by mode. Modes 0 and 3 both
 * take a list of History entries and rebuild groupedItems as formatted-timestamp headers, each
 * followed by its entries. Mode 0 does this only when the fragment's title is not "History", and
 * mode 3 only when it is. Mode 1 hands the activity to ActivityUtils.whenActivityReady with mode
 * 2. Mode 2, on true, queues a RepositoryTask chosen by the same title test.
 */
package app.ui;

import android.app.Activity;

import com.teldeto.allsocial.fastsave.model.History;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.status.RepositoryTask;
import app.status.StatusRepository;
import app.util.ActivityUtils;
import utils.ExecutorUtils;
import time.TimeUtils;

public final class HistoryObserver implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final HistoryFragment fragment;

    public HistoryObserver(HistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                List historyList = (List) obj;
                int size = historyList.size();
                HistoryFragment historyFragment = this.fragment;
                // historyTabIndex takes the raw entry count and filteredItems the whole list. Both
                // are set, and groupedItems is cleared, before the title check, even when the
                // rebuild below is skipped.
                historyFragment.historyTabIndex = size;
                ArrayList groupedItems = historyFragment.groupedItems;
                groupedItems.clear();
                historyFragment.filteredItems = historyList;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(historyFragment.title, "History")) {
                    // The isEmpty check skips only the loop. showList and updateEmptyState still
                    // run for an empty list.
                    if (!((Collection) historyList).isEmpty()) {
                        Iterator it = historyList.iterator();
                        while (it.hasNext()) {
                            History history = (History) it.next();
                            String formatTimestamp = TimeUtils.formatTimestamp(history.getTimeStamp());
                            // A header string is added just before the first entry whose timestamp
                            // formats to it. For example, entries formatting to X, X, Y give [X,
                            // h1, h2, Y, h3].
                            if (!groupedItems.contains(formatTimestamp)) {
                                groupedItems.add(formatTimestamp);
                                groupedItems.add(history);
                            } else {
                                groupedItems.add(history);
                            }
                        }
                    }
                    historyFragment.showList(groupedItems);
                    historyFragment.updateEmptyState();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Activity activity = (Activity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "isLive");
                // Passes true to the same helper that BookmarkObserver calls with false.
                ActivityUtils.whenActivityReady(activity, true, new HistoryObserver(this.fragment, 2));
                return kotlin.Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    HistoryFragment fragment = this.fragment;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.title, "History")) {
                        // A "History" fragment queues task 4. Any other title queues task 1 and
                        // also calls clearHistory on the fragment.
                        StatusRepository repository = fragment.getViewModel().repository;
                        repository.getClass();
                        ExecutorUtils.execute(repository, new RepositoryTask(repository, 4));
                    } else {
                        StatusRepository repository2 = fragment.getViewModel().repository;
                        repository2.getClass();
                        ExecutorUtils.execute(repository2, new RepositoryTask(repository2, 1));
                        fragment.clearHistory();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                List filteredList = (List) obj;
                HistoryFragment historyFragment2 = this.fragment;
                if (kotlin.jvm.internal.Intrinsics.areEqual(historyFragment2.title, "History")) {
                    // Any exception while grouping or showing is printed and swallowed, and
                    // groupedItems keeps whatever was added up to that point.
                    try {
                        // Kotlin's non-null check for the allItems setter. A null list throws here
                        // and is caught below.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filteredList, "<set-?>");
                        historyFragment2.allItems = filteredList;
                        ArrayList groupedItems2 = historyFragment2.groupedItems;
                        groupedItems2.clear();
                        Iterator it2 = filteredList.iterator();
                        while (it2.hasNext()) {
                            History history2 = (History) it2.next();
                            String formatTimestamp2 = TimeUtils.formatTimestamp(history2.getTimeStamp());
                            if (!groupedItems2.contains(formatTimestamp2)) {
                                groupedItems2.add(formatTimestamp2);
                                groupedItems2.add(history2);
                            } else {
                                groupedItems2.add(history2);
                            }
                        }
                        historyFragment2.showList(groupedItems2);
                        historyFragment2.updateEmptyState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
