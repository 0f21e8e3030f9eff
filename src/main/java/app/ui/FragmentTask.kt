/*
 * Runs one of three actions for the PIN lock fragment, chosen by an action code. Action 0 invokes
 * FragmentCallback action 1 with the activity, action 1 removes the fragment and pops the back
 * stack, and any other code clears the lockout and shows the main content. Action 0 guards against
 * a missing or dying activity, and action 1 acts only while fragment state can still change.
 */
package app.ui

import android.app.Activity
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.MainActivity

class FragmentTask(
    private val fragment: PinLockFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val owner = fragment
                val callback = FragmentCallback(owner, 1)
                val activity: Activity? = owner.getActivity()
                // Only run while the fragment is attached to a live activity
                if (activity != null && owner.isAdded() && !owner.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            callback.invoke(activity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                val owner = fragment
                // A null activity makes the comparison null rather than false, so nothing happens;
                // a saved state or a host that is not MainActivity is skipped too.
                if (owner.getActivity()?.getSupportFragmentManager()?.isStateSaved() == false &&
                    owner.getActivity() is MainActivity
                ) {
                    val mainActivity = owner.getActivity() as MainActivity
                    val supportFragmentManager = mainActivity.getSupportFragmentManager()
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    if (supportFragmentManager.getBackStackEntryCount() > 0) {
                        // Enter and exit animations are set; both pop animations are 0, meaning
                        // none.
                        beginTransaction.setCustomAnimations(
                            R.anim.lock_enter,
                            R.anim.lock_exit,
                            0,
                            0
                        )
                        beginTransaction.remove(owner)
                        // The removal commit and popBackStack are both carried out asynchronously
                        // by the fragment manager.
                        beginTransaction.commitAllowingStateLoss()
                        supportFragmentManager.popBackStack()
                    }
                }
            }
            else -> {
                val owner = fragment
                // Ending a lockout resets attemptCount to 0 and isLockedOut to false, together
                // with hiding the lockout view.
                owner.attemptCount = 0
                owner.binding?.lockoutLayout?.setVisibility(8)
                owner.isLockedOut = false
                owner.binding?.createPinLayout?.setVisibility(8)
                owner.binding?.contentLayout?.setVisibility(0)
                if (owner.hasSelection) {
                    owner.showPinLayout()
                } else {
                    owner.binding?.addButton?.setVisibility(0)
                }
                owner.binding?.menuButton?.setVisibility(0)
                owner.binding?.toolbar?.setTitle(owner.getString(R.string.privayyLock))
            }
        }
    }
}
