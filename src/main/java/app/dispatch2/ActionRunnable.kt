/*
 * Runs one of several posted UI or cleanup tasks picked by kind, and each task first casts target
 * to the type it expects. A target that does not match its kind fails at that cast with
 * ClassCastException, and a kind with no branch does nothing. The tasks redraw a player view,
 * scroll a path bar, show the keyboard and focus an input, apply a saved language, simulate
 * clicks, remove a history fragment, run a sheet action on a live host, and close a stream.
 */
package app.dispatch2

import ads.PrefsHolder
import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.HistoryFragment
import app.ui.FragmentHost
import app.ui.TwitterSheetAction
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.textfield.TextInputEditText
import com.teldeto.allsocial.fastsave.activity.ActivityXLogin
import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioEditShare
import databinding.InputDialogBinding
import java.io.ByteArrayInputStream
import java.util.Locale

/**
 * Runs one of several posted tasks against [target]; [kind] selects which one.
 */
class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                (target as PlayerView).invalidate()
            }

            6 -> {
                ActivityXLogin.handleCookies(target as ActivityXLogin)
            }

            7 -> {

                // The binding and its scroll view are both null-checked, so a task posted before
                // the layout exists, or after it is gone, simply skips the scroll.
                val activity = target as ChangeDownloadLocationActivity
                val binding = activity.binding
                if (binding != null) {
                    val scrollView = binding.pathScrollView as HorizontalScrollView?
                    if (scrollView != null) {
                        scrollView.fullScroll(66)
                    }
                }
            }

            8 -> {

                val binding = target as InputDialogBinding
                val root: View = binding.rootView as ConstraintLayout
                // Only the keyboard request sits in the try, so a missing service or a failed cast
                // is printed and the input field still requests focus afterwards.
                try {
                    val systemService = root.context.getSystemService("input_method")
                    (systemService as InputMethodManager).toggleSoftInput(2, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (binding.inputField as TextInputEditText).requestFocus()
            }

            9 -> {
                val sharedText = MainActivity.hasSharedText
                val activity = target as MainActivity
                // The stored language code falls back to "en" when the prefs holder is null or the
                // key is unset. For example, a stored "es" becomes Locale("es") for the whole
                // process and then for this activity's resources.
                val country = PrefsHolder.prefs
                    ?.getString("isLanguageWebBrowserInstaDownload", "en") ?: "en"
                val locale = Locale(country)
                Locale.setDefault(locale)
                // The current configuration is copied so only the locale changes, and the other
                // settings carry over into updateConfiguration.
                val configuration = Configuration(activity.resources.configuration)
                configuration.setLocale(locale)
                activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
            }

            13 -> {
                val activity = target as ActivityBioEditShare
                // Both clicks happen only when isFromEdit is set. The binding is read again
                // before the second click, and either click is skipped when its view is null.
                if (activity.isFromEdit) {

                    val binding = activity.binding
                    if (binding != null) {
                        val editLayout: View? = binding.secondOption as LinearLayout?
                        if (editLayout != null) {
                            editLayout.performClick()

                        }
                    }
                    val currentBinding = activity.binding
                    if (currentBinding != null) {
                        val editText: View? = currentBinding.searchInput as EditText?
                        if (editText != null) {
                            editText.performClick()
                        }
                    }
                }
            }

            19 -> {

                val fragment = target as HistoryFragment
                val mainActivity = fragment.requireActivity() as MainActivity
                val fragmentManager = mainActivity.supportFragmentManager
                // The transaction is begun before the check, but it is only committed when the
                // branch below runs.
                val transaction = fragmentManager.beginTransaction()

                // The transaction is built and committed only when the back stack count is positive.
                if (fragmentManager.backStackEntryCount > 0) {
                    transaction.setCustomAnimations(2130772026, 2130772027, 0, 0)
                    transaction.remove(fragment)
                    // Committing while allowing state loss lets this run even after the activity
                    // has saved its state. popBackStack then queues a pop of the top back stack
                    // entry, which runs asynchronously.
                    transaction.commitAllowingStateLoss()
                    fragmentManager.popBackStack()
                }

            }

            20 -> {
                val fragment = target as FragmentHost
                // The sheet action is built at once but invoked only when the activity is
                // non-null, the fragment is added and not detached, and the activity is neither
                // finishing nor destroyed. Otherwise the branch returns quietly.
                val action = TwitterSheetAction(fragment, 0)
                val activity: Activity? = fragment.activity
                if (activity != null) {
                    if (!(fragment.isAdded && !fragment.isDetached)) {
                        return
                    } else {
                        try {
                            if (activity.isFinishing || activity.isDestroyed) {
                                return
                            } else {
                                action.invoke(activity)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            // Closing a ByteArrayInputStream releases no resources, so the stream can still be
            // read after this task runs.
            23 -> {

                (target as ByteArrayInputStream).close()
            }

        }

    }
}
