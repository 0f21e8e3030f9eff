package helpers;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * The hashtag details screen's action helper (kind 24): puts the tags on the clipboard before
 * they are taken to another app.
 */
public final class TagClickHelper {
    public final int kind;

    public TagClickHelper(int kind) {
        this.kind = kind;
    }

    public static void copyTags(Activity activity, String tags) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("hashtags", tags));
        Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
    }
}
