package handlers;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak;
import com.teldeto.allsocial.fastsave.model.HomeItems;

import ads.RecyclerTouchListener;
import app.download.ui.DownloadDialog;
import app.instagram.DownloadViewModel;

/**
 * Merged row-click handler; kind picks the list. Kind 15: a tap on a shortcut of the first home
 * grid hands the shortcut's address or screen name to the search screen (searchQuery), at most
 * once per delayMillis. Kind 7 is a download listener (see onDownloadComplete).
 */
public final class DownloadFailureHandler implements RecyclerTouchListener.ClickListener, OnDownloadListener {
    public final Object owner;
    public final int kind;

    public DownloadFailureHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view, int position) {
        switch (kind) {
            default: {
                HomeItemsFirstBreak fragment = (HomeItemsFirstBreak) owner;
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
                    HomeItemsFirstBreak.showGenericOnboarding(fragment);
                }
            }
        }
    }

    @Override
    public void onLongClick(View view, int position) {
    }

    /**
     * Kind 7: the end of one image download of the post preview sheet (DownloadDialog,
     * app.splash.ClickHandler 16) -- once saved it is counted, and the sheet turns to its completed
     * state when every selected image is saved; a failure closes the progress sheet with a message.
     */
    @Override
    public void onDownloadComplete() {
        DownloadDialog dialog = (DownloadDialog) owner;
        dialog.totalCount++;
        DownloadDialog.showCompletedIfDone(dialog);
    }

    @Override
    public void onError(Error error) {
        DownloadDialog dialog = (DownloadDialog) owner;
        if (dialog.contentDialog != null) {
            dialog.contentDialog.dismiss();
        }
        Toast.makeText(dialog.getContext(), "Download failed, please try again", Toast.LENGTH_SHORT).show();
    }
}
