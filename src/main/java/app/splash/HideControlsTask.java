package app.splash;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

/**
 * Posted once the first video size is known (kind 1): hides the player controls and turns the
 * screen to the video's orientation.
 */
public final class HideControlsTask implements Runnable {
    public final PlayerActivity activity;
    public final int kind;

    public HideControlsTask(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        playerActivity.getBinding().playerView.hideController();
        playerActivity.setScreenOrientation(playerActivity.isPortrait);
    }
}
