package app.splash;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

/**
 * Player listener that reacts only to the first video size it receives.
 */
public final class VideoSizeListener implements Player.Listener {
    public final PlayerActivity player;

    public VideoSizeListener(PlayerActivity playerActivity) {
        this.player = playerActivity;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // Equal values count as portrait.
        boolean z = videoSize.width <= videoSize.height;
        PlayerActivity playerActivity = this.player;
        playerActivity.isPortrait = z;
        // isPlaybackPending latches true, so later size changes only update isPortrait.
        if (!playerActivity.isPlaybackPending) {
            playerActivity.isPlaybackPending = true;
            if (!playerActivity.isLandscapeLocked) {
                playerActivity.isLandscapeLocked = true;
                HideControlsTask hideControlsTask = new HideControlsTask(playerActivity, 1);
                playerActivity.hideControlsRunnable = hideControlsTask;
                // On the first lock, orientation is left to the hide task 230 ms later. When
                // already locked, it is applied immediately.
                playerActivity.mainHandler.postDelayed(hideControlsTask, 230L);
            } else {
                playerActivity.setScreenOrientation(z);
            }
        }
    }
}
