package app.ui

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Run by the Instagram download task once a file is saved: tells the user the file's name and
 * where it went (kind 1; no other kind is built).
 */
class DialogInvoker(
    private val fragment: InstagramHdFragment,
    private val fileName: String,
    private val kind: Int
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        MaterialAlertDialogBuilder(activity)
            .setTitle("Download Completed")
            .setMessage("$fileName\n" + fragment.downloadPath)
            .setPositiveButton("OK", null)
            .show()
    }
}
