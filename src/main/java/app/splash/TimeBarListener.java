package app.splash;

import android.media.AudioManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.TimeBar;

import app.norlalio.FloatingPlayerView;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

/**
 * Time bar callbacks. Kinds 0 and 1 act on a PlayerActivity, any other kind on a
 * FloatingPlayerView, so listener must be that type. A null player ignores seeks.
 */
public final class TimeBarListener implements TimeBar.OnScrubListener {
    public final int kind;
    public final AudioManager.OnAudioFocusChangeListener listener;

    public TimeBarListener(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, int i) {
        this.kind = i;
        this.listener = onAudioFocusChangeListener;
    }

    @Override
    public final void onScrubMove(TimeBar defaultTimeBar, long j) {
        switch (this.kind) {
            case 0:
                ExoPlayer player = ((PlayerActivity) this.listener).player;
                if (player != null) {
                    player.seekTo(j);
                    break;
                }
                break;
            case 1:
                ExoPlayer player2 = ((PlayerActivity) this.listener).player;
                if (player2 != null) {
                    player2.seekTo(j);
                    break;
                }
                break;
            default:
                ExoPlayer player3 = ((FloatingPlayerView) this.listener).player;
                if (player3 != null) {
                    player3.seekTo(j);
                    break;
                }
                break;
        }
    }

    /**
     * The scrub start always pauses, whatever the position.
     */
    @Override
    public final void onScrubStart(TimeBar defaultTimeBar, long j) {
        switch (this.kind) {
            case 0:
                int i = PlayerActivity.START_POSITION;
                ((PlayerActivity) this.listener).pausePlayback();
                break;
            case 1:
                int i2 = PlayerActivity.START_POSITION;
                ((PlayerActivity) this.listener).pausePlayback();
                break;
            default:
                ((FloatingPlayerView) this.listener).pausePlayback();
                break;
        }
    }

    /**
     * For the activity this only refreshes the notification while it is hidden. The floating view
     * resumes unless the user paused it.
     */
    @Override
    public final void onScrubStop(TimeBar defaultTimeBar, long j, boolean z) {
        switch (this.kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.listener;
                if (!playerActivity.isActivityVisible) {
                    playerActivity.showNotification();
                    break;
                }
                break;
            case 1:
                PlayerActivity playerActivity2 = (PlayerActivity) this.listener;
                if (!playerActivity2.isActivityVisible) {
                    playerActivity2.showNotification();
                    break;
                }
                break;
            default:
                FloatingPlayerView floatingPlayerView = (FloatingPlayerView) this.listener;
                if (!floatingPlayerView.userPaused) {
                    floatingPlayerView.resumePlayback();
                    break;
                }
                break;
        }
    }
}
