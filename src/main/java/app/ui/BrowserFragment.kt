/*
 * Hosts an in-app WebView browser that loads typed URLs or search queries, lets page script call
 * back into it, and turns media found in page HTML into entries on a DownloadViewModel shared with
 * the activity. Script callbacks (getFBVideo, onSinglePostData, getFbPermalinkData) and
 * parseThreadsPage parse HTML with Jsoup and pass what they find to startDownloads,
 * showItemsPlaceholder or downloadMedia, mostly on IO coroutines. pendingLinks is the shared
 * buffer that startDownloads fills and that submitPendingLinks, refreshMediaState and
 * hideLoadingAfter read. The progress bar and the search field's enabled state always change
 * together, and elapsed-realtime stamps throttle repeated callbacks. binding is set in
 * onCreateView before onViewCreated wires the WebView, and onDestroy stops the timer and destroys
 * the WebView.
 */
package app.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import app.adapter.MediaLinkCallback
import app.adapter.MediaListAdapter
import app.actions2.AppActions
import app.splash.ClickHandler as DialogClickHandler
import app.splash.GeneralWebViewClient
import app.callback.RefreshListener
import app.download.ui.DispatchLambda
import app.download.ui.ObserverAdapter
import app.instagram.DownloadViewModel
import ui.layout.BrowserBinding
import app.util.ActivityUtils
import app.util.afterScheme
import ads.DownloadUtils
import ads.InstaWebBridge
import ads.PrefsHolder
import ads.PreferenceStore
import ads.WindowChromeClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BrowserFragment : Fragment() {

    /**
     * Scoped to the activity through Koin, so other fragments of the same activity see the same
     * media lists and flows.
     */
    val viewModel: DownloadViewModel by activityViewModel()

    /**
     * Lazy because requireActivity throws before the fragment is attached, so the first access
     * must come after attach.
     */
    val tabStore by lazy {
        PreferenceStore(requireActivity())
    }

    /**
     * Shared by every instance of the fragment: loadUrl reads sessionId and dsUserId into the
     * Cookie header, and dismissPopup hides resultsList.
     */
    companion object {
        @JvmField var lastRequest = ""
        @JvmField var sessionId = ""
        @JvmField var dsUserId = ""
        @JvmField var resultsList: RecyclerView? = null
    }

    /**
     * Checked by each timer tick and cleared in onDestroy, so a tick already queued on the main
     * looper changes nothing after teardown.
     */
    @JvmField var timerRunning = false

    /**
     * Replaced on every start, because a java.util.Timer cannot schedule new tasks once it has
     * been cancelled.
     */
    @JvmField var loadingTimer = Timer()

    /**
     * Null until onCreateView runs, so every access goes through a safe call and is skipped while
     * there is no view.
     */
    @JvmField var binding: BrowserBinding? = null

    @JvmField var popupWindow: PopupWindow? = null

    /**
     * After 500 ms on the main thread this clears the loading state and inverts overlayVisible; it
     * does not set that flag to a fixed value.
     */
    fun scheduleLoadingUpdate() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.progressBar?.visibility = View.GONE
            binding?.searchField?.editText?.isEnabled = true
            overlayVisible = !overlayVisible
        }, 500L)
    }

    fun showToast(message: String?) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Cancels any earlier timer, then checks every 20 seconds, starting 20 seconds from now,
     * whether the WebView reports progress 100, and if so clears the loading state. Only the most
     * recent call's timer stays active, and an exception while scheduling is only logged.
     */
    fun startLoadingTimer() {
        try {
            timerRunning = true
            loadingTimer.cancel()
            loadingTimer = Timer()
            loadingTimer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, so the view work is posted to the
                    // main looper before any view is touched.
                    Handler(Looper.getMainLooper()).post {
                        if (timerRunning) {
                            if (binding?.webView?.progress == 100) {
                                binding?.progressBar?.visibility = View.GONE
                                binding?.searchField?.editText?.isEnabled = true
                                overlayVisible = !overlayVisible
                            }
                        }
                    }
                }
            }, 20000L, 20000L)
        } catch (e: Exception) {
            Log.e("GeneralWebView__", "startTimerForLoading " + e.message)
        }
    }

    /**
     * animateOverlay, scheduleLoadingUpdate and the loading timer each invert this flag, so its
     * value depends on how many of those have run.
     */
    @JvmField var overlayVisible = true

    /**
     * Slides the overlay in from the top, or out, over duration milliseconds.
     * beginDelayedTransition must come before the visibility change so the transition records the
     * starting state. If view is null the cast throws, and the exception is only printed.
     */
    fun animateOverlay(duration: Long, show: Boolean) {
        try {
            val trans: Transition = Slide(Gravity.TOP)
            trans.setDuration(duration)
            binding?.let { trans.addTarget(it.overlay) }

            TransitionManager.beginDelayedTransition(view as ViewGroup, trans)
            binding?.overlay?.visibility = if (show) View.VISIBLE else View.GONE
            binding?.overlay?.bringToFront()
            overlayVisible = !overlayVisible
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throttle windows in milliseconds: 500 for getFBVideo and 3000 for onSinglePostData.
     */
    @JvmField val fbThrottleMs = 500
    @JvmField val postThrottleMs = 3000

    @JvmField var lastFbRequestTime = 0L
    @JvmField var lastPostTime = 0L

    /**
     * Allows a request once at least fbThrottleMs has passed since lastFbRequestTime. For example,
     * with the last request at 10000 ms, a call at 10400 is refused and one at 10500 is allowed.
     * This method does not update the stamp; getFBVideo does that after a pass.
     */
    fun isFbRequestAllowed(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        return if (currentTime - lastFbRequestTime >= fbThrottleMs) {
            true
        } else {
            false
        }
    }

    /**
     * Clears pendingLinks and starts one IO coroutine for each non-empty list, adding each URL to
     * pendingLinks and to the view model. The coroutine whose addition makes the count equal to
     * the total calls submitPendingLinks. With 2 videos and 3 images allLinks is 5, so whichever
     * coroutine adds the fifth URL submits. URLs met while the fragment is not added are skipped,
     * so the total is never reached.
     */
    fun startDownloads(
        videoList: ArrayList<String>,
        imageList: ArrayList<String>,
        link: String,
        type: String
    ) {

        val allLinks = videoList.size + imageList.size
        pendingLinks.clear()
        if (videoList.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                var reachedAll = false
                videoList.forEach { eachUrl ->
                    if (isAdded) {
                        // Both coroutines can run on different IO threads, so the add and the size
                        // comparison happen under one lock on the shared list.
                        synchronized(pendingLinks) {
                            pendingLinks.add(eachUrl)
                            reachedAll = pendingLinks.size == allLinks
                        }
                        viewModel.addMediaLink(eachUrl, type, link, "Video")
                    }
                }
                if (reachedAll) submitPendingLinks()
            }
        }

        if (imageList.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                var reachedAll = false
                imageList.forEach { eachUrl ->
                    if (isAdded) {
                        synchronized(pendingLinks) {
                            pendingLinks.add(eachUrl)
                            reachedAll = pendingLinks.size == allLinks
                        }
                        viewModel.addMediaLink(eachUrl, type, link, "Image")
                    }
                }
                if (reachedAll) submitPendingLinks()
            }
        } else {
            // With no images the progress indicator is hidden here at once, even while a video
            // coroutine started above may still be adding links.
            setProgressVisible(false)
        }
    }

    @JvmField var loaded = false

    /**
     * Copy of startUrl, taken in onViewCreated.
     */
    @JvmField var initialUrl: String? = null

    /**
     * Read from the "url" argument in onViewCreated; may be null when no argument was passed.
     */
    @JvmField var startUrl: String? = null

    @JvmField var pendingUrl = ""

    @JvmField var reloadNeeded = false

    private fun applyUserAgent(url: String) {
        binding?.let {
            val webView = it.webView
            val notFacebook = !url.contains("facebook.com") && !url.contains("fb://fullscreen_video") &&
                    !url.contains("fb://fullscreen_video")
            val currentText = binding?.let { b -> (b.searchField.editText as AppCompatEditText).text?.toString() }
            val notThreadsOrInstagram =
                !(url.contains("threads.net/") || url.startsWith("https://www.instagram.com/"))
            val isDailymotion = currentText?.startsWith("https://www.dailymotion.com/")!!
            webView.settings.userAgentString = if (notFacebook && notThreadsOrInstagram && !isDailymotion) {
                "Mozilla/5.0 (Linux; Android 6.0.1; SM-J500M Build/MMB29M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Mobile Safari/537.36 Instagram 37.0.0.21.97 Android (23/6.0.1; 640dpi; 1440x2560; samsung; en-US; SM-N910F; trlte; qcom; pt_PT; 98288242)"
            } else {
                null
            }
        }
    }

    /**
     * Publishes on the main thread the GeneralVideoInfo entries in pendingLinks, or the view
     * model's current media link when there are none. The String entries that startDownloads adds
     * are dropped by the type filter. The first item's videoLink becomes lastSourceUrl, which
     * parseThreadsPage later compares against.
     */
    fun refreshMediaState() {
        lifecycleScope.launch(Dispatchers.IO) {
            val downloads = pendingLinks.filterIsInstance<GeneralVideoInfo>().ifEmpty { viewModel.currentMediaLink() }
            withContext(Dispatchers.Main) {
                viewModel.mediaList.value = downloads ?: listOf()
                // The download button offers what the page reported (ClickHandler 0).
                downloads.firstOrNull()?.let {
                    lastSourceUrl = it.videoLink ?: ""
                    binding?.floatingButton?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Holds entries of any type, guarded by its own monitor in startDownloads. The same object is
     * exposed as videoInfoList and mediaItems, so changes made through those names land here.
     */
    @JvmField val pendingLinks = ArrayList<Any>()

    /**
     * Hands the buffered links to the view model together with its mediaLinks, then hides the
     * progress indicator 100 ms later on the main thread.
     */
    fun submitPendingLinks() {
        viewModel.saveLinks(pendingLinks, viewModel.mediaLinks)
        Handler(Looper.getMainLooper()).postDelayed({
            setProgressVisible(false)
        }, 100L)
    }

    /**
     * Posts to the view's queue so background coroutines can call it. It does nothing if the view
     * is already gone when the call is made, and checks view again in case it is destroyed before
     * the runnable runs.
     */
    fun setProgressVisible(visible: Boolean) {
        view?.post {
            if (view != null) {
                if (visible) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.searchField?.editText?.isEnabled = false
                } else {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.searchField?.editText?.isEnabled = true
                }
            }
        }
    }

    @JvmField val listAdapter = MediaListAdapter(1)

    /**
     * Hides the progress indicator at once. After milis ms it refreshes the media state and asks
     * the view model to download each buffered entry.
     */
    fun hideLoadingAfter(milis: Long) {
        setProgressVisible(false)
        Handler(Looper.getMainLooper()).postDelayed({
            refreshMediaState()
            if (pendingLinks.isNotEmpty()) {
                pendingLinks.forEachIndexed { index, s ->
                    viewModel.downloadFile(s)
                }
            }
        }, milis)
    }

    /**
     * Minimum gap in ms between two multi-item passes of parseThreadsPage.
     */
    @JvmField val searchThrottleMs = 500

    /**
     * Resolves the link only while the fragment is added; the MediaLinkCallback receives this
     * fragment together with the type and title.
     */
    fun showItemsPlaceholder(url: String, type: String, title: String) {
        if (isAdded) {
            DownloadUtils.resolveLink(url, MediaLinkCallback(this, type, title, 2))
        }
    }

    /**
     * Unlike setProgressVisible, this posts to a main-looper Handler, so the change still runs
     * when the fragment has no view.
     */
    fun setLoadingState(loading: Boolean) {
        Handler(Looper.getMainLooper()).post {
            if (!loading) {
                binding?.progressBar?.visibility = View.GONE
                binding?.searchField?.editText?.isEnabled = true
            } else {
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.searchField?.editText?.isEnabled = false
            }
        }
    }

    @JvmField var popupOpen = false

    /**
     * Sets the dismissed flags, closes the popup and drops the reference, and hides the shared
     * results list. A repeat call only sets the flags again, which is why callers such as
     * searchOrNavigate can call it more than once. Exceptions are only printed.
     */
    fun dismissPopup() {
        try {
            popupDismissed = true
            popupOpen = false
            popupWindow?.dismiss()
            popupWindow = null
            resultsList?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField var popupDismissed = false

    /**
     * Clears focus and hides the keyboard, then decides whether the input is a URL or a query. A
     * query for an unsupported site dispatches action 8. A supported query is searched only when
     * the isAdtSiteInstaDownload preference is on; otherwise the unsupported dialog is shown. A
     * URL loads only with that preference on; otherwise action 7 runs. In every case the "search"
     * flag is stored and the popup closed.
     */
    fun searchOrNavigate(query: String?) {
        binding?.let { (it.searchField.editText as AppCompatEditText).clearFocus() }
        DownloadUtils.hideKeyboard(binding?.let { it.searchField.editText as AppCompatEditText })
        val isUrl = URLUtil.isValidUrl(query) || query?.startsWith("www.")!!
        if (!isUrl) {
            if (!DownloadUtils.isSupportedSite(query)) {
                DownloadUtils.runAction(this@BrowserFragment, DispatchLambda(8, this@BrowserFragment, query))
            } else {
                if (PrefsHolder.prefs?.getBoolean("isAdtSiteInstaDownload", false) == true) {
                    // The stored engine is compared with three string resources. Any other value,
                    // including the empty default, falls back to the same video search as the
                    // first match. The query is form-encoded, so "cat videos" becomes
                    // "cat+videos".
                    val searchEngine = tabStore.prefs?.getString("selectedEngine", "")
                    val encodedQuery = URLEncoder.encode(query, "UTF-8")
                    if (searchEngine == this@BrowserFragment.getString(2132017438)) {
                        this.loadUrl("https://www.google.com/search?q=" + encodedQuery + "&tbm=vid")
                    } else if (searchEngine == this@BrowserFragment.getString(2132017214)) {
                        this.loadUrl("https://www.bing.com/videos/search?q=" + encodedQuery)
                    } else if (searchEngine == this@BrowserFragment.getString(2132017865)) {
                        this.loadUrl("https://search.yahoo.com/search?p=" + encodedQuery)
                    } else {
                        this.loadUrl("https://www.google.com/search?q=" + encodedQuery + "&tbm=vid")
                    }
                } else {
                    activity?.let {
                        ActivityUtils.showUnsupportedDialog(
                            it
                        )
                    }
                    dismissPopup()
                }
            }
        } else if (query != null && query.contains("https://www.facebook.com")) {
            this.loadUrl(query.replace("www.", "m."))
        } else if (PrefsHolder.prefs?.getBoolean("isAdtSiteInstaDownload", false) == true) {
            this.loadUrl(query ?: "")
        } else {
            DownloadUtils.runAction(this, AppActions(7))
            dismissPopup()
        }

        tabStore.putBoolean("search", true)
        dismissPopup()
    }

    /**
     * Closes the popup, optionally records a "Home" history entry, reports to the status
     * repository, and tears down the WebView only when it is activated. It then drops the
     * mediaState observers and pops the back stack, but only when the host is MainActivity and has
     * entries. Any exception, such as a missing view lifecycle owner, is printed and the rest is
     * skipped.
     */
    fun closeBrowser(isListDataSaved: Boolean) {
        try {
            dismissPopup()
            if (isListDataSaved) {
                viewModel.updateTabHistory(
                    link = "Home",
                    desc = "Home",
                    date = System.currentTimeMillis(),
                )
            }
            viewModel.statusRepository.trackAppError()
            binding?.webView?.let {
                if (it.isActivated) {
                    it.apply {
                        removeAllViews()
                        destroyDrawingCache()
                        clearHistory()
                        clearCache(true)
                        destroy()
                    }
                }
            }
            viewModel.mediaState.removeObservers(viewLifecycleOwner)
            val activity = requireActivity()
            val mainActivity = activity as? MainActivity
            mainActivity?.let { activity ->
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()

                // POP BACK STACK
                if (fragmentManager.backStackEntryCount > 0) {
                    transaction.remove(this)
                    transaction.setReorderingAllowed(true)
                    fragmentManager.popBackStack()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the active network's INTERNET capability as the connectivity test. When online, it
     * inflates the sheet layout, checks that six required child views exist, and throws
     * NullPointerException naming the first one missing. It then shows the dialog and wires the
     * button to DialogClickHandler with code 25. When offline, only the no-internet dialog is
     * shown.
     */
    fun showDownloadSheet() {
        val activity = this.requireActivity()

        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        val cm = activity.getSystemService("connectivity") as ConnectivityManager
        val ani = cm.activeNetwork
        val isConnected = if (ani == null) false else {
            val anc = cm.getNetworkCapabilities(ani)
            anc != null && anc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        if (isConnected) {
            val activity = requireActivity()
            val callback = BooleanCallback(1)

            val dialog = BottomSheetDialog(activity)
            val v = activity.layoutInflater.inflate(2131558496, null, false)
            val bVar: MaterialButton? = ViewBindings.findChildViewById<MaterialButton>(v, 2131361987)
            if (bVar == null) {
                val missingId = v.resources.getResourceName(2131361987)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(v, 2131362302)
            if (appCompatTextView == null) {
                val missingId = v.resources.getResourceName(2131362302)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val v2 = ViewBindings.findChildViewById<View>(v, 2131362529)
            if (v2 == null) {
                val missingId = v.resources.getResourceName(2131362529)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val appCompatTextView2 = ViewBindings.findChildViewById<AppCompatTextView>(v, 2131363025)
            if (appCompatTextView2 == null) {
                val missingId = v.resources.getResourceName(2131363025)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val appCompatTextView3 = ViewBindings.findChildViewById<AppCompatTextView>(v, 2131363196)
            if (appCompatTextView3 == null) {
                val missingId = v.resources.getResourceName(2131363196)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val appCompatTextView4 = ViewBindings.findChildViewById<AppCompatTextView>(v, 2131363251)
            if (appCompatTextView4 == null) {
                val missingId = v.resources.getResourceName(2131363251)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val v3 = v as ConstraintLayout
            dialog.setContentView(v3)
            dialog.show()
            // The click listener is attached after show(), so it is in place only once the dialog
            // is already visible.
            bVar.setOnClickListener(
                DialogClickHandler(
                    callback,
                    dialog,
                    25
                )
            )
        } else {
            val activity = requireActivity()
            ActivityUtils.showNoInternetDialog(activity)
        }
    }

    /**
     * The user agent is chosen from the search field text rather than from videoUrl; when there is
     * no binding, toString turns the null text into "null". The headers go to WebView.loadUrl, and
     * the Referer is the field text. Exceptions are only printed.
     */
    fun loadUrl(videoUrl: String) {
        try {
            val currentText = binding?.let { (it.searchField.editText as AppCompatEditText).text?.toString() }
            applyUserAgent(currentText.toString())
            val host = Uri.parse(videoUrl).host ?: ""
            val sendsSession = host == "instagram.com" || host.endsWith(".instagram.com")
            val headers = mapOf(
                "Cookie" to "ds_user_id=" + dsUserId + "; sessionid=" + sessionId + ";",
                "Accept" to "*/*",
                "Accept-Encoding" to "identity, gzip, deflate, br",
                "Accept-Language" to "en-GB,en-US;q=0.8,en;q=0.6;q=0.5",
                "x-requested-with" to "",
                "Referer" to currentText,
                "Content-type" to "application/x-www-form-urlencoded; application/json; charset=utf-8"
            ).filterKeys { it != "Cookie" || sendsSession }

            binding?.webView?.loadUrl(videoUrl, headers)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField var lastSearchTime = 0L

    /**
     * Stores the binding so that every other method can reach the views; the returned root is the
     * fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = BrowserBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }


    /**
     * Resets the loading UI, shows the "url" argument in the search field, prepares the WebView
     * and the tab count label, and loads the start URL. It then registers the script bridges,
     * clients and listeners, and the observers tied to the view lifecycle. Finally it emits false
     * on the loading flow, which onDestroy sets back to true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.progressBar?.visibility = View.GONE
        binding?.let { (it.searchField.editText as AppCompatEditText).isEnabled = true }
        startUrl = arguments?.getString("url")
        binding?.let { (it.searchField.editText as AppCompatEditText).setText(startUrl) }

        initialUrl = startUrl
        DownloadUtils.setupWebView(binding?.webView)
        // A stored count of 0, the default, shows a string resource; any other count is shown as a
        // number.
        if (tabStore.prefs
                ?.getInt("num_of_tabs", 0) == 0
        ) binding?.tabCount?.text = getString(2132017153) else binding?.tabCount?.text =
            tabStore.prefs
                ?.getInt("num_of_tabs", 0)
                .toString()
        if (PrefsHolder.prefs?.getBoolean("isAdtSiteInstaDownload", false) == true) {
            // This scope is not tied to the fragment's lifecycle, so the script load can keep
            // running after the fragment is destroyed.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.loadSiteScripts()
            }
        }

        // A start URL containing "package=com.instagram.lite" is only shown in the field and not
        // loaded, though the user agent below is still applied.
        if (startUrl == null || !startUrl!!.contains("package=com.instagram.lite")) {
            startUrl?.let { this.loadUrl(it) }
        }
        startUrl?.let { applyUserAgent(it) }
        // The fragment itself is exposed under four names, so page script can call its
        // @JavascriptInterface methods through any of them; WebView exposes only methods that
        // carry that annotation.
        binding?.webView?.addJavascriptInterface(this, "mJava")
        binding?.webView?.addJavascriptInterface(this, "INTERFACE")
        binding?.webView?.addJavascriptInterface(this, "PinterestLoaded")
        binding?.webView?.addJavascriptInterface(this, "Vimeo")
        binding?.webView?.addJavascriptInterface(
            VideoListJsBridge(this),
            "ThVideoDownloadJs"
        )
        binding?.webView?.addJavascriptInterface(
            WebViewJsBridge(),
            "ThMediaJs"
        )
        binding?.webView?.addJavascriptInterface(
            JsBridge(),
            "ThImageDownloadJs"
        )

        // Third-party cookies are accepted for this WebView only, not for the whole CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding?.webView, true)
        binding?.webView?.let {
            it.addJavascriptInterface(
                InstaWebBridge(this, it),
                "dataGet"
            )
        }
        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)


        binding?.webView?.webChromeClient =
            WindowChromeClient(binding?.progressBar, activity, binding?.webView)
        binding?.webView?.webViewClient = GeneralWebViewClient(
            this,
            3,
        )
        // The numeric arguments select which action each shared handler class performs for that
        // control.
        binding?.webView?.setOnScrollChangeListener(ScrollListener(this))
        binding?.backButton?.setOnClickListener(ClickHandler(this, 0))
        binding?.forwardButton?.setOnClickListener(ClickHandler(this, 1))
        binding?.downloadVideoButton?.setOnClickListener(ClickHandler(this, 2))
        binding?.downloadImageButton?.setOnClickListener(ClickHandler(this, 3))
        binding?.tabsButton?.setOnClickListener(ClickHandler(this, 4))
        binding?.refreshLayout?.setOnRefreshListener(RefreshListener(this, 7))
        binding?.let {
            (it.searchField.editText as AppCompatEditText).onFocusChangeListener = FocusChangeHandler(this, 1)
        }
        binding?.let {
            (it.searchField.editText as AppCompatEditText).setOnEditorActionListener(EditorActionListener2(this, 0))
        }

        binding?.let {
            (it.searchField.editText as AppCompatEditText).addTextChangedListener(SearchTextWatcher(this, view))
        }

        // Observers tied to viewLifecycleOwner are removed automatically when the view is
        // destroyed, so they cannot fire into a dead binding.
        viewModel.messages.observe(viewLifecycleOwner, ObserverAdapter(4, MainFragmentCallbacks(this, 1)))
        viewModel.newLinks.observe(viewLifecycleOwner, ObserverAdapter(4, MainFragmentCallbacks(this, 3)))
        viewModel.loading.tryEmit(false)
    }

    @JavascriptInterface
    fun getFBVideo(html: String, callback: Int) {
        if (isFbRequestAllowed()) {
            lastFbRequestTime = SystemClock.elapsedRealtime()
            if (callback == 1) {
                val doc = Jsoup.parse(html)
                val element: Element? = doc.select("div").first()

                val json = element?.attr("data-extra").toString()
                // A missing element or attribute makes the text "null" or empty; JSONObject
                // rejects both, the empty object is used, and neither branch runs.
                val obj = try { JSONObject(json) } catch (e: JSONException) { JSONObject() }
                if (obj.has("dash_manifest")) {
                    val manifest = obj.getString("dash_manifest")
                    val img = doc.selectFirst("img")
                    val thumnail = img?.attr("src")
                    val videoId = "https://m.facebook.com/watch/?v=" +
                            doc.select("div[data-video-id]").attr("data-video-id")
                    view?.post(FbVideoRunnable(thumnail, this, manifest, videoId, 1))

                } else if (element != null && element.hasAttr("data-video-url")) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val thumnail = doc.selectFirst("img")?.attr("src")
                        showItemsPlaceholder(element.attr("data-video-url"), "Facebook", thumnail ?: "")
                    }
                }
            } else if (callback == 69) {
                val element: Element? = Jsoup.parse(html).select("div").first()

                val jsonString = element?.attr("data-store").toString()
                val obj = try { JSONObject(jsonString) } catch (e: JSONException) { JSONObject() }
                if (obj.has("dashManifest")) {
                    val manifest = obj.getString("dashManifest")

                    val videoId = "https://m.facebook.com/watch/?v=".plus(obj.getString("videoID"))
                    // "https" is prefixed to whatever afterScheme returns from the raw HTML, and
                    // the result goes to the runnable as its fourth argument.
                    val importUrl = "https" + html.afterScheme()
                    view?.post(FbVideoRunnable(videoId, this, manifest, importUrl, 2))
                }
            } else {
                val element: Element? = Jsoup.parse(html).select("div").first()
                val json = element?.attr("data-store").toString()
                val obj = try { JSONObject(json) } catch (e: JSONException) { JSONObject() }
                if (obj.has("dashManifest")) {
                    val manifest = obj.getString("dashManifest")

                    val videoId = "https://m.facebook.com/watch/?v=".plus(obj.getString("videoID"))

                    try {
                        // Only a failure to post is caught and logged here; the runnable's own
                        // work runs later on the UI thread.
                        view?.post(FbWatchRunnable(videoId, this, manifest))
                    } catch (e: Exception) {
                        Log.d("fbTag", "getAllUrl: 1st Exception " + e + " ")
                    }

                }
            }
        }
    }


    @JavascriptInterface
    fun getFBVideo2(manifest: String?, videoId: String?, title: String?) {
        // Not throttled: every call posts a new runnable.
        view?.post(FbVideoRunnable(this, videoId, manifest, title))
    }

    @JavascriptInterface
    fun onSinglePostData(videoUrl: String?, title: String?) {
        val text = binding?.let { (it.searchField.editText as AppCompatEditText).text }.toString()
        if (SystemClock.elapsedRealtime() - lastPostTime > postThrottleMs) {
            lastPostTime = SystemClock.elapsedRealtime()

            if (text.contains("/reel/") || text.contains("/p/")) {
                setProgressVisible(true)
                val shortCode =
                    text.substringAfterLast("/").substringBeforeLast("/")
                val shortCodeUrl = String.format(
                    context!!.getString(2132017477),
                    shortCode + "/?"
                )
                InstaWebBridge(this, binding?.webView).fetchUrl(shortCodeUrl, text, title)

            }

        }
    }

    @JavascriptInterface
    fun getFbPermalinkData(html: String, type: String) {

        setProgressVisible(true)
        val doc = Jsoup.parse(html)
        val sdVideoUrl = doc.select("video").first()?.attr("src")
        val thumbnailUrl =
            doc.select("div.x5yr21d.x1n2onr6.xh8yej3 img").attr("src").replace("&amp;", "&")
        val site = if (type == "1") "Facebook" else "Instagram"

        var url = ""
        var title = site
        var mediaType = "MP4_TYPE_URL"
        var resolution = "480"

        if (URLUtil.isValidUrl(sdVideoUrl)) {
            title = site + "-" + System.currentTimeMillis() + "_SD"
            url = sdVideoUrl.toString()
        } else if (URLUtil.isValidUrl(thumbnailUrl)) {
            url = thumbnailUrl
            title = site + " Image-" + System.currentTimeMillis()
            mediaType = "Image"
            resolution = "Image"
        }

        val finalThumbnailUrl = if (URLUtil.isValidUrl(thumbnailUrl)) {
            thumbnailUrl
        } else {
            url
        }

        if (url != "") {
            // Starts the 20-second watchdog so the loading state still clears if the download
            // never reports back.
            startLoadingTimer()
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.downloadMedia(url, title, finalThumbnailUrl, mediaType, resolution, site)
            }

        } else {
            setProgressVisible(false)
            Toast.makeText(requireActivity(), getString(2132017830), Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * resumeTimers acts on every WebView in the process, not only this one. The mediaState
     * observer is removed before it is added again, so repeated resumes do not stack duplicate
     * observers.
     */
    override fun onResume() {
        super.onResume()
        binding?.webView?.resumeTimers()
        viewModel.mediaState.removeObservers(viewLifecycleOwner)
        viewModel.mediaState.observe(
            viewLifecycleOwner,
            ObserverAdapter(4, MainFragmentCallbacks(this@BrowserFragment, 0))
        )
    }

    /**
     * Emits true on the loading flow and stops the timer. The WebView is cleared and pointed at
     * about:blank only while it is attached, but it is destroyed in every case. The popup is
     * closed before super.onDestroy runs.
     */
    override fun onDestroy() {
        viewModel.loading.tryEmit(true)
        timerRunning = false
        loadingTimer.cancel()
        binding?.let {
            val webView = it.webView
            if (webView.isAttachedToWindow) {
                webView.removeAllViews()
                webView.destroyDrawingCache()
                webView.clearHistory()
                webView.clearCache(true)
                webView.webChromeClient = null
                webView.loadUrl("about:blank")
            }
            webView.destroy()
        }
        dismissPopup()
        super.onDestroy()
    }

    @JvmField public var paused: Boolean = false
    /**
     * WebView.onPause is called only while the WebView is attached, but paused is set either way.
     */
    fun pauseWebView() {
        val webView = binding?.webView
        if (webView != null && webView.isAttachedToWindow) binding?.webView?.onPause()
        paused = true
    }

    fun resumeWebView() {
        paused = false
        val webView = binding?.webView
        if (webView != null && webView.isAttachedToWindow) binding?.webView?.onResume()
    }

    @JvmField var lastReferer: String? = null


    @JvmField var sourceHtml: String? = null

    /**
     * The last media URL offered; parseThreadsPage compares against it so that the same video or
     * image is not started twice.
     */
    @JvmField var lastSourceUrl = ""

    @JvmField var mediaType: String? = null
    @JvmField var mediaThumb: String? = null
    @JvmField var videoLink: String = ""
    @JvmField var imageLink: String = ""
    @JvmField var audioLink: String = ""
    @JvmField var thumbnailLink: String = ""
    @JvmField var downloadTitle: String = ""
    @JvmField var downloadFolder: String? = null
    @JvmField var mediaTitle: String? = null
    @JvmField var searchText = ""

    /**
     * Finds the main video inside the fixed post containers, falling back to the first video with
     * a src anywhere. It collects carousel videos and images, and gallery picture images, which
     * replace an empty carousel image list. When there is no carousel, or nothing new, it takes
     * the single-media path. Otherwise, at most once per searchThrottleMs, it clears the buffer
     * and starts downloads for the carousel lists.
     */
    fun parseThreadsPage(html: String) {
        val doc = Jsoup.parse(html)
        val containers = doc.select("div.x1exu5d8.x1je5yn9.x889kno")
        val videoNode: Element? = if (containers.select("video.x1lliihq.x5yr21d.xh8yej3").firstOrNull() != null) {
            containers.select("video.x1lliihq.x5yr21d.xh8yej3").firstOrNull()
        } else {
            doc.select("video[src]").first()
        }
        val videoSrc = videoNode?.attr("src")
        val carousel = doc.select("div.xc3bgvm.xmper1u.x2pgyrj")
        val videoElements = carousel.select("video")
        val imageElements = carousel.select("img")
        val videoList = ArrayList<String>()
        // A var because gallery pictures may replace it below.
        var imageList = ArrayList<String>()
        for (element in videoElements) {
            videoList.add(element.attr("src"))
        }
        for (element in imageElements) {
            imageList.add(element.attr("src"))
        }
        val pictureImages = ArrayList<String>()
        val gallery = doc.selectFirst(".x1xmf6yo")
        if (gallery != null) {
            for (picture in gallery.select("picture")) {
                val img = picture.selectFirst("img")
                if (img != null && img.hasAttr("src")) {
                    pictureImages.add(img.attr("src"))
                }
            }
        }
        val imageSrc = doc.select("div.x1exu5d8.x1je5yn9.x889kno picture").select("img").firstOrNull()?.attr("src")
        if (imageList.isEmpty() && pictureImages.isNotEmpty()) {
            imageList = pictureImages
        }
        // Only a single, new media URL is left when the page shows no carousel
        if (videoList.isEmpty() && imageList.isEmpty()
            || (lastSourceUrl == videoSrc || videoSrc == null) && (lastSourceUrl == imageSrc || imageSrc == null) && pictureImages.isEmpty()
        ) {
            // On a first pass with videoSrc v1, lastSourceUrl becomes v1 and a download starts. A
            // second pass over the same page finds v1 equal to lastSourceUrl, moves on to the
            // image check and, when imageSrc is null, only clears the loading state.
            if (lastSourceUrl != videoSrc && videoSrc != null && URLUtil.isValidUrl(videoSrc)) {
                lastSourceUrl = videoSrc
                if (activity != null) {
                    // startDownloads launches its own IO coroutines, so this outer launch only
                    // moves the call off the current thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        startDownloads(arrayListOf(videoSrc), ArrayList(), "", "Threads")
                    }
                }
            } else if (lastSourceUrl != imageSrc && imageSrc != null && URLUtil.isValidUrl(imageSrc)) {
                lastSourceUrl = imageSrc
                if (activity != null) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        startDownloads(ArrayList(), arrayListOf(imageSrc), "", "Threads")
                    }
                }
            } else {
                setLoadingState(false)
            }
        } else {
            if (videoSrc != null) {
                // Records the main video even on the carousel path, so a later single-media pass
                // does not offer it again.
                lastSourceUrl = videoSrc
            }
            if (activity != null) {
                val now = SystemClock.elapsedRealtime()
                if (now - lastSearchTime >= searchThrottleMs) {
                    lastSearchTime = now
                    pendingLinks.clear()
                    setLoadingState(true)
                    val link = binding?.let { (it.searchField.editText as AppCompatEditText).text }?.toString() ?: ""
                    startDownloads(videoList, imageList, link, "Threads")
                }
            }
        }
    }

    /**
     * Works only while the fragment is added. It hides the progress indicator, tests for an
     * INTERNET-capable active network the same way showDownloadSheet does, and then requests each
     * URL on one IO coroutine per non-empty list. When offline it shows the no-internet dialog
     * instead.
     */
    fun downloadAll(videoList: ArrayList<String>, imageList: ArrayList<String>, site: String) {
        if (isAdded) {
            var isConnected = false
            setProgressVisible(false)
            val manager = requireContext().getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            }
            if (isConnected) {
                if (videoList.isNotEmpty()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        videoList.forEach { viewModel.downloadFile(it) }
                    }
                }
                if (imageList.isNotEmpty()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        imageList.forEach { viewModel.downloadFile(it) }
                    }
                }
            } else {
                ActivityUtils.showNoInternetDialog(requireActivity())
            }
        }
    }

    // The helpers' names for the page's media list and its refresh.
    @JvmField
    val videoInfoList = pendingLinks

    /**
     * A further name for the same list; adding or clearing through any of the three names changes
     * all of them.
     */
    @JvmField
    val mediaItems = pendingLinks

    fun refreshVideoList() {
        refreshMediaState()
    }

    // Cleared when the user answers the notice sheet of MainFragmentCallbacks 4 (kind 5).
    @JvmField
    var refreshPending = false

    // The YouTube notice is shown once per browser.
    var youtubeHandled = false

    var firstVisitedUrl = ""

    fun setLoading(loading: Boolean) {
        setLoadingState(loading)
    }

    /**
     * Runs the runnable on the calling thread instead of posting it, so it must be called from the
     * main thread if the runnable touches views.
     */
    fun updateViewState(loading: Boolean) {
        LoadingStateRunnable(loading, this, 1).run()
    }

    // Sizes the link off the main thread and offers it like a link found on the page.
    fun requestMedia(type: String, url: String, title: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            showItemsPlaceholder(url, type, title)
        }
    }

    /**
     * stopLoading halts the current page load, and the loading state is cleared through the
     * main-looper post.
     */
    fun stopBrowser() {
        binding?.webView?.stopLoading()
        setLoadingState(false)
    }

    // The page waits while one of the download sheets is in front of it.
    fun onOverlayResumed() {
        pauseWebView()
    }

    fun onOverlayDismissed() {
        resumeWebView()
    }

    /**
     * Pausing is not counted: any dismiss handler resumes the page, even while another sheet that
     * paused it is still showing.
     */
    fun onDownloadSheetShown() {
        pauseWebView()
    }

    fun onDownloadSheetDismissed() {
        resumeWebView()
    }

    fun onSheetResumed() {
        pauseWebView()
    }

    fun onSheetDismissed() {
        resumeWebView()
    }

}
