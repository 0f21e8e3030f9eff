/*
 * Runs the home search screen: a text field whose input becomes either a direct link or a
 * search-engine query, a pager of home grids, a history list and a suggestions popup. Most state
 * arrives from the activity-scoped DownloadViewModel, whose LiveData observers, registered in
 * onViewCreated, switch which panels and buttons are visible; the click listeners do the same
 * switching locally. Typed, shared or tapped text goes through handleInput, which normalises it
 * and builds either a link or a search URL from the saved engine preference, then hands it to
 * openUrl. openUrl first tries openPage for the app's named screens and otherwise opens the
 * browser through a TaskDispatcher. Companion flags carry state that other screens also read, and
 * every view access goes through the nullable binding.
 */
package app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.MainActivity
import ads.AdManager
import ads.DownloadUtils
import ads.PrefsHolder
import ads.PreferenceStore
import app.adapter.MediaListAdapter
import app.download.ui.ObserverAdapter
import app.dispatch.TaskDispatcher
import app.util.ActivityUtils
import androidx.activity.result.ActivityResultCallback
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import app.instagram.DownloadViewModel
import app.splash.MultiTypeAdapter
import app.splash.TextWatcherAdapter
import app.tabs.TabsAdapter
import ui.layout.ToolbarScreenBinding
import kotlin.jvm.internal.Ref
import android.net.Uri

/**
 * Owns the search screen's views through binding; its list state lives in items and its shared
 * state in the companion and the view model.
 */
class SearchFragment : Fragment() {

    /**
     * Companion fields belong to the class, not to one instance, so a recreated fragment sees the
     * values left by the previous one.
     */
    companion object {
        @JvmField var isFirstRun = true
        /**
         * When true, searchClosed changes nothing, the back button keeps the history panel hidden
         * and the close button hides the engine icon.
         */
        @JvmField var isWebViewOpen = false
        /**
         * hidePopup hides this list whenever it has been set.
         */
        @JvmField var recyclerView: RecyclerView? = null
        @JvmField var isPermissionRequested = false
        @JvmField var isAdShown = false
        /**
         * Read by the back handling and other screens; nothing in the first commit sets them, so
         * back on an empty home screen goes on to the exit sheet.
         */
        @JvmField var isReady = true
        @JvmField var hasPendingAction = false
        @JvmField var searchFocused = false
        @JvmField var pendingRefresh = false
        @JvmField var refreshRequested = false

        /**
         * Does nothing when the activity has no focused view, because the keyboard is hidden
         * through that view's window token.
         */
        fun hideKeyboard(activity: FragmentActivity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            activity.currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    /**
     * Fed from a copy of items by the historyItems observer; cleared by submitting null or an
     * empty list.
     */
    @JvmField val historyAdapter = MediaListAdapter(1)
    /**
     * Bound to suggestionsList; most paths clear it with an empty list rather than filling it.
     */
    @JvmField val suggestionsAdapter = MultiTypeAdapter(9)
    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    val viewModel: DownloadViewModel by activityViewModels()
    /**
     * Built on first use from the application context; requireContext throws if that first use
     * comes before the fragment is attached.
     */
    val prefs: PreferenceStore by lazy { PreferenceStore(requireContext().applicationContext) }
    /**
     * In pixels; see the scroll listener in onViewCreated.
     */
    @JvmField val scrollThreshold = 450

    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * they are fields. Whatever the user answers, this one only refreshes the model.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { viewModel.refresh() }
    /**
     * Counts as granted only if the result map is non-empty and every entry is true, so a
     * cancelled request (empty map) is treated as a denial.
     */
    private val storageLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.isNotEmpty() && it.values.all { granted -> granted }) markPermissionsGranted()
    }
    /**
     * The QR scanner of the tools row (MainClickListener 5): QrScannerSetupTask builds the options
     * once and launches the scan; ToolsMenuCallback 1 takes the result.
     */
    @JvmField var scanOptions: ScanOptions? = null
    @JvmField val scanLauncher = registerForActivityResult(ScanContract(), ToolsMenuCallback(this, 1) as ActivityResultCallback<ScanIntentResult>)

