package callbacks

import ads.DownloadUtils
import android.os.Environment
import android.webkit.URLUtil
import android.widget.Toast
import app.download.ui.DownloadDialog
import app.download.ui.ProgressCallback
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.teldeto.allsocial.fastsave.model.twitterGraph.VideoStream
import java.io.File

/**
 * One-argument callbacks, picked by kind.
 * Kind 7: the post preview sheet (owner, a DownloadDialog) -- a video row was tapped (the
 * argument is its VideoStream): the video is saved to Download/All Videos Downloader/ with the
 * sheet's progress (ProgressCallback mode 1: the progress sheet replaces the preview, then shows
 * this file's percentage); when it is saved the progress sheet turns to its completed state,
 * whose play button opens currentTitle.
 */
class SeeMoreAction(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    /**
     * Kind 14: the search screen (a SearchFragment) whose suggestion rows read it back through
     * the suggestions adapter's data (HistoryClickListener); nothing is invoked for it.
     */
    @JvmField val fragment: Any = owner

    override fun invoke(p1: Any?) {
        when (kind) {
            8 -> {
                // The caption categories (ActivityCaptions): p1 is the tapped row's position;
                // its sub-categories open (ActivityCaptionSubCategory reads ActivityCaptions.captions
                // at "position").
                val activity = owner as com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptions
                val intent = android.content.Intent(activity, com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionSubCategory::class.java)
                intent.putExtra("position", p1 as Int)
                activity.startActivity(intent)
            }
            7 -> {
                val dialog = owner as DownloadDialog
                val stream = p1 as VideoStream
                val url = stream.url ?: return
                val folder = File(Environment.getExternalStorageDirectory().absolutePath + "/Download/All Videos Downloader/")
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val fileName = DownloadUtils.resolveFileName(URLUtil.guessFileName(url, null, stream.contentType), folder.absolutePath)
                // One file: the sheet is done when totalCount reaches loadedCount.
                dialog.loadedCount = 1
                dialog.totalCount = 0
                dialog.pendingCount = 0
                dialog.currentTitle = File(folder, fileName).absolutePath
                PRDownloader.download(url, folder.absolutePath, fileName).build()
                    .setOnStartOrResumeListener(ProgressCallback(dialog, 1))
                    .setOnProgressListener(ProgressCallback(dialog, 1))
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            dialog.totalCount++
                            DownloadDialog.showCompletedIfDone(dialog)
                        }

                        override fun onError(error: Error?) {
                            dialog.contentDialog?.dismiss()
                            Toast.makeText(dialog.context, "Download failed, please try again", Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }
    }
}
