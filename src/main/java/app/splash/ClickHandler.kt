/*
 * Routes taps from many screens through one View.OnClickListener. The kind code chosen at
 * construction picks a branch in onClick, and that branch casts target and payload to the types it
 * expects before acting on them. A kind paired with the wrong arguments fails with a
 * ClassCastException when tapped, not when built. Many branches bump SharedState.clickCount first,
 * then dismiss a bottom sheet, post work to a view, or start background work on a thread, a
 * coroutine or the download queue. Any kind without its own branch, 24 included, falls to
 * breadcrumb trimming, where target must be a LinearLayout of path segments.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.activity.ActivityAdultSite
import com.teldeto.allsocial.fastsave.activity.ActivitySplash
import com.teldeto.allsocial.fastsave.activity.ActivityUserSuggestion
import com.teldeto.allsocial.fastsave.activity.ActivityViewImage
import com.teldeto.allsocial.fastsave.activity.ActivityXLogin
import com.teldeto.allsocial.fastsave.activity.MainActivity
import com.teldeto.allsocial.fastsave.activity.MediaActivity
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagSubCategory
import com.teldeto.allsocial.fastsave.model.AdultModel
import com.teldeto.allsocial.fastsave.model.Directory
import com.teldeto.allsocial.fastsave.model.HashtagSubCategory
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelFacebookStory
import com.teldeto.allsocial.fastsave.model.twitterGraph.ImageStream
import app.ui.BooleanCallback
import app.ui.BrowserFragment
import app.ui.DownloadOptionsFragment
import app.ui.FacebookFragment
import app.ui.FragmentHost
import app.ui.InProgressRunnable
import app.ui.MainFragmentCallbacks
import app.ui.PinLockFragment
import app.ui.FragmentHost as TwitterFragment
import app.ui.VideoListFragment
import app.ui.VideoMoveTask
import app.binding.ActivityPreviewBinding
import app.common.DeferredAction
import app.download.ui.DelayedActionRunnable
import app.download.ui.DispatchLambda as PositionCallback
import app.download.ui.BatchDownloadFragment as VideoSelectSheet
import app.download.ui.ProgressCallback
import app.download.ui.DownloadDialog as PostPreviewSheet
import app.adapter.MediaAdapter
import adapter.HashtagSubCategoryInterface as HashtagAdapterHolder
import app.adapter.LinearCardHolder
import app.adapter.MultiTypeAdapter as MultiPurposeAdapter
import app.adapter.VideoListAdapter
import app.adapter.MixedListAdapter
import app.adapter.CardViewHolder
import app.adapter.RecyclerItemHolder
import app.adapter.VideoViewHolder2
import app.adapter.VideoListAdapter2
import app.api.ApiInterceptor
import app.api.FeedbackApi
import app.callback.ReportCallback
import com.downloader.PRDownloader
import app.dispatch2.RetryPolicy
import app.util.ActivityUtils
import ads.DownloadUtils
import ads.AdManager
import ads.SharedState
import app.download.ApiClientHolder
import handlers.DownloadFailureHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * kind selects the branch, while target and payload are untyped, so the casts in each branch
 * define what a creator must pass for that kind.
 */