    /**
     * Set in onCreateView; every later access uses a null-safe call.
     */
    @JvmField var binding: ToolbarScreenBinding? = null
    private var tabAdapter: TabsAdapter? = null
    @JvmField var popupWindow: PopupWindow? = null
    /**
     * Shared backing list for the history adapter. It is cleared by the open-search button, the
     * more-items text and an empty or held pendingUrl value, and it grows in the historyItems
     * observer.
     */
    @JvmField val items = mutableListOf<Any>()
    /**
     * Text waiting to be handled once when the view is next created; see the shared-text check in
     * onViewCreated.
     */
    @JvmField var pendingQuery: String = ""
    /**
     * While true, pendingUrl values are not opened and instead clear the suggestions.
     */
    @JvmField var isLinkPending = false
    @JvmField var isShowingTabs = false
    /**
     * Set by hidePopup and cleared by the scroll listener after it hides the popup again.
     */
    @JvmField var isSuggestionsHidden = false
    /**
     * Time of the last accepted tabs-button tap, on the elapsedRealtime clock.
     */
    @JvmField var lastClickTime: Long = 0
    /** The page the WhatsApp tile opens once storage is granted; its flow sets it before asking. */
    @JvmField var pageAfterGrant: String? = null
    /**
     * The last history list received, compared by identity so the same list instance is never
     * appended twice.
     */
    private var lastHistory: Any? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.search_screen, container, false)
        binding = ToolbarScreenBinding.bind(view)
        return view
    }

    /**
     * Replacing the hide action with an empty one means the model no longer holds the lambda set
     * in onViewCreated, which captures this view.
     */
    override fun onDestroyView() {
        AdManager.nativeAd?.destroy()
        viewModel.setHideAction { }
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility", "ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last argument is the ad slot value from the stored preferences, 0 when absent.
        if (ActivitySplash.adConfig.enableAds) AdManager.loadNativeAd(
            activity,
            binding?.adContainer,
            null,
            ActivitySplash.adConfig,
            PrefsHolder.prefs?.getInt("nativeHomeAdInstaDownload", 0) ?: 0
        )
        // Refreshes the model as soon as the view exists.
        viewModel.refresh()
        // A stored tab count of 0 or a missing key shows "1"; any other stored count, for example
        // 3, is shown as it is.
        binding?.tabCountText?.text =
            if (prefs.sharedPrefs?.getInt("num_of_tabs", 0) == 0) "1"
            else prefs.sharedPrefs?.getInt("num_of_tabs", 0).toString()
        binding?.suggestionsList?.adapter = suggestionsAdapter
        viewModel.message.observe(viewLifecycleOwner) {
            // An empty message shows no toast.
            if (it.isNotEmpty()) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        viewModel.pendingUrl.observe(viewLifecycleOwner) {
            // A non-empty URL opens unless a link is pending; otherwise the shared list and the
            // suggestions are cleared.
            if (it.isNotEmpty() && !isLinkPending) openUrl(it) else {
                requireActivity().runOnUiThread {
                    items.clear()
                    suggestionsAdapter.submitList(items)
                }
            }
        }
        viewModel.clearButtonState.observe(viewLifecycleOwner) {
            // Only the value 1 shows the clear button; other values leave it as it is.
            if (it == 1) requireActivity().runOnUiThread {
                binding?.clearButton?.visibility = View.VISIBLE
            }
        }
        // The model can hide this whole screen through this action until onDestroyView replaces
        // it.
        viewModel.setHideAction { view.visibility = View.GONE }
        viewModel.backPressed.observe(viewLifecycleOwner) {
            // Each back-press event shows an interstitial only when ads are enabled.
            if (ActivitySplash.adConfig.enableAds) AdManager.showHomeBackFragmentInterstitialAd(activity)
        }
        viewModel.moreItemsLabel.observe(viewLifecycleOwner) {
            binding?.moreItemsText?.apply {
                if (it.isNotEmpty()) {
                    text = it; visibility = View.VISIBLE
                } else visibility = View.GONE
            }
        }
        // Restores the saved query and switches to the search layout with the back button. The
        // engine icon is chosen by matching the saved engine against the localised engine names;
        // an unmatched or empty name leaves the icon unchanged.
        viewModel.searchOpened.observe(viewLifecycleOwner) {
            requireActivity().runOnUiThread {
                val query = prefs.sharedPrefs?.getString("searchQuery", "")
                val selectedEngine = prefs.sharedPrefs?.getString("selectedEngine", "")
                binding?.searchInput?.setText(query)
                binding?.openSearchButton?.visibility = View.GONE
                binding?.tabsButton?.visibility = View.GONE
                binding?.backButton?.visibility = View.VISIBLE
                binding?.closeButton?.visibility = View.GONE
                binding?.resultsPanel?.visibility = View.GONE
                when (selectedEngine) {
                    getString(R.string.google) -> binding?.engineIcon?.setImageResource(R.drawable.google)
                    getString(R.string.bing) -> binding?.engineIcon?.setImageResource(R.drawable.bingg)
                    getString(R.string.yahoo) -> binding?.engineIcon?.setImageResource(R.drawable.yahoo)
                }
                if (viewModel.searchEnabled.value == true) binding?.engineIcon?.visibility = View.VISIBLE
                binding?.viewPager?.visibility = View.GONE
                suggestionsAdapter.submitList(emptyList())
                hidePopup()
                binding?.suggestionsList?.visibility = View.VISIBLE
                binding?.historyPanel?.visibility = View.VISIBLE
                binding?.scrollView?.setPadding(0, 0, 0, 0)
            }
        }
        // An empty list hides the header. A new list instance is put in front of items when items
        // is empty or longer than it, and appended otherwise. Example: with 5 items held, a 3-item
        // list is inserted at index 0, giving 8; with 2 held, a 4-item list is appended, giving 6.
        viewModel.historyItems.observe(viewLifecycleOwner) {
            binding?.scrollView?.visibility = View.VISIBLE
            if (it.isEmpty()) {
                binding?.historyHeader?.visibility = View.GONE
                historyAdapter.submitList(items)
            } else if (it !== lastHistory) {
                if (items.isEmpty() || items.size > it.size) items.addAll(0, it) else items.addAll(
                    it
                )
            }
            lastHistory = it
            // With no items the label is hidden; otherwise it gets the more-items text.
            binding?.moreItemsText?.apply { if (items.isEmpty()) visibility = View.GONE else text = getString(R.string.more_items_1) }
            // Submitting a copy hands the adapter a new list instance each time, even though items
            // itself is reused.
            historyAdapter.submitList(items.toList())
        }
        // Acts only when no web view is open and the "search" preference is false. A true value
        // hides the history panel, clears suggestions, resets padding and returns before the
        // engine icon is updated.
        viewModel.searchClosed.observe(viewLifecycleOwner) {
            if (!isWebViewOpen && prefs.sharedPrefs?.getBoolean("search", false) == false) {
                val query = prefs.sharedPrefs?.getString("searchQuery", "")
                val selectedEngine = prefs.sharedPrefs?.getString("selectedEngine", "")
                binding?.searchInput?.setText(query)
                binding?.openSearchButton?.visibility = View.VISIBLE
                binding?.tabsButton?.visibility = View.GONE
                binding?.backButton?.visibility = View.GONE
                binding?.closeButton?.visibility = View.GONE
                binding?.resultsPanel?.visibility = View.GONE
                if (viewModel.searchEnabled.value == true) binding?.engineIcon?.visibility = View.VISIBLE
                binding?.suggestionsList?.visibility = View.GONE
                binding?.historyHeader?.visibility = View.VISIBLE
                binding?.viewPager?.visibility = View.VISIBLE
                binding?.historyPanel?.visibility = if (it) View.GONE else View.VISIBLE
                hideOptionalViews()
                if (it) {
                    suggestionsAdapter.submitList(emptyList()); binding?.scrollView?.setPadding(0, 0, 0, 0); return@observe
                }
                when (selectedEngine) {
                    getString(R.string.google) -> binding?.engineIcon?.setImageResource(R.drawable.google)
                    getString(R.string.bing) -> binding?.engineIcon?.setImageResource(R.drawable.bingg)
                    getString(R.string.yahoo) -> binding?.engineIcon?.setImageResource(R.drawable.yahoo)
                }
            }
        }
        viewModel.popupDismissed.observe(viewLifecycleOwner) {
            // Only a true value hides the popup.
            if (it) hidePopup()
        }
        // An engine name matching none of the three leaves the icon unchanged.
        viewModel.selectedEngine.observe(viewLifecycleOwner) {
            binding?.engineIcon?.setImageResource(
                when (it) {
                    getString(R.string.google) -> R.drawable.google
                    getString(R.string.bing) -> R.drawable.bingg
                    getString(R.string.yahoo) -> R.drawable.yahoo
                    else -> return@observe
                }
            )
        }

        // The flag is cleared once the link is handled, so the same link is not handled again when
        // the view is recreated. A link not routed yet (pendingQuery empty) waits for sharedLink.
        if (MainActivity.hasSharedText && pendingQuery.isNotEmpty()) {
            // When there is no such text, a browser fragment tagged loadWebView that exists but is
            // not visible triggers a refresh; with no such fragment nothing happens.
            handleInput(pendingQuery)
            pendingQuery = ""
            MainActivity.hasSharedText = false
        } else (activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? BrowserFragment)
            ?.takeIf { !it.isVisible }?.let { viewModel.refresh() }

        // Only false shows the icon; true leaves it as it is.
        viewModel.engineIconHidden.observe(viewLifecycleOwner) { if (!it) binding?.engineIcon?.visibility = View.VISIBLE }
        // The popup menu and the tools row, each handled by its MainClickListener action.
        intArrayOf(R.id.dpButton, R.id.howToButton, R.id.mostVisitedButton, R.id.menuButton, 0, R.id.qrButton,
            R.id.captionsButton, R.id.bioButton, R.id.hashtagButton).forEachIndexed { action, id ->
            if (id != 0) view.findViewById<View>(id)?.setOnClickListener(MainClickListener(this, action))
        }
        // The home screen's requests, each handled by its HomeFragmentCallback kind.
        viewModel.tabCount.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentCallback(this, 2)))
        viewModel.requestPermissionEvent.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentCallback(this, 3)))
        viewModel.searchQuery.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentCallback(this, 4)))
        viewModel.clipboardLink.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentCallback(this, 5)))
        viewModel.sharedLink.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentCallback(this, 6)))
        viewModel.openPageEvent.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentCallback(this, 7)))
        viewModel.selectedTab.observe(viewLifecycleOwner, ObserverAdapter(6, HomeFragmentCallback(this, 18)))

        // Taps within 1000 ms of the last accepted one are ignored: after a tap at 5000 ms, one at
        // 5600 is dropped and one at 6100 is accepted. An accepted tap moves the activity's vp
        // pager, if present, to page 5.
        binding?.tabsButton?.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            binding?.searchInput?.clearFocus()
            hideKeyboard(requireActivity())
            (requireActivity().findViewById<View?>(R.id.vp) as? ViewPager)?.currentItem = 5
        }
        binding?.clearButton?.setOnClickListener {
            binding?.searchInput?.text?.clear()
            binding?.clearButton?.visibility = View.GONE
        }
        // Entering search mode empties the shared list, so history built up before is dropped.
        binding?.openSearchButton?.setOnClickListener {
            binding?.viewPager?.visibility = View.GONE
            binding?.backButton?.visibility = View.VISIBLE
            binding?.tabsButton?.visibility = View.GONE
            binding?.historyPanel?.visibility = View.GONE
            binding?.engineIcon?.visibility = View.GONE
            binding?.resultsPanel?.visibility = View.GONE
            items.clear()
        }
        // The history panel comes back only when no web view is open and items is not empty. With
        // no web view and no items, the header is shown instead, with 100 px of bottom padding.
        binding?.backButton?.setOnClickListener {
            binding?.openSearchButton?.visibility = View.GONE
            binding?.tabsButton?.visibility = View.VISIBLE
            binding?.backButton?.visibility = View.GONE
            binding?.closeButton?.visibility = View.VISIBLE
            binding?.engineIcon?.visibility = View.GONE
            binding?.resultsPanel?.visibility = View.GONE
            binding?.viewPager?.visibility = View.VISIBLE
            if (isWebViewOpen) binding?.historyPanel?.visibility = View.GONE
            else if (items.isNotEmpty()) {
                binding?.historyPanel?.visibility = View.VISIBLE

            } else binding?.historyPanel?.visibility = View.GONE
            if (viewModel.searchEnabled.value == true) binding?.engineIcon?.visibility = View.VISIBLE
            if (!isWebViewOpen && items.isEmpty()) {
                binding?.historyHeader?.visibility = View.VISIBLE
                binding?.scrollView?.setPadding(0, 0, 0, 100)
            }
        }
        // Leaves the field empty, the history list empty and the seeMoreVisited flag false.
        binding?.closeButton?.setOnClickListener {
            binding?.searchInput?.text?.clear()
            binding?.closeButton?.visibility = View.GONE
            binding?.openSearchButton?.visibility = View.VISIBLE
            binding?.backButton?.visibility = View.GONE
            binding?.historyPanel?.visibility = View.GONE
            if (!isWebViewOpen && viewModel.searchEnabled.value == true) binding?.engineIcon?.visibility =
                View.VISIBLE else binding?.engineIcon?.visibility = View.GONE
            binding?.historyHeader?.visibility = View.GONE
            binding?.scrollView?.setPadding(0, 0, 0, 0)
            historyAdapter.submitList(emptyList())
            prefs.putBoolean("seeMoreVisited", false)
        }
        binding?.dismissButton?.setOnClickListener {
            binding?.historyPanel?.visibility = View.GONE
            binding?.resultsPanel?.visibility = View.GONE
            binding?.viewPager?.visibility = View.VISIBLE
        }
        // Empties history and resets the seeMoreVisited flag.
        binding?.moreItemsText?.setOnClickListener {
            items.clear()
            prefs.putBoolean("seeMoreVisited", false)
            historyAdapter.submitList(items)
        }
        // Acts as the search button: it resets the search layout, drops the popup reference
        // without dismissing it, and runs the field's current text through handleInput.
        binding?.engineIcon?.setOnClickListener {
            popupWindow = null
            prefs.putBoolean("linkSearch", false)
            binding?.engineIcon?.visibility = View.GONE
            binding?.viewPager?.visibility = View.VISIBLE
            val query: String = binding?.searchInput?.text.toString()
            binding?.historyPanel?.visibility = View.GONE
            binding?.resultsPanel?.visibility = View.GONE
            binding?.backButton?.visibility = View.VISIBLE
            binding?.closeButton?.visibility = View.GONE
            binding?.openSearchButton?.visibility = View.GONE
            binding?.tabsButton?.visibility = View.VISIBLE
            binding?.engineIcon?.visibility = View.GONE
            historyAdapter.submitList(null)
            binding?.scrollView?.visibility = View.GONE
            handleInput(query)
        }
        // The panel ends hidden, the results panel ends visible, and the pager, more-items text
        // and scroll view are hidden.
        binding?.historyPanel?.setOnClickListener {
            binding?.historyPanel?.visibility = View.GONE
            binding?.resultsPanel?.visibility = View.GONE
            binding?.resultsPanel?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.GONE
            binding?.moreItemsText?.visibility = View.GONE
            binding?.scrollView?.visibility = View.GONE
        }
        // The two home grids are the pages of the search screen's pager.
        tabAdapter = TabsAdapter(childFragmentManager)
        // Links the tab strip to the pager so the tabs follow its pages.
        binding?.viewPager?.adapter = tabAdapter
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        // Reacts only to downward scrolls that end past scrollThreshold, and only while
        // isSuggestionsHidden is true: scrolling from 400 to 460 hides the popup again and clears
        // the flag, while 460 back to 400 does nothing.
        binding?.scrollView?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY && scrollY > scrollThreshold) {
                    if (isSuggestionsHidden) {
                        hidePopup()
                        isSuggestionsHidden = false
                    }
                }
            })
        // Losing focus dismisses the popup but keeps its reference.
        binding?.searchInput?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) popupWindow?.dismiss() }
        // Only the Done action is handled and consumed; any other action returns false so the
        // default handling runs. Input is handled when search is off or permission is granted. For
        // example, with searchEnabled true and permissionGranted false, the field is only
        // unfocused. An empty query only hides the keyboard.
        binding?.searchInput?.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val value = viewModel.searchEnabled.value == true
                val isValue = viewModel.permissionGranted.value != true
                historyAdapter.submitList(null)
                binding?.scrollView?.visibility = View.GONE
                if (!value || !isValue) {
                    val query = binding?.searchInput?.text?.toString().orEmpty()
                    if (query.isEmpty()) activity?.let { hideKeyboard(it) }
                    else {
                        handleInput(query)
                        binding?.searchInput?.clearFocus()
                        popupWindow?.dismiss()
                        popupWindow = null
                    }
                    popupWindow = null
                }
                binding?.searchInput?.clearFocus()
                return@OnEditorActionListener true
            }
            false
        })
        // Every edit publishes the text with trailing spaces removed, so "abc  " becomes "abc".
        binding?.searchInput?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setQueryEmpty((s?.isEmpty() == true))
                submitQuery(s?.toString()?.trimEnd() ?: "")
            }
        })
        // Covers the whole view tree, so a tap anywhere outside a text field closes the keyboard.
        setupKeyboardDismiss(view)
    }

    /**
     * Repeated calls are harmless: with no popup or list set, only the flag changes.
     */
    fun hidePopup() {
        isSuggestionsHidden = true
        recyclerView?.visibility = View.GONE
        popupWindow?.dismiss()
        popupWindow = null
    }

    @SuppressLint("ObsoleteSdkInt")
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val missing = listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ).any {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }
            if (missing) storageLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) else markPermissionsGranted()
        } else markPermissionsGranted()
    }

    /**
     * The pending page is cleared before it opens, so a later grant does not open it a second
     * time.
     */
    fun markPermissionsGranted() {
        viewModel.searchEnabled.value = true
        viewModel.permissionGranted.value = true
        pageAfterGrant?.let { pageAfterGrant = null; openPage(it) }
    }

    /**
     * Always enables search. An empty query does not change the empty state here; onTextChanged
     * sets it before calling this.
     */
    fun submitQuery(query: String) {
        viewModel.updateQuery(query)
        viewModel.searchEnabled.value = true
        if (query.isNotEmpty()) viewModel.setQueryEmpty(false)
    }


    /**
     * Also resets the seeMoreVisited flag along with hiding the views.
     */
    fun hideOptionalViews() {
        binding?.moreItemsText?.visibility = View.GONE
        binding?.suggestionsList?.visibility = View.GONE
        binding?.historyHeader?.visibility = View.GONE
        prefs.putBoolean("seeMoreVisited", false)
    }

    /**
     * Opens one of the app's own screens by its name and returns true; any other text is not a
     * screen name and returns false.
     */
    fun openPage(page: String): Boolean {
        // Returns false when the fragment is not attached to an activity.
        val activity = activity ?: return false
        when (page) {
            "History" -> viewModel.historyOpened.value = true
            "Bookmark" -> viewModel.bookmarkEvent.value = true
            "Feedback" -> viewModel.feedbackEvent.value = true
            "Whatsapp" -> viewModel.whatsappRequested.value = true
            "Settings" -> ActivityUtils.openSecondaryScreen(activity)
            "Facebook", "Instagram", "Twitter" -> {
                // The activity goes into a reference holder that the callback receives together
                // with this fragment.
                val activityRef = Ref.ObjectRef<Any?>()
                activityRef.element = activity as? MainActivity
                // The three names map to screens 0, 1 and 2 in the order they are listed in the
                // branch.
                val screen = if (page == "Facebook") 0 else if (page == "Instagram") 1 else 2
                AdManager.showInterstitial(activity, ActivitySplash.enableAds, AdLoadCallback(activityRef, this, screen))
            }
            else -> return false
        }
        return true
    }

    /**
     * Names are matched exactly and are case-sensitive. The browser work is posted to the view's
     * queue, so nothing happens if the view is already gone.
     */
    fun openUrl(url: String) {
        // The app's own screens open by name; everything else opens in the browser.
        if (openPage(url)) return
        view?.post {
            isShowingTabs = false
            popupWindow?.dismiss()
            view?.let {
                // The browser screen opens over the search screen with this URL.
                TaskDispatcher(url, this, Ref.ObjectRef<Any>(), 10).run()
                binding?.searchInput?.clearFocus()
            }
            // Runs after the dispatcher, whether or not a view was found inside the posted block.
            hideKeyboard(requireActivity())
        }
    }

    /**
     * Walks the tree recursively. Each view that is not an EditText gets a touch listener that
     * clears the field's focus and hides the keyboard, and returns false so the touch still
     * reaches the view's own handling.
     */
    fun setupKeyboardDismiss(view: View) {
        if (view !is EditText) view.setOnTouchListener { _, _ ->
            binding?.searchInput?.clearFocus()
            hideKeyboard(requireActivity())
            false
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) setupKeyboardDismiss(
            view.getChildAt(
                i
            )
        )
    }


    /**
     * Clears the field, its focus and the popup before routing, so the popup is gone whichever
     * branch runs.
     */
    fun handleInput(input: String) {
        binding?.searchInput?.setText("")
         binding?.searchInput?.clearFocus()
         popupWindow?.dismiss()
         popupWindow = null
        DownloadUtils.hideKeyboard(binding?.searchInput)
        // Drop any text in front of the first "https://" link
        val query = if (input.contains("https://")) "https://${
            input.substringAfter("https://")
        }" else input


        when {
            URLUtil.isValidUrl(query) || query.startsWith("www.", ignoreCase = false) -> {

                when {
                    query.contains("https://www.facebook.com") ->
                        openUrl(query.replace("www.", "m."))

                    // Such links open only when the isAdtSiteInstaDownload preference is true;
                    // otherwise the unsupported-site screen is shown.
                    DownloadUtils.isAdultSite(query) ->
                        if (PrefsHolder.prefs?.getBoolean(
                                "isAdtSiteInstaDownload",
                                false
                            ) == true
                        ) openUrl(query)
                    else {
                        ActivityUtils.showUnsupportedSite(requireActivity())
                        hidePopup()
                    }


                    else -> openUrl(query)
                }
            }

            // Text that is not a URL but still matches isAdultSite goes through the same
            // preference, and is sent to a search engine instead of opened directly.
            DownloadUtils.isAdultSite(query) -> {


                if (PrefsHolder.prefs?.getBoolean("isAdtSiteInstaDownload", false) == true) {
                    prefs.putBoolean("linkSearch", true)
                    val engine = prefs.sharedPrefs?.getString("selectedEngine", "")
                    // The second argument keeps spaces unencoded: "cat video" stays as it is,
                    // while "a&b" becomes "a%26b".
                    val encoded = Uri.encode(query, " ")
                    when {
                        // Engine names are compared case-sensitively; an empty or unknown engine
                        // falls back to the first engine's video search.
                        engine.equals(getString(R.string.google), false) -> openUrl("https://www.google.com/search?q=$encoded&tbm=vid")
                        engine.equals(getString(R.string.bing), false) -> openUrl("https://www.bing.com/videos/search?q=$encoded")
                        engine.equals(getString(R.string.yahoo), false) -> openUrl("https://search.yahoo.com/search?p=$encoded")
                        else -> openUrl("https://www.google.com/search?q=$encoded&tbm=vid")
                    }
                }
                else{
                    activity?.let {
                        // The unsupported-site screen is shown only while the activity is neither
                        // finishing nor destroyed.
                        if (!it.isFinishing && !it.isDestroyed) ActivityUtils.showUnsupportedSite(
                            (requireActivity())
                        )
                    }
                    hidePopup()
                }

            }
            else -> {
                // Plain text becomes a search query on the selected engine, with the same fallback
                // as above.
                prefs.putBoolean("linkSearch", true)
                val engine = prefs.sharedPrefs?.getString("selectedEngine", "")
                val encoded = Uri.encode(query, " ")
                when {
                    engine.equals(getString(R.string.google), false) -> openUrl("https://www.google.com/search?q=$encoded&tbm=vid")
                    engine.equals(getString(R.string.bing), false) -> openUrl("https://www.bing.com/videos/search?q=$encoded")
                    engine.equals(getString(R.string.yahoo), false) -> openUrl("https://search.yahoo.com/search?p=$encoded")
                    else -> openUrl("https://www.google.com/search?q=$encoded&tbm=vid")
                }
            }


        }
        // Runs after every branch, including the unsupported-site ones, so both flags are set and
        // the popup is hidden whatever the input was.
        prefs.putBoolean("linkSearch", true)
        prefs.putBoolean("search", true)
        hidePopup()


    }

}
