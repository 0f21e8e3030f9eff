/*
 * Refreshes status images then videos, but does nothing while either the images or the videos
 * fragment flags a refresh in progress.
 */
package app.ui

import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment
import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment

suspend fun statusFlowContinuation(fragment: StatusTabsFragment) {
    if (WhatsappImagesFragment.isRefreshing || WhatsappVideosFragment.isRefreshing) {
        return
    }

    fragment.viewModel.statusLoader.refreshImages()
    fragment.viewModel.statusLoader.refreshVideos()
}
