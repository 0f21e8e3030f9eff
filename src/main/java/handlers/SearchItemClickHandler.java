package handlers;

import android.content.SharedPreferences;
import android.view.View;

import ads.PrefsHolder;
import ads.RecyclerTouchListener;
import app.adapter.MediaListAdapter;
import app.ui.SearchFragment;
import kotlin.text.StringsKt;

/**
 * Merged row-click handler; kind picks the list. Kind 18: a tap on a row of the search box's
 * history popup (the search screen's history adapter, site strings) searches or opens that entry
 * as typed input. The header row (shown first while adult sites are allowed and listed) is
 * skipped, and a "-Copied" entry is searched without that suffix, as the row shows it.
 */
public final class SearchItemClickHandler implements RecyclerTouchListener.ClickListener {
    public final Object owner;
    public final int kind;

    public SearchItemClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view, int position) {
        switch (kind) {
            default: {
                SearchFragment fragment = (SearchFragment) owner;
                MediaListAdapter adapter = fragment.historyAdapter;
                SharedPreferences prefs = PrefsHolder.prefs;
                boolean adult = prefs != null && prefs.getBoolean("isAdtSiteInstaDownload", false);
                int index = adult && adapter.hasHeader ? position - 1 : position;
                if (index < 0 || index >= adapter.items.size()) {
                    return;
                }
                String entry = String.valueOf(adapter.items.get(index));
                if (StringsKt.contains(entry, "-Copied", false)) {
                    entry = StringsKt.substringBeforeLast(entry, "-", entry);
                }
                fragment.handleInput(entry);
            }
        }
    }

    @Override
    public void onLongClick(View view, int position) {
    }
}
