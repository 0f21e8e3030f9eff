package app.norlalio

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize

/**
 * Listens to the pop-out player of one item. With resize set (an item picked with previous/next),
 * the window takes the portrait or landscape size of the new video once its size is known.
 */
class PlayerEventListener(
    val playerView: PlayerView?,
    val mediaItem: MediaItem,
    val resize: Boolean,
    val floatingView: FloatingPlayerView
) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (resize && videoSize.width > 0 && videoSize.height > 0) {
            floatingView.setLayoutMode(floatingView.layoutMode, videoSize.height > videoSize.width)
        }
    }
}
