/*
 * Runs one UI step on a MainFragment, chosen by an integer action code, so that each step can be
 * handed to a view or handler as a Runnable. The codes invoke a MainFragmentObserver, close the
 * browser fragment, show dialogs, switch tabs and pages, mount the PIN-lock fragment, submit
 * pending links, check connectivity before network work, or report extraction errors. Any code
 * outside 0 to 12 takes the error path. Code 10 posts another FragmentAction with code 1 to the
 * fragment's view, so those two steps run in that order.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import ads.DownloadUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.download.ui.DownloadSheet
import app.download.ui.ExitBottomSheet
import app.util.ActivityUtils
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.fragment.MainFragment
import kotlinx.coroutines.launch

class FragmentAction (private val fragment: MainFragment, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val setDefaults: MainFragmentObserver = MainFragmentObserver(fragment, 8)
                val activity: FragmentActivity? = fragment.activity

                // The observer runs only while the fragment is attached and its activity is
                // neither finishing nor destroyed, and any exception it throws is printed and
                // swallowed. Code 1 follows the same rules with argument 7.
                if (activity != null && fragment.isAdded && !fragment.isDetached) {
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            setDefaults.invoke(activity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
            1 -> {
                val setDefaults: MainFragmentObserver = MainFragmentObserver(fragment, 7)
                val activity: FragmentActivity? = fragment.activity

                if (activity != null && fragment.isAdded && !fragment.isDetached) {
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            setDefaults.invoke(activity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }
            2 -> {
                // Closes the loaded browser fragment, if any.

                val activity: FragmentActivity? = fragment.activity

                val manager = activity?.supportFragmentManager

                // Only a fragment found under the tag "loadWebView" that is a BrowserFragment gets
                // closed. Any other result, including a missing activity, is skipped.
                val pyLoad: Fragment? = manager?.findFragmentByTag("loadWebView")

                (pyLoad as? BrowserFragment)?.closeBrowser(true)

                // postValue hands the value to the main thread for later delivery, so observers
                // see true only after this run returns.
                if (!AppFlags.skipPageStateReset) {
                    fragment.getMainViewModel().pageState.postValue(true)
                }

            }
            3 -> {
                // Opens the application exit confirmation dialog.
                val builder = ExitBottomSheet()
                // requireActivity throws IllegalStateException if the fragment is not attached.
                builder.show(fragment.requireActivity().supportFragmentManager, "DialogExitBottomSheet")

            }
            4 -> {
                // Selects the first tab in the bottom bar.
                fragment.binding?.bottomBar?.selectTabAt(0, true)

            }
            5 -> {
                // Selects the second tab and updates the percent flag from the preferences.
                fragment.binding?.bottomBar?.selectTabAt(1, true)
                fragment.binding?.viewPager?.setCurrentItem(1, false)
                val logger = fragment.getPreferences()
                val percentageInfo = logger.sharedPreferences?.getString("percentage", "")

                // A stored value of "66" sets the flag to true and "100" sets it to false. Any
                // other value, including the empty default when the key is missing, leaves the
                // flag unchanged.
                if (percentageInfo == "66") {
                    fragment.getMainViewModel().percentLiveData.postValue(true)
                } else if (percentageInfo == "100") {
                    fragment.getMainViewModel().percentLiveData.postValue(false)
                }

            }
            6 -> {
                // Mounts the private fragment if not already present.
                val activity: FragmentActivity? = fragment.activity

                val manager = activity?.supportFragmentManager

                val pete: Fragment? = manager?.findFragmentByTag("loadPrivate")

                // A new PinLockFragment is built when nothing under "loadPrivate" is a
                // PinLockFragment. It is loaded into the private container only when the host
                // activity is a MainActivity.
                if ((pete as? PinLockFragment) == null) {
                    val fragmentPrivate = PinLockFragment()
                    fragment.binding?.privateContainer?.visibility = View.VISIBLE
                    val activity = fragment.activity
                        if (activity is MainActivity) {
                            DownloadUtils.loadWebFragment(
                                activity,
                                fragment.binding?.privateContainer,
                                fragmentPrivate,
                                true,
                                "private",
                                "loadPrivate"
                            )
                        }
                }

            }
            7 -> {
                // Shows the first page and selects the first tab.
                fragment.binding?.viewPager?.setCurrentItem(0, true)
                fragment.binding?.bottomBar?.selectTabAt(0, true)

            }
            8 -> {
                // Selects the third tab in the bottom bar.
                fragment.binding?.bottomBar?.selectTabAt(2, true)
                fragment.binding?.viewPager?.setCurrentItem(2, false)

            }
            9 -> {
                // Displays the download bottom sheet unless the fragment manager state is saved.

                val activity = fragment.activity

                if (activity != null) {
                    val manager = activity.supportFragmentManager
                    if (manager != null) {
                        // Showing a dialog after the fragment manager has saved its state throws
                        // IllegalStateException, so the sheet is skipped then. The loading
                        // indicator is hidden in either case.
                        if (!manager.isStateSaved) {
                            val dialog = DownloadSheet()
                            dialog.show(manager, "DialogBottomSheetFragment")
                        }
                    }
                }

                fragment.setLoadingVisible(false)

            }
            10 -> {

                // Passes the pending links to the view model.
                fragment.getMainViewModel().submitLinks(fragment.pendingLinks)
                // Stops the poll timer if it is running.
                if (fragment.isTimerRunning) {
                    // The timer is cancelled only when isTimerRunning says it is running, and the
                    // flag is cleared so the next check sees it stopped. Code 1 is posted to the
                    // view and runs on the UI thread afterwards, or not at all when the view is
                    // null.
                    fragment.pollTimer.cancel()
                    fragment.isTimerRunning = false

                    fragment.view?.post(FragmentAction(fragment, 1))

                }

                fragment.setLoadingVisible(false)

            }
            11 -> {

                val context = fragment.requireContext()
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = cm.activeNetwork
                val capabilities = network?.let {
                    cm.getNetworkCapabilities(it)
                }
                // hasInternet is false when there is no active network or no capabilities for it.
                // The check reads only the declared internet capability, not whether access was
                // validated.
                val hasInternet =
                    capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

                if (hasInternet) {
                    // The coroutine is tied to the fragment's lifecycleScope and is cancelled when
                    // that lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        networkCoroutine(fragment)
                    }
                } else {
                    ActivityUtils.showNoConnection(fragment.requireActivity())
                }


            }
            12 -> {
                // Selects the second tab and sets the percent flag.
                fragment.binding?.bottomBar?.selectTabAt(1, true)
                fragment.binding?.viewPager?.setCurrentItem(1, false)
                // Unlike code 5, the flag is always set to true without reading the preferences.
                fragment.getMainViewModel().percentLiveData.postValue(true)

            }
            else -> {
                // Stops the poll timer and reports the extraction error.
                fragment.pollTimer.cancel()
                fragment.isTimerRunning = false

                // The timer is cancelled even when the fragment is detached, but the toast and the
                // error report need an attached fragment, because requireActivity and getString
                // fail otherwise.
                if (fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    val uel = fragment.getString(R.string.error_extracting)
                    val msg = Toast.makeText(activity, uel, Toast.LENGTH_SHORT)
                    msg.show()

                    fragment.showDownloadError(fragment.pendingLink)

                }
            }
        }
    }
}
