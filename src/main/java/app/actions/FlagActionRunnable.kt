package app.actions

import app.ui.PinLockFragment
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.teldeto.allsocial.fastsave.activity.PlayerActivity

/**
 * Runs one of several posted tasks against [target] with [flag]; [kind] selects which one.
 */
class FlagActionRunnable(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val flag: Boolean) : Runnable
{
    override fun run() {
        when (kind) {
            // Kind 0 (media3 player: skip-silence change event), kind 2 (zxing camera), kind 4 (a
            // library toggle) and the default (zxing inactivity timer) were library code merged in
            // by R8, using private state; nothing builds them, so they are cut.
            1 -> {
                val defaultIndex = PlayerActivity.START_POSITION
                (target as PlayerActivity).setSystemBarsVisible(flag)
            }
            3 -> {

                val fragment = target as PinLockFragment
                val binding = fragment.binding
                if (binding != null) {
                    binding.errorView.visibility = View.GONE
                    binding.messageView.visibility = View.GONE
                    binding.retryView.visibility = View.GONE
                    binding.countdownView.visibility = View.GONE
                    binding.hintView.visibility = View.GONE
                }
                // The PIN view is reset only when at least one attempt was counted.
                if (fragment.attemptCount > 0) {
                    fragment.attemptCount = 0
                    fragment.resetPinView()
                }
                if (fragment.hasSelection) {
                    val selectionBinding = fragment.binding
                    if (selectionBinding != null) {
                        selectionBinding.selectionView.visibility = View.GONE
                        selectionBinding.selectionLabel.visibility = View.GONE
                    }
                }
                // confirmView is shown only when flag is true. The views hidden above stay hidden
                // either way.
                if (flag) {
                    val confirmBinding = fragment.binding
                    confirmBinding?.confirmView?.visibility = View.VISIBLE
                }
                val progressBinding = fragment.binding
                progressBinding?.progressView?.visibility = View.GONE
                fragment.isPinVisible = false
                val view = fragment.view
                if (view != null) {
                    try {
                        // A failure to hide the keyboard is printed rather than thrown, after all
                        // view state has been updated.
                        val systemService = view.context?.getSystemService("input_method")
                        (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

            }
        }

    }
}
