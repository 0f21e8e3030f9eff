package app.splash;

import app.ui.SearchFragment;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

/**
 * Touch listener whose target type depends on kind: PlayerActivity for 0, SearchFragment for 1.
 * Every branch returns false, so the view still handles the event itself. The other kind was
 * Material's dropdown end-icon code (package-private there), which nothing here builds.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                boolean z = playerActivity.controllerHidden;
                // Gestures are only fed to the detector while controllerHidden is false.
                if (!z) {
                    androidx.core.view.GestureDetectorCompat gestureDetectorCompat = playerActivity.mediaSession;
                    gestureDetectorCompat.onTouchEvent(motionEvent);
                    // 1 is MotionEvent.ACTION_UP. 8 below is View.GONE.
                    if (motionEvent.getAction() == 1) {
                        // Gesture finished: hide the overlays and reset the gesture state
                        playerActivity.getBinding().brightnessLayout.setVisibility(8);
                        playerActivity.getBinding().volumeLayout.setVisibility(8);
                        playerActivity.focusState = -1;
                        playerActivity.initialBrightness = -1.0f;
                        playerActivity.isFirstScrollOfGesture = true;
                        // A seek is pending when the position is 0 or more. Removing before
                        // sending leaves exactly one message 3 queued, which the player handler
                        // uses to apply the seek.
                        if (playerActivity.pendingSeekPosition >= 0) {
                            Handler handler = playerActivity.progressHandler;
                            handler.removeMessages(3);
                            handler.sendEmptyMessage(3);
                        }
                    }
                    return false;
                }
                return false;
            case 1:
                FragmentActivity activity = ((SearchFragment) this.target).getActivity();
                if (activity == null) {
                    return false;
                }
                // Any touch on the search view hides the keyboard. A detached fragment has no
                // activity and is skipped.
                SearchFragment.Companion.hideKeyboard(activity);
                return false;
            default:
                break;
        }
        return false;
    }
}
