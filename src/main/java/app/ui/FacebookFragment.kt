/*
 * Hosts a screen that takes a pasted page link, scrapes the page source for HD and SD video links,
 * and hands the chosen link to an activity-scoped DownloadViewModel for download. It also shows a
 * login switch and a story row, both read from PrefsHolder when the view is created and again when
 * the login activity returns with request code 100. StoryCache supplies page sources and stories,
 * and its completion callback sets isDataReady, which decides whether an EventBus onComplete event
 * fills the grid. The EventBus registration in onViewCreated is paired with the unregister in
 * onDestroyView, and both the toolbar close control and closeFacebook go through closeFragment.
 */
package app.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.ActivityFbLogin as InstaLoginActivity
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.model.fbDownloader.FacebookData
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelFacebookStory
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelStoryRes
import ads.AdManager
import ads.PrefsHolder
import app.splash.MultiTypeAdapter
import app.ads.AdHelper
import app.cache.StoryCache
import app.instagram.DownloadViewModel
import app.adapter.MultiTypeAdapter as StoryGridAdapter
import java.io.File
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import ui.layout.ToolbarScreenBinding

class FacebookFragment : Fragment() {
    val defaultText = ""
    var clipboardManager: ClipboardManager? = null
    var adManager: AdHelper? = null
    var adapter: MultiTypeAdapter? = null
    var downloadHelper: StoryCache? = null
    /**
     * Holds the last link passed to searchVideo; it starts as defaultText.
     */
    var tempLink: String = defaultText
    var binding: ToolbarScreenBinding? = null
    /**
     * Set only by the StoryCache callback; onComplete fills the grid only while this is true.
     */
    var isDataReady: Boolean = false
    /**
     * Holds the file name derived from the chosen video link, not the link itself.
     */
    var url: String? = null

    var stories: List<ModelFacebookStory> = ArrayList()

    /**
     * Shared with the host activity, so download requests and setShown calls reach the same view
     * model the activity sees.
     */
    val dialogLazy: Lazy<DownloadViewModel> = activityViewModels()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 is the one both login and logout launches in onViewCreated use, so this
        // branch runs after either returns.
        if (requestCode == 100) {
            // The login activity is expected to have updated this flag, so it is read again here
            // instead of trusting the switch's current state.
            val loginStatus = PrefsHolder.prefs?.getBoolean("fbLogInInstaDownload", false) ?: false
            if (loginStatus) {
                binding?.switchVisibility?.isChecked = true
                binding?.layHeader?.visibility = VISIBLE
                binding?.pbFooterLoading?.visibility = VISIBLE
            } else {
                binding?.switchVisibility?.isChecked = false
                binding?.layHeader?.visibility = GONE
                binding?.pbFooterLoading?.visibility = GONE
            }
            // Refreshes the cache after a login change so stories and page sources follow the new
            // session.
            downloadHelper?.refresh()

            stories = PrefsHolder.getStories()
            // Assumes items is an ArrayList (onViewCreated sets one); it is cleared and refilled
            // in place before the adapter is notified.
            adapter?.apply {
                (items as ArrayList<Any?>).clear()
                (items as ArrayList<Any?>).addAll(stories)
                notifyDataSetChanged()
            }
        }

    }


