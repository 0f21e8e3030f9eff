package app.splash;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.DownloadOptionsFragment;
import app.ui.GalleryFragment;
import app.ui.HistoryFragment;

import com.teldeto.allsocial.fastsave.model.Bookmark;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import time.TimeUtils;

/**
 * A TextWatcher whose callbacks do nothing, for subclasses that override only what they need.
 * Built with an owner and a kind it is the search box of one screen: 1 filters the bookmarks, 2
 * hides the feedback length error once the message is long enough, 3 filters the history.
 */
public class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final Object owner;

    public TextWatcherAdapter() {
        this(null, 0);
    }

    public TextWatcherAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = String.valueOf(s);
        switch (this.kind) {
            case 1: {
                // Same grouping as the full list: a date header before the first match of each
                // day.
                GalleryFragment fragment = (GalleryFragment) this.owner;
                ArrayList filtered = fragment.filteredList;
                filtered.clear();
                for (Object item : fragment.listOld) {
                    Bookmark bookmark = (Bookmark) item;
                    if (StringsKt.contains(bookmark.getHostUrl(), query, false)
                            || StringsKt.contains(bookmark.getTabHostName(), query, false)) {
                        String header = TimeUtils.formatTimestamp(bookmark.getTimeStamp());
                        if (!filtered.contains(header)) {
                            filtered.add(header);
                        }
                        filtered.add(bookmark);
                    }
                }
                fragment.showItems(filtered);
                return;
            }
            case 2: {
                // The message needs 15 characters after trimming, the same rule the send button
                // checks.
                DownloadOptionsFragment fragment = (DownloadOptionsFragment) this.owner;
                if (fragment.binding != null && StringsKt.trim(query).toString().length() >= 15) {
                    fragment.binding.tvError.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                // The whole history on the "History" screen, one host's history otherwise. An
                // empty query matches every entry.
                HistoryFragment fragment = (HistoryFragment) this.owner;
                fragment.filteredResults.clear();
                fragment.filterHistory(query, "History".equals(fragment.title) ? fragment.allItems : fragment.filteredItems);
                fragment.showList(fragment.filteredResults);
                return;
            }
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