public class ClickHandler(
    public val kind: Int,
    public val target: Any,
    public val payload: Any,
) : View.OnClickListener {

    /** Creates a ClickHandler whose target is a bottom sheet. */
    public constructor(
        action: Any,
        sheetTarget: BottomSheetDialog,
        kind: Int,
    ) : this(kind = kind, target = sheetTarget, payload = action)

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 counts the tap, closes the sheet, then finishes the ActivityAdultSite held in
            // payload.
            0 -> { SharedState.clickCount++; (target as BottomSheetDialog).dismiss(); (payload as ActivityAdultSite).finish() }
            1 -> onClickUserSuggestion(
                adapter = target as MultiPurposeAdapter,
                activity = payload as ActivityUserSuggestion,
            )
            // Kind 2 shares the file at the path string in payload, from the image viewer
            // activity.
            2 -> DownloadUtils.shareVideo(
                target as ActivityViewImage,
                File(payload as String),
            )
            3 -> onClickDismissKeyboard(
                view = target as BottomSheetDialog,
                binding = payload as ActivityPreviewBinding,
            )
            // Kind 4 treats the adapter's data as a callback that takes a Directory and hands it
            // the payload directory.
            4 -> ((target as MultiTypeAdapter).data as (Directory) -> Unit).invoke(payload as Directory)
            // Kind 5 opens the store details page for the package name in payload; startActivity
            // throws ActivityNotFoundException if no app can view the link.
            5 -> (target as MainActivity).startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=${payload as String}")),
            )
            6 -> onClickHashtagSubCategory(
                adapter = (target as MultiTypeAdapter).items as HashtagAdapterHolder,
                item = payload as HashtagSubCategory,
            )
            7 -> onClickShareStory(
                adapter = target as MultiPurposeAdapter,
                data = payload as String,
            )
            8 -> {
                // Kind 8 shows the fragment's progress bar and loads the tapped story's entries on
                // a new thread, off the main thread.
                val item = payload as ModelFacebookStory
                val container = (target as MultiTypeAdapter).data as FacebookFragment
                val storyId = item.getStoryId()
                container.binding?.progressBarFb?.visibility = View.VISIBLE
                container.downloadHelper?.let { helper ->
                    Thread { helper.loadStories(storyId) }.start()
                }
                // The flag is set right after the thread starts, so it is already true before any
                // story arrives, and it is set even when there is no helper and nothing loads.
                container.isDataReady = true
            }
            // Kind 9 opens a BrowserFragment in the activity's frame container with the model's
            // adtUrl and the "loadWebView" label; the adapter's activity must be an
            // ActivityAdultSite.
            9 -> {
                val adapter = target as MixedListAdapter
                val data = payload as AdultModel
                val activity = adapter.activity as ActivityAdultSite
                DownloadUtils.openFragment(
                    activity,
                    activity.binding?.frameContainer,
                    BrowserFragment(),
                    false,
                    data.adtUrl,
                    "loadWebView",
                )
            }
            10 -> {
                // Kind 10 passes the holder's current adapter position to the callback; that
                // position is -1 (NO_POSITION) if the holder is no longer bound.
                SharedState.clickCount++
                ((target as MultiTypeAdapter).data as PositionCallback).invoke(
                    (payload as CardViewHolder).bindingAdapterPosition,
                )
            }
            11 -> onClickSuggestionSelect(
                adapter = target as MultiPurposeAdapter,
                v = payload as RecyclerItemHolder,
            )
            12 -> {
                // Kind 12 counts the tap and flips selection for the holder's current position;
                // kind 14 below does the same without counting.
                SharedState.clickCount++
                (target as VideoListAdapter2).toggleItem(
                    (payload as VideoViewHolder2).bindingAdapterPosition,
                )
            }
            13 -> onClickOpenFile(
                activity = (target as MediaAdapter).host as MediaActivity,
                file = payload as File,
            )
            14 -> (target as VideoListAdapter).toggleItem(
                (payload as LinearCardHolder).bindingAdapterPosition,
            )
            15 -> onClickSelectQuality(
                view = target as VideoSelectSheet,
                binding = payload as View,
            )
            16 -> onClickDownloadSelected(
                view = target as PostPreviewSheet,
                imageAdapter = (payload as Activity),
            )
            17 -> onClickMoveVideos(
                fragment = target as VideoListFragment,
                activity = payload as View,
            )
            18 -> onClickLinkUs(
                view = target as BottomSheetDialog,
                fragmentFacebook = payload as FacebookFragment,
            )
            19 -> onClickCancel(
                view = target as BottomSheetDialog,
                binding = payload as ActivityPreviewBinding,
            )
            20 -> onClickProceed(
                view = target as DownloadOptionsFragment,
                viewItem = payload as View,
            )
            21 -> onClickStopDownloading(
                view = target as View,
                fragment = payload as InProgressFragment,
            )
            // Kind 22 closes the sheet before asking the lock fragment to open whatever waited on
            // the unlock.
            22 -> { (target as BottomSheetDialog).dismiss(); (payload as PinLockFragment).openAfterUnlock() }
            23 -> {
                (target as BottomSheetDialog).dismiss()
                // Kind 23 closes the sheet, then starts the login activity from the fragment held
                // in payload.
                val fragment = payload as TwitterFragment
                val context = fragment.getContext()
                fragment.startActivity(Intent(context, ActivityXLogin::class.java))
            }
            // Kind 24 (an ads SDK click tracker wrapping a listener) was library code; nothing
            // builds it, so it is cut.
            25 -> onClickSheetCallback(callback = payload as BooleanCallback, view = target as BottomSheetDialog)
            // Kotlin picks between the two onClickSheetCallback overloads by the static type of
            // the payload cast, and they differ in the order of dismiss and invoke.
            26 -> onClickSheetCallback(callback = payload as MainFragmentCallbacks, view = target as BottomSheetDialog)
            else -> {
                // Each breadcrumb view must carry its Int index as tag; a missing or non-Int tag
                // throws IllegalStateException.
                val tag = view.getTag() as? Int
                val index = (tag ?: throw IllegalStateException("Tag is not an integer")).toInt()
                val parent = target as LinearLayout
                val childCount = parent.childCount
                // Example: tapping tag 1 with 4 children gives startIndex 2 and removes 2 views,
                // leaving 2; tapping tag 0 with 3 children leaves only the root.
                val startIndex = index + 1
                // Drop every path segment after the tapped one
                parent.removeViews(startIndex, childCount - startIndex)
                val callback = Breadcrumbs.callback
                if (callback != null) {
                    // The callback gets the payload path and whether only the root segment is
                    // left; with no callback set, the trim still happens.
                    callback.invoke(payload as String, (parent.childCount == 1))
                }
            }
        }
    }

    private fun onClickUserSuggestion(
        adapter: MultiPurposeAdapter,
        activity: ActivityUserSuggestion,
    ) {
        // The adapter's items list holds the selected labels, and the same list is passed to the
        // save.
        SharedState.clickCount++
        val list = adapter.items as ArrayList<String>
        // Nothing selected: warn and save nothing.
        if (list.isEmpty()) {
            val message = activity.getString(R.string.str_lbl_select_atleast_one_item)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            return
        }
        val containsOthers = list.contains("Others")
        val othersName = activity.binding?.etOthers?.text?.toString()
        // "Others" needs non-blank text from etOthers; a null binding or field counts as blank
        // here.
        if (containsOthers && (othersName == null || othersName.isBlank())) {
            Toast.makeText(activity, "Enter text for 'Others'", Toast.LENGTH_SHORT).show()
        } else {
            // The save runs on the IO dispatcher in a fresh scope with the live list, and an
            // absent name is passed as an empty string.
            CoroutineScope(Dispatchers.IO).launch(
                block = { saveSuggestions(list, activity, othersName ?: "") },
            )
        }
    }

    private fun onClickDismissKeyboard(view: BottomSheetDialog, binding: ActivityPreviewBinding) {
        SharedState.clickCount++
        val et = binding.container
        // Any failure, including the cast when the context is null, is only printed, and the sheet
        // is still dismissed below.
        try {
            val imm = et.getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        view.dismiss()
    }

    private fun onClickHashtagSubCategory(
        adapter: HashtagAdapterHolder,
        item: HashtagSubCategory,
    ) {
        // The adapter holder must be the ActivityHashTagSubCategory itself; the tapped tag's name
        // and detail travel in a DeferredAction with code 9 to the interstitial call, which also
        // gets the app config's enableAds flag.
        val activity = adapter as ActivityHashTagSubCategory
        val title = item.tagName
        val description = item.tagDetail
        SharedState.clickCount++
        AdManager.showInterstitial(
            activity,
            ActivitySplash.appConfig.enableAds,
            DeferredAction(activity, title, description, 9),
        )
    }

    private fun onClickShareStory(adapter: MultiPurposeAdapter, data: String) {
        SharedState.clickCount++
        val file = File(adapter.extra as String, "story_$data")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "*/*"
        val context = adapter.context as Context
        // The FileProvider authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the file's folder.
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, "${context.getPackageName()}.provider", file),
        )
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    private fun onClickSuggestionSelect(
        adapter: MultiPurposeAdapter,
        v: RecyclerItemHolder,
    ) {
        // Here adapter.context holds the row models and adapter.items holds the selected names, so
        // toggling matches by adtName.
        val context = adapter.context as List<AdultModel>
        val item = context[v.bindingAdapterPosition]
        val selected = adapter.items as ArrayList<String>
        var othersName: String? = null
        val exists = selected.contains(item.adtName)
        val imageView = v.icon
        val rootLayout = v.layout
        // Names already selected are removed and their row restyled as normal; others are added
        // and styled as selected.
        if (exists) {
            selected.remove(item.adtName)
            rootLayout.setBackgroundResource(R.drawable.drawable_normal)
            imageView.setBackgroundResource(R.drawable.ic_check_app)
        } else {
            selected.add(item.adtName)
            rootLayout.setBackgroundResource(R.drawable.drawable_normal_sel)
            imageView.setBackgroundResource(R.drawable.ic_check)
            // othersName is set only when "Others" is newly added, so the callback can then ask
            // for its text; deselecting passes null.
            if (item.adtName == "Others") {
                othersName = item.adtName
            }
        }
        adapter.notifyItemChanged(v.bindingAdapterPosition)
        val onToggle = adapter.extra as (Boolean, String?) -> Unit
        // The callback in adapter.extra learns whether any name is still selected, e.g. (false,
        // null) after the last one is removed.
        onToggle.invoke(selected.isNotEmpty(), othersName)
    }

    private fun onClickOpenFile(activity: MediaActivity, file: File) {
        val path = file.getAbsolutePath()
        // The suffix check is case-sensitive, so "clip.MP4" opens in the image viewer rather than
        // the player.
        if (path.endsWith(".mp4", false)) {
            val intent = Intent(activity, PlayerActivity::class.java)
            intent.putExtra("url", path)
            intent.putExtra("id", "0")
            intent.putExtra("show_share", true)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, ActivityViewImage::class.java)
            intent.putExtra("path", path)
            activity.startActivity(intent)
        }
    }

    private fun onClickSelectQuality(view: VideoSelectSheet, binding: View) {
        val vary = view.binding
        val llView = vary?.contentLayout
        // If the binding is missing, the cast or the !! throws, and the exception is only printed.
        try {
            val imm = llView?.getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(llView!!.getWindowToken(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posting queues the runnable on the view's message queue, so it runs after this click
        // returns and the keyboard hide has been requested.
        binding.post(DelayedActionRunnable(view, 0))
    }

    private fun onClickDownloadSelected(view: PostPreviewSheet, imageAdapter: Activity) {
        val adapter = view.imageAdapter
        // The adapter's host holds the selected indices in insertion order, and each index is
        // looked up in currentList; an index past its end throws.
        val selected = (adapter.host as LinkedHashSet<Int>).map { index ->
            adapter.currentList[index] as ImageStream
        }
        if (selected.isEmpty()) {
            Toast.makeText(imageAdapter, "Please select one image to download", Toast.LENGTH_SHORT).show()
            return
        }
        // Downloads go to a fixed folder under external storage, made first if missing; mkdirs'
        // result is not checked.
        val folder = "${Environment.getExternalStorageDirectory().getAbsolutePath()}/Download/All Videos Downloader/"
        val directory = File(folder)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // The counters are reset before any request starts, with loadedCount set to the number of
        // images picked, e.g. 3.
        view.loadedCount = selected.size
        view.pendingCount = 0
        view.currentTitle = ""
        for (item in selected) {
            val url = item.url
            // The name comes from the URL and is then passed through resolveFileName against the
            // target folder.
            val fileName = URLUtil.guessFileName(url, null, null)
            val filePath = DownloadUtils.resolveFileName(fileName, directory.absolutePath)
            val direction = directory.getAbsolutePath()
            val request = PRDownloader.download(url, direction, filePath).build()
            // All callbacks are assigned before start is called with the failure handler.
            request.setOnStartOrResumeListener(ProgressCallback(view, 3))
            request.setOnPauseListener(RetryPolicy(25))
            request.setOnProgressListener(ProgressCallback(view, 0))
            request.start(DownloadFailureHandler(view, 7))
        }
    }

    private fun onClickMoveVideos(fragment: VideoListFragment, activity: View) {
        SharedState.clickCount++
        fragment.resetSelection()
        val selectedItems = fragment.selectedItems
        val list = selectedItems.toList()
        if (list.isEmpty()) {
            return
        }
        selectedItems.clear()
        val scope = fragment.lifecycleScope
        val dispatcher = Dispatchers.IO
        // The move runs on the IO dispatcher in the fragment's lifecycleScope, so it is cancelled
        // when the fragment's lifecycle is destroyed.
        scope.launch(
            dispatcher,
            block = { VideoMoveTask(ArrayList(list as List<VideoDetailsBucket>), fragment, activity).run() },
        )
    }

    private fun onClickLinkUs(
        view: BottomSheetDialog,
        fragmentFacebook: FacebookFragment,
    ) {
        view.dismiss()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/home"))
        fragmentFacebook.startActivity(intent)
    }

    private fun onClickCancel(view: BottomSheetDialog, binding: ActivityPreviewBinding) {
        // Cancelling and clearing the animation before dismissing stops it from playing on a
        // closed sheet.
        val lottieView = binding.lottieView
        lottieView.cancelAnimation()
        lottieView.clearAnimation()
        view.dismiss()
    }

    private fun onClickProceed(view: DownloadOptionsFragment, viewItem: View) {
        SharedState.clickCount++
        val now = SystemClock.elapsedRealtime()
        // Ignore taps that come within the debounce interval
        if (now - view.timestamp <= view.delayMs) {
            return
        }
        view.timestamp = SystemClock.elapsedRealtime()
        val binding = view.binding
        val text = binding?.etMessage?.text?.trim()
        val urlText = text.toString()
        // Trimmed input shorter than 15 characters only shows the error view; a null binding reads
        // as "null", 4 characters long.
        if (urlText.length < 15) {
            binding?.tvError?.visibility = View.VISIBLE
            return
        }
        val context = view.requireContext()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.activeNetwork?.let(cm::getNetworkCapabilities)
        // The check asks for the internet capability on the active network only; no active network
        // counts as offline.
        val hasInternet = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (!hasInternet) {
            val act = view.requireActivity()
            ActivityUtils.showNoInternet(act)
            return
        }
        val checkIds = listOf(
            binding?.cbOption1, binding?.cbOption2, binding?.cbOption3, binding?.cbOption4,
            binding?.cbOption5, binding?.cbOption6, binding?.cbOption7, binding?.cbOption8,
        )
        // The eight checkbox ids are looked up under viewItem; a missing binding gives id 0, and a
        // view that is not found counts as unchecked.
        val checkedIds = checkIds.map { it?.id }.toList()
        val checkStates = mutableListOf<Boolean>()
        for (i in 0..7) {
            val id = checkedIds[i] ?: 0
            val checkView = viewItem.findViewById<MaterialCheckBox?>(id)
            checkStates.add(checkView?.isChecked ?: false)
        }
        // A NameNotFoundException leaves packageInfo null, so versionName becomes empty.
        val packageInfo = try {
            val manager = view.getContext()?.getPackageManager()
            val pkg = view.getContext()?.getPackageName()
            manager?.getPackageInfo(pkg.toString(), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        val androidVersion = Build.VERSION.SDK_INT
        val versionName = packageInfo?.versionName ?: ""
        val deviceId = view.getResources().getString(R.string.str_lbl_abc)
        val sdkLong = androidVersion.toString()
        val packageName = view.getContext()?.getPackageName()
        // The eight states are sent as a JSON array such as
        // [true,false,false,false,false,false,false,false].
        val checkedJson = Gson().toJson(checkStates)
        var name = binding?.etMessage?.text.toString()
        if (name.isEmpty()) {
            name = view.getString(R.string.str_lbl_abc)
        }
        // The Retrofit client is built once and cached in ApiClientHolder, with the base URL read
        // from the backend.feedbackUrl system property or a default, 100-second connect and read
        // timeouts, ApiInterceptor, and Gson conversion.
        if (ApiClientHolder.retrofit == null) {
            val builder = Retrofit.Builder()
            builder.baseUrl(System.getProperty("backend.feedbackUrl", "https://backend.example/api/"))
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(ApiInterceptor())
            clientBuilder.connectTimeout(100L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(100L, TimeUnit.SECONDS)
            builder.client(clientBuilder.build())
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            ApiClientHolder.retrofit = builder.build()
        }
        // The report is enqueued asynchronously, and the result is handled by ReportCallback on
        // the fragment.
        ApiClientHolder.retrofit!!.create(FeedbackApi::class.java)
            .sendReport(
                deviceId, packageName.toString(), checkedJson, name,
                Build.MODEL, sdkLong, versionName,
            )
            .enqueue(ReportCallback(view))
    }

    private fun onClickStopDownloading(view: View, fragment: InProgressFragment) {
        SharedState.clickCount++
        view.post(InProgressRunnable(fragment, 4))
    }

    private fun onClickSheetCallback(callback: BooleanCallback, view: BottomSheetDialog) {
        SharedState.clickCount++
        callback.invoke(true)
        view.dismiss()
    }

    private fun onClickSheetCallback(callback: MainFragmentCallbacks, view: BottomSheetDialog) {
        SharedState.clickCount++
        view.dismiss()
        callback.invoke(true)
    }
}
