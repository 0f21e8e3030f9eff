/*
 * Handles a click on a suggestion row in one of two ways, chosen by the mode given at
 * construction. Both paths read the adapter's data field as a SeeMoreAction, reach the
 * SearchFragment it holds, and look up the History entry at the holder's adapter position in that
 * fragment's suggestions list. In both paths a position equal to the list size falls back to index
 * 0. Mode 0 is rate-limited by the fragment's lastClickTime and scrollThreshold and posts a
 * TaskDispatcher onto the row's check image; any other mode opens the entry's host URL at once.
 */
package app.adapter;

import app.dispatch.TaskDispatcher;
import callbacks.SeeMoreAction;
import app.splash.MultiTypeAdapter;
import app.ui.SearchFragment;

import kotlin.jvm.internal.Ref;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.teldeto.allsocial.fastsave.model.History;

import java.util.ArrayList;

public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 posts a deferred task, and any other value opens the URL
     * directly.
     */
    public final int mode;

    public final MultiTypeAdapter owner;
    public final ItemViewHolder holder;

    public HistoryClickListener(MultiTypeAdapter suggestionsAdapter, ItemViewHolder itemViewHolder, int i) {
        this.mode = i;

        this.owner = suggestionsAdapter;
        this.holder = itemViewHolder;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
                case 0:
                    SeeMoreAction bindingAdapterCallback = (SeeMoreAction) this.owner.data;
                    // Nothing happens until a SeeMoreAction has been stored in the owning
                    // adapter's data field.
                    if (bindingAdapterCallback != null) {
                        ItemViewHolder itemHolder = this.holder;
                        int c5 = itemHolder.getAdapterPosition();
                        View pinned = (AppCompatImageView) itemHolder.binding.check;
                        // The index is put in a Ref.IntRef so the posted TaskDispatcher sees the
                        // same index, including the wrap to 0 applied below.
                        Ref.IntRef intRef = new Ref.IntRef();
                        intRef.element = c5;
                        SearchFragment searchBarFragment = (SearchFragment) bindingAdapterCallback.fragment;
                        boolean isEmpty = ((ArrayList) searchBarFragment.suggestionsAdapter.items).isEmpty();
                        if (!isEmpty) {
                            // Clicks within scrollThreshold milliseconds of the last accepted one
                            // are dropped; e.g. lastClickTime 1000 and threshold 500 ignore a
                            // click at 1400 and accept one at 1600.
                            if (SystemClock.elapsedRealtime() - searchBarFragment.lastClickTime > searchBarFragment.scrollThreshold) {
                                MultiTypeAdapter suggestionsAdapter = searchBarFragment.suggestionsAdapter;
                                // Past the last entry wraps around to the first
                                if (intRef.element == ((ArrayList) suggestionsAdapter.items).size()) {
                                    intRef.element = 0;
                                }
                                Object obj = ((ArrayList) suggestionsAdapter.items).get(intRef.element);
                                History searchViewModel = (History) obj;
                                // Posting runs the work on the view's thread after this click
                                // handler returns, not inside it.
                                pinned.post(new TaskDispatcher(searchBarFragment, searchViewModel, intRef, 11));
                                // The timestamp only moves when a task is posted, so ignored
                                // clicks don't extend the quiet window.
                                searchBarFragment.lastClickTime = SystemClock.elapsedRealtime();
                            }
                        }
                    }
                    return;
            default:
                SeeMoreAction bindingAdapterCallback2 = (SeeMoreAction) this.owner.data;
                if (bindingAdapterCallback2 != null) {
                    int c6 = this.holder.getAdapterPosition();
                    SearchFragment searchBarFragment2 = (SearchFragment) bindingAdapterCallback2.fragment;
                    if (((ArrayList) searchBarFragment2.suggestionsAdapter.items).size() > 0) {
                        MultiTypeAdapter suggestionsAdapter2 = searchBarFragment2.suggestionsAdapter;
                        int size = ((ArrayList) suggestionsAdapter2.items).size();
                        ArrayList items = (ArrayList) suggestionsAdapter2.items;
                        // As in mode 0, a position equal to the list size opens the first entry's
                        // URL.
                        if (c6 == size) {
                            String hostUrl = ((History) items.get(0)).getHostUrl();
                            searchBarFragment2.openUrl(hostUrl);
                        } else {
                            String hostUrl2 = ((History) items.get(c6)).getHostUrl();
                            searchBarFragment2.openUrl(hostUrl2);
                        }
                    }
                }
                return;

        }
    }
}
