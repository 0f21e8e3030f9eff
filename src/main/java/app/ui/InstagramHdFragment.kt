/*
 * Runs a screen that sends a pasted post link to DownloadViewModel and turns the JSON reply into
 * download work. The download button checks the text against Patterns.WEB_URL, shows the progress
 * container and calls observeApiResult. That method starts the fetch, passing stored session
 * cookies when the login preference is true, and registers onApiResult on downloadLiveData. A
 * successful reply goes to handleApiSuccess, which parses it with Gson as ModelResponse and, if
 * anything in that route throws, as ModelImageVideoDownloader; it queues media not yet on disk and
 * hands one URL to a download task. The fields photoUrl, videoUrl and downloadQueue carry state
 * between these steps, and the login preference decides which panel onViewCreated and
 * onActivityResult show.
 */
package app.ui

import ads.AdManager
import ads.ContentFilter
import ads.DownloadUtils
import ads.PrefsHolder
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Environment
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeAdapter as GridMultiTypeAdapter
import app.instagram.DownloadViewModel
import app.splash.MultiTypeAdapter
import app.util.ActivityUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.ActivityLoginInstagram as ActivityLogin
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.activity.MediaActivity as HistoryActivity
import com.teldeto.allsocial.fastsave.model.ModelDownload
import com.teldeto.allsocial.fastsave.model.ModelImageVideoDownloader
import com.teldeto.allsocial.fastsave.model.ModelResponse
import java.io.File
import ui.layout.ToolbarScreenBinding

/**
 * The screen closes itself only when hosted by MainActivity; popFragment returns without change
 * under any other activity.
 */
class InstagramHdFragment : Fragment() {


    /**
     * Set in onCreateView and read only through safe calls, so listeners and callbacks skip view
     * work while it is null.
     */
    var binding: ToolbarScreenBinding? = null
    /**
     * Assigned in onResume through runWithActivity; the paste listener reads it, and a view can
     * only be clicked after the fragment has resumed.
     */
    lateinit var clipboardManager: ClipboardManager
    lateinit var adapter: MultiTypeAdapter
    val currentUrl = ""
    val previousUrl = ""
    /**
     * Holds the input as it was when the login switch was clicked or when a failed fetch prompted
     * login; onApiResult compares it with the current text so the no-login failure path runs once
     * per distinct link.
     */
    var lastInputUrl: String = ""
    lateinit var gridAdapter : GridMultiTypeAdapter

