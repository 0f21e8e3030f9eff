/*
 * Runs one of three actions for the host fragment against the given activity, chosen by the
 * constructor's action code. Code 0 inflates a bottom sheet layout, checks that its required
 * children exist, and shows it in a BottomSheetDialog with a ClickHandler on its button. Code 1
 * takes the link from the host binding's input. Any other code takes the link from the first
 * clipboard item, starting at the first "https:". Both link paths replace "x.com" with
 * "twitter.com" before handing the result to the host's handleLink.
 */
package app.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.splash.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

class TwitterSheetAction(
    private val `this$0`: FragmentHost,
    private val action: Int,
) : Function1<Activity, Unit> {

    override fun invoke(p0: Activity) {
        val activity = p0
        when (action) {
            0 -> {
                // Inline view binding of the bottom sheet layout
                val view = `this$0`.layoutInflater.inflate(2131558499, null, false)
                // id always holds the child currently being checked, and each passing check moves
                // it on. After a failed lookup it still names that child for the exception below.
                var id = 2131361994
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361994)
                if (button != null) {
                    id = 2131362341
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362341) != null) {
                        id = 2131363210
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363210) != null) {
                            id = 2131363211
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363211) != null) {
                                id = 2131363212
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363212) != null) {
                                    id = 2131363248
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363248) != null) {
                                        id = 2131363249
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363249) != null) {
                                            id = 2131363252
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363252) != null) {
                                                id = 2131363253
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363253) != null) {
                                                    // Every required child exists at this point. Only
                                                    // the button is kept; the other lookups just prove
                                                    // their views exist.
                                                    val layout = view as ConstraintLayout
                                                    val dialog = BottomSheetDialog(activity)
                                                    dialog.setContentView(layout)
                                                    dialog.show()
                                                    // The return keeps the success path from reaching
                                                    // the throw below.
                                                    button.setOnClickListener(ClickHandler(23, dialog, `this$0`))
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message carries that id's resource
                // name, e.g. the button's if the first lookup failed.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val holder = `this$0`.binding
                // If the binding, its reference or the text is null, the nullable toString yields
                // the string "null", which then goes through the same check.
                val text = (holder?.reference as AppCompatEditText?)?.text.toString()
                val finalUrl = if (!TextUtils.isEmpty(text) && text.contains("x.com")) {
                    text.replace("x.com", "twitter.com")
                } else {
                    text
                }
                `this$0`.handleLink(activity, finalUrl)
            }
            else -> {
                val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the first item of the primary clip is read. With no primary clip, item and
                // text are null, so handleLink receives null.
                val item = manager.primaryClip?.getItemAt(0)
                var text = item?.text?.toString()
                if (!TextUtils.isEmpty(text) && text?.contains("x.com") == true) {
                    text = text?.replace("x.com", "twitter.com")
                }
                var link: String? = null
                if (text != null && text.contains("https:")) {
                    link = text.substring(text.indexOf("https:"))
                }
                `this$0`.handleLink(activity, link)
            }
        }
    }

}
