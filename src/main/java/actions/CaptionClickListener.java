/*
 * Routes a tap on one of the caption share screen's buttons to its action, picked by the option
 * the listener was built with. Each branch uses the activity's shareText. Sharing goes through
 * ShareOptionClickListener.share, which gets a package name to target one app, or null to offer
 * every app.
 */
package actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionShare;

import app.share.ShareOptionClickListener;

/**
 * Buttons of the caption share screen: 0 close, 1 share, 2 copy, 3 share to WhatsApp, 4 share to
 * Instagram. (The option views carry the same ids as the hashtag details' and bio share's rows.)
 */
public final class CaptionClickListener implements View.OnClickListener {
    public final ActivityCaptionShare activity;
    public final int option;

    public CaptionClickListener(ActivityCaptionShare activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        ActivityCaptionShare activity = this.activity;
        // Read once per tap, so the shared or copied text is whatever the activity holds at that
        // moment.
        String text = activity.shareText;
        switch (this.option) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                ShareOptionClickListener.share(activity, text, null);
                return;
            case 2: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("caption", text));
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3:
                ShareOptionClickListener.share(activity, text, "com.whatsapp");
                return;
            // Any option other than 0 to 3 lands here, not only 4, so an unknown option also
            // shares to Instagram.
            default:
                ShareOptionClickListener.share(activity, text, "com.instagram.android");
                return;
        }
    }
}
