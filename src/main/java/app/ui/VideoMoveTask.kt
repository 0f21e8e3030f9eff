/*
 * Walks the videos in order. Batch videos are handed to moveBatchVideo in main-thread coroutines
 * launched on the fragment's lifecycle scope, and those coroutines are not awaited. Other videos
 * are renamed through DownloadUtils; on success their entry is updated through the view model, and
 * on failure RenameFailedTask is posted to the main looper. The list is refreshed only when the
 * final item is a non-batch video.
 */
package app.ui

import ads.DownloadUtils
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoMoveTask(
    private val videos: ArrayList<VideoDetailsBucket>,
    private val fragment: VideoListFragment,
    private val view: View
) {
    suspend fun run() {
        var index = 0
        videos.forEach { video ->
            val isBatch = video.batch == true
            if (isBatch) {
                // Copies the counter so the launched coroutine keeps this item's position instead
                // of the later-incremented var.
                val loopIndex = index
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    moveBatchVideo(
                        batchVideo = video,
                        fragment = fragment,
                        view = view,
                        loopIndex = loopIndex,
                        videoList = videos
                    )
                }
            } else {
                val sourceFile = File(video.videoPath)
                // Drops the last extension, e.g. "clip.mp4" becomes "clip"; a name with no dot is
                // used unchanged.
                val excluded = video.videoName.substringBeforeLast(".", video.videoName)
                // API 29 and below use renameMediaFile with a true flag; newer versions use
                // renameFile.
                val renamed = if (Build.VERSION.SDK_INT <= 29) {
                    DownloadUtils.renameMediaFile(fragment.requireActivity(), sourceFile, excluded, true)
                } else {
                    DownloadUtils.renameFile(fragment.requireActivity(), sourceFile, excluded)
                }
                if (renamed) {
                    val vm = fragment.getViewModel()
                    val newName = video.videoPath.substringBeforeLast(".", video.videoPath)
                    vm.updateVideoEntry(newName, video.id, true)
                } else {
                    // Posted to the main looper so the failure handling runs on the UI thread
                    // whatever dispatcher run is on.
                    Handler(Looper.getMainLooper()).post(RenameFailedTask(fragment, 1))
                }
                // After the last item, refresh the list on the main thread.
                if (index == videos.size - 1) {
                    withContext(Dispatchers.Main) {
                        refreshAfterMove(fragment)
                    }
                }
            }
            // Counts every item, batch or not, so the last-item check matches positions in the
            // full list.
            index++
        }
    }
}