    /**
     * When true, handleApiSuccess reads the reply as a profile (graphql.user_media) and queues
     * profile_url as a photo; it resets to false only after such a reply parses with user_media
     * present.
     */
    var retryRequested = false
    var profileUrl = ""
    var lastSrc : String? = ""
    var mediaUrl = ""
    /**
     * Last photo URL found while walking a reply. It is cleared after its download starts, but in
     * the already-downloaded case it is cleared only when the ContentFilter check passes, so
     * otherwise it carries into the next reply.
     */
    var photoUrl: String = ""
    /**
     * Last video URL found in a reply; a non-empty value sends handleApiSuccess into the video
     * branch ahead of any photo, so it is set back to empty once a task starts or the file is
     * found on disk.
     */
    var videoUrl: String = ""
    /**
     * Evaluated when the fragment object is constructed; handleApiSuccess lists this directory to
     * decide whether per-file existence checks run at all.
     */
    val downloadDir = DownloadUtils.getOrCreateDirectory(Environment.getExternalStorageDirectory().absolutePath + "/Download/All Videos Downloader/")
    val downloadPath = Environment.getExternalStorageDirectory().absolutePath + "/Download/All Videos Downloader/"
    /**
     * Cleared at the start of each result; each parsed response adds the entries it finds missing
     * on disk.
     */
    val downloadQueue = ArrayList<ModelDownload>()

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the instance survives
     * configuration changes and is created on first use; NONE means the lazy takes no lock, which
     * fits the lifecycle and click callbacks that reach it.
     */
    private val downloadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[DownloadViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.instagram_screen, container, false)
        // The binding wraps the inflated view, and all later view access in this class goes
        // through it.
        binding = ToolbarScreenBinding.bind(view)
        return view
    }

    // Runs the action only while this fragment is attached and its activity is alive.
    private fun runWithActivity(action: (Activity) -> Unit) {
        val currentActivity = activity
        if (currentActivity != null && isAdded && !isDetached) {
            // Attachment is checked before isFinishing and isDestroyed; an exception thrown by the
            // action is printed and swallowed, so a failing dialog or toast never propagates to
            // the caller.
            try {
                if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    action(currentActivity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the text in a dialog whose single OK button only dismisses it; nothing is shown when
     * runWithActivity's checks fail.
     */
    fun showMessage(message: String) {
        runWithActivity { currentActivity ->
            MaterialAlertDialogBuilder(currentActivity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show()
        }
    }

    fun fileNameOfUrl(url: String): String = url.substringBefore("?").substringAfterLast("/")
    /**
     * Same rule as fileNameOfUrl; video names go through this one and photo names through the
     * other, and both give the same name for the same URL.
     */
    private fun cleanFileName(url: String): String = url.substringBefore("?").substringAfterLast("/")

    /**
     * Handles one successful reply. After emptying downloadQueue it takes one of three routes: the
     * profile route when retryRequested is set, the ModelResponse route otherwise, and, when
     * anything in that route throws, the ModelImageVideoDownloader route inside its catch. The
     * media routes add queue entries only for files missing on disk and then start at most one
     * task, for the last video or else the last photo, after checking that the active network
     * reports NET_CAPABILITY_INTERNET.
     */
    private fun handleApiSuccess(result: JsonObject) {
        val downloadPath = this.downloadPath
        val downloadDir = this.downloadDir
        val downloadQueue = this.downloadQueue
        downloadQueue.clear()
        if (retryRequested) {
            try {
                val apiTypeRetry = object : TypeToken<ModelResponse>() {}.type
                // Nullable type and safe calls: a reply without graphql.user_media does nothing
                // and leaves retryRequested set, so the next reply is again read as a profile.
                val apiListResponse: ModelResponse? = Gson().fromJson(result.toString(), apiTypeRetry)
                if (apiListResponse?.graphql?.user_media != null) {
                    val profileUrlLong = apiListResponse.graphql.user_media.profile_url
                    profileUrl = profileUrlLong

                    // Unlike the media routes, this entry is queued without checking whether the
                    // file already exists on disk.
                    val fileDownload = ModelDownload()
                    fileDownload.path = profileUrl
                    fileDownload.name = fileNameOfUrl(profileUrl)
                    fileDownload.type = "photo"
                    downloadQueue.add(fileDownload)
                    retryRequested = false
                    // Recreates the folder if it no longer exists, since downloadDir was resolved
                    // when the fragment was constructed.
                    if (!downloadDir.exists()) downloadDir.mkdirs()
                    runWithActivity { currentActivity ->
                        Toast.makeText(currentActivity, "Download started", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: JsonParseException) {
                // Only JsonParseException is caught on the profile route, and the progress
                // container is left as it is.
                e.printStackTrace()
            }
        } else {
            try {
                    val apiTypeMedia = object : TypeToken<ModelResponse>() {}.type
                    // Non-null type: a reply missing graphql or shortcode_media throws here or on
                    // the next access, which moves control to the catch below and retries the
                    // reply as ModelImageVideoDownloader.
                    val apiListResponse: ModelResponse = Gson().fromJson(result.toString(), apiTypeMedia)
                    // A carousel post carries edge_sidecar_to_children; its presence also selects
                    // FileDownloadTask instead of DownloadTask further down.
                    val sidecar = apiListResponse.graphql.shortcode_media.edge_sidecar_to_children
                        if (sidecar != null) {
                            val profilePicUrlLongValues = sidecar.edges!!
                            // Each child adds an entry only when its file is missing, but videoUrl
                            // and photoUrl keep the last child of each kind. Example: children
                            // [photo A, video B, photo C] leave videoUrl = B and photoUrl = C.
                            for (value in profilePicUrlLongValues) {
                                if (value.node.isIs_video) {
                                    videoUrl = value.node.video_url
                                    val videoPath = File(downloadPath, cleanFileName(videoUrl))
                                    if (!videoPath.exists()) {
                                        val fileDownload = ModelDownload()
                                        fileDownload.path = videoUrl
                                        fileDownload.name = cleanFileName(videoUrl)
                                        fileDownload.type = "video"
                                        downloadQueue.add(fileDownload)
                                    }
                                } else {
                                    // first() takes the first display_resources entry and throws
                                    // NoSuchElementException on an empty list, which sends the
                                    // reply to the fallback parse.
                                    photoUrl = value.node.display_resources.first().src
                                    val photoPath = File(downloadPath, fileNameOfUrl(photoUrl))
                                    if (!photoPath.exists()) {
                                        val fileDownload = ModelDownload()
                                        fileDownload.path = photoUrl
                                        fileDownload.type = "photo"
                                        fileDownload.name = fileNameOfUrl(photoUrl)
                                        downloadQueue.add(fileDownload)
                                    }
                                }
                            }
                        } else {
                        // Single post: only its own isIs_video flag decides between video_url and
                        // the first display resource.
                        if (apiListResponse.graphql.shortcode_media.isIs_video) {
                            videoUrl = apiListResponse.graphql.shortcode_media.video_url
                            val videoPath = File(downloadPath, cleanFileName(videoUrl))
                            if (!videoPath.exists()) {
                                val fileDownload = ModelDownload()
                                fileDownload.path = videoUrl
                                fileDownload.type = "video"
                                fileDownload.name = cleanFileName(videoUrl)
                                downloadQueue.add(fileDownload)
                            }
                        } else {
                            photoUrl = apiListResponse.graphql.shortcode_media.display_resources.first().src
                            val photoPath = File(downloadPath, fileNameOfUrl(photoUrl))
                            if (!photoPath.exists()) {
                                val fileDownload = ModelDownload()
                                fileDownload.path = photoUrl
                                fileDownload.type = "photo"
                                fileDownload.name = fileNameOfUrl(photoUrl)
                                downloadQueue.add(fileDownload)
                            }
                        }
                    }
                    // Download logic, for multi or single file; carousel posts use FileDownloadTask, single posts DownloadTask
                    if (downloadDir.listFiles().orEmpty().isNotEmpty()) {
                        val photoFile = File(downloadPath, fileNameOfUrl(photoUrl))
                        val videoFile = File(downloadPath, cleanFileName(videoUrl))
                        // Video takes priority: if any video URL was found, only that video's task
                        // can start here, whatever photos were queued.
                        if (videoUrl.isNotEmpty()) {
                            if (!videoFile.exists()) {
                                // Only the active network's capabilities are tested; no active
                                // network gives null, which counts as offline.
                                val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val capabilities = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)==true) {
                                    //Video Downloading Logic
                                    val downloadTask = if (sidecar != null) FileDownloadTask(this) else DownloadTask(this)
                                    downloadTask.execute(videoUrl, downloadPath, cleanFileName(videoUrl))
                                    // Cleared so a later reply without a video does not reuse this
                                    // URL and re-enter the video branch.
                                    videoUrl = ""
                                } else {
                                    // Offline: the URL is kept, the progress container is hidden
                                    // and ActivityUtils.showNoInternet is shown.
                                    progressBarGone()
                                    ActivityUtils.showNoInternet(requireActivity())
                                }

                            } else {
                                progressBarGone()
                                // "Already downloaded" is shown only while ContentFilter reports
                                // disabled; the URL is cleared either way. Once
                                // enableFilter() has run, later repeats just hide the progress.
                                videoUrl = ""
                                if (!ContentFilter.isFilterEnabled()) {
                                    ContentFilter.enableFilter()
                                    Toast.makeText(requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else if (!photoFile.exists()) {
                            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val capabilities = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)==true) {
                                //photo Downloading Logic
                                val downloadTaskImage = if (sidecar != null) FileDownloadTask(this) else DownloadTask(this)
                                downloadTaskImage.execute(photoUrl,downloadPath,fileNameOfUrl(photoUrl))
                                photoUrl = ""
                            } else {
                                progressBarGone()
                                ActivityUtils.showNoInternet(requireActivity())
                            }
                        } else {
                            progressBarGone()
                            // Same filter gate as the video case, but here photoUrl is cleared
                            // only inside the gate, so when the filter is already enabled the old
                            // photo URL remains set.
                            if (!ContentFilter.isFilterEnabled()) {
                                ContentFilter.enableFilter()
                                photoUrl = ""
                                Toast.makeText(requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val capabilities = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)==true) {
                            //Video Downloading Logic
                            val downloadTask = if (sidecar != null) FileDownloadTask(this) else DownloadTask(this)
                            downloadTask.execute(videoUrl, downloadPath, cleanFileName(videoUrl))
                        } else {
                            progressBarGone()
                            ActivityUtils.showNoInternet(requireActivity())
                        }
                    }

            } catch (e: Exception) {
                // Fallback parse for replies shaped as an items list; it runs for any exception
                // from the first route, not only for parse errors.
                try {
                    val apiTypeImageVideo = object : TypeToken<ModelImageVideoDownloader>() {}.type
                    val apiListResponse: ModelImageVideoDownloader = Gson().fromJson(result.toString(), apiTypeImageVideo)

                    // Per item, carousel_media comes first, then video_versions, then
                    // image_versions2, and index 0 of the chosen list is used.
                    for (value in apiListResponse.items) {
                        if (value.carousel_media != null) {
                            for (carouselMedia in value.carousel_media) {
                                if (carouselMedia.video_versions != null) {
                                    // video_versions[0] and candidates[0] throw on empty lists;
                                    // the inner catch then only prints the error.
                                    videoUrl = carouselMedia.video_versions[0].url
                                    val videoPath = File(downloadPath, cleanFileName(videoUrl))
                                    if (!videoPath.exists()) {
                                        val fileDownload = ModelDownload()
                                        fileDownload.path = videoUrl
                                        fileDownload.type = "video"
                                        fileDownload.name = cleanFileName(videoUrl)
                                        downloadQueue.add(fileDownload)
                                    }
                                } else {
                                    photoUrl = carouselMedia.image_versions2.candidates[0].url
                                    val photoPath = File(downloadPath, fileNameOfUrl(photoUrl))
                                    if (!photoPath.exists()) {
                                        val fileDownload = ModelDownload()
                                        fileDownload.path = photoUrl
                                        fileDownload.type = "photo"
                                        fileDownload.name = fileNameOfUrl(photoUrl)
                                        downloadQueue.add(fileDownload)
                                    }
                                }
                            }
                        } else if (value.video_versions != null) {
                            videoUrl = value.video_versions[0].url
                            val videoPath = File(downloadPath, cleanFileName(videoUrl))
                            if (!videoPath.exists()) {
                                val fileDownload = ModelDownload()
                                fileDownload.path = videoUrl
                                fileDownload.type = "video"
                                fileDownload.name = cleanFileName(videoUrl)
                                downloadQueue.add(fileDownload)
                            }
                        } else {
                            photoUrl = value.image_versions2.candidates[0].url
                            val photoPath = File(downloadPath, fileNameOfUrl(photoUrl))
                            if (!photoPath.exists()) {
                                val fileDownload = ModelDownload()
                                fileDownload.path = photoUrl
                                fileDownload.type = "photo"
                                fileDownload.name = fileNameOfUrl(photoUrl)
                                downloadQueue.add(fileDownload)
                            }
                        }
                    }

                    // Both paths are built from the last URLs the loop above left in the fields.
                    val photoFile = File(downloadPath, fileNameOfUrl(photoUrl))
                    val videoFile = File(downloadPath, cleanFileName(videoUrl))

                    if (videoUrl.isNotEmpty()) {
                        if (!videoFile.exists()) {
                            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val capabilities = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)==true) {
                                //Video Downloading Logic
                                val downloadTask = FileDownloadTask(this)
                                downloadTask.execute(videoUrl, downloadPath, cleanFileName(videoUrl))
                                videoUrl = ""
                            } else {
                                progressBarGone()
                                ActivityUtils.showNoInternet(requireActivity())
                            }

                        } else {
                            progressBarGone()
                            videoUrl = ""
                            if (!ContentFilter.isFilterEnabled()) {
                                ContentFilter.enableFilter()
                                Toast.makeText(requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else if (!photoFile.exists()) {
                        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val capabilities = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)==true) {
                            // downloadQueue is cleared at the start of each result, so this count
                            // includes only entries added while handling this response.
                            if (downloadQueue.size > 1) {
                                // More than one missing entry selects FileDownloadTask, otherwise
                                // DownloadTask. Example: three carousel photos with none on disk
                                // give size 3 and FileDownloadTask; one missing photo gives size 1
                                // and DownloadTask.
                                val downloadTask = FileDownloadTask(this)
                                downloadTask.execute(photoUrl, downloadPath, cleanFileName(videoUrl))
                            } else {
                                val downloadTask = DownloadTask(this)
                                downloadTask.execute(photoUrl, downloadPath, fileNameOfUrl(photoUrl))
                            }
                            photoUrl = ""
                        } else {
                            progressBarGone()
                            ActivityUtils.showNoInternet(requireActivity())
                        }

                    } else {
                        progressBarGone()
                        if (!ContentFilter.isFilterEnabled()) {
                            ContentFilter.enableFilter()
                            photoUrl = ""
                            Toast.makeText(requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after either outcome of the fallback, so the progress container is hidden
                // here even when a task was just started; the first route's exception is printed
                // afterwards.
                progressBarGone()
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetched on each resume, so the paste listener has a ClipboardManager whenever the screen
        // can be clicked.
        runWithActivity { currentActivity ->
            clipboardManager = currentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Native ad
        if (ActivitySplash.adConfig.enableAds) {
            // Loads a native ad into adContainer only when enableAds is set; the int preference
            // falls back to 0 when prefs is null or the key is absent.
            AdManager.loadNativeAd(
                activity, binding?.adContainer, null, ActivitySplash.adConfig, PrefsHolder.prefs?.getInt(
                    "nativeInstagramFragment", 0
                ) ?: 0
            )
        }
        // The toolbar's child at index 1 closes the screen through popFragment.
        binding?.toolbar?.getChildAt(1)?.setOnClickListener {
            popFragment()
        }
        binding?.pasteButton?.setOnClickListener {
            // Takes the first clip item's text; no clip, no item or no text all give an empty
            // string.
            val pasteData: String = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
            binding?.urlInput?.setText(pasteData)
        }

        binding?.clearButton?.setOnClickListener {
            // Clearing the link also hides the login panel.
            binding?.urlInput?.setText("")
            binding?.loginContainer?.visibility = View.GONE
        }

        binding?.downloadButton?.setOnClickListener {
            ActivityUtils.isFirstClickAllowed {
                val url = binding?.urlInput?.text.toString().trim()
                if (url.isEmpty()) {
                    showMessage("Enter/paste a video link")
                } else if (Patterns.WEB_URL.matcher(url).matches()) {
                    binding?.progressContainer?.visibility = View.VISIBLE
                    observeApiResult(url)
                } else {
                    showMessage("Not a valid link")
                }
            }
        }

        binding?.loginButton?.setOnClickListener {
            // Request code 100 is the one onActivityResult checks for.
            startActivityForResult(Intent(requireContext(), ActivityLogin::class.java), 100)
        }

        binding?.loginSwitch?.setOnClickListener {
            // The stored login flag, not the switch's checked state, picks the branch; the input
            // is recorded in lastInputUrl either way.
            val url = binding?.urlInput?.text.toString().trim()
            lastInputUrl = url
            if (PrefsHolder.prefs?.getBoolean("instagramLogInHdVideoDownloaderApp", false) == true) {
                binding?.loginContainer?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.VISIBLE
                // Logged in: shows the panel and spinner, then refills the input from the saved
                // link and runs UrlActionHandler kind 1.
                updateLoginUi()
            } else {
                // Not logged in: opens the login activity and hides the panel; onActivityResult
                // syncs the switch when it returns.
                startActivityForResult(Intent(requireContext(), ActivityLogin::class.java), 100)
                binding?.loginContainer?.visibility = View.GONE
                binding?.progressBar?.visibility = View.GONE
            }
        }

        binding?.historyButton?.setOnClickListener {
            ActivityUtils.isFirstClickAllowed {
                startActivity(Intent(requireContext(), HistoryActivity::class.java))
            }
        }


        // One row scrolling horizontally for photoList, since a GridLayoutManager with span 1 and
        // horizontal orientation lays items out side by side.
        val manager = GridLayoutManager(context, 1)
        binding?.photoList?.layoutManager = manager
        binding?.photoList?.isNestedScrollingEnabled = false
        manager.orientation = LinearLayoutManager.HORIZONTAL

        // Three columns scrolling vertically for videoList; nested scrolling is off on both lists.
        val videoManager = GridLayoutManager(context, 3)
        binding?.videoList?.layoutManager = videoManager
        binding?.videoList?.isNestedScrollingEnabled = false
        videoManager.orientation = LinearLayoutManager.VERTICAL
        // Switch, panel and spinner follow the stored login flag, the same sync that
        // onActivityResult performs.
        if (PrefsHolder.prefs?.getBoolean("instagramLogInHdVideoDownloaderApp", false) == true) {
            binding?.loginSwitch?.isChecked = true
            binding?.loginContainer?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.VISIBLE
            updateLoginUi()
        } else {
            binding?.loginSwitch?.isChecked = false
            binding?.loginContainer?.visibility = View.GONE
            binding?.progressBar?.visibility = View.GONE
        }
    }

    private fun progressBarGone() {
        // Hides the whole progress container; the separate progressBar on the login panel is set
        // elsewhere.
        binding?.progressContainer?.visibility = View.GONE
    }

    /** Callers' name for progressBarGone. */
    fun hideProgressBar() = progressBarGone()

    /** The screen's view model, as UrlActionHandler and the story-tray click read it. */
    fun getViewModel(): DownloadViewModel = downloadViewModel

    fun getPrefs(): DownloadViewModel = downloadViewModel

    /** Back press while this screen is open (NavigationTask): closes it. */
    fun closeInstagram() = popFragment()

    private fun observeApiResult(url: String) {
        // Session cookies from SharedInfo are sent only when the login flag is true; otherwise the
        // fetch gets null.
        if (PrefsHolder.prefs?.getBoolean("instagramLogInHdVideoDownloaderApp", false) == true) {
            downloadViewModel.fetchLoadData(url, SharedInfo.instagramSessionCookies)
        } else {
            downloadViewModel.fetchLoadData(url, null)
        }

        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed; LiveData also
        // hands an already held value to a newly active observer.
        downloadViewModel.downloadLiveData.observe(viewLifecycleOwner) { result -> onApiResult(result) }
    }

    /** The downloadLiveData observer (UrlActionHandler kind 7 is the same observer). */
    fun onApiResult(result: Result<JsonObject>?) {
                // result!! throws on a null value. On failure the progress container is hidden,
                // and logged-in users see a toast about the link.
                result!!.onSuccess { json ->
                    handleApiSuccess(json)
                }.onFailure {
                    progressBarGone()
                        if(PrefsHolder.prefs?.getBoolean("instagramLogInHdVideoDownloaderApp", false) == true){
                            Toast.makeText(
                                requireActivity(),
                                "There is an issue with this URL, please try a different URL.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }else{
                            // Compares the raw input with lastInputUrl, which is stored trimmed,
                            // so input with surrounding spaces never equals it and passes this
                            // check each time.
                            if (lastInputUrl == "" || lastInputUrl != binding?.urlInput?.text.toString()) {
                                    lastInputUrl = binding?.urlInput?.text.toString().trim()
                                    // The untrimmed input is saved under
                                    // instagramLinkHdVideoDownloaderApp, the key updateLoginUi
                                    // reads back into the input field.
                                    PrefsHolder.prefs?.edit()?.putString("instagramLinkHdVideoDownloaderApp", binding?.urlInput?.text.toString())?.apply()
                                    // Posted so it runs after this observer callback returns, and
                                    // skipped when the view is already gone; showLoginDialog
                                    // closes the screen through popFragment.
                                    view?.post {
                                        showLoginDialog()
                                    }
                        }
                    }
                }
    }

    private fun showLoginDialog() {
        popFragment()
    }

    private fun updateLoginUi() {
        runWithActivity {
            // Fills the input with the saved link, defaulting to empty when nothing was stored.
            binding?.urlInput?.setText(PrefsHolder.prefs?.getString("instagramLinkHdVideoDownloaderApp", ""))
        }
        // The logged-in panel's story tray: UrlActionHandler kind 1 loads it, kind 2 shows it.
        runWithActivity { currentActivity -> UrlActionHandler(this, 1).invoke(currentActivity) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 with RESULT_OK updates the UI; a cancelled login leaves the switch and
        // panel as they were.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (PrefsHolder.prefs?.getBoolean("instagramLogInHdVideoDownloaderApp", false) == true) {
                binding?.loginSwitch?.isChecked = true
                binding?.loginContainer?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.VISIBLE
                updateLoginUi()
            } else {
                binding?.loginSwitch?.isChecked = false
                binding?.loginContainer?.visibility = View.GONE
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the ad held in AdManager.nativeAd when this fragment is destroyed.
        AdManager.nativeAd?.destroy()
    }

    private fun popFragment() {
        // Returns without change unless the host is MainActivity.
        val mainActivity = activity as? MainActivity ?: return
        val fm = mainActivity.supportFragmentManager
        val tx = fm.beginTransaction()
        // With an empty back stack nothing is committed and the screen stays open.
        if (fm.backStackEntryCount > 0) {
            tx.setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0
            )
            // The removal is committed allowing state loss, then popBackStack drops the top
            // back-stack entry; the transaction enters sliding from the right and exits sliding to
            // the left.
            tx.remove(this@InstagramHdFragment)
            tx.commitAllowingStateLoss()
            fm.popBackStack()
        }
    }
}
