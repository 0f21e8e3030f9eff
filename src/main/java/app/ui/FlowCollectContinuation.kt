/*
 * Refreshes status images, then videos, through the view model's loader.
 */
package app.ui

suspend fun flowCollectContinuation(fragment: StatusTabsFragment) {
    fragment.viewModel.statusLoader.refreshImages()
    fragment.viewModel.statusLoader.refreshVideos()
}
