package app.dispatch;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

/**
 * Player controller visibility callback (kind 16, the player screen): the lock button shows and
 * hides with the controller, and stays shown while the controls are locked.
 */
public final class ControllerVisibilityHandler implements PlayerControlView.VisibilityListener {
    public final PlayerActivity activity;
    public final int kind;

    public ControllerVisibilityHandler(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener
    public final void onVisibilityChange(int visibility) {
        PlayerActivity playerActivity = this.activity;
        playerActivity.getBinding().lockButton.setVisibility(playerActivity.controllerHidden ? View.VISIBLE : visibility);
    }
}
