/*
 * Handles clicks for three different widgets, choosing the behaviour from kind and casting the
 * four untyped constructor values to whatever that kind expects. Kind 1 opens a saved story file
 * in the player or image viewer, or downloads it when the file is absent and a network with
 * internet capability exists. Kind 2 validates a name field, renames every video entry of a
 * download sheet and closes its dialog. Any other kind hides the progress and error views, starts
 * a background save when there are items, and closes the dialog.
 */
package app.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.widget.p1
import app.adapter.MultiTypeAdapter
import app.adapter.OwnedBindingHolder
import app.download.ui.DownloadSheet
import app.ui.PinLockFragment
import app.ui.SaveVideosBlock
import ui.layout.LoginFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.teldeto.allsocial.fastsave.activity.ActivityViewImage
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import com.teldeto.allsocial.fastsave.model.ModelItemInstagramStory
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import ads.SharedState
import app.util.ActivityUtils
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each value's real type depends on kind, so a caller passing the wrong combination gets a
 * ClassCastException only when the view is clicked.
 */
class ClickActionHandler(
    val holder: Any,
    val data: Any,
    val model: Any,
    val extra: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 (media3 player controls: the track-selection row of the settings dialog)
            // was library code merged in by R8, on the player's internal classes; nothing builds
            // it, so it is cut.
            1 -> {
                // The shared counter goes up on every kind 1 click, before the file or network
                // checks, so clicks that end up doing nothing are counted too.
                SharedState.clickCount++
                val adapter = holder as MultiTypeAdapter
                val name = data as String
                val file = File(adapter.extra as String, name)
                val media = model as ModelItemInstagramStory
                val folder = adapter.extra as String
                val context = adapter.context as Context
                // Open the saved file, or download it when it is missing
                when {
                    file.exists() -> {
                        // Media type 2 is sent to the player and, when downloading, to the video
                        // versions; every other value is treated as an image.
                        val int = when (media.getMedia_type()) {
                            2 -> {
                                val bundle = Intent(context, PlayerActivity::class.java)
                                bundle.putExtra("url", folder + name)
                                bundle.putExtra("id", "0")
                                bundle.putExtra("show_share", true)
                                // REORDER_TO_FRONT brings an already running viewer forward
                                // instead of stacking another copy on the back stack.
                                bundle.addFlags(
                                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                                )
                                bundle
                            }
                            else -> {
                                val bundle = Intent(context, ActivityViewImage::class.java)
                                bundle.putExtra("path", folder + name)
                                bundle.putExtra("check", "insta")
                                bundle.addFlags(
                                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                                )
                                bundle
                            }
                        }
                        context.startActivity(int)
                    }
                    else -> {
                        val cm =
                            (context.getSystemService("connectivity")
                                    as ConnectivityManager)
                        val network = cm.activeNetwork
                        val caps2: NetworkCapabilities? =
                            if (network != null) cm.getNetworkCapabilities(network) else null
                        // This yields false when there is no active network or no capabilities for
                        // it, and it checks only the INTERNET capability, not whether the
                        // connection works.
                        fun hasInternet(): Boolean =
                            caps2?.hasCapability(
                                NetworkCapabilities
                                    .NET_CAPABILITY_INTERNET)
                                ?: false
                        when (hasInternet()) {
                            true -> {
                                // Only the first video version or image candidate is used, and any
                                // null along the chain yields a null url.
                                val url = when {
                                    media.getMedia_type() == 2 ->
                                        media.getVideo_versions()
                                            ?.get(0)?.getUrl()
                                    else ->
                                        media.getImage_versions2()
                                            ?.getCandidates()
                                            ?.get(0)?.getUrl()
                                }
                                // A null url ends the click silently, with no message to the user.
                                if (url != null)
                                    MultiTypeAdapter.downloadStory(
                                        adapter,
                                        url,
                                        folder,
                                        name,
                                        (extra as OwnedBindingHolder).binding
                                    )
                            }
                            else -> {
                                // Here the adapter's context must be an Activity, or the cast
                                // throws.
                                ActivityUtils.showNoInternet(context as Activity)
                            }
                        }
                    }
                }
            }
            2 -> {
                val edit =
                    (holder as p1).x as TextInputEditText
                val retu = edit.text
                if (retu != null) {
                    val trimmed = retu.trim()
                    fun isBlank() = trimmed.length == 0
                    // A name that is empty after trimming shows an error and returns early, so the
                    // sheet stays open and the list is left unchanged.
                    if (isBlank()) {
                        edit.error =
                            "Please enter valid name"
                        edit.isFocusable = true
                        return
                    }
                }
                val node =
                    ArrayList<GeneralVideoInfo>()
                val index = data as DownloadSheet
                val items = index.videoList
                val pendingIntentName3 =
                    model as Ref.ObjectRef<Any?>
                for (item in items) {
                    val info = item as GeneralVideoInfo
                    // The untrimmed field text is used, so for the text "trip" and the resolution
                    // "720p" the name becomes "trip_720p", and surrounding spaces are kept.
                    val updated =
                        "${edit.text}_${info.videoResolution}"
                    info.videoName = updated
                    node.add(info)
                    // When several entries are selected, the last one wins; when none is selected,
                    // the caller's reference keeps whatever it held before.
                    if (info.selectedVideo) {
                        pendingIntentName3.element = updated
                    }
                }
                // The sheet's binding may be null, and in that case the label update is skipped
                // while the list is still renamed.
                val dialog4 = index.binding
                if (dialog4 != null) {
                    (dialog4.nameText as TextView?)?.text =
                        pendingIntentName3.element as CharSequence?
                }
                // The list is cleared and refilled with the same objects in the same order, so its
                // contents end up the renamed entries.
                items.clear()
                items.run { addAll(node) }
                // Any failure while hiding the keyboard, including a failed cast, is printed and
                // ignored so that the dismiss below still runs.
                try {
                    val systemService =
                        view.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    (systemService as InputMethodManager).hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                } catch (causedBy: Exception) {
                    causedBy.printStackTrace()
                }
                (extra as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }
            else -> {
                // This branch serves every kind other than 1 and 2.
                val binding = holder as LoginFormBinding
                binding.progressView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                val items = data as ArrayList<*>
                // With an empty list no save is started, but the dialog is still dismissed.
                if (items.size > 0) {
                    val fragment = model as PinLockFragment
                    // The save runs on the IO dispatcher inside the fragment's lifecycle scope, so
                    // it is cancelled if that lifecycle is destroyed before it finishes.
                    fragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        CoroutineStart.DEFAULT,
                        { SaveVideosBlock(items as ArrayList<VideoDetailsBucket>, fragment).execute() }
                    )
                }
                (extra as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }
        }
    }
}
