package app.ui

import android.view.View
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import java.io.File

/**
 * Moves a batch video into the private folder: the batch's files are observed and each is hidden
 * (BatchObserverJob, BatchVideoMapper); after the last selected video the list is reset.
 */
fun moveBatchVideo(
    batchVideo: VideoDetailsBucket,
    fragment: VideoListFragment,
    view: View,
    loopIndex: Int,
    videoList: ArrayList<VideoDetailsBucket>
) {
    BatchObserverJob(batchVideo, fragment, view, loopIndex, videoList, null).invokeSuspend(Unit)
}

/** After the last video was moved: the list title and padding are reset (resetToolbar). */
fun refreshAfterMove(fragment: VideoListFragment) {
    VideoListFragment.resetToolbar(fragment)
}

/** Deleting a locked batch video: each of its files goes, with its row. */
fun loadBucket(bucket: BatchDetailsBucket, fragment: PinLockFragment) {
    File(bucket.videoPath).delete()
    fragment.viewModel.repository.database.deleteBatchDetails(bucket.id)
}
