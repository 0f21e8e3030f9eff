package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

/**
 * A main-screen step that needs the live activity; kind picks it. Kind 0 (a second after the
 * main screen resumes): the text on the clipboard is handed to the main screen (copiedText), which
 * offers the link sheet for a link it has not handled yet.
 */
public final class MainFragmentActivityTask implements Runnable {
    public final MainFragment fragment;
    public final Activity activity;
    public final int kind;

    public MainFragmentActivityTask(MainFragment fragment, Activity activity, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                if (!fragment.isAdded() || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Object service = activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipboardManager clipboard = service instanceof ClipboardManager ? (ClipboardManager) service : null;
                ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
                if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                    return;
                }
                String text = clip.getItemAt(0).getText().toString();
                if (text.length() > 0) {
                    fragment.getMainViewModel().copiedText.setValue(text);
                }
            }
        }
    }
}
