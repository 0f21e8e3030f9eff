package app.splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

import java.io.File;

import ads.DownloadUtils;

/**
 * Clicks on the player screen's buttons; kind picks the button: 0 play/pause (centre), 1 play/pause
 * (controller), 2 next, 3 previous, 4 fullscreen, 5 lock, 6 demo overlay, 7 share, 8 rotate,
 * 9 playback speed, 10 pop-out player.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final int kind;

    public ControlClickListener(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerActivity activity = this.activity;
        switch (this.kind) {
            case 0:
            case 1:
                ExoPlayer player = activity.player;
                if (player != null && player.getPlayWhenReady()) {
                    activity.pausePlayback();
                } else {
                    activity.resumePlayback();
                }
                break;
            case 2:
                activity.playAdjacentTrack(true);
                break;
            case 3:
                activity.playAdjacentTrack(false);
                break;
            case 4:
                activity.setFullscreen(!activity.isFullscreen());
                activity.setFullscreenMode(activity.isFullscreen());
                break;
            case 5:
                // Locked: the controller is switched off, so only the lock button stays usable
                // and gestures are ignored.
                if (activity.controllerHidden) {
                    activity.showController();
                } else {
                    activity.controllerHidden = true;
                    PlayerView playerView = activity.getBinding().playerView;
                    playerView.hideController();
                    playerView.setUseController(false);
                    activity.getBinding().lockButton.setImageResource(R.drawable.ic_player_locked);
                }
                break;
            case 6:
                // The demo is shown until it is dismissed once.
                activity.getPrefs().putBoolean("playerDemo", true);
                activity.getBinding().demoOverlay.setVisibility(View.GONE);
                break;
            case 7:
                DownloadUtils.shareVideo(activity, new File(activity.getCurrentUrl()));
                break;
            case 8:
                // A turn to landscape is remembered, so back first turns the screen to portrait.
                boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                activity.isLandscapeLocked = !landscape;
                activity.setScreenOrientation(landscape);
                break;
            case 9:
                // Steps through the speeds and back to normal after the fastest.
                float speed = activity.getPlaybackSpeed();
                speed = speed >= 2.0f ? 0.5f : speed >= 1.5f ? 2.0f : speed + 0.25f;
                activity.setPlaybackSpeed(speed);
                ExoPlayer speedPlayer = activity.player;
                if (speedPlayer != null) {
                    speedPlayer.setPlaybackParameters(new PlaybackParameters(speed));
                }
                Toast.makeText(activity, speed + "x", Toast.LENGTH_SHORT).show();
                break;
            default:
                // The pop-out player draws over other apps: without that permission the settings
                // screen is opened, and onActivityResult (request 200) starts it once granted.
                if (Settings.canDrawOverlays(activity)) {
                    activity.startFloatingPlayer();
                } else {
                    activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())), 200);
                }
                break;
        }
    }
}
