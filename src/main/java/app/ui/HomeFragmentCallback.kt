/*
 * Dispatches one-argument callbacks for the search home screen: each instance pairs a
 * SearchFragment with an integer kind, and invoking it runs the matching companion handler, which
 * casts the argument to the type that handler expects. Many handlers react to viewModel LiveData
 * events and then reset that event to false, null or an empty string. Handlers chain by building
 * new instances with other kinds: a WhatsApp search leads to kind 9, 11, 12 or 13, the access
 * dialogs lead to 14 or 17, the storage dialog to 16, and history loading feeds kind 22. Shared
 * state lives on the fragment: its binding, prefs, viewModel and fields such as pendingQuery and
 * pageAfterGrant. Whether a browser is open is decided by looking up fragments by tag, mainly
 * "loadWebView".
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import ads.AdManager
import ads.DownloadUtils
import callbacks.SeeMoreAction
import app.dispatch2.DocumentFilter
import app.download.ui.DispatchLambda
import app.download.ui.ObserverAdapter
import app.splash.ActionClickListener
import app.splash.BottomSheetDismissListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.activity.WhatsappPermission
import com.teldeto.allsocial.fastsave.model.NewTabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.layout.EngineRowsBinding
import app.util.ActivityUtils
import java.io.File
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * The fragment is the target of every handler, and kind picks which handler runs; the same kind
 * must always be paired with the argument type its handler casts to, or invoke throws a
 * ClassCastException.
 */
