package cache;

import android.os.SystemClock;
import android.view.View;

import com.teldeto.allsocial.fastsave.fragment.HomeItemsSecondBreak;
import com.teldeto.allsocial.fastsave.model.HomeItems;

import ads.RecyclerTouchListener;
import app.instagram.DownloadViewModel;

/**
 * Merged row-click handler; kind picks the list. Kind 19: a tap on a shortcut of the second home
 * grid hands the shortcut's address or screen name ("History", "Bookmark", "Feedback") to the
 * search screen (searchQuery), at most once per delayMillis.
 */
public final class SettingsCacheFile implements RecyclerTouchListener.ClickListener {
    public final Object owner;
    public final int kind;

    public SettingsCacheFile(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view, int position) {
        switch (kind) {
            default: {
                HomeItemsSecondBreak fragment = (HomeItemsSecondBreak) owner;
                if (position < 0 || position >= fragment.getAdapter().items.size()) {
                    return;
                }
                if (SystemClock.elapsedRealtime() - fragment.lastCheckTime < fragment.delayMillis) {
                    return;
                }
                fragment.lastCheckTime = SystemClock.elapsedRealtime();
                HomeItems item = (HomeItems) fragment.getAdapter().items.get(position);
                ((DownloadViewModel) fragment.getViewModel()).searchQuery.setValue(item.getItemLink());
                // A site's first visit shows the generic how-to sheet once (a screen name is no site).
                if (android.webkit.URLUtil.isNetworkUrl(item.getItemLink())) {
                    HomeItemsSecondBreak.showGenericOnboarding(fragment);
                }
            }
        }
    }

    @Override
    public void onLongClick(View view, int position) {
    }
}
