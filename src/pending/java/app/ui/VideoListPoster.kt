/*
 * Adds each video in the list to the main fragment's view one at a time, posting every
 * addVideoToView call to the view's queue and pausing delay.element milliseconds after each post.
 */
package app.ui

import android.view.View
import com.teldeto.allsocial.fastsave.fragment.MainFragment
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo
import kotlin.jvm.internal.Ref

class VideoListPoster(
    private val view: View,
    private val list: List<GeneralVideoInfo>,
    private val owner: MainFragment,
    private val delay: Ref.LongRef,
    private val item: Boolean?,
    private val type: String,
    private val layout: Ref.BooleanRef
) {
    suspend fun run() {
        for (i in list) {
            view.post {
                owner.addVideoToView(item, type, i, layout, false)
            }
            kotlinx.coroutines.delay(delay.element)
        }
    }
}
