package app.norlalio

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.teldeto.allsocial.fastsave.activity.PlayerActivity

/**
 * Clicks on the pop-out player's buttons; kind picks the button: 0 close, 1 previous, 2 next,
 * 3 back to the full player screen, 4 next window size, 5 play/pause.
 */
class ControlClickListener(val floatingView: FloatingPlayerView, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val floatingView = floatingView
        when (kind) {
            0 -> floatingView.stopPlayback()
            1 -> floatingView.playAdjacent(false)
            2 -> floatingView.playAdjacent(true)
            3 -> {
                // The full screen takes over the same list, item and position; the extras are the
                // ones PlayerActivity.onCreate reads.
                val intent = Intent(floatingView.context, PlayerActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (floatingView.sourceType == "downloaded") {
                        putExtra("list", Gson().toJson(floatingView.downloadedVideos))
                        putExtra("position", floatingView.currentIndex)
                    } else if (floatingView.sourceType == "whatsapp") {
                        putExtra("whatsapplist", Gson().toJson(floatingView.whatsappPaths))
                        putExtra("position", floatingView.currentIndex)
                    }
                    putExtra("url", floatingView.currentPath)
                    putExtra("seekPosition", floatingView.player?.currentPosition ?: 0L)
                }
                floatingView.context.startActivity(intent)
                floatingView.stopPlayback()
            }
            4 -> {
                // sizeState holds the mode after the current one; a portrait video keeps the
                // portrait sizes.
                val videoSize = floatingView.player?.videoSize
                val portrait = videoSize != null && videoSize.height > videoSize.width
                floatingView.setLayoutMode(floatingView.sizeState, portrait)
            }
            else -> {
                if (floatingView.player?.playWhenReady == true) {
                    floatingView.pausePlayback()
                    floatingView.userPaused = true
                } else {
                    floatingView.resumePlayback()
                    floatingView.userPaused = false
                }
            }
        }
    }
}
