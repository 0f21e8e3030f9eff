package app.splash

import androidx.recyclerview.widget.RecyclerView
import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity
import com.teldeto.allsocial.fastsave.model.Directory
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of the folder scan (scanDirectories): the picker's list shows the folders
 * found, each row calling back into the activity when tapped.
 */
class ProgressCallback(
    private val activity: ChangeDownloadLocationActivity,
    private val list: ArrayList<Directory>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recyclerView = activity.binding?.recyclerView as RecyclerView? ?: return
        recyclerView.adapter = MultiTypeAdapter(list, activity, 0)
    }
}
