package app.splash;

import android.view.View;

import com.teldeto.allsocial.fastsave.activity.WhatsappPermission;

/**
 * Closes the WhatsApp folder-access guide, which is shown over the system folder picker: variant 0
 * is a tap anywhere on the screen, variant 1 the agree button. Either way the picker is shown
 * again.
 */
public final class WhatsappPermissionCloseListener implements View.OnClickListener {
    public final WhatsappPermission activity;
    public final int variant;

    public WhatsappPermissionCloseListener(WhatsappPermission activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
