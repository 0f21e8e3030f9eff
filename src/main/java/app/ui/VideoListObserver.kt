package app.ui

import androidx.lifecycle.Observer
import ads.SharedState
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket

/**
 * Takes the downloaded videos into the search results and filters them again with the current
 * query. The viewers open the filtered list by position, so it is the shared history list too.
 */
class VideoListObserver(private val fragment: SearchResultsFragment) : Observer<List<VideoDetailsBucket>?> {
    override fun onChanged(value: List<VideoDetailsBucket>?) {
        fragment.allItems.clear()
        if (value != null) {
            fragment.allItems.addAll(value)
        }
        SharedState.historyItems = fragment.filteredItems
        val query = fragment.binding?.searchView?.query?.toString() ?: ""
        if (query.isNotEmpty()) {
            fragment.filterList(query)
            fragment.setEmptyState(false)
        }
    }
}
