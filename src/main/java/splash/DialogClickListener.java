package splash;

import android.app.Dialog;
import android.view.View;

import com.teldeto.allsocial.fastsave.activity.MainActivity;

/**
 * The two buttons of the "new version" dialog MainActivity shows after an immediate update was
 * cancelled: kind 0 "later" closes it, kind 1 "update" closes it and asks for the update again.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;
    public final int kind;

    public DialogClickListener(Dialog dialog, MainActivity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        if (this.kind == 1) {
            this.activity.setupAppUpdate();
        }
    }
}
