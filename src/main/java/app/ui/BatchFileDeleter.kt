/*
 * After a 150 ms pause, deletes the bucket's video file if it exists, then removes its batch
 * record from the database.
 */
package app.ui

import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket
import java.io.File
import kotlinx.coroutines.delay

class BatchFileDeleter(
    private val bucket: BatchDetailsBucket,
    private val fragment: SearchResultsFragment
) {
    suspend fun run() {
        delay(150)
        val file = File(bucket.videoPath)
        if (file.exists()) {
            file.delete()
        }
        fragment.viewModel.repository.database.deleteBatchDetails(bucket.id)
    }
}
