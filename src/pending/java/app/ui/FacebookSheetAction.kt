/*
 * Runs one of four actions for FacebookFragment against the given activity, chosen by the
 * constructor's action code. Code 0 inflates and checks a bottom sheet layout, shows it in a
 * BottomSheetDialog, and wires three of its views to listeners that receive the dialog. Code 1
 * refills the fragment's URL input from the launching intent's "CopyIntent" extra or from the
 * fragment's saved URL. Code 2 checks the network and the typed URL before calling startDownload.
 * Any other code stores the clipboard manager on the fragment and starts SimpleClipboardReader on
 * the IO dispatcher.
 */
package app.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ads.DownloadUtils
import app.splash.ActionClickListener
import app.splash.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FacebookSheetAction(
    private val `this$0`: FacebookFragment,
    private val action: Int,
) : Function1<Activity, Unit> {

    override fun invoke(p0: Activity) {
            val activity = p0
            when (action) {
                0 -> {
                    // Inline view binding of the bottom sheet layout
                    val view = `this$0`.layoutInflater.inflate(2131558497, null, false)
                    // id always names the child being checked, so after a failed lookup it holds
                    // that child's id for the exception below. downloadButton, firstText and
                    // secondText are kept for wiring; the other lookups only prove their views
                    // exist.
                    var id = 2131361992
                    val downloadButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361992)
                    if (downloadButton != null) {
                        id = 2131363183
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363183) != null) {
                            id = 2131363184
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363184) != null) {
                                id = 2131363213
                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363213) != null) {
                                    id = 2131363220
                                    val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363220)
                                    if (firstText != null) {
                                        id = 2131363247
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363247) != null) {
                                            id = 2131363254
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131363254) != null) {
                                                id = 2131363262
                                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363262)
                                                if (secondText != null) {
                                                    val layout = view as ConstraintLayout
                                                    val dialog = BottomSheetDialog(activity)
                                                    dialog.setContentView(layout)
                                                    dialog.show()
                                                    // Listeners are set after show(), and each one
                                                    // receives the dialog. The return then skips the
                                                    // throw below.
                                                    firstText.setOnClickListener(ClickHandler(18, dialog, `this$0`))
                                                    secondText.setOnClickListener(SheetClickListener(dialog, activity, 0))
                                                    downloadButton.setOnClickListener(ActionClickListener(dialog, `this$0`, activity, 5))
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null. The message names the resource of
                    // the first missing child.
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                1 -> {
                    val fragment = `this$0`
                    try {
                        val binding = fragment.binding
                        val savedUrl = fragment.savedUrl
                        // The input is cleared first. If no branch below sets it, e.g. a saved URL
                        // containing neither "facebook.com" nor "fb.watch", the field stays empty.
                        binding?.urlInput?.setText("")
                        // If the extra is absent this is null, not "". Null is handled like "" and
                        // falls back to the saved URL.
                        fragment.intentUrl = activity.intent.getStringExtra("CopyIntent")
                        if (fragment.intentUrl.isNullOrEmpty()) {
                            if (savedUrl != "") {
                                if (savedUrl.contains("facebook.com") || savedUrl.contains("fb.watch")) {
                                    fragment.binding?.urlInput?.setText(savedUrl)
                                }
                            } else {
                                Toast.makeText(activity,
                                    "Please enter valid URL for download facebook posts, try different URL.",
                                    Toast.LENGTH_SHORT).show()
                            }
                        } else if (fragment.intentUrl?.contains("facebook.com") == true
                            || fragment.intentUrl?.contains("fb.watch") == true) {
                            fragment.binding?.urlInput?.setText(fragment.intentUrl)
                        } else {
                            Toast.makeText(activity,
                                "Please enter valid URL for download facebook posts, try different URL.",
                                Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On any exception above, a non-empty savedUrl goes into the input without
                        // the "facebook.com" or "fb.watch" check used there.
                        if (fragment.savedUrl != "") {
                            fragment.binding?.urlInput?.setText(fragment.savedUrl)
                        } else {
                            Toast.makeText(activity,
                                "Please enter valid URL for download facebook posts, try different URL.",
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                2 -> {
                    // Without a network connection only showNoInternet runs, and the input is
                    // never read.
                    if (DownloadUtils.isNetworkAvailable(activity)) {
                        val fragment = `this$0`
                        // A missing binding, input or text gives the string "null", which fails
                        // the "https" check below.
                        val url = fragment.binding?.urlInput?.text.toString()
                        if (url == "") {
                            DownloadUtils.showMessage(activity, activity.getString(2132017337))
                        } else if (!url.contains("https")) {
                            DownloadUtils.showMessage(activity, activity.getString(2132017338))
                        } else if (!url.contains("m.facebook") && !url.contains("www.facebook")
                            && !url.contains("i.facebook") && !url.contains("mbasic.facebook")
                            && !url.contains("fb.watch")) {
                            DownloadUtils.showMessage(activity, activity.getString(2132017338))
                        } else {
                            fragment.startDownload()
                        }
                    } else {
                        ActivityUtils.showNoInternet(activity)
                    }
                }
                else -> {
                    val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The manager is stored on the fragment before the reader is launched, so it
                    // is already set when that job starts. A new CoroutineScope is created for
                    // each call, so the job is tied to neither the fragment's nor the activity's
                    // lifecycle.
                    `this$0`.clipboardManager = manager
                    CoroutineScope(Dispatchers.IO).launch(block = SimpleClipboardReader(`this$0`, activity))
                }
            }
        }
}
