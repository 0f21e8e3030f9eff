package app.ui

import com.teldeto.allsocial.fastsave.fragment.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SD link of a Facebook video is ready and the device is online: the collected links go to
 * the view model and the quality sheet follows, as for the other qualities (FragmentAction 10).
 */
suspend fun networkCoroutine(fragment: MainFragment) {
    withContext(Dispatchers.Main) {
        FragmentAction(fragment, 10).run()
    }
}
