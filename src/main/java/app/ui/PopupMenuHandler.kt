/*
 * Acts as a one-argument callback for the search fragment, and its behaviour depends on mode. In
 * mode 0 it posts a HistoryUpdateRunnable carrying the value onto the view's message queue. In any
 * other mode it inflates a focusable popup menu anchored to the view. All eight rows share one
 * MultiActionCallback and are told apart only by the index that each PopupItemClickListener
 * carries.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ads.PopupItemClickListener
import com.teldeto.allsocial.fastsave.R
import common.HistoryUpdateRunnable

class PopupMenuHandler(
    private val owner: SearchFragment,
    private val view: View,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Mode 0 receives the history data, every other mode opens the popup menu
        if (mode == 0) {
            view.post(HistoryUpdateRunnable(11, owner, value))
            return
        }

        // In popup mode the value must be an Activity, and any other value makes this cast throw.
        val activity = value as Activity
        val listener = MultiActionCallback(owner, 3)

        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_menu_layout, null)
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupWindow.elevation = 10f
        // The x offset shifts the popup left by the anchor's width plus 450 px, so a 100 px wide
        // view gives -550.
        popupWindow.showAsDropDown(view, -view.width - 450, 0)

        // Each row gets index 0 to 7 in layout order, and the !! makes a row id missing from the
        // layout throw at open time.
        popupView.findViewById<View>(R.id.layout_new_tab)!!
            .setOnClickListener(PopupItemClickListener(listener, popupWindow, 0))

        popupView.findViewById<View>(R.id.layout_bookmark_only)!!
            .setOnClickListener(PopupItemClickListener(listener, popupWindow, 1))

        popupView.findViewById<View>(R.id.layout_downloads)!!
            .setOnClickListener(PopupItemClickListener(listener, popupWindow, 2))

        popupView.findViewById<View>(R.id.layout_exit)!!
            .setOnClickListener(PopupItemClickListener(listener, popupWindow, 3))

        popupView.findViewById<View>(R.id.layout_select_text)!!
            .setOnClickListener(PopupItemClickListener(listener, popupWindow, 4))

        popupView.findViewById<View>(R.id.layout_add_to_bookmark)!!
            .setOnClickListener(PopupItemClickListener(listener, popupWindow, 5))

        popupView.findViewById<View>(R.id.layout_add_to_files)!!
            .setOnClickListener(PopupItemClickListener(listener, popupWindow, 6))

        popupView.findViewById<View>(R.id.layout_add_to_menu)!!
            .setOnClickListener(PopupItemClickListener(listener, popupWindow, 7))
    }
}