class HomeFragmentCallback(
    val fragment: SearchFragment,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * Kinds 0 to 21 map one-to-one to handlers, and any other value, such as the 22 used by
     * onLoadHistory, falls through to onHistoryLoaded.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> onSearchReset(fragment, obj)
            1 -> onDelayedTabLoad(fragment, obj)
            2 -> onTabCountChanged(fragment, obj)
            3 -> onPermissionRequested(fragment, obj)
            4 -> onSearchQuery(fragment, obj)
            5 -> onClipboardLink(fragment, obj)
            6 -> onSharedLink(fragment, obj)
            7 -> onOpenPage(fragment, obj)
            8 -> onStoragePermissionDialog(fragment, obj)
            9 -> onWhatsappNotFound(fragment, obj)
            10 -> onScrollToTop(fragment, obj)
            11 -> onWhatsappAccess(fragment, obj)
            12 -> onWhatsappBusinessAccess(fragment, obj)
            13 -> onWhatsappStatusNotFound(fragment, obj)
            14 -> onOpenWhatsappTree(fragment, obj)
            15 -> onSearchText(fragment, obj)
            16 -> onStoragePermissionResult(fragment, obj)
            17 -> onOpenWhatsappBusinessTree(fragment, obj)
            18 -> onOpenTab(fragment, obj)
            19 -> onShowEngineSheet(fragment, obj)
            20 -> onHistorySuggestions(fragment, obj)
            21 -> onLoadHistory(fragment, obj)
            else -> onHistoryLoaded(fragment, obj)
        }
    }

    /**
     * Every handler takes the fragment explicitly and keeps no state of its own, so they can also
     * be called directly without an instance.
     */
    companion object {

        /**
         * Runs only for true. The input is cleared and the popup hidden only while the input has
         * focus, but the static ad flag and the event reset happen on every true call.
         */
        fun onSearchReset(fragment: SearchFragment, obj: Any?) {
            if (!(obj as Boolean)) return

            SearchFragment.isAdShown = false

            // Clearing focus before the text keeps the popup dismissal tied to a user who was
            // actually typing.
            if (fragment.binding?.searchInput?.hasFocus() == true) {
                // Check if the input is still focused
                fragment.binding?.searchInput?.clearFocus()

                // Clear the input
                fragment.binding?.searchInput?.setText("")

                // Dismiss the history popup
                fragment.hidePopup()
            }

            fragment.viewModel.clearSearchEvent.postValue(false)
        }

        /**
         * Only a true value schedules DelayedTabLoader in mode 2 on the main looper after one
         * second; false does nothing.
         */
        fun onDelayedTabLoad(fragment: SearchFragment, obj: Any?) {
            if (!(obj as Boolean)) return
            Handler(Looper.getMainLooper()).postDelayed(DelayedTabLoader(fragment, 2), 1000L)
        }

        fun onTabCountChanged(
            fragment: SearchFragment,
            obj: Any?
        ) {
            // A zero count is shown as "1", so the badge never reads 0; for example 0 shows "1"
            // and 3 shows "3". Nothing happens if the binding is gone.
            val number = obj as Int?
            if (number == null || number != 0) {
                val numberText = fragment.binding?.tabCountText ?: return
                numberText.text = number!!.toString()
            } else {
                val numberText = fragment.binding?.tabCountText ?: return
                numberText.text = "1"
            }
        }

        /**
         * Acts only on true, so setting the event back to false below makes a repeated delivery of
         * false a no-op here.
         */
        fun onPermissionRequested(fragment: SearchFragment, obj: Any?) {
            if (!(obj as Boolean)) return
            fragment.requestStoragePermission()
            // setValue is synchronous and must run on the main thread, unlike the postValue calls
            // used elsewhere in this class.
            val onGranted = fragment.viewModel.requestPermissionEvent
            onGranted.setValue(false)
        }

        /**
         * Treats the submitted text either as a keyword ("whatsapp", "Facebook", "History",
         * "Feedback", "Bookmark", matched case-sensitively as written) or as a free search. Empty
         * text returns at once, and so does any query while "appRestart" is true, in which case
         * the input, popup and searchQuery are left untouched.
         */
        fun onSearchQuery(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val key = obj as String

            if (key.length <= 0) return
            if (key == "") return
            val sharedPref = fragment.prefs
            if (sharedPref.sharedPreferences?.getBoolean("appRestart", false) == true) return
            // The input and popup are cleared before branching, so every path past this point
            // starts from an empty search box.
            fragment.binding?.searchInput?.setText("")
            fragment.hidePopup()
            if (key == "whatsapp") {
                // pageAfterGrant records which page the permission flow should open once storage
                // access is granted.
                fragment.pageAfterGrant = "Whatsapp"
                // Before API 30 both the legacy WhatsApp folders and the Android/media folders are
                // checked, in that order; the first existing .Statuses folder wins.
                if (Build.VERSION.SDK_INT < 30) {
                    if (DownloadUtils.fileExistsOnExternal("WhatsApp/Media/.Statuses")) {
                        fragment.requestStoragePermission()
                    } else if (DownloadUtils.fileExistsOnExternal("WhatsApp Business/Media/.Statuses")) {
                        // Storing "wb" under "whatsapp" marks that the Business app's folder was
                        // the one found.
                        fragment.prefs.putString("whatsapp", "wb")
                        fragment.requestStoragePermission()
                    } else if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")) {
                        fragment.requestStoragePermission()
                    } else if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        fragment.prefs.putString("whatsapp", "wb")
                        fragment.requestStoragePermission()
                    } else {
                        // No status folder in any of the four places: kind 9 shows the not-found
                        // message, run only while the activity is alive.
                        DownloadUtils.runIfActivityAlive(
                            fragment,
                            HomeFragmentCallback(fragment, 9)
                        )
                    }
                } else {
                    // From API 30 only the Android/media locations are checked. The
                    // WHATSAPP_STATUS flag decides between asking for storage directly and showing
                    // the access dialog (kind 11); the Business app follows the same pattern with
                    // kind 12, and neither folder leads to kind 13.
                    if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")) {
                        if (fragment.prefs.sharedPreferences.getBoolean("WHATSAPP_STATUS", false)) {
                            fragment.requestStoragePermission()
                        } else {
                            DownloadUtils.runIfActivityAlive(
                                fragment,
                                HomeFragmentCallback(fragment, 11)
                            )
                        }
                    }
                    else {
                        if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                            if (fragment.prefs.sharedPreferences.getBoolean("WHATSAPP_BUSINESS_STATUS", false)) {
                                fragment.requestStoragePermission()
                            } else {
                                DownloadUtils.runIfActivityAlive(
                                    fragment,
                                    HomeFragmentCallback(fragment, 12)
                                )
                            }
                        } else {
                            DownloadUtils.runIfActivityAlive(
                                fragment,
                                HomeFragmentCallback(fragment, 13)
                            )
                        }
                    }
                }
            } else if (key == "Facebook") {
                // The Facebook and History keywords select the tab by name, fire the open-tab
                // event and hide the home content, in that order.
                fragment.viewModel.selectTab("Facebook")
                fragment.viewModel.openTabEvent.postValue(true)
                fragment.viewModel.setHomeVisible(false)
            } else if (key == "History") {
                fragment.viewModel.selectTab("History")
                fragment.viewModel.openTabEvent.postValue(true)
                fragment.viewModel.setHomeVisible(false)
            } else if (key == "Feedback") {
                // Feedback and Bookmark only fire their events; no tab is selected and home stays
                // visible.
                fragment.viewModel.feedbackEvent.postValue(true)
            } else if (key == "Bookmark") {
                fragment.viewModel.bookmarkEvent.postValue(true)
            } else {
                // Any other text is a web search, which needs a network connection; offline the
                // no-internet dialog is shown instead.
                val context = fragment.requireActivity()
                if (DownloadUtils.isNetworkConnected(context)) {
                    val softInput = fragment.binding?.searchInput
                    DownloadUtils.hideKeyboard(softInput)

                    // linkSearch is set to false because this is typed text and not a pasted link,
                    // and openPageEvent is cleared before the interstitial flow starts.
                    fragment.prefs.putBoolean("linkSearch", false)
                    fragment.viewModel.openPageEvent.postValue(null)
                    // The query travels to the interstitial call inside DocumentFilter kind 18,
                    // together with the ads-enabled flag from ActivitySplash.
                    AdManager.showInterstitialForFragment(fragment.requireActivity(), ActivitySplash.enableAds, DocumentFilter(18, fragment, key))
                    // When tabs are showing or a WebView is open, DelayedTabLoader mode 3 runs
                    // half a second later.
                    if (fragment.isShowingTabs || SearchFragment.isWebViewOpen) {
                        Handler(Looper.getMainLooper()).postDelayed(DelayedTabLoader(fragment, 3), 500L)
                    }
                } else {
                    val context = fragment.requireActivity()
                    ActivityUtils.showNoInternetDialog(context)
                }
            }
            // Resets the query event on every path that got past the early returns, keyword or
            // not.
            fragment.viewModel.searchQuery.postValue("")
        }

        /**
         * Opens a link found on the clipboard. Null or empty text does nothing, and the
         * clipboardLink event is then left as it is.
         */
        fun onClipboardLink(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val sharedPref = obj as String?
            if (sharedPref != null) {
                if (sharedPref.length > 0) {
                    // Find the current browser fragment
                    val activity = fragment.activity
                    // The browser fragment lookup decides below whether the link loads in place
                    // (mode 0) or in a freshly added tab (mode 1).
                    val check = activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? BrowserFragment

                    // Check if URL is from Twitter
                    if (sharedPref.startsWith("https://twitter.com/", false)) {
                        // Twitter links are put back on the clipboard as plain text and saved
                        // under "copiedTextSaved"; a failing clipboard call is ignored.
                        val context = fragment.requireActivity()
                        try {
                            val clipboard = context.getSystemService("clipboard") as? ClipboardManager
                            val clip: ClipData = ClipData.newPlainText("label", sharedPref)
                            clipboard?.setPrimaryClip(clip)
                        } catch (e: Exception) {
                        }
                        // The clipboard is emptied again at the end of this method, so the saved
                        // preference is where this link remains.
                        fragment.prefs.putString("copiedTextSaved", sharedPref)
                    }

                    // Update UI state
                    fragment.viewModel.browserVisible.setValue(true)
                    // pendingQuery holds the link while the WebViewUrlLoader waits 400 ms before
                    // loading it.
                    fragment.pendingQuery = sharedPref

                    // Check if WebView is open - if not, open a new tab
                    if (check == null) {
                        // No browser open, load the URL
                        Handler(Looper.getMainLooper()).postDelayed(
                            WebViewUrlLoader(fragment, sharedPref, 0),
                            400L
                        )
                    } else {
                        // Browser exists, create another tab
                        fragment.viewModel.addNewTab()
                        // Tab count example: a stored "num_of_tabs" of 2 becomes 3, is written
                        // back and posted to tabCount; a missing value counts as 0, giving 1.
                        val numberOfTabs =
                            fragment.prefs.sharedPreferences.getInt("num_of_tabs", 0) + 1
                        // This putInt takes the value first and the key second.
                        fragment.prefs.putInt(numberOfTabs, "num_of_tabs")

                        fragment.viewModel.tabCount.postValue(numberOfTabs)
                        Handler(Looper.getMainLooper()).postDelayed(
                            WebViewUrlLoader(fragment, sharedPref, 1),
                            400L
                        )
                    }

                    // Reset the clipboard link
                    fragment.viewModel.clipboardLink.postValue(null)

                    // Clear the clipboard
                    val context1 = fragment.requireContext()
                    // Replaces the clipboard with an empty clip; any failure is printed and
                    // ignored.
                    try {
                        val clipboard = context1.getSystemService("clipboard") as? ClipboardManager
                        val clip: ClipData = ClipData.newPlainText("", "")
                        clipboard?.setPrimaryClip(clip)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Handles a link shared into the app. Facebook, fb.watch and Instagram hosts go to the
         * social link flow, and every other host goes to DispatchLambda kind 9. Any non-null
         * value, even empty, resets sharedLink at the end.
         */
        fun onSharedLink(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val result = obj as String?
            val url = Ref.ObjectRef<String?>()
            // The link sits in a Ref holder because that same holder object is handed to
            // DispatchLambda below.
            url.element = result
            if (result != null) {
                if (result.length > 0) {
                    // Drop any text before the first link
                    if ((url.element as CharSequence).contains("https://", false)) {
                        val current = url.element as String
                        url.element = "https://" + current.substringAfter("https://", current)
                    }
                    try {
                        // Parsing with URL throws for text that is not a valid URL, for example a
                        // bare "a.com" with no scheme; the outer catch then prints the error and
                        // nothing is opened.
                        val host = URL(url.element as String).host
                        if (
                            !host.contains("facebook.com", false) &&
                            !host.contains("fb.watch", false) &&
                            !host.contains("instagram.com", false)
                        ) {
                            // The dispatch runs only while the fragment is added and not detached
                            // and its activity is neither finishing nor destroyed; otherwise the
                            // link is dropped.
                            val dispatch = DispatchLambda(9, fragment, url)
                            val activity: Activity? = fragment.activity
                            if (activity != null && fragment.isAdded && !fragment.isDetached) {
                                try {
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        dispatch.invoke(activity)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            // Social links make the browser visible and are passed on through
                            // socialLink.
                            fragment.viewModel.browserVisible.setValue(true)
                            fragment.viewModel.socialLink.postValue(url.element)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Posting null consumes the event, whether or not the link was handled.
                fragment.viewModel.sharedLink.postValue(null)
            }
        }

        /**
         * Opens a named page or URL, but what is allowed depends on which fragments are found by
         * tag. A null or empty value does nothing and leaves the event set.
         */
        fun onOpenPage(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val url = obj as String?

            if (url != null && url.length != 0) {
                val context = fragment.requireActivity()
                val supportFragmentManager = context.supportFragmentManager
                // The seven lookups are made on the activity's fragment manager; only the browser
                // lookup is used on its own, and the other six matter only when all of them are
                // found.
                val check = supportFragmentManager.findFragmentByTag("loadWebView") as? BrowserFragment
                val check2 = supportFragmentManager.findFragmentByTag("loadSettings") as? SettingsFragment
                val check3 = supportFragmentManager.findFragmentByTag("loadBookmark") as? GalleryFragment
                val check4 = supportFragmentManager.findFragmentByTag("loadHistory") as? HistoryFragment
                val check5 = supportFragmentManager.findFragmentByTag("loadFacebook") as? FacebookFragment
                val check6 = supportFragmentManager.findFragmentByTag("loadInstagram") as? InstagramHdFragment
                val check7 = supportFragmentManager.findFragmentByTag("loadTwitter") as? FragmentHost
                // With no browser, anything except "Home" is opened after the keyboard is hidden;
                // a failure to hide the keyboard is printed and does not stop the opening.
                if (check == null) {
                    if (url != "Home") {
                        val softKeyboard = fragment.binding?.searchInput
                        try {
                            val systemService = softKeyboard?.context?.getSystemService("input_method")
                            val inputMethodManager = systemService as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(softKeyboard?.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fragment.openUrl(url)
                    }
                } else if (check2 != null && check3 != null && check4 != null && check5 != null && check6 != null && check7 != null) {
                    // When the browser and all six other fragments are found, only "Whatsapp" is
                    // opened.
                    if (url == "Whatsapp") {
                        fragment.openUrl(url)
                    }
                } else {
                    when (url) {
                        "History", "Facebook", "Twitter", "Settings", "Whatsapp", "Instagram", "Bookmark" ->
                            fragment.openUrl(url)
                    }
                }
                // Cleared with setValue on every non-empty value, whether or not a page was
                // opened.
                fragment.viewModel.openPageEvent.setValue(null)
            }
        }

        fun onStoragePermissionDialog(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val activity = obj as Activity
            // The dialog receives a kind 16 callback, which launches the runtime storage
            // permission request when it is called with true.
            ActivityUtils.showStoragePermissionDialog(activity, HomeFragmentCallback(fragment, 16))
        }

        /**
         * Shows the string resource on the activity passed in; kind 13 shows the same message.
         */
        fun onWhatsappNotFound(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val context = obj as Activity
            val string = fragment.getString(2132017855)
            ActivityUtils.showMessage(context, string)
        }

        /**
         * Acts only on true and resets the event to false afterwards, even when there is no scroll
         * view to move.
         */
        fun onScrollToTop(fragment: SearchFragment, obj: Any?) {
            if (!(obj as Boolean)) return

            // Scroll the NestedScrollView back to its origin
            val binding = fragment.binding
            var scrollY: Int? = null
            if (binding?.scrollView != null) {
                val view = binding.scrollView
                // smoothScrollBy takes distances, so the negated current offsets move the view
                // back to 0,0; for example at scrollY 640 it scrolls by -640 over 1000 ms.
                val dx = 0 - view.scrollX
                fragment.binding?.scrollView?.let { scrollY = it.scrollY }
                view.smoothScrollBy(
                    dx,
                    0 - scrollY!!,
                    1000
                )
            }

            // Reset the scroll request
            fragment.viewModel.scrollToTopEvent.postValue(false)
        }

        /**
         * The access dialog gets true for the regular app and a kind 14 callback that opens the
         * folder picker on WhatsApp's status folder.
         */
        fun onWhatsappAccess(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val activity = obj as Activity
            ActivityUtils.showWhatsappAccessDialog(activity, true, HomeFragmentCallback(fragment, 14))
        }

        /**
         * Same dialog with false for the Business app, and kind 17 for the Business folder picker.
         */
        fun onWhatsappBusinessAccess(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val activity = obj as Activity
            ActivityUtils.showWhatsappAccessDialog(activity, false, HomeFragmentCallback(fragment, 17))
        }

        /**
         * Reached when neither Android/media status folder exists on API 30 and above.
         */
        fun onWhatsappStatusNotFound(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val context = obj as Activity
            val string = fragment.getString(2132017855)
            ActivityUtils.showMessage(context, string)
        }

        /**
         * Acts only on true and only when the host is MainActivity. Opens the system folder picker
         * at WhatsApp's status folder, then also starts the WhatsappPermission screen.
         */
        fun onOpenWhatsappTree(fragment: SearchFragment, obj: Any?) {
            if (!(obj as Boolean)) return
            val mainActivity = fragment.requireActivity() as? MainActivity ?: return
            val storageManager = mainActivity.getSystemService("storage") as StorageManager
            val filePath = "${Environment.getExternalStorageDirectory()}${File.separator}Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
            // The path is percent-encoded, with %2F for each slash. The Android/media location is
            // preferred when it is a directory; otherwise the legacy path is used.
            val requestPath = if (File(filePath).isDirectory) {
                "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            } else {
                "WhatsApp%2FMedia%2F.Statuses"
            }

            val intent: Intent
            // From API 29 the intent comes from the primary storage volume, which carries that
            // volume's root as its initial URI.
            if (Build.VERSION.SDK_INT >= 29) {
                // For Android 10+ (SAF)
                intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
                val uri = intent.getParcelableExtra<Uri>(android.provider.DocumentsContract.EXTRA_INITIAL_URI)!!

                val uriStr = uri.toString()
                // Turns the root URI into a document URI and appends an encoded colon plus the
                // path; for example ".../root/primary" becomes
                // ".../document/primary%3AAndroid%2Fmedia%2F...", so the picker opens inside that
                // folder.
                val replacedUri = uriStr.replace("/root/", "/document/", false)
                val finalUri = "${replacedUri}%3A${requestPath}"
                intent.putExtra(android.provider.DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(finalUri))
            } else {
                // Below API 29 the plain OPEN_DOCUMENT_TREE action is used with the bare encoded
                // path as the initial URI.
                intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                intent.putExtra(android.provider.DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(requestPath))
            }
            // The read, write, persistable and prefix grant flags are added on both branches.
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            try {
                // The result returns to MainActivity under whatsappRequestCode; a launch failure
                // is printed and not rethrown.
                mainActivity.startActivityForResult(intent, mainActivity.whatsappRequestCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs right after the picker launch, whether or not that launch threw.
            mainActivity.startActivity(Intent(mainActivity, WhatsappPermission::class.java))
        }

        /**
         * Business-app twin of onOpenWhatsappTree, with Business paths and
         * whatsappBusinessRequestCode.
         */
        fun onOpenWhatsappBusinessTree(fragment: SearchFragment, obj: Any?) {
            if (!(obj as Boolean)) return

            val mainActivity = fragment.requireActivity() as? MainActivity ?: return
            val storageManager = mainActivity.getSystemService("storage") as StorageManager
            val filePath = "${Environment.getExternalStorageDirectory()}${File.separator}Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
            // "%20" encodes the space in "WhatsApp Business".
            val requestPath = if (File(filePath).isDirectory) {
                "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
            } else {
                "WhatsApp%20Business%2FMedia%2F.Statuses"
            }

            val intent: Intent
            if (Build.VERSION.SDK_INT >= 29) {
                // For Android 10+ (SAF)
                intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
                val uri = intent.getParcelableExtra<Uri>(android.provider.DocumentsContract.EXTRA_INITIAL_URI)!!
                val uriStr = uri.toString()
                val replacedUri = uriStr.replace("/root/", "/document/", false)
                val finalUri = "${replacedUri}%3A${requestPath}"
                intent.putExtra(android.provider.DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(finalUri))
            } else {
                intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                intent.putExtra(android.provider.DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(requestPath))
            }
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            try {
                mainActivity.startActivityForResult(intent, mainActivity.whatsappBusinessRequestCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Unlike the regular variant, this start passes "call" = "whatsapp" to
            // WhatsappPermission.
            val permissionIntent = Intent(mainActivity, WhatsappPermission::class.java)
            permissionIntent.putExtra("call", "whatsapp")
            mainActivity.startActivity(permissionIntent)
        }

        /**
         * Puts non-empty text into the search box and clears the event; empty text leaves both
         * unchanged.
         */
        fun onSearchText(fragment: SearchFragment, obj: Any?) {
            val str = obj as String
            if (str.length > 0) {
                val softInput = fragment.binding?.searchInput
                if (softInput != null) softInput.setText(str)
                fragment.viewModel.searchText.setValue(null)
            }
        }

        /**
         * Only true launches the read and write external storage request through the fragment's
         * permissionLauncher.
         */
        fun onStoragePermissionResult(fragment: SearchFragment, obj: Any?) {
            if (!(obj as Boolean)) return
            val permissions = listOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ).toTypedArray()
            fragment.permissionLauncher.launch(permissions)
        }

        /**
         * Opens the host URL of a NewTabs item; null does nothing.
         */
        fun onOpenTab(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val openbrowser = obj as NewTabs?
            if (openbrowser != null) {
                // Retry later while the tab state is busy
                if (fragment.viewModel.tabState.isBusy) {
                    // While tabState is busy, DelayedTabLoader mode 0 is scheduled 800 ms later
                    // and nothing else happens now.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedTabLoader(fragment, 0),
                        800L
                    )
                    return
                }

                // Get reference to the WebView fragment if it exists
                val activity = fragment.activity
                val check = activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? BrowserFragment

                // With no browser, non-"Home" URLs go through HostLinkSheet, only while the
                // fragment and activity are alive; openPageEvent is reset only on this branch.
                if (check == null) {
                    // Open URL in a new WebView if not already on "Home"
                    if (openbrowser.hostUrl != "Home") {
                        val task = HostLinkSheet(openbrowser, fragment)
                        val liveActivity: Activity? = fragment.activity
                        if (liveActivity != null && fragment.isAdded && !fragment.isDetached) {
                            try {
                                if (!liveActivity.isFinishing && !liveActivity.isDestroyed) {
                                    task.invoke(liveActivity)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    fragment.viewModel.openPageEvent.setValue(null)
                } else {
                    // Close the browser and open the specified URL
                    check.closeBrowser(true)

                    // With a browser, it is closed first, and the URL is then opened unless it is
                    // "Home".
                    if (openbrowser.hostUrl != "Home") {
                        fragment.openUrl(openbrowser.hostUrl)
                    }
                }
            }
        }

        /**
         * Builds and shows the search engine bottom sheet before wiring its listeners.
         */
        fun onShowEngineSheet(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val activity = obj as Activity
            val bottomSheetDialog = BottomSheetDialog(activity)
            val binding =
                EngineRowsBinding.inflate(fragment.layoutInflater)
            bottomSheetDialog.setContentView(binding.rootLayout)
            bottomSheetDialog.show()

            val selectedEngine = Ref.ObjectRef<Any?>()
            val str: String? = fragment.prefs.sharedPreferences?.getString("selectedEngine", "")
            // The stored "selectedEngine" defaults to an empty string, and the same Ref holder is
            // passed to every listener and to the apply action below.
            selectedEngine.element = str

            if (str != null) {
                // Called with the stored value only when the preference read returned a non-null
                // string.
                MultiActionCallback.`selectEngine$lambda$3`(selectedEngine, fragment, binding, str)
            }

            val engineChangeListener =
                EngineChangeListener(selectedEngine, fragment, binding)
            // The radio group and the three rows each get a listener, and the rows are told apart
            // by index 0, 1 and 2.
            binding.engineGroup.setOnCheckedChangeListener(engineChangeListener)

            val engineOptionClickListener =
                EngineOptionClickListener(selectedEngine, fragment, binding, 0)
            binding.firstEngineRow.setOnClickListener(engineOptionClickListener)

            val engineOptionClickListener2 =
                EngineOptionClickListener(selectedEngine, fragment, binding, 1)
            binding.secondEngineRow.setOnClickListener(engineOptionClickListener2)

            val engineOptionClickListener3 =
                EngineOptionClickListener(selectedEngine, fragment, binding, 2)
            binding.thirdEngineRow.setOnClickListener(engineOptionClickListener3)

            // Apply uses ActionClickListener kind 7 with the dialog, and close uses
            // BottomSheetDismissListener kind 2.
            val actionClickListener =
                ActionClickListener(
                    fragment,
                    selectedEngine,
                    bottomSheetDialog,
                    7
                )
            binding.applyButton.setOnClickListener(actionClickListener)

            val bottomSheetDismissListener =
                BottomSheetDismissListener(bottomSheetDialog, 2)
            binding.closeButton.setOnClickListener(bottomSheetDismissListener)
        }

        /**
         * Builds popup suggestions from the fragment's items that match the typed text, followed
         * by every history item passed in.
         */
        fun onHistorySuggestions(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val historyItems = obj as ArrayList<String>

            val filteredHistoryList = ArrayList<String>()
            // A missing binding or text counts as an empty query.
            val query = fragment.binding?.searchInput?.text?.toString() ?: ""
            val iterator = fragment.items.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next().toString()
                if (next.contains(".$query", false)) {
                    filteredHistoryList.add(next)
                }
            }
            // History entries are appended after the matches without removing duplicates.
            filteredHistoryList.addAll(historyItems)
            // The adapter is updated only when there are at least two entries; with one or none it
            // keeps its previous items.
            if (filteredHistoryList.size > 1) {
                fragment.historyAdapter.setItems(filteredHistoryList)
            }
            // Show the history popup
            if (fragment.popupWindow == null) {
                // When no popup exists it is always created, whatever the list size; an existing
                // popup is closed only when the list is empty.
                val context = fragment.requireActivity()
                val softInput = fragment.binding?.searchInput
                ActivityUtils.showHistoryPopup(
                    context,
                    softInput,
                    CompletedPopupCallback(fragment, 1)
                )
            } else {
                // Hide the history popup if there are no history items
                if (filteredHistoryList.isEmpty()) {
                    // Dismissing, nulling the field and hiding the shared recycler view together
                    // leave no popup state behind.
                    fragment.popupWindow?.dismiss()
                    fragment.popupWindow = null
                    SearchFragment.recyclerView?.visibility = View.GONE
                }
            }
        }

        /**
         * Unless a link is pending, history is loaded on the IO dispatcher and the result is
         * delivered to kind 22, which is onHistoryLoaded.
         */
        fun onLoadHistory(fragment: SearchFragment, obj: Any?) {
            val historyList = obj as List<*>?
            if (!fragment.isLinkPending) {
                // Load history asynchronously
                val viewModel = fragment.viewModel
                // A fresh LiveData is assigned before the load starts, so the observer below
                // attaches to the same object that loadHistory fills.
                viewModel.historyData = MutableLiveData()
                // The coroutine is not tied to the fragment's lifecycle; observing with
                // viewLifecycleOwner still stops delivery once the view is destroyed.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.loadHistory()
                }
                val historyData = viewModel.historyData
                val owner = fragment.viewLifecycleOwner
                // LiveData hands its latest value to a new active observer, so a result posted
                // before this call is still delivered.
                historyData.observe(
                    owner,
                    ObserverAdapter(
                        6,
                        HomeFragmentCallback(fragment, 22)
                    )
                )
            }
        }

        /**
         * An empty list hides the optional views. A non-empty list shows the container and
         * recycler, and shows "See More" only from three entries up.
         */
        fun onHistoryLoaded(
            fragment: SearchFragment,
            obj: Any?
        ) {
            val historyList = obj as List<String>
            if (!historyList.isEmpty()) {
                // Show the container
                fragment.binding?.historyContainer?.visibility = View.VISIBLE

                // Show or hide "See More" based on history size
                if (historyList.size >= 3) {
                    // From three entries, "See More" is shown and seeMoreVisited is stored as
                    // true.
                    fragment.binding?.seeMoreText?.visibility = View.VISIBLE
                    fragment.binding?.historyRecycler?.visibility = View.VISIBLE
                    // Mark visited in preferences
                    fragment.prefs.putBoolean("seeMoreVisited", true)
                } else {
                    // For one or two entries the flag is stored as false and "See More" is hidden,
                    // while the list stays visible.
                    fragment.prefs.putBoolean("seeMoreVisited", false)
                    fragment.binding?.seeMoreText?.visibility = View.GONE
                    fragment.binding?.historyRecycler?.visibility = View.VISIBLE
                }

                // Show at most four entries, with the "See More" action attached
                val action = SeeMoreAction(fragment, 14)
                // SeeMoreAction kind 14 is set as the adapter's data before its items are
                // replaced.
                val adapter = fragment.suggestionsAdapter
                adapter.data = action
                val items = adapter.items as ArrayList<Any?>
                items.clear()
                // The list is capped at four; for example six entries show the first four, and
                // three entries show all three.
                items.addAll(
                    if (historyList.size > 4) historyList.subList(
                        0,
                        4
                    ) else historyList
                )
                // The item list was changed in place, so the adapter is told the whole data set
                // changed.
                adapter.notifyDataSetChanged()
            } else {
                // Hide the container and reset "See More" visibility
                fragment.hideOptionalViews()
            }
        }
    }
}
