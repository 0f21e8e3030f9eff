package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioEditShare;

/**
 * Buttons of the bio share screen: 0 back, 1 share the text to Instagram, 2 edit it (the field
 * takes focus and the keyboard opens), 3 share it, 4 copy it. (The option views carry the same ids
 * as the hashtag details' Instagram and copy rows.)
 */
public final class ShareOptionClickListener implements View.OnClickListener {
    public final ActivityBioEditShare activity;
    public final int option;

    public ShareOptionClickListener(ActivityBioEditShare activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        ActivityBioEditShare activity = this.activity;
        if (this.option == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        EditText input = (EditText) activity.binding.searchInput;
        String text = String.valueOf(input.getText());
        switch (this.option) {
            case 1:
                share(activity, text, "com.instagram.android");
                return;
            case 2: {
                input.requestFocus();
                input.setSelection(input.length());
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 3:
                share(activity, text, null);
                return;
            default: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("bio", text));
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Plain-text share, through the chooser or straight to one app (a toast if it is missing).
     */
    public static void share(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (packageName == null) {
            context.startActivity(Intent.createChooser(intent, "Share via"));
            return;
        }
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
        }
    }
}
