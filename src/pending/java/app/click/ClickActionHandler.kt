package app.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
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
import ads.SharedState
import utils.ActivityUtils
import java.io.File
import java.util.ArrayList

/**
 * One listener serves several screens: kind picks the branch, and holder, data, model and extra
 * are cast to what that branch expects, so a mismatched pairing throws ClassCastException on
 * click.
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
            0 -> {
                val ph = holder as ProgressDialogHolder
                val player = data as O2.a_2
                // Everything here, including the dismiss, runs only when g(29) is true; otherwise
                // the dialog stays open.
                if (player.g(29)) {
                    val host = player as A0.K_2
                    val cfg = host.M()
                    val builder = O0.i(cfg)
                    val type = extra as ShareItem
                    val indices = o4.J_2.v(type.uri)
                    val label1 = model as r0.K_2
                    val entry = r0.L(label1, indices)
                    val label = entry.a
                    builder.a(label.c)
                    builder.q.put(label, entry)
                    builder.e(type.info.b.c)
                    host.c0(O0.j(builder))
                    val caption = type.caption
                    // The caption is stored only for mode 0, but the dialog is dismissed in every
                    // mode.
                    when (ph.mode) {
                        0 -> ph.state.options.values[1] = caption
                    }
                    ph.dialogHolder.dialog.dismiss()
                }
            }
            1 -> {
                // Counted on every click, before the file check, so offline and missing-URL clicks
                // count too.
                SharedState.clickCount++
                val adapter = holder as MultiTypeAdapter
                val name = data as String
                // The existence check uses File(folder, name), which inserts a separator, while
                // the intent extras pass folder + name, so both name the same file only when
                // folder ends with a separator.
                val file = File(adapter.extra as String, name)
                val media = model as ModelItemInstagramStory
                val folder = adapter.extra as String
                val context = adapter.context as Context
                // Open the saved file, or download it when it is missing
                when {
                    file.exists() -> {
                        val int = when (media.getMedia_type()) {
                            2 -> {
                                val bundle = Intent(context, PlayerActivity::class.java)
                                bundle.putExtra("url", folder + name)
                                bundle.putExtra("id", "0")
                                bundle.putExtra("show_share", true)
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
                        // No active network or no capabilities counts as offline.
                        fun hasInternet(): Boolean =
                            caps2?.hasCapability(
                                NetworkCapabilities
                                    .NET_CAPABILITY_INTERNET)
                                ?: false
                        when (hasInternet()) {
                            true -> {
                                // Media type 2 is treated as video and every other type as image;
                                // only the first version or candidate is fetched, and a missing
                                // list gives a null URL, so the click does nothing.
                                val url = when {
                                    media.getMedia_type() == 2 ->
                                        media.getVideo_versions()
                                            ?.get(0)?.getUrl()
                                    else ->
                                        media.getImage_versions2()
                                            ?.getCandidates()
                                            ?.get(0)?.getUrl()
                                }
                                if (url != null)
                                    MultiTypeAdapter.allSocialContainStoryApplication(
                                        adapter,
                                        url,
                                        folder,
                                        name,
                                        (extra as OwnedBindingHolder).binding
                                    )
                            }
                            else -> {
                                // Requires the adapter's context to be an Activity.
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
                    // A whitespace-only name is rejected before any item is renamed.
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
                    model as N9.s_2
                for (item in items) {
                    val info = item as GeneralVideoInfo
                    // The untrimmed text is used, so "clip" with resolution "720p" gives
                    // "clip_720p" and any surrounding spaces are kept.
                    val updated =
                        "${edit.text}_${info.videoResolution}"
                    info.videoName = updated
                    node.add(info)
                    // When several entries are selected, the last one names the title; with none
                    // selected, t keeps its earlier value.
                    if (info.selectedVideo) {
                        pendingIntentName3.t = updated
                    }
                }
                val dialog4 = index.binding
                if (dialog4 != null) {
                    dialog4.titleView?.text =
                        pendingIntentName3.t as CharSequence?
                }
                // Refilled with the same renamed objects in the same order.
                items.clear()
                items.run { addAll(node) }
                // A failure to hide the keyboard is only logged, so the sheet still closes.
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
                (extra as com.google.android.material.bottomsheet.h_2).dismiss()
            }
            else -> {
                val binding = holder as LoginFormBinding
                binding.progressView.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                val items = data as ArrayList<*>
                // An empty result only hides the views and closes the sheet; SaveVideosBlock
                // starts only for a non-empty list.
                if (items.size > 0) {
                    val fragment = model as PinLockFragment
                    X9.C_2.p(
                        androidx.lifecycle.X_2.g(fragment),
                        X9.K_2.c,
                        SaveVideosBlock(items, fragment, null),
                        2
                    )
                }
                (extra as com.google.android.material.bottomsheet.h_2).dismiss()
            }
        }
    }
}
