/*
 * After 150 ms, deletes the bucket's video file when present, then removes its row by id through
 * the batch DAO, ignoring the delete result.
 */
package app.ui

import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket
import java.io.File
import kotlinx.coroutines.delay

class BatchFileDeleter(
    private val `$bucket`: BatchDetailsBucket,
    private val `this$0`: PrivateFragment,
) {
    suspend fun execute() {
            delay(150)
            val source = File(`$bucket`.videoPath)
            if (source.exists()) source.delete()
            `this$0`.viewModel.repository.batchDao.deleteById(`$bucket`.id)
    }
}