//----------------------------------------------------------------------------------------------------------- UI

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        // The root must be a ConstraintLayout, because it is cast to one when the binding is
        // built.
        val root = inflater.inflate(R.layout.toolbar_screen, container, false)

        // Every view is required; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val addItemButton: MaterialButton = findRequired(R.id.btnAddItem)
        val iconTop: MaterialButton = findRequired(R.id.icTopIcon)
        val backButton: MaterialButton = findRequired(R.id.btnBack)
        // Looked up only to check that it exists; the binding does not take it. The same holds for
        // nestedScrollV, theme and topTextSub.
        findRequired<ConstraintLayout>(R.id.searchOn)
        val main: ConstraintLayout = findRequired(R.id.main)
        val layHeader: ConstraintLayout = findRequired(R.id.layHeader)
        val toolbarMain: MaterialToolbar = findRequired(R.id.toolbarMain)
        val icClear: FrameLayout = findRequired(R.id.icClear)
        val lottieClear: AppCompatImageView = findRequired(R.id.lottieClear)
        val startDL: AppCompatImageView = findRequired(R.id.startDL)
        val loggedIn: LottieAnimationView = findRequired(R.id.loggedIn)
        val pbFooterLoading: LinearProgressIndicator = findRequired(R.id.pbFooterLoading)
        val pbHeaderLoading: LinearProgressIndicator = findRequired(R.id.pbHeaderLoading)
        val rvHistory: RecyclerView = findRequired(R.id.rvHistory)
        val rvList: RecyclerView = findRequired(R.id.rvList)
        val searchBar: AppCompatEditText = findRequired(R.id.searchBar)
        findRequired<ScrollView>(R.id.nestedScrollV)
        val switchVisibility: SwitchMaterial = findRequired(R.id.switchVisibility)
        findRequired<AppCompatTextView>(R.id.theme)
        val topText: AppCompatTextView = findRequired(R.id.topText)
        findRequired<AppCompatTextView>(R.id.topTextSub)
        val topTextSubTwo: AppCompatTextView = findRequired(R.id.topTextSubTwo)


        // Arguments are positional and must match the binding constructor's parameter order.
        binding = ToolbarScreenBinding(
            root as ConstraintLayout,
            iconTop,
            backButton,
            addItemButton,
            main,
            layHeader,
            toolbarMain,
            icClear,
            lottieClear,
            startDL,
            loggedIn,
            pbFooterLoading,
            pbHeaderLoading,
            rvHistory,
            rvList,
            searchBar,
            switchVisibility,
            topText,
            topTextSubTwo,
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears focus and text so a stale link is not kept when the view is rebuilt.
        binding?.searchBar?.clearFocus()
        binding?.searchBar?.text?.clear()

        AdManager.nativeAd?.destroy()

        // Balances the register call in onViewCreated; without it the bus would keep delivering
        // events to a fragment whose view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Full-screen is reapplied on every resume because other screens may change the window
        // flags.
        val action: (Activity) -> Unit = { act ->
            act.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        val activity: Activity? = activity
        // Touches the window only while the fragment is attached and the activity is not finishing
        // or destroyed; any exception is printed, not rethrown.
        if (activity != null && isAdded && !isDetached) {
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    action(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //----------------------------------------------------------------------------------------------------------- Main Fun


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        if (ActivitySplash.adConfigData.enableAds) {
            // The native ad goes into the icClear frame, and the slot index comes from prefs with
            // 0 as the default.
            AdManager.loadNativeAd(
                activity,
                binding?.icClear,
                null,
                ActivitySplash.adConfigData,
                PrefsHolder.prefs?.getInt("nativeFacebookFragmentAdInstaDownload", 0) ?: 0
            )
        }

        adManager = AdHelper(requireContext())

        // Passes didComplete straight through to isDataReady: true enables grid updates in
        // onComplete, false disables them.
        downloadHelper = StoryCache(requireContext()) { didComplete ->
            if (didComplete) {
                isDataReady = true
            } else {
                isDataReady = false
            }
        }

        // History runs as one horizontal row, while rvList below is a two-column grid.
        binding?.rvHistory?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = MultiTypeAdapter(2, false).apply {
            data = this@FacebookFragment
            items = arrayListOf<ModelFacebookStory>()
        }
        binding?.rvHistory?.adapter = adapter

        binding?.rvList?.layoutManager = GridLayoutManager(context, 2)

        // Same visibility rules as onActivityResult: when logged in, the switch is checked and the
        // header and footer progress are shown; otherwise all three are off.
        if (PrefsHolder.prefs?.getBoolean("fbLogInInstaDownload", false) == true) {
            binding?.switchVisibility?.isChecked = true
            binding?.layHeader?.visibility = VISIBLE
            binding?.pbFooterLoading?.visibility = VISIBLE
        } else {
            binding?.switchVisibility?.isChecked = false
            binding?.layHeader?.visibility = GONE
            binding?.pbFooterLoading?.visibility = GONE

        }
        downloadHelper?.refresh()

        binding?.apply {
            // Only the toolbar's second child gets the close handler; if it has fewer children
            // nothing is attached.
            toolbarMain.getChildAt(1)?.setOnClickListener {
                closeFragment()
            }

            lottieClear.setOnClickListener {
                searchBar.setText(defaultText)
            }

            startDL.setOnClickListener {
                searchVideo()
            }

            // Clears the field first, then pastes the text of the clipboard's first item, if any,
            // so the user can start a search straight from a copied link.
            iconTop.setOnClickListener {
                searchBar.text = null
                this@FacebookFragment.clipboardManager =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboardManager?.let { cm ->
                    if (cm.hasPrimaryClip()) {
                        cm.primaryClip?.getItemAt(0)?.text?.let { text ->
                            searchBar.setText("$text")
                        }
                    }
                }
            }
            addItemButton.setOnClickListener {
                val instaLogin = Intent(requireContext(), InstaLoginActivity::class.java)
                instaLogin.putExtra("type", "faceBookLogIn")
                //starting the activity with request code
                startActivityForResult(instaLogin, 100)
            }

            // Starts logout only when the stored flag says logged in; otherwise the tap just flips
            // the switch locally until onActivityResult or the next view creation resets it.
            switchVisibility.setOnClickListener {
                val loginStatus =
                    PrefsHolder.prefs?.getBoolean("fbLogInInstaDownload", false) ?: false
                if (loginStatus) {
                    val logingOut = Intent(requireContext(), InstaLoginActivity::class.java)
                    logingOut.putExtra("type", "fbLogOut")
                    startActivityForResult(logingOut, 100)
                }
            }

            btnBack.setOnClickListener {
                dialogLazy.value.setShown(true)
            }
        }

    }

    fun startDownload(url: String, filename: String, size: String?) {
        // Posted to the view's queue, so nothing happens if the view is already gone.
        view?.post {
            dialogLazy.value.download(url, filename, size)
        }
    }

    fun searchVideo() {
        // Runs only for non-blank input; the trimmed link is both recorded in tempLink and parsed.
        if (binding?.searchBar?.text.toString().trim().isNotEmpty()) {
            val link = binding?.searchBar?.text.toString().trim()
            lifecycleScope.launch {
                tempLink = link
                val facebookData = parseFacebookData(link)
                val hdLink = facebookData.HDLink
                val sdLink = facebookData.SDLink
                // HD wins when both links are present; if neither is found, no download starts.
                when {
                    !hdLink.isNullOrEmpty() -> {
                        // For example, a link whose path ends in /v/clip.mp4 yields url
                        // "clip.mp4".
                        url = getFileNameFromUrl(hdLink)
                        startDownload(hdLink, url.orEmpty(), facebookData.HDSize)
                    }
                    !sdLink.isNullOrEmpty() -> {
                        url = getFileNameFromUrl(sdLink)
                        startDownload(sdLink, url.orEmpty(), facebookData.SDSize)
                    }
                }
            }
        }
    }

    /**
     * Returns a FacebookData that is always non-null; a field that cannot be found stays unset or
     * becomes an empty string.
     */
    suspend fun parseFacebookData(link: String): FacebookData {
        val facebookData = FacebookData()
        var pageSource: String? = null
        try {
            val pageUrl = link.replace("https://m.", "https://www.")
                .replace("https://mbasic.", "https://www.")
            withContext(Dispatchers.Main) {
                pageSource = downloadHelper?.getPageSource(pageUrl)
            }

            // The link value starts 24 characters after the start of its key
            facebookData.SDLink = try {
                // A null page source makes this cast throw, so the catch turns SDLink into an
                // empty string.
                val source = pageSource as String
                val start = source.indexOf("browser_native_sd_url\"") + 24
                val sdLink = source.substring(start, source.indexOf("\"", start))
                    .replace("\\/", "/")
                    .replace("\\u0025", "%")
                // The size is fetched before the link is returned, so a failed size lookup also
                // empties the link.
                facebookData.SDSize = getFileSize(sdLink)
                sdLink
            } catch (e: Exception) {
                ""
            }

            facebookData.HDLink = try {
                val source = pageSource as String
                // This key includes the colon and opening quote, and the link is read up to the
                // next quote, as with the SD link.
                val start = source.indexOf("browser_native_hd_url\":\"") + 24
                val hdLink = source.substring(start, source.indexOf("\"", start))
                    .replace("\\/", "/")
                    .replace("\\u0025", "%")
                facebookData.HDSize = getFileSize(hdLink)
                hdLink
            } catch (e: Exception) {
                ""
            }

            try {
                // Takes the last og:image meta tag and keeps it unless it equals the generic icon
                // address checked below.
                val imageUrl = Jsoup.parse(pageSource as String)
                    .select("meta[property=\"og:image\"]")
                    .last()
                    ?.attr("content")
                if (imageUrl != null && imageUrl != "https://www.facebook.com/images/fb_icon_325x325.png") {
                    facebookData.imageUrl = imageUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return facebookData
    }

    /**
     * The size is the Content-Length from the response headers as text; it is "-1" when the server
     * gives no length.
     */
    suspend fun getFileSize(url: String): String = withContext(Dispatchers.IO) {
        val connection = URL(url).openConnection()
        try {
            connection.contentLengthLong.toString()
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        }
    }

    /** Back press while this screen is open (NavigationTask): closes it. */
    fun closeFacebook() = closeFragment()

    /**
     * Restores the activity's shown state before removing this fragment.
     */
    fun closeFragment() {
        dialogLazy.value.setShown(true)
        val activity = activity as? MainActivity
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        if (fragmentManager != null) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // Does nothing when the back stack is empty. Otherwise it removes this fragment with a
            // slide-out, commits even after state saving, and pops the entry that added it.
            if (fragmentManager.backStackEntryCount > 0) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_top,
                    R.anim.slide_out_top
                )
                transaction.remove(this@FacebookFragment)
                transaction.commitAllowingStateLoss()
                fragmentManager.popBackStack()
            }
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onComplete(list: ArrayList<ModelStoryRes>) {

        if (isDataReady) {
            binding?.rvList?.visibility = VISIBLE
            binding?.pbHeaderLoading?.visibility = GONE
            // topText is shown only for an empty result list and hidden otherwise.
            if (list.size != 0) {
                binding?.topText?.visibility = GONE
            } else {
                binding?.topText?.visibility = VISIBLE
            }
            // A new grid adapter is built for each event, replacing the old list outright.
            binding?.rvList?.adapter = StoryGridAdapter(requireActivity(), list)
        } else {
            PrefsHolder.getStories()
        }
    }

    companion object {
        @JvmStatic
        fun getFileNameFromUrl(url: String): String {
            return try {
                File(URL(url).path).name
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                "" + System.currentTimeMillis()
            }
        }
    }
}
