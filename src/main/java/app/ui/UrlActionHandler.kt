/*
 * Runs one of several UI actions for InstagramHdFragment, chosen by the kind fixed at
 * construction, and always returns Unit unless the last branch throws. Each branch casts its
 * argument to Activity or Result, so the caller must pass the type that matches the kind. Kind 1
 * checks connectivity, registers a kind 2 handler as observer of storyTrayResult and then launches
 * the tray fetch, so loading and rendering stay in one class. Kinds 2 and 6 render results, kind 7
 * forwards one, kind 8 downloads profileUrl, and any other kind opens a bottom sheet. Branches
 * share state through fragment fields such as binding, currentUrl, previousUrl, profileUrl and the
 * adapters.
 */
package app.ui

import android.app.Activity
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.splash.MultiTypeAdapter
import app.download.ui.ObserverAdapter
import app.instagram.FetchStoryTrayCoroutine
import app.serializer.DocumentSerializer
import app.adapter.MultiTypeAdapter as StoryItemAdapter
import app.util.ActivityUtils
import ads.ContentFilter
import ads.PrefsHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.gson.JsonObject
import com.teldeto.allsocial.fastsave.R
import com.teldeto.allsocial.fastsave.model.ModelFullDetail
import com.teldeto.allsocial.fastsave.model.ModelStory
import com.teldeto.allsocial.fastsave.model.ModelTray
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.launch

/**
 * A wrong argument type for the chosen kind fails at the cast with ClassCastException.
 */
