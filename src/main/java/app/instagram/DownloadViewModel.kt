package app.instagram

import ads.AdsManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download.ui.DispatchLambda
import app.status.SetBooleanFlagAction
import app.status.StatusRepository
import app.status.UpdateDownloadStateAction
import app.ui.BottomSheetClickHandler
import app.ui.PinLockFragment
import com.google.gson.JsonObject
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket
import com.teldeto.allsocial.fastsave.model.DownloadBucket
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import com.teldeto.allsocial.fastsave.model.History
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket
import com.teldeto.allsocial.fastsave.model.NewTabs
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import utils.ExecutorUtils
import java.io.File

/**
 * The app's one view model, shared by the screens of an activity. It holds the LiveData the
 * screens talk through and starts the repository work (database reads and writes) off the main
 * thread. Several screens reach one stream under different names; those names are the same
 * LiveData object here (the writer's name and the reader's name side by side).
 *
 * Made by the app's Koin module (the Context and the StatusRepository singleton), by
 * ActivitySplash directly, or by the AndroidX default factory (application only).
 */
class DownloadViewModel(context: Context, @JvmField val repository: StatusRepository) :
    AndroidViewModel(context.applicationContext as Application) {

    constructor(application: Application) :
        this(application, KoinJavaComponent.get<StatusRepository>(StatusRepository::class.java))

    @JvmField val statusRepository: StatusRepository = repository
    @JvmField val downloadRepository: StatusRepository = repository
    @JvmField val adHelper = AdsManager(context.applicationContext)

    // Main screen requests. Each observer in MainFragment hands the value back as FALSE or null
    // under its request name once handled, so the observed name and the request name are one.
    @JvmField val badgeCount = MutableLiveData<Int?>()
    @JvmField val feedbackRequested = MutableLiveData<Boolean>()
    @JvmField val linkEvent = feedbackRequested
    @JvmField val feedbackEvent = feedbackRequested
    @JvmField val historyRequested = MutableLiveData<Boolean>()
    @JvmField val postEvent = historyRequested
    @JvmField val historyOpened = historyRequested
    @JvmField val copiedText = MutableLiveData<String?>()
    @JvmField val mediaEvent = copiedText
    @JvmField val pagerTaskRequested = MutableLiveData<Boolean>()
    @JvmField val downloadEvent = pagerTaskRequested
    @JvmField val pagerFollowUpRequested = MutableLiveData<Boolean>()
    @JvmField val queueEvent = pagerFollowUpRequested
    @JvmField val indicatorVisible = MutableLiveData<Boolean?>()
    @JvmField val clipboardEvent = indicatorVisible
    @JvmField val whatsappRequested = MutableLiveData<Boolean>()
    @JvmField val instaEvent = whatsappRequested
    @JvmField val idlePauseRequested = MutableLiveData<Boolean>()
    @JvmField val statusEvent = idlePauseRequested
    @JvmField val pauseRequested = MutableLiveData<Boolean>()
    @JvmField val indicatorEvent = pauseRequested
    @JvmField val bookmarkRequested = MutableLiveData<Boolean>()
    @JvmField val pageEvent = bookmarkRequested
    @JvmField val bookmarkEvent = bookmarkRequested
    @JvmField val webViewEvent = MutableLiveData<Boolean>()
    @JvmField val openTabEvent = MutableLiveData<Boolean>()
    @JvmField val tabEvent = openTabEvent
    @JvmField val openEvent = MutableLiveData<Boolean>()
    @JvmField val closeEvent = MutableLiveData<Boolean>()
    @JvmField val navigationEvent = MutableLiveData<Boolean>()
    @JvmField val loadingEvent = MutableLiveData<Boolean>()
    @JvmField val errorEvent = MutableLiveData<String?>()
    @JvmField val homeBackEvent = MutableLiveData<Boolean>()
    @JvmField val backPressed = homeBackEvent
    @JvmField val pendingBackEvent = MutableLiveData<Boolean>()
    @JvmField val privateBack = MutableLiveData<Boolean>()
    @JvmField val selectionBack = MutableLiveData<Boolean>()
    @JvmField val pageState = MutableLiveData<Boolean>()
    @JvmField val percentLiveData = MutableLiveData<Boolean>()
    @JvmField val percentageReady = MutableLiveData<Boolean>()
    @JvmField val loadingState = MutableLiveData<Boolean>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val inProgressState = ViewState()
    @JvmField val downloadState = ViewState()
    @JvmField val tabState = ViewState()

    // Links: a link to open on the home screen, a copied or shared link.
    @JvmField val pendingUrl = MutableLiveData<String>()
    @JvmField val linkState = pendingUrl
    @JvmField val urlToOpen = pendingUrl
    @JvmField val pendingBrowserUrl = pendingUrl
    // A shared Facebook or Instagram link is offered for download as a copied one is (the link
    // sheet), not opened in the browser.
    @JvmField val socialLink = copiedText
    @JvmField val clipboardLink = MutableLiveData<String?>()
    @JvmField val sharedUrl = MutableLiveData<String?>()
    @JvmField val sharedLink = sharedUrl
    @JvmField val browserVisible = MutableLiveData<Boolean>()
    @JvmField val showBrowser = browserVisible
    @JvmField val browserUrlLiveData = MutableLiveData<String?>()
    @JvmField val showLinkPrompt = MutableLiveData<Boolean>()

    // Home (search) screen.
    @JvmField val message = MutableLiveData<String>()
    @JvmField val clearButtonState = MutableLiveData<Int>()
    @JvmField val moreItemsLabel = MutableLiveData<String>()
    @JvmField val searchOpened = MutableLiveData<Boolean>()
    @JvmField val searchClosed = MutableLiveData<Boolean>()
    @JvmField val popupDismissed = MutableLiveData<Boolean>()
    @JvmField val selectedEngine = MutableLiveData<String>()
    @JvmField val engineIconHidden = MutableLiveData<Boolean>()
    @JvmField val searchEnabled = MutableLiveData<Boolean>()
    @JvmField val permissionGranted = MutableLiveData<Boolean>()
    // A home tile's link or screen name; the typed text of the search box is typedQuery.
    @JvmField val searchQuery = MutableLiveData<String>()
    @JvmField val typedQuery = MutableLiveData<String>()
    @JvmField val searchText = MutableLiveData<String?>()
    @JvmField val clearSearchEvent = MutableLiveData<Boolean>()
    @JvmField val scrollToTopEvent = MutableLiveData<Boolean>()
    @JvmField val openPageEvent = MutableLiveData<Any?>()
    // The home screen asks for storage access once as it opens (HomeFragmentCallback 3); until then
    // the search box's Done is not handled.
    @JvmField val requestPermissionEvent = MutableLiveData(true)
    @JvmField val menuActionEvent = MutableLiveData<Boolean>()
    @JvmField val toolbarActionEvent = MutableLiveData<Boolean>()
    @JvmField val firstOptionEvent = MutableLiveData<Boolean>()
    @JvmField val secondOptionEvent = MutableLiveData<Boolean>()
    @JvmField val thirdOptionEvent = MutableLiveData<Boolean>()
    @JvmField var hideAction: (() -> Unit)? = null

    // History: the most visited hosts (HistoryLoader) and all visits.
    @JvmField val historyList = MutableLiveData<List<History>>()
    @JvmField val hostHistory = historyList
    // The suggestion popup's addresses (text), not History rows.
    @JvmField val historyItems = MutableLiveData<List<String>>()
    @JvmField var historyData = MutableLiveData<List<History>>()
    @JvmField val historyCleared = MutableLiveData<Boolean>()
    @JvmField val clearBrowsingHistoryEvent = MutableLiveData<Boolean>()
    // The browser menu's request to open the list historyMode names ("Bookmark" or "History").
    @JvmField val listVisible = MutableLiveData<Boolean>()
    @JvmField var historyMode = ""
    // The finished list has rows (CompletedFragmentCallback), not a request to open a list.
    @JvmField val finishedListShown = MutableLiveData<Boolean>()

    // Browser tabs and the page's media.
    @JvmField val currentTab = MutableLiveData<NewTabs?>()
    @JvmField val newLinks = currentTab
    // The tab the home screen opens; the browser resets it to null as it closes.
    @JvmField val selectedTab = MutableLiveData<NewTabs?>()
    @JvmField val mediaState = MutableLiveData<String?>()
    @JvmField val tabsLiveData = mediaState
    @JvmField val tabCount = MutableLiveData<Int>()
    @JvmField val tabCountData = tabCount
    @JvmField val tabCountLive = tabCount
    // The browser shows the tab count under this name too (MainFragmentCallbacks 1).
    @JvmField val messages = tabCount
    @JvmField val loading = MutableStateFlow(false)
    @JvmField val mediaLinks = ArrayList<GeneralVideoInfo>()
    @JvmField val mediaList = MutableLiveData<List<Any?>>()
    @JvmField val videosLiveData = mediaList
    @JvmField val siteScripts = HashMap<String, String>()
    @JvmField var hostUrl: String? = null

    // Download sheets and queue.
    @JvmField val canDownload = MutableLiveData<Boolean>()
    @JvmField val isDownloading = MutableLiveData<Boolean>()
    @JvmField val dialogVisible = MutableLiveData<Boolean>()
    // The links the several-videos sheet (VideoSelectSheet) lists (updateLinks).
    @JvmField val downloadResult = MutableLiveData<List<Any?>>()
    @JvmField val observedVideos = MutableLiveData<List<NewTabs>>()
    @JvmField val liveItems = observedVideos
    @JvmField val pendingVideos = MutableLiveData<List<VideoDetailsBucket>>()
    @JvmField val statusList = pendingVideos
    // The Facebook sheet's chosen videos (not the private folder's rows), queued as they arrive.
    @JvmField val downloadQueue = MutableLiveData<List<Any?>>().apply { observeForever { addVideos(it, pendingBatch) } }
    @JvmField val selectedVideos = MutableLiveData<List<VideoDetailsBucket>>()
    @JvmField val videoList = selectedVideos
    @JvmField var pendingBatch = false
    // The answer to the latest fetchLoadData: each request gets a LiveData of its own, which the
    // Instagram screen observes right after asking, so an earlier answer is not delivered again.
    @JvmField var downloadLiveData = MutableLiveData<Result<JsonObject>>()

    // Downloads screen (tab host, completed list, in-progress list).
    @JvmField val videoDetails = MutableLiveData<List<VideoDetailsBucket>>()
    @JvmField val downloadedVideos = videoDetails
    @JvmField val currentBucket = MutableLiveData<DownloadBucket>()
    @JvmField val progressEvents = currentBucket
    @JvmField val itemList = MutableLiveData<List<InProgressDownloadBucket>>()
    @JvmField val downloadEvents = itemList
    @JvmField var bucketLiveData = MutableLiveData<List<DownloadBucket>>()
    @JvmField val selectedBucket = MutableLiveData<DownloadBucket?>()
    @JvmField val selectionStarted = MutableLiveData<Boolean>()
    @JvmField val selectionLiveData = selectionStarted
    @JvmField val selectionVisible = selectionStarted
    @JvmField val selectedCount = MutableLiveData<Int>()
    @JvmField val selectedCountLiveData = selectedCount
    @JvmField val fileCountLive = MutableLiveData<Int>()
    @JvmField val downloadCountLiveData = fileCountLive
    @JvmField val selectionModeLiveData = MutableLiveData<Boolean>()
    @JvmField val deleteSelected = selectionModeLiveData
    @JvmField val actionEvents = selectionModeLiveData
    @JvmField val selectAllLiveData = MutableLiveData<Boolean>()
    @JvmField val shareSelected = selectAllLiveData
    @JvmField val selectionEvents = selectAllLiveData
    @JvmField val historySelection = MutableLiveData<Int?>()
    @JvmField val refreshList = historySelection
    @JvmField val resultsSelection = MutableLiveData<Int?>()
    @JvmField val status = resultsSelection
    @JvmField val progressState = resultsSelection
    @JvmField val pollingState = MutableLiveData<Boolean>()
    @JvmField val taskEvents = pollingState
    @JvmField val allSelected = MutableLiveData<Boolean>()
    @JvmField val listRefreshed = MutableLiveData<Boolean>()
    @JvmField val resultsReady = MutableLiveData<Boolean>()
    @JvmField val searchVisible = MutableLiveData<Boolean>()
    @JvmField val platformFilter = MutableLiveData<Boolean>()
    @JvmField val sortChanged = MutableLiveData<String?>()
    @JvmField val viewModeChanged = MutableLiveData<Boolean>()
    @JvmField val selectAll = MutableLiveData<Boolean>()
    @JvmField val clearSelection = MutableLiveData<Boolean>()
    // Posted once the selected downloads are deleted; the tab host then leaves selection mode.
    @JvmField val deletionDone = MutableLiveData<Boolean>()
    @JvmField val deleteEventLiveData = deletionDone
    @JvmField val shareEventLiveData = MutableLiveData<Boolean>()
    @JvmField val gridViewLiveData = MutableLiveData<Boolean>()
    @JvmField val refreshLiveData = MutableLiveData<Boolean>()
    @JvmField val emptyListLiveData = MutableLiveData<Boolean>()
    @JvmField val tasksLiveData = MutableLiveData<Boolean>()
    @JvmField val listEvents = MutableLiveData<Boolean>()
    @JvmField val pausedState = MutableLiveData<Boolean>()
    @JvmField val stoppedState = MutableLiveData<Boolean>()

    // Item menu: what the long-pressed item is. The menu sheet reads primaryMode (video),
    // secondaryMode (audio), extendedMenu, limitedMenu, compactMenu and title.
    @JvmField var primaryMode = false
    @JvmField var secondaryMode = false
    @JvmField var extendedMenu = false
    @JvmField var limitedMenu = false
    @JvmField var compactMenu = false
    @JvmField var title: String? = null
    @JvmField var menuFileUri = ""
    @JvmField var isMp3 = false
    @JvmField var isMp4 = false
    @JvmField var isBatch = false
    @JvmField var isStatusItem = false
    @JvmField var isNotPopular = false
    @JvmField var selectedPosition = -1
    @JvmField var savedIndex = -1
    var fileName: String?
        get() = title
        set(value) { title = value }
    var videoMode: Boolean
        get() = primaryMode
        set(value) { primaryMode = value }
    var audioMode: Boolean
        get() = secondaryMode
        set(value) { secondaryMode = value }
    var isWhatsapp: Boolean
        get() = limitedMenu
        set(value) { limitedMenu = value }
    var canShare: Boolean
        get() = extendedMenu
        set(value) { extendedMenu = value }

    // Private folder.
    @JvmField val isUnlocked = MutableLiveData<Boolean>()
    @JvmField val hasPin = MutableLiveData<Boolean>()
    @JvmField val pinVerified = MutableLiveData<Boolean>()
    // Requests to open the private folder: the main screen mounts it on loadingEvent.
    @JvmField val pinSetupRequested = loadingEvent
    @JvmField val showPinDialog = loadingEvent

    // WhatsApp statuses. The reload flags are handed back as FALSE by the screens' observers.
    @JvmField var folderUri: Uri? = null
    val statusTreeUri: Uri?
        get() = folderUri
    @JvmField val folderImages = MutableLiveData<ArrayList<Any?>>()
    @JvmField val statusImages = folderImages
    @JvmField val folderVideos = MutableLiveData<ArrayList<Any?>>()
    @JvmField val liveData = folderVideos
    @JvmField val statusEvents = MutableLiveData<Boolean>()
    // The screens' own flags, reset after a reload; apart from the reload requests they observe.
    @JvmField val videoLoadingState = MutableLiveData<Boolean>()
    @JvmField val reloadPending = MutableLiveData<Boolean>()
    @JvmField val statusChanges = MutableLiveData<Boolean>()
    @JvmField val imageLoadingState = MutableLiveData<Boolean>()
    @JvmField val videoReloadPending = MutableLiveData<Boolean>()
    @JvmField var statusUnavailable = false
    val statusLoader: DownloadViewModel
        get() = this
    @JvmField var filePath = ""

    // Instagram results, as Result objects (a failed request is a failure Result).
    @JvmField val storyTray = MutableLiveData<Result<Any>>()
    @JvmField val storyTrayResult = storyTray
    @JvmField val reelsMedia = MutableLiveData<Result<Any>>()
    @JvmField val storiesLiveData = reelsMedia
    @JvmField val mediaByPath = MutableLiveData<Result<Any>>()
    @JvmField val resultLiveData = mediaByPath

    // Tools (bios, captions, hashtags, profile-picture frames): lists loaded from assets or the API.
    @JvmField val titleText = MutableLiveData<Any?>()
    @JvmField val bioLiveData = titleText
    @JvmField val messageText = MutableLiveData<Any?>()
    @JvmField val subCategoryLiveData = messageText
    @JvmField val statusText = MutableLiveData<Any?>()
    @JvmField val captionsLiveData = statusText
    @JvmField val hashTags = MutableLiveData<List<*>?>()
    @JvmField val responseData = hashTags
    @JvmField val creatorData = MutableLiveData<List<Any?>?>()
    @JvmField val errorMessage = MutableLiveData<String?>()

    @Suppress("UNCHECKED_CAST")
    private fun launchLoader(loader: Any) {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT, loader as suspend CoroutineScope.() -> Unit)
    }

    /** Reloads the download list and the most visited hosts. */
    fun refresh() {
        refresh(true)
    }

    fun refresh(reload: Boolean) {
        if (reload) {
            launchLoader(BucketListLoader(this, null))
            launchLoader(HistoryLoader(this, null))
        }
    }

    /** Reloads the download list and the download count shown on the bottom bar. */
    fun refreshDownloads() {
        launchLoader(BucketListLoader(this, null))
        launchLoader(BucketCountLoader(badgeCount, this, null))
    }

    fun loadHistory() {
        val target = historyData
        ExecutorUtils.execute(this) { target.postValue(repository.database.getAllHistory()) }
    }

    /** Hands callback the LiveData of every history row, which follows each change of the table. */
    fun loadAllHistory(callback: Function1<Any?, Any?>) {
        callback.invoke(repository.database.getHistoryLiveData())
    }

    // The batch files of one download, as the database holds them now and after each change.
    fun getBatchItems(batchId: Int): LiveData<List<BatchDetailsBucket>> = repository.database.getBatchDetails(batchId)

    fun getBatchLiveData(batchId: Int): LiveData<List<BatchDetailsBucket>> = getBatchItems(batchId)

    fun getBatchVideos(batchId: Int): LiveData<List<BatchDetailsBucket>> = getBatchItems(batchId)

    fun getBatchStatus(batchId: Int): LiveData<List<BatchDetailsBucket>> = getBatchItems(batchId)

    // Tabs: a new selected Home tab, a Home tab when none is left, an update of the selected tab.
    fun openNewTab() {
        ExecutorUtils.execute(this, TabsInitializer(this, 0))
    }

    fun addNewTab() {
        openNewTab()
    }

    fun resetState() {
        openNewTab()
    }

    fun reset() {
        ExecutorUtils.execute(this, TabsInitializer(this, 1))
    }

    fun updateTabHistory(link: String, desc: String, date: Long) {
        ExecutorUtils.execute(this, TabUpdater(this, desc, link, date))
    }

    fun setHostUrl(url: String?) {
        hostUrl = url
    }

    fun selectTab(name: String) {
        mediaState.value = name
    }

    fun setMode(mode: String) {
        historyMode = mode
    }

    fun setHistoryType(type: String) {
        historyMode = type
    }

    fun setBusy(busy: Boolean) {
        tabState.isBusy = busy
    }

    fun setHomeVisible(visible: Boolean) {
        webViewEvent.value = visible
    }

    fun loadUrl(url: String?) {
        pendingUrl.value = url
    }

    // Home search box.
    fun setHideAction(action: () -> Unit) {
        hideAction = action
    }

    fun setQueryEmpty(empty: Boolean) {
        clearButtonState.value = if (empty) 0 else 1
    }

    fun updateQuery(query: String) {
        typedQuery.value = query
    }

    fun setStatusUnavailable(unavailable: Boolean) {
        statusUnavailable = unavailable
    }

    fun setFilePath(path: String) {
        filePath = path
    }

    fun setShown(shown: Boolean) {
        dialogVisible.value = shown
    }

    fun setDownloading(url: String?, downloading: Boolean) {
        isDownloading.postValue(downloading)
    }

    // Links found on the page, kept until they are saved as one download list.
    fun addMediaLink(url: String, type: String, link: String, kind: String) {
        synchronized(mediaLinks) {
            mediaLinks.add(GeneralVideoInfo(null, File(url).name, null, url, null, false, null, null, kind, link, type, null))
        }
    }

    fun currentMediaLink(): List<GeneralVideoInfo> = synchronized(mediaLinks) { ArrayList(mediaLinks) }

    fun saveLinks(links: List<*>, media: ArrayList<GeneralVideoInfo>) {
        val list = synchronized(mediaLinks) { ArrayList(media) }
        ExecutorUtils.execute(this, BottomSheetClickHandler(17, this, list))
    }

    fun submitLinks(links: List<*>) {
        mediaList.postValue(ArrayList(links))
    }

    fun saveVideoList(links: List<*>) {
        ExecutorUtils.execute(this, BottomSheetClickHandler(17, this, ArrayList(links)))
    }

    // Queueing a download: the download row and its in-progress row ("Queued", with the size when known), then the list.
    fun downloadMedia(url: String, title: String, thumbnail: String?, mediaType: String, resolution: String?, site: String, size: Long = 0L) {
        val now = System.currentTimeMillis()
        val download = DownloadBucket(0, url, title, mediaType, true, site, 0, size, 0, false, now, site, false, 0)
        ExecutorUtils.execute(this, BottomSheetClickHandler(15, this, download))
        val inProgress = InProgressDownloadBucket(0, url, title, mediaType, true, 0, size, 0, null, "Queued", false, site, false, now, site, thumbnail, null, null, null, false, null)
        ExecutorUtils.execute(this, BottomSheetClickHandler(16, this, inProgress))
        refreshDownloads()
    }

    fun downloadFile(url: String) {
        val name = File(Uri.parse(url).path ?: url).name
        val type = if (name.endsWith(".mp4", true)) "mp4" else "jpg"
        downloadMedia(url, name, null, type, null, Uri.parse(url).host ?: "")
    }

    // The Facebook screen's video: a video type, and the name without the extension the service adds.
    fun download(url: String, filename: String, size: String?) {
        downloadMedia(url, filename.substringBeforeLast('.'), null, "MP4_TYPE_URL", size, "facebook")
    }

    fun addVideos(videos: List<*>, batch: Boolean) {
        pendingBatch = batch
        val names = HashSet<String>()
        for ((index, video) in videos.withIndex()) {
            val info = video as GeneralVideoInfo
            // Items of one page share its name; each gets its own file, a repeated name its place in the list.
            val name = (info.videoName ?: "").let { if (names.add(it)) it else "${it}_${index + 1}" }
            downloadMedia(info.videoLink ?: continue, name, info.thumb, info.videoType ?: "mp4", info.videoResolution, info.domainName ?: "", info.videoSize?.toLong() ?: 0L)
        }
    }

    /** Loads the site scripts the browser injects from the app's Documents folder. */
    fun loadSiteScripts() {
        val dir = getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: return
        dir.listFiles()?.filter { it.name.endsWith(".js") }?.forEach { siteScripts[it.name] = it.readText() }
    }

    /** Fetches an Instagram page's JSON; the result, or the failure, goes to downloadLiveData. */
    fun fetchLoadData(url: String, cookies: String?) {
        val answer = MutableLiveData<Result<JsonObject>>()
        downloadLiveData = answer
        viewModelScope.launch {
            answer.value = runCatching { repository.context.fetchMedia(url, cookies ?: "", "") }
        }
    }

    // Private folder: the locked videos go to statusList (pendingVideos).
    fun loadStatuses(fragment: PinLockFragment) {
        ExecutorUtils.execute(repository, BottomSheetClickHandler(6, repository, DispatchLambda(20, fragment, this)))
    }

    fun removeEntries(items: List<VideoDetailsBucket>) {
        ExecutorUtils.execute(this) { items.forEach { repository.database.deleteById(it.id) } }
    }

    fun deleteItems(items: List<VideoDetailsBucket>) {
        ExecutorUtils.execute(this) {
            items.forEach {
                File(it.videoPath).delete()
                repository.database.deleteById(it.id)
            }
        }
    }

    // Saved videos: delete a row, move a file (path and lock flag), rename or replace a file.
    fun deleteVideo(id: Int) {
        ExecutorUtils.execute(this) { repository.database.deleteById(id) }
    }

    fun removeItem(id: Int) {
        deleteVideo(id)
    }

    fun removeVideo(id: Int) {
        deleteVideo(id)
    }

    fun updateVideoPath(path: String, id: Int, locked: Boolean) {
        ExecutorUtils.execute(this) { repository.database.updateLockedPath(id, path, locked) }
    }

    fun updateVideoPath(id: Int, path: String) {
        updateVideoPath(path, id, true)
    }

    fun updateVideo(path: String, id: Int, locked: Boolean) {
        updateVideoPath(path, id, locked)
    }

    fun updateSavedVideo(path: String, id: Int, locked: Boolean) {
        updateVideoPath(path, id, locked)
    }

    fun updateVideoEntry(path: String, id: Int, locked: Boolean) {
        updateVideoPath(path, id, locked)
    }

    fun updateFileInfo(path: String, id: Int, locked: Boolean) {
        updateVideoPath(path, id, locked)
    }

    fun updateVideoFile(batchId: Int, path: String) {
        ExecutorUtils.execute(this) { repository.database.updateBatchVideoPath(batchId, path) }
    }

    fun updateBucketId(id: Int) {
        repository.markAsSeen(id)
    }

    fun updateDownloadedFile(id: Int, name: String, path: String, size: Long, completed: Boolean) {
        ExecutorUtils.execute(repository, UpdateDownloadStateAction(completed, repository, id, name, path, size))
    }

    fun renameVideo(id: Int, name: String, path: String, size: Long, completed: Boolean) {
        updateDownloadedFile(id, name, path, size, completed)
    }

    // Collects the statuses again into the repository's image and video lists.
    suspend fun refreshImages() {
        repository.imageStatuses.postValue(StatusRepository.collectBusinessStatuses(repository))
    }

    suspend fun refreshVideos() {
        repository.videoStatuses.postValue(StatusRepository.collectWhatsappStatuses(repository))
    }

    /** Marks the in-progress download of that name paused (true) or resumed (false). */
    fun updateTitle(name: String, paused: Boolean) {
        ExecutorUtils.execute(repository, SetBooleanFlagAction(repository, paused, name))
    }

    /**
     * The browser's page links for the several-videos sheet, which observes downloadResult. A link
     * kept as a plain URL is listed as the entry addMediaLink made for it.
     */
    fun updateLinks(links: List<*>, state: LiveData<*>) {
        val found = currentMediaLink()
        downloadResult.postValue(links.map { link ->
            if (link is String) found.firstOrNull { it.videoLink == link }
                ?: GeneralVideoInfo(null, File(link).name, null, link, null, false, null, null, null, null, null, null)
            else link
        })
    }

    /** A page link of the browser: a found GeneralVideoInfo is queued with its details, a plain URL as downloadFile(url). */
    fun downloadFile(link: Any) {
        if (link is GeneralVideoInfo) {
            downloadMedia(link.videoLink ?: return, link.videoName ?: "", link.thumb, link.videoType ?: "mp4", link.videoResolution, link.domainName ?: "", link.videoSize?.toLong() ?: 0L)
        } else {
            downloadFile(link.toString())
        }
    }

    /** The browser's tabs sheet starts a new tab: a new selected Home tab (see openNewTab). */
    fun clear() {
        openNewTab()
    }
}
