/*
 * Shows downloaded media in a searchable list with a horizontal strip of site filters, and opens,
 * inspects or reloads an item when the list adapter reports a tap. onCreateView builds the
 * binding, and onViewCreated then wires the list and site adapters, the saved site preference, the
 * view-model observers and the search view listeners. Filtering always reads allItems and writes
 * the matches into filteredItems, which the list adapter is given and which decides whether the
 * empty image shows. Taps go to an image viewer or the player, and a missing file leads to a toast
 * plus a background reload of that item.
 */
package app.ui

import app.binding.SearchBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData
import com.teldeto.allsocial.fastsave.model.GenericModel
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import ads.ItemClickListener
import ads.PreferenceStore
import ads.SharedState
import app.adapter.SiteListAdapter
import app.adapter.VideoListAdapter2
import app.click.ActionClickListener
import app.instagram.DownloadViewModel
import app.settings.SettingsParser
import app.splash.ProviderFactory
import app.factory.FragmentViewModelInitializer
import app.download.ui.ObserverAdapter
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultsFragment : Fragment(), ItemClickListener {

    /**
     * Stays null until onCreateView finds every required child view; the other methods reach views
     * only through null-safe calls on it.
     */
    var binding: SearchBinding? = null
    @JvmField
    var searchPending: Boolean = false
    /**
     * Index, file and item last passed to showFileOptions for an existing file; they keep their
     * previous values when the file is missing.
     */
    @JvmField var currentIndex: Int = 0
    @JvmField var currentFile: File? = null
    @JvmField var currentItem: VideoDetailsBucket? = null
    val listAdapter: VideoListAdapter2 = VideoListAdapter2().apply {
        items = ArrayList<VideoDetailsBucket>()
        lastTapTime = 500L
    }
    val sitesAdapter: SiteListAdapter = SiteListAdapter().apply {
        models = ArrayList<GenericModel>()
        unselectedColor = Color.WHITE
    }
    /**
     * Bound to the main looper so posted actions run on the UI thread; onDestroy clears its queue.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Either "All" or the saved site name; filterList compares it with each item's hostName,
     * ignoring case.
     */
    @JvmField var selectedSite: String = "All"
    /**
     * Backing list for the site strip, built in onViewCreated with the All entry first and then
     * one entry per string in the download_sites array.
     */
    val siteFilters: MutableList<GenericModel> = ArrayList()
    /**
     * Result of the last filterList run; handed to the list adapter and checked by setEmptyState.
     */
    val filteredItems: MutableList<VideoDetailsBucket> = ArrayList()
    /**
     * Unfiltered source for filterList; while it is empty, filtering changes nothing.
     */
    val allItems: MutableList<VideoDetailsBucket> = ArrayList()

    /**
     * Created on first access without synchronization, so it should only be read from one thread,
     * such as the main thread.
     */
    val viewModel: DownloadViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelInitializer(25, this, ProviderLambda(this, 11)) as () -> DownloadViewModel
    )
    val preferences: PreferenceStore by lazy(ProviderFactory(11) as () -> PreferenceStore)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_search_results, container, false)
        // Id of the view that is looked up last, reported if it is missing
        var missingId = R.id.group
        val group: LinearLayout? = ViewBindings.findChildViewById(inflate, R.id.group)
        if (group != null) {
            // Each lookup runs only if the previous one succeeded, and missingId is moved forward
            // just before it, so the thrown message names the first view that was not found.
            missingId = R.id.searchViewLeftStrip
            val searchViewLeftStrip: AppCompatImageView? =
                ViewBindings.findChildViewById(inflate, R.id.searchViewLeftStrip)
            if (searchViewLeftStrip != null) {
                missingId = R.id.sitesFgap
                val view: View? = ViewBindings.findChildViewById(inflate, R.id.sitesFgap)
                if (view != null) {
                    missingId = R.id.rvSites
                    val rvSites: RecyclerView? = ViewBindings.findChildViewById(inflate, R.id.rvSites)
                    if (rvSites != null) {
                        missingId = R.id.rvList
                        val rvList: RecyclerView? = ViewBindings.findChildViewById(inflate, R.id.rvList)
                        if (rvList != null) {
                            missingId = R.id.searchbar
                            val searchView: SearchView? = ViewBindings.findChildViewById(inflate, R.id.searchbar)
                            if (searchView != null) {
                                missingId = R.id.toolbar
                                val tvDefaultHeading: Toolbar? = ViewBindings.findChildViewById(inflate, R.id.toolbar)
                                if (tvDefaultHeading != null) {
                                    // The root view is cast, so a layout whose root is not a
                                    // ConstraintLayout throws ClassCastException here.
                                    val constraintLayout = inflate as ConstraintLayout
                                    binding = SearchBinding(
                                        constraintLayout,
                                        group,
                                        searchViewLeftStrip,
                                        view,
                                        rvSites,
                                        rvList,
                                        searchView,
                                        tvDefaultHeading,
                                        7
                                    )
                                    return constraintLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, with group and
        // searchViewLeftStrip present but sitesFgap absent, missingId is R.id.sitesFgap and its
        // resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Passing null drops every pending runnable and message, including the action posted 400
        // ms after view creation if it has not run yet.
        this.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Initialize UI components
        val gridLayoutManager = GridLayoutManager(
            requireContext(),
            1
        )
        // Nothing is wired when the binding is null.
        binding?.let { fragmentSearchBinding: SearchBinding ->
            fragmentSearchBinding.rvList.layoutManager = gridLayoutManager
            fragmentSearchBinding.rvList.adapter = listAdapter
            // The click handler goes to the toolbar's first child, so the layout must keep a view
            // at index 0 of the toolbar.
            fragmentSearchBinding.toolbar.getChildAt(0)
                .setOnClickListener(ActionClickListener(this, 18))

            // Initialize site filters
            val stringArray: Array<String> = resources.getStringArray(R.array.download_sites)
            // A missing preference reads as an empty string, which selects the All entry just as
            // "All" does.
            val string: String? = preferences.sharedPreferences.getString("sorting_site", "")
            val isAllSelected: Boolean = string == "All"
            siteFilters.clear()
            // For a stored value of "Instagram", selectedSite becomes "Instagram", All is added
            // unselected and the loop below marks the matching site entry selected. A stored value
            // absent from the array leaves every entry unselected while selectedSite still holds
            // it.
            if (!isAllSelected && string != "") {
                selectedSite = string.toString()
                siteFilters.add(GenericModel("All", "", false))
            } else {
                selectedSite = "All"
                siteFilters.add(GenericModel("All", "", true))
            }
            for (site in stringArray) {
                val isSelected: Boolean = site == string.toString()
                siteFilters.add(
                    GenericModel(
                        site,
                        "",
                        isSelected
                    )
                )
            }
            // Built with one span and switched to two below, so the horizontal strip shows two
            // rows of sites.
            val sitesLayoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            sitesLayoutManager.assertNotInLayoutOrScroll(null)
            sitesLayoutManager.let { staggeredGridLayoutManager: StaggeredGridLayoutManager ->
                if (2 != staggeredGridLayoutManager.spanCount) {
                    staggeredGridLayoutManager.spanCount = 2
                    staggeredGridLayoutManager.requestLayout()
                }
            }
            fragmentSearchBinding.rvSites.layoutManager =
                sitesLayoutManager
            fragmentSearchBinding.rvSites.adapter = sitesAdapter
            // The cast holds because siteFilters is created as an ArrayList; the adapter receives
            // that same list object, not a copy.
            sitesAdapter.models = siteFilters as ArrayList<GenericModel>
            sitesAdapter.unselectedColor =
                resources.getColor(R.color.transparent, null)
            sitesAdapter.binding = ActionCallback(this, 2)
            sitesAdapter.notifyDataSetChanged()
            fragmentSearchBinding.group.visibility = View.VISIBLE

            // Both observers use the view lifecycle, so they stop receiving updates once the view
            // is destroyed, even though the fragment may live on.
            viewModel.downloadedVideos.observe(
                viewLifecycleOwner,
                VideoListObserver(this)
            )
            viewModel.status.observe(
                viewLifecycleOwner,
                ObserverAdapter(11, ActionCallback(this, 3))
            )

            fragmentSearchBinding.searchView.setOnQueryTextFocusChangeListener(FocusChangeHandler(this, 3))
            fragmentSearchBinding.searchView.setOnQueryTextListener(SettingsParser(this, 18))
            // Focus is requested at once, and the posted action runs 400 ms later on the main
            // handler unless onDestroy removes it first.
            fragmentSearchBinding.searchView.requestFocus()
            handler.postDelayed(
                DelayedAction(
                    this,
                    1
                ), 400
            )
        }
    }

    /**
     * Opens the tapped item in the image viewer or the player
     */
    override fun onItemClicked(
        position: Int,
        bucket: VideoDetailsBucket?,
        file: File?
    ) {
        val binding = this.binding
        if (binding != null) {
            val view: SearchView = binding.searchView
            // A failure while hiding the keyboard, such as a null context making the cast throw,
            // is printed and ignored so the tap still opens the item.
            try {
                val context = view.context
                val systemService = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        // This is a case-insensitive substring check, so names such as "photo.JPG" or "a.png.tmp"
        // count as images; a null bucket or name counts as not an image.
        val isImageFile: Boolean = listOf(".jpg", ".png", ".jpeg").any { element: String ->
            bucket?.videoName?.contains(
                element,
                true
            ) == true
        }
        // Batch items open in the image viewer even when their name has no image extension.
        val isPost: Boolean =
            bucket?.batch == true
        val isNewVideo = bucket?.isNewVideo == true
        if (isImageFile || isPost) {
            if (file != null && file.exists()) {
                // The viewer gets only the position and a "download" type; the file itself is not
                // passed.
                val intent = Intent(
                    requireActivity(),
                    ShowWhatsappData::class.java
                )
                intent.putExtra(
                    "position",
                    position
                )
                intent.putExtra(
                    "type",
                    "download"
                )
                startActivity(intent)
                // isNewVideo can only be true for a non-null bucket, so the id comes from the item
                // and the 0 fallback is not reached here.
                if (isNewVideo) {
                    viewModel.repository.markAsSeen(bucket?.id ?: 0)
                }
            } else {
                // The folder is the path up to the last slash, so "/sdcard/Pics/a.jpg" shows
                // "/sdcard/Pics". A path without a slash is shown whole, and a null bucket or path
                // appends the text "null".
                Toast.makeText(
                    requireActivity(),
                    "Cannot open, image not found in " + (if (bucket != null && bucket.videoPath != null) bucket.videoPath!!.substringBeforeLast(
                        "/",
                        bucket.videoPath!!
                    ) else null), Toast.LENGTH_SHORT
                ).show()
                reloadItem(bucket?.id)
            }
        } else {
            if (file != null && file.exists()) {
                // The player starts only when the shared history list exists. The whole list is
                // serialized with Gson and passed as the "list" extra along with the tapped
                // position and the item's path.
                val dataList: List<VideoDetailsBucket>? = SharedState.historyItems
                if (dataList != null) {
                    val list_string: String = com.google.gson.Gson().toJson(
                        dataList
                    )
                    val intent = Intent(
                        requireActivity(),
                        PlayerActivity::class.java
                    )
                    intent.putExtra(
                        "url",
                        bucket?.videoPath
                    )
                    intent.putExtra(
                        "id",
                        ""
                    )
                    intent.putExtra(
                        "position",
                        position
                    )
                    intent.putExtra(
                        "list",
                        list_string
                    )
                    intent.putExtra(
                        "show_share",
                        true
                    )
                    startActivity(intent)
                    if (isNewVideo) {
                        viewModel.repository.markAsSeen(bucket?.id ?: 0)
                    }
                } else {
                    // Reached when the file exists but no history list is shared; the toast and
                    // the reload are the same as in the missing-file case.
                    Toast.makeText(
                        requireActivity(),
                        "Cannot open, video not found in " + (if (bucket != null && bucket.videoPath != null) bucket.videoPath!!.substringBeforeLast(
                            "/",
                            bucket.videoPath!!
                        ) else null), Toast.LENGTH_SHORT
                    ).show()
                    reloadItem(bucket?.id)
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Cannot open, video not found in " + (if (bucket != null && bucket.videoPath != null) bucket.videoPath!!.substringBeforeLast(
                        "/",
                        bucket.videoPath!!
                    ) else null), Toast.LENGTH_SHORT
                ).show()
                reloadItem(bucket?.id)
            }
        }
    }

    /**
     * Remembers the prepared item and passes its media flags to the view model
     */
    override fun showFileOptions(
        videoName: String,
        file: File,
        currentItem: VideoDetailsBucket,
        position: Int
    ) {
        // Only an existing file updates the remembered item and the view model; otherwise a toast
        // names its folder and the item is reloaded.
        if (file.exists()) {
            this.currentFile = file
            this.currentItem = currentItem
            this.currentIndex = position
            var isVideo: Boolean = currentItem.videoName.contains(
                ".mp4",
                true
            )
            val isMp3: Boolean = currentItem.videoName.contains(
                ".mp3",
                true
            )
            var isAudio = true
            // For example, hostName "popular" with name "clip.MP3" gives isVideo false, isAudio
            // true and canShare false.
            val shareable: Boolean = currentItem.hostName != "popular"
            val loadWithGlide: Boolean =
                currentItem.batch == true
            val hostName = currentItem.hostName
            // 9gag items are never treated as video
            if (hostName == null || !hostName.contains("9gag", true)) {
                val browserUrl = currentItem.browserUrl
                if (browserUrl == null || !browserUrl.contains("9gag.com", true)) {
                    // Outside 9gag, audio mode follows the .mp3 check; on both 9gag paths isAudio
                    // keeps its initial true.
                    isAudio = isMp3
                } else {
                    isVideo = false
                }
            } else {
                isVideo = false
            }
            // The action is queued on the view's UI thread, so when this method runs on that
            // thread the action sees the fields above and the view-model values below already set.
            view?.post(
                DelayedAction(
                    this,
                    0
                )
            )
            viewModel.apply {
                this.fileName = videoName
                this.audioMode = isAudio
                this.videoMode = isVideo
                this.isBatch = loadWithGlide
                // isWhatsapp is set before canShare reads it, so WhatsApp items end with canShare
                // false whatever their other flags.
                isWhatsapp = currentItem.hostName == "whatsapp"
                this.canShare = if (isWhatsapp) false else shareable
            }
        } else {
            Toast.makeText(
                requireActivity(),
                "Cannot open, file not found in " + currentItem.videoPath.substringBeforeLast("/", currentItem.videoPath),
                Toast.LENGTH_SHORT
            ).show()
            reloadItem(currentItem.id)
        }
    }

    override fun onDeleteRequested(position: Int) {
        viewModel.repository.dao.deleteById(position)
    }

    /**
     * Filters the items by search string and selected site
     *
     * @param searchString - User search string
     */
    fun filterList(searchString: String) {
        val global_list = allItems
        val list = filteredItems
        // Any exception during filtering is printed and swallowed.
        try {
            global_list.let { globalList: List<VideoDetailsBucket> ->
                if (!globalList.isEmpty()) {
                    // Both the query and each name are lower-cased with Locale.ROOT, so matching
                    // ignores case, and an empty query matches every name.
                    val search_text = searchString.lowercase(Locale.ROOT)
                    val new_list: MutableList<VideoDetailsBucket> = ArrayList()
                    globalList.forEach { bucket: VideoDetailsBucket ->
                        val condition = (selectedSite == "All")
                        val conditionSatisfied = bucket.videoName.lowercase(Locale.ROOT)
                            .contains(search_text, false)
                        // With a specific site, an item matches only when its hostName equals the
                        // site ignoring case and its name contains the query, so a null hostName
                        // never matches. For example, with site "Instagram" and query "cat", an
                        // item from "instagram" named "Cat_1.mp4" is kept and one from "tiktok" is
                        // dropped.
                        if ((!condition && (bucket.hostName?.lowercase(Locale.ROOT) == selectedSite.lowercase(
                                Locale.ROOT
                            )) && conditionSatisfied) || (condition && conditionSatisfied)
                        ) {
                            new_list.add(bucket)
                        }
                    }
                    // Update filtered list and refresh UI adapter
                    list.clear()
                    list.addAll(new_list)
                    // The adapter receives the filteredItems list itself, with this fragment as
                    // its click listener.
                    listAdapter.setDetailsList(list, this)
                }
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    fun handleBack() {
        // A pending search with a query is handed back to the search view first
        if (searchPending) {
            // If the query is empty, the flag stays set and the checks below run.
            val pendingQuery: String? = binding?.searchView?.query?.toString()
            if (!pendingQuery.isNullOrEmpty()) {
                searchPending = false
                binding?.searchView?.setIconified(true)
                return
            }
        }
        // A non-empty query is handed back to the search view
        val query: String? = binding?.searchView?.query?.toString()
        if (!query.isNullOrEmpty()) {
            binding?.searchView?.setIconified(true)
            return
        }
        // Otherwise, remove this fragment and pop the back stack
        val activity = activity as? MainActivity
        if (activity != null) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            // With an empty back stack, or when the host is not MainActivity, nothing happens and
            // the fragment stays.
            if (fm.backStackEntryCount > 0) {
                ft.remove(this)
                // Allowing state loss keeps the commit from throwing after the activity has saved
                // its state; popBackStack is queued and runs asynchronously.
                ft.commitAllowingStateLoss()
                fm.popBackStack()
            }
        }
    }

    /**
     * These ItemClickListener callbacks have empty bodies, so refresh and selection events from
     * the adapter have no effect on this screen.
     */
    override fun refreshAdapter() {
    }

    override fun onSelectionChanged(position: Int, selected: Boolean) {
    }

    override fun onAllSelected() {
    }

    override fun onSelectionUpdated() {
    }

    fun reloadItem(id: Int?) {
        // The task runs on the IO dispatcher inside lifecycleScope, so it is cancelled along with
        // the fragment's lifecycle; a null id is passed on unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            SetIntegerTask(this@SearchResultsFragment, id).invoke()
        }
    }

    /**
     * true shows the group and hides both the list and the empty image. false hides the group,
     * shows the list, and shows the empty image only when filteredItems is empty.
     */
    fun setEmptyState(b: Boolean) {
        if (b) {
            binding?.let { fragmentAllVideoBinding ->
                fragmentAllVideoBinding.group.visibility = View.VISIBLE
                fragmentAllVideoBinding.rvList.visibility =
                    View.GONE
                fragmentAllVideoBinding.emptyImage.visibility = View.GONE
            }
        } else {
            binding?.let { fragmentAllVideoBinding ->
                fragmentAllVideoBinding.group.visibility = View.GONE
                fragmentAllVideoBinding.rvList.visibility = View.VISIBLE
                if (!filteredItems.isEmpty()) {
                    fragmentAllVideoBinding.emptyImage.visibility = View.GONE
                } else {
                    fragmentAllVideoBinding.emptyImage.visibility = View.VISIBLE
                }
            }
        }
    }
}