class UrlActionHandler(val fragment: InstagramHdFragment, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 copies fragment.currentUrl into the input when it contains instagram.com
                // and schedules the dialog runnable. With an empty currentUrl it posts
                // DelayedRunnable with kind 4 to the main looper after 200 ms instead.
                val activity = arg as Activity
                // The clipboard manager is stored on the fragment; this branch does not read it.
                fragment.clipboardManager = activity.getSystemService("clipboard") as ClipboardManager
                val currentUrl = fragment.currentUrl
                // contains with ignoreCase false is a case-sensitive substring test, so
                // "Instagram.com" does not match.
                if (currentUrl.contains("instagram.com", false)) {
                    val b2 = fragment.binding
                    if (b2 != null) (b2.urlInput as AppCompatEditText).setText(currentUrl)
                }
                // A non-empty currentUrl without instagram.com passes neither check, so nothing is
                // set or posted.
                if (currentUrl.length > 0) {
                    if (currentUrl.contains("instagram.com", false)) {
                        val b3 = fragment.binding
                        if (b3 != null) (b3.urlInput as AppCompatEditText).setText(currentUrl)
                        val root = fragment.view
                        if (root != null) {
                            // Posting to the root view runs the runnable on a later main-thread
                            // pass; without a view nothing is posted.
                            root.post(FragmentDialogRunnable(fragment, 2))
                        }
                    }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(4, fragment, activity), 200)
                }
                return Unit
            }

            1 -> {
                val ctx = arg as Activity
                // A network counts as available only when there is an active network whose
                // capabilities include INTERNET; a null at either step gives false.
                val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                val net = cm.activeNetwork
                val caps = net?.let { cm.getNetworkCapabilities(it) }
                val isNetworkAvailable = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                if (isNetworkAvailable) {
                    val vm = fragment.getViewModel()
                    // The observer is registered before the fetch is launched, so the result lands
                    // in the kind 2 branch. Earlier observers for this view are removed first, so
                    // storyTrayResult keeps a single one.
                    vm.storyTrayResult.removeObservers(fragment.viewLifecycleOwner)
                    vm.storyTrayResult.observe(fragment.viewLifecycleOwner, ObserverAdapter(8, UrlActionHandler(fragment, 2)))
                    val vm2 = fragment.getViewModel()
                    // Both values fall back to empty strings, so with nothing stored the header is
                    // "ds_user_id=; sessionid=".
                    val cookieHeader = "ds_user_id=" +
                        (PrefsHolder.prefs?.getString("instagramDsUserIdHdVideoDownloaderApp", "") ?: "") +
                        "; sessionid=" +
                        (PrefsHolder.prefs?.getString("instagramSessionIdHdVideoDownloaderApp", "") ?: "")
                    // The fetch runs in viewModelScope, so it is tied to the view model's lifetime
                    // rather than to the fragment's view.
                    vm2.viewModelScope.launch(block = FetchStoryTrayCoroutine(vm2, cookieHeader))
                } else {
                    // Without internet the progress bar is hidden so the screen does not stay in a
                    // loading state.
                    fragment.hideProgressBar()
                    ActivityUtils.showNoInternet(ctx)
                }
                return Unit
            }

            2 -> {
                // Kind 2 receives the tray Result delivered by the observer that kind 1 registers.
                val trayResult = arg as Result<*>
                trayResult.onSuccess { value ->
                    val story = value as ModelStory
                    try {
                        // Only tray entries with a non-null user are kept. For example, a tray of
                        // A, a user-less B and C yields A and C.
                        val validTray = ArrayList<ModelTray>()
                        var i = 0
                        val traySize = story.tray.size
                        while (i < traySize) {
                            if (story.tray[i].user != null) {
                                validTray.add(story.tray[i])
                            }
                            i++
                        }
                        val b4 = fragment.binding
                        // The list is shown and the progress hidden even when every entry was
                        // filtered out; then no new adapter is set and any earlier one stays
                        // attached.
                        if (b4 != null) (b4.storiesList as RecyclerView).setVisibility(View.VISIBLE)
                        val b5 = fragment.binding
                        if (b5 != null) (b5.storyProgress as LinearProgressIndicator).setVisibility(View.GONE)
                        if (!validTray.isEmpty()) {
                            // The adapter is kept on fragment.adapter as well as attached to the
                            // list, so other code can reach it through the fragment.
                            val adapter = MultiTypeAdapter(
                                validTray,
                                DocumentSerializer(fragment),
                                3
                            )
                            fragment.adapter = adapter
                            val b6 = fragment.binding
                            if (b6 != null) (b6.storiesList as RecyclerView).setAdapter(adapter)
                            val a = fragment.adapter
                            if (a != null) a.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // On failure only the story progress is hidden; the list keeps its visibility and
                // adapter.
                trayResult.onFailure {
                    val b7 = fragment.binding
                    if (b7 != null) (b7.storyProgress as LinearProgressIndicator).setVisibility(View.GONE)
                }
                return Unit
            }

            3 -> {
                // Kind 3 validates the typed URL before opening the dialog: empty text gives one
                // toast, and text without "https" gives another.
                val ctx2 = arg as Activity
                val cm2 = ctx2.getSystemService("connectivity") as ConnectivityManager
                val net2 = cm2.activeNetwork
                val caps2 = net2?.let { cm2.getNetworkCapabilities(it) }
                val hasInternet = caps2?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                if (hasInternet) {
                    // With a null binding, toString on the null text yields "null". That text is
                    // non-empty and lacks "https", so it ends at the invalid-URL toast.
                    val urlText = fragment.binding?.let { (it.urlInput as AppCompatEditText).text }.toString()
                    if (urlText == "") {
                        Toast.makeText(ctx2, ctx2.getString(R.string.enter_all_fields), 0).show()
                    } else if (!urlText.contains("https", false)) {
                        Toast.makeText(ctx2, ctx2.getString(R.string.enter_valid_url), 0).show()
                    } else {
                        // lastInputUrl is cleared before the runnable is posted, so it is already
                        // empty when the runnable runs.
                        fragment.lastInputUrl = ""
                        val rootView = fragment.view
                        if (rootView != null) {
                            rootView.post(FragmentDialogRunnable(fragment, 2))
                        }
                    }
                } else {
                    ActivityUtils.showNoInternet(ctx2)
                }
                return Unit
            }

            4 -> {
                // Kind 4 clears the input and then refills it from previousUrl only when that
                // contains instagram.com. An empty or different previousUrl gives the toast
                // instead.
                val ctx3 = arg as Activity
                try {
                    val b8 = fragment.binding
                    val lastUrl = fragment.previousUrl
                    if (b8 != null) (b8.urlInput as AppCompatEditText).setText("")
                    if (lastUrl != "") {
                        if (lastUrl.contains("instagram.com", false)) {
                            val b9 = fragment.binding
                            if (b9 != null) (b9.urlInput as AppCompatEditText).setText(lastUrl)
                        } else {
                            Toast.makeText(ctx3, "Please enter valid URL for download instagram posts or reels, try different URL.", 0).show()
                        }
                    } else {
                        Toast.makeText(ctx3, "Please enter valid URL for download instagram posts or reels, try different URL.", 0).show()
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    if (fragment.previousUrl != "") {
                        val b10 = fragment.binding
                        if (b10 != null) (b10.urlInput as AppCompatEditText).setText(fragment.previousUrl)
                    } else {
                        Toast.makeText(ctx3, "Please enter valid URL for download facebook posts, try different URL.", 0).show()
                    }
                }
                return Unit
            }

            5 -> {
                val ctx4 = arg as Activity
                val fragment2 = fragment
                val urlStr = fragment2.binding?.let { (it.urlInput as AppCompatEditText).text }.toString()
                // URL() throws MalformedURLException for text with no known protocol, such as an
                // empty field or the string "null". This runs before the connectivity check; such
                // text gives a null host and ends at the invalid-URL toast.
                val host = try {
                    URL(urlStr).host
                } catch (e: MalformedURLException) {
                    null
                }
                val cm3 = ctx4.getSystemService("connectivity") as ConnectivityManager
                val net3 = cm3.activeNetwork
                val caps3 = net3?.let { cm3.getNetworkCapabilities(it) }
                val hasInternet3 = caps3?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                if (hasInternet3) {
                    // The text is read again rather than reusing urlStr, and any text containing
                    // "/stories/" takes the stories path whatever its host.
                    val isStories = fragment2.binding?.let { (it.urlInput as AppCompatEditText).text }.toString()
                        .contains("/stories/", false)
                    if (!isStories) {
                        if (host == "www.instagram.com") {
                            val b11 = fragment2.binding
                            if (b11 != null) b11.loadingView.setVisibility(View.VISIBLE)
                            fragment2.showMessage(fragment2.binding?.let { (it.urlInput as AppCompatEditText).text }.toString())
                        } else if (host == "instagram.com") {
                            fragment2.retryRequested = true
                            val b12 = fragment2.binding
                            if (b12 != null) b12.loadingView.setVisibility(View.VISIBLE)
                            fragment2.showMessage(fragment2.binding?.let { (it.urlInput as AppCompatEditText).text }.toString())
                        } else {
                            Toast.makeText(ctx4, "Please enter valid URL for download facebook posts, try different URL.", 0).show()
                        }
                    } else {
                        // A stories link is stored in preferences and the toast is still shown; it
                        // is not loaded here.
                        val storiesUrl = fragment2.binding?.let { (it.urlInput as AppCompatEditText).text }.toString()
                        // A null prefs holder skips the save, and apply writes the value
                        // asynchronously.
                        PrefsHolder.prefs?.edit()?.putString("instagramLinkHdVideoDownloaderApp", storiesUrl)?.apply()
                        Toast.makeText(ctx4, "Please enter valid URL for download facebook posts, try different URL.", 0).show()
                    }
                } else {
                    ActivityUtils.showNoInternet(ctx4)
                }
                return Unit
            }

            6 -> {
                // Kind 6 shows the items of the first reel_feed entry in the reels grid and
                // toggles the empty text to match.
                val detailResult = arg as Result<*>
                detailResult.onSuccess { value ->
                    val fullDetail = value as ModelFullDetail
                    // On success only the detail progress is hidden; story progress is hidden only
                    // on failure.
                    val b13 = fragment.binding
                    if (b13 != null) (b13.detailProgress as LinearProgressIndicator).setVisibility(View.GONE)
                    // An empty reel_feed is shown like an empty items list.
                    val reelsList = fullDetail.reel_feed.firstOrNull()?.items ?: ArrayList()
                    if (reelsList.isEmpty()) {
                        val b14 = fragment.binding
                        if (b14 != null) (b14.emptyText as TextView).setVisibility(View.VISIBLE)
                    } else {
                        val b15 = fragment.binding
                        if (b15 != null) (b15.emptyText as TextView).setVisibility(View.GONE)
                    }
                    // A new adapter is built even for an empty list, so an earlier grid is
                    // replaced rather than kept.
                    val adapter2 = StoryItemAdapter(fragment.requireContext(), reelsList)
                    fragment.gridAdapter = adapter2
                    val b16 = fragment.binding
                    if (b16 != null) (b16.reelsList as RecyclerView).setAdapter(adapter2)
                    val a2 = fragment.gridAdapter
                    if (a2 != null) a2.notifyDataSetChanged()
                }
                detailResult.onFailure {
                    val b17 = fragment.binding
                    if (b17 != null) (b17.storyProgress as LinearProgressIndicator).setVisibility(View.GONE)
                    val b18 = fragment.binding
                    if (b18 != null) (b18.detailProgress as LinearProgressIndicator).setVisibility(View.GONE)
                }
                return Unit
            }

            7 -> {
                // The cast to Result<JsonObject> is unchecked because of erasure, so a wrong
                // payload type surfaces only where onApiResult reads the value.
                fragment.onApiResult(arg as Result<JsonObject>)
                return Unit
            }

            8 -> {
                // Kind 8 downloads profileUrl into downloadPath, skipping the download when a file
                // with the same derived name already exists.
                val ctx5 = arg as Activity
                // listFiles returns null when downloadDir is not a directory or cannot be read;
                // fileCount is then null and the existing-file branch below runs.
                val fileCount = fragment.downloadDir.listFiles()?.size?.toLong()
                val outputDir = fragment.downloadPath
                // An empty download directory skips the duplicate check. On this path profileUrl
                // is left as it is, unlike the download below.
                if (fileCount != null && fileCount == 0L) {
                    val cm4 = ctx5.getSystemService("connectivity") as ConnectivityManager
                    val net4 = cm4.activeNetwork
                    val caps4 = net4?.let { cm4.getNetworkCapabilities(it) }
                    val hasInternet4 = caps4?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                    if (hasInternet4) {
                        val task = DownloadTask(fragment)
                        val url = fragment.profileUrl
                        // The file name comes from fileNameOfUrl, the same name the duplicate
                        // check below builds, so both refer to one path.
                        task.execute(url, outputDir, fragment.fileNameOfUrl(url))
                    } else {
                        fragment.hideProgressBar()
                        ActivityUtils.showNoInternet(ctx5)
                    }
                } else {
                    val existingFile = File(outputDir, fragment.fileNameOfUrl(fragment.profileUrl))
                    // An existing file always hides the progress. The toast and the reset of
                    // profileUrl happen only while ContentFilter.filterEnabled is false, and the
                    // branch then sets it true, so a repeat hit while it stays true shows nothing.
                    if (existingFile.exists()) {
                        fragment.hideProgressBar()
                        if (!ContentFilter.filterEnabled) {
                            ContentFilter.filterEnabled = true
                            fragment.profileUrl = ""
                            Toast.makeText(ctx5, "Already downloaded", 0).show()
                        }
                    } else {
                        val cm5 = ctx5.getSystemService("connectivity") as ConnectivityManager
                        val net5 = cm5.activeNetwork
                        val caps5 = net5?.let { cm5.getNetworkCapabilities(it) }
                        val hasInternet5 = caps5?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                        if (hasInternet5) {
                            val task2 = DownloadTask(fragment)
                            val url2 = fragment.profileUrl
                            task2.execute(url2, outputDir, fragment.fileNameOfUrl(url2))
                            // profileUrl is cleared after execute is called, so the task has
                            // already received the value read above.
                            fragment.profileUrl = ""
                        } else {
                            fragment.hideProgressBar()
                            ActivityUtils.showNoInternet(ctx5)
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Any other kind inflates the format layout, checks its views and shows it in a
                // BottomSheetDialog.
                val ctx6 = arg as Activity
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root, which is cast to ConstraintLayout below.
                val inflatedView = fragment.layoutInflater.inflate(R.layout.bottom_sheet_format, null, false)
                // Each lookup records its id first so the exception below names the view that is missing.
                var missingId = R.id.btn_download
                val btnDownload = ViewBindings.findChildViewById<MaterialButton>(inflatedView, R.id.btn_download)
                if (btnDownload != null) {
                    missingId = R.id.txt_channel_name
                    if (ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txt_channel_name) != null) {
                        missingId = R.id.txt_filename
                        if (ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txt_filename) != null) {
                            missingId = R.id.img_video
                            if (ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.img_video) != null) {
                                missingId = R.id.like_count
                                val btnLikes = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.like_count)
                                if (btnLikes != null) {
                                    missingId = R.id.txt_video_format
                                    if (ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txt_video_format) != null) {
                                        missingId = R.id.txt_video_title
                                        if (ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txt_video_title) != null) {
                                            missingId = R.id.txt_views
                                            val txtViews = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txt_views)
                                            if (txtViews != null) {
                                                val layout = inflatedView as ConstraintLayout
                                                val sheet = BottomSheetDialog(ctx6)
                                                sheet.setContentView(layout)
                                                sheet.show()
                                                // Listeners are attached after show. The like-count
                                                // and download views get SheetOptionClickListener
                                                // with options 1 and 2, and the views text gets
                                                // DownloadStartCallback.
                                                btnLikes.setOnClickListener(SheetOptionClickListener(sheet, fragment, 1))
                                                txtViews.setOnClickListener(DownloadStartCallback(sheet, ctx6, 1))
                                                btnDownload.setOnClickListener(SheetOptionClickListener(sheet, fragment, 2))
                                                return Unit
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
            }
        }
    }

}
