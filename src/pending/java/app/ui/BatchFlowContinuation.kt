/*
 * Asks the status loader to refresh images first, then videos.
 */
package app.ui

suspend fun batchFlowContinuation(fragment: StatusTabsFragment) {
    fragment.viewModel.statusLoader.refreshImages()
    fragment.viewModel.statusLoader.refreshVideos()
}
