package app.settings;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;

import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionShare;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionSubCategory;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import ads.DownloadUtils;
import ads.RecyclerTouchListener;
import app.download.ui.DownloadOptionsSheet;

import app.ui.SearchResultsFragment;

/**
 * Query listener of a search box; kind picks the screen. 18: the search results filter the
 * downloads as the user types; an empty query shows the site chips again instead of the list.
 */
public final class SettingsParser implements SearchView.OnQueryTextListener, RecyclerTouchListener.ClickListener {
    public final Object owner;
    public final int kind;

    public SettingsParser(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (this.kind == 18) {
            SearchResultsFragment fragment = (SearchResultsFragment) this.owner;
            fragment.searchPending = true;
            return onQueryTextChange(query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (this.kind == 18) {
            SearchResultsFragment fragment = (SearchResultsFragment) this.owner;
            if (newText == null || newText.length() == 0) {
                fragment.setEmptyState(true);
            } else {
                fragment.filterList(newText);
                fragment.setEmptyState(false);
            }
            return true;
        }
        return false;
    }

    /**
     * Row taps of a list. 6: DownloadOptionsSheet, the tapped quality becomes the one to download
     * (the others are unticked) and its name and size are shown.
     */
    @Override
    public void onClick(View view, int position) {
        if (this.kind == 7) {
            // 7: ActivityCaptionSubCategory, the tapped caption opens in the share screen.
            ActivityCaptionSubCategory activity = (ActivityCaptionSubCategory) this.owner;
            Intent intent = new Intent(activity, ActivityCaptionShare.class);
            intent.putExtra("SHARE_DATA", activity.captionListAdapter.items.get(position));
            activity.startActivity(intent);
            return;
        }
        if (this.kind == 6) {
            DownloadOptionsSheet sheet = (DownloadOptionsSheet) this.owner;
            if (position < 0 || position >= sheet.videos.size()) {
                return;
            }
            for (int i = 0; i < sheet.videos.size(); i++) {
                ((GeneralVideoInfo) sheet.videos.get(i)).selectedVideo = i == position;
            }
            GeneralVideoInfo video = (GeneralVideoInfo) sheet.videos.get(position);
            if (sheet.binding != null) {
                ((AppCompatTextView) sheet.binding.titleText).setText(video.videoName);
                ((AppCompatTextView) sheet.binding.sizeText).setText(
                        DownloadUtils.formatBytesWithUnits(video.videoSize != null ? video.videoSize : 0));
            }
            sheet.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLongClick(View view, int position) {
    }
}
