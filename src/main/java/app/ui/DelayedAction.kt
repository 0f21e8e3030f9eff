package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.download.ui.SearchBottomSheet

/**
 * Posted by the search results. kind 0: the file options sheet for the item just prepared;
 * kind 1: the keyboard for the search box, once it has focus.
 */
class DelayedAction(
    private val fragment: SearchResultsFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
        if (kind == 0) {
            SearchBottomSheet().show(activity.supportFragmentManager, "DialogBottomSheetMenu")
        } else {
            val searchView = fragment.binding?.searchView ?: return
            val focused = searchView.findFocus() ?: searchView
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
