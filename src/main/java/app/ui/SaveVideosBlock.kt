/*
 * Waits 100 ms, then walks the items once. Each non-batch item starts a SaveVideoJob on the
 * fragment's lifecycleScope with the IO dispatcher. Each batch item with a batchId starts
 * observing that batch's LiveData until the fragment's view lifecycle ends.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.download.ui.ObserverAdapter
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SaveVideosBlock(
    private val `$items`: ArrayList<VideoDetailsBucket>,
    private val `this$0`: PinLockFragment,
) {
    suspend fun execute() {
            delay(100)
            for (item in `$items`) {
                val source = File(item.videoPath)
                if (item.batch != true) {
                    `this$0`.lifecycleScope.launch(Dispatchers.IO, block = SaveVideoJob(null, `this$0`, item, source) as suspend CoroutineScope.() -> Unit)
                    continue
                }
                // A batch item without a batchId gets neither a job nor an observer.
                if (item.batchId == null) continue
                val batchId = item.batchId ?: 0
                `this$0`.viewModel.getBatchLiveData(batchId).observe(
                    `this$0`.viewLifecycleOwner,
                    ObserverAdapter(10, BatchListCallback(`this$0`, item, 1))
                )
            }
    }
}
