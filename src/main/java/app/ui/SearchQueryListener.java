/*
 * Filters the VideoListFragment's videos on every query change and shows or hides its empty
 * layout. Matches are collected in the fragment's callbacks list, which is cleared and refilled on
 * each change, and that list rather than videos is submitted while a query is active. Submitting a
 * query only clears focus.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;

import app.binding.SearchBinding;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Listener for search query text changes.
 * Filters videos based on the search query.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final VideoListFragment searchFragment;

    public SearchQueryListener(VideoListFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // A null or empty query restores the full list. The empty layout is hidden only when there
        // is at least one video. With zero videos its visibility stays as the last query
        // left it.
        if (query == null || query.length() == 0) {
            searchFragment.submitVideos(searchFragment.videos);
            if (searchFragment.videos.size() > 0) {
                SearchBinding binding = searchFragment.binding;
                if (binding != null) {
                    ((RelativeLayout) binding.emptyLayout).setVisibility(View.GONE);
                }
            }
        } else {
            // callbacks is cleared before filtering, so afterwards it holds only the current
            // query's matches. videos itself is never changed here.
            searchFragment.callbacks.clear();
            Iterable videos = searchFragment.videos;
            ArrayList matches = new ArrayList();
            for (Object element : videos) {
                // Case-insensitive substring match on the video name. For example, the query "cat"
                // matches a video named "My Cat Video".
                if (StringsKt.contains(((VideoDetailsBucket) element).getVideoName(), query, true)) {
                    matches.add(element);
                }
            }
            searchFragment.callbacks.addAll(matches);
            searchFragment.submitVideos(searchFragment.callbacks);
            // The empty layout is visible exactly when the current query has no matches.
            if (searchFragment.callbacks.isEmpty()) {
                SearchBinding binding = searchFragment.binding;
                if (binding != null) {
                    ((RelativeLayout) binding.emptyLayout).setVisibility(View.VISIBLE);
                }
            } else {
                SearchBinding binding = searchFragment.binding;
                if (binding != null) {
                    ((RelativeLayout) binding.emptyLayout).setVisibility(View.GONE);
                }
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does no filtering of its own, since the list already follows each text change. It
        // only drops focus, and a null binding or search view makes it a no-op.
        SearchBinding binding = searchFragment.binding;
        if (binding != null) {
            SearchView searchView = (SearchView) binding.searchView;
            if (searchView != null) {
                searchView.clearFocus();
            }
        }
        return false;
    }
}
