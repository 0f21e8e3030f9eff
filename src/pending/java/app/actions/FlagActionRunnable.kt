package app.actions

import app.dispatch.FlagEvent
import app.dispatch.IdleTimer
import app.dispatch.PlayerListener
import app.ui.PinLockFragment
import audio.ListenerHolder
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import camera.CameraSession
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import scanner.TimeoutTask
import toggles.ToggleHolder
import util.Platform

/**
 * Runs one of several posted tasks against [target] with [flag]; [kind] selects which one.
 */
class FlagActionRunnable(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val flag: Boolean) : Runnable
{
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as ListenerHolder
                val apiLevel = Platform.apiLevel
                val player = (holder.listener as PlayerListener).player
                // The event is sent only when the setting actually changes, so posting the same
                // flag twice sends one event.
                if (player.settingEnabled != flag) {
                    player.settingEnabled = flag
                    val event = FlagEvent(flag, 1)
                    player.listeners.sendEvent(23, event)
                }
            }
            1 -> {
                val defaultIndex = PlayerActivity.defaultIndex
                (target as PlayerActivity).updateState(flag)
            }
            2 -> {
                (target as CameraSession).cameraManager.setActive(flag)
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
            4 -> {
                (target as ToggleHolder).toggle.setEnabled(flag)
            }
            else -> {
                val timer = (target as IdleTimerReceiver).timer as IdleTimer
                timer.enabled = flag
                // When the timer has not started, only the enabled flag changes and nothing is
                // posted.
                if (timer.started) {
                    (timer.handler as Handler).removeCallbacksAndMessages(null)
                    // All pending callbacks are removed first, so at most one timeout is queued.
                    // It fires after 300000 ms (five minutes). Disabling drops the pending timeout
                    // without posting a new one.
                    if (timer.enabled) {
                        (timer.handler as Handler).postDelayed(
                            timer.timeoutTask as TimeoutTask,
                            300_000
                        )
                    }
                }
            }
        }

    }
}
