/*
 * Handles clicks on a DownloadOptionsSheet with one of four actions picked by kind. Kind 0 shares
 * the sheet's currentUrl through a chooser, and kind 1 copies it to the clipboard and shows a
 * confirmation toast. Kind 2 starts the download flow through VideoListUpdater kind 2, but only
 * while the fragment is attached to a live activity. Any other kind dismisses the sheet.
 */
package app.download.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadOptionsSheet fragment;

    public FragmentClickListener(DownloadOptionsSheet fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DownloadOptionsSheet fragment = this.fragment;
                FragmentActivity hostActivity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                String text = fragment.currentUrl;
                // A null currentUrl is shared as empty text rather than skipped.
                if (text == null) {
                    text = "";
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", hostActivity.getString(2132017202));
                intent.setFlags(402653184);
                intent.putExtra("android.intent.extra.TEXT", text);
                // The chooser title is fixed; the subject comes from a string resource of the host
                // activity.
                hostActivity.startActivity(Intent.createChooser(intent, "Choose one"));
                return;
            case 1:
                DownloadOptionsSheet fragment2 = this.fragment;
                Context context = fragment2.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                String url = fragment2.currentUrl;
                if (url == null) {
                    url = "";
                }
                try {
                    Object systemService = context.getSystemService("clipboard");
                    ClipboardManager clipboardManager;
                    // A null or unexpected system service leaves clipboardManager null, so nothing
                    // is copied.
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    } else {
                        clipboardManager = null;
                    }
                    ClipData newPlainText = ClipData.newPlainText("label", url);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                } catch (Exception e) {}
                FragmentActivity hostActivity2 = fragment2.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostActivity2, "requireActivity(...)");
                String string = fragment2.getString(2132017284);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Toast.makeText(hostActivity2, string, 0).show();
                return;
            case 2:
                DownloadOptionsSheet fragment3;
                // The updater's default branch takes the activity, checks network and permissions,
                // then starts the download task.
                VideoListUpdater updater = new VideoListUpdater(fragment3 = this.fragment, 2);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment3, "fragment");
                // Only run the download flow while the fragment is attached to a live activity
                Activity activity = fragment3.getActivity();
                if (activity != null && fragment3.isAdded() && !fragment3.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            updater.invoke(activity);
                        }
                    } catch (Exception e) {
                        // Exceptions from the download flow are printed; the click then has no
                        // further effect.
                        e.printStackTrace();
                    }
                }
                return;
            default:
                this.fragment.dismiss();
                return;
        }
    }
}
