/*
 * Handles the download sheet's click actions, with mode choosing the action: 0 and 4 run
 * DownloadResultHandler (its modes 0 and 3) against the host activity, 1 shares the download URL,
 * 2 copies it to the clipboard, 3 dismisses the sheet, 5 closes the dialog, cancels FFmpeg and
 * dismisses the sheet, and any other value opens the saved file in PlayerActivity. The handler
 * modes guard against a detached fragment or a dying activity; the share and copy modes call
 * requireActivity, which throws IllegalStateException when the sheet is not attached.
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

import com.arthenica.mobileffmpeg.FFmpeg;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadActionListener implements View.OnClickListener {
    public final int mode;
    public final DownloadSheet sheet;

    public DownloadActionListener(DownloadSheet downloadSheet, int mode) {
        this.mode = mode;
        this.sheet = downloadSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DownloadResultHandler handler = new DownloadResultHandler(this.sheet, 0);
                DownloadSheet fragment = this.sheet;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                // The handler runs only while the fragment is added, not detached, and its
                // activity is neither finishing nor destroyed; otherwise the click does nothing,
                // and an exception from the handler is printed rather than rethrown.
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            handler.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                DownloadSheet downloadSheet = this.sheet;
                FragmentActivity requireActivity = downloadSheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // Throws NullPointerException when downloadUrl is null, before any intent is
                // built.
                Intrinsics.checkNotNullParameter(downloadSheet.downloadUrl, "link");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", requireActivity.getString(R.string.share_with_others));
                // setFlags replaces whatever flags the intent had with exactly this bit set.
                intent.setFlags(402653184);
                intent.putExtra("android.intent.extra.TEXT", downloadSheet.downloadUrl);
                // The chooser asks the user to pick a target app on each share instead of using a
                // default.
                requireActivity.startActivity(Intent.createChooser(intent, "Choose one"));
                return;
            }
            case 2: {
                DownloadSheet downloadSheet = this.sheet;
                Context context = downloadSheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                String link = downloadSheet.downloadUrl;
                Intrinsics.checkNotNullParameter(link, "charSequence");
                // Clipboard failures, and a service that is not a ClipboardManager, are swallowed,
                // so the toast below appears whether or not the copy took place.
                try {
                    Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipboardManager clipboardManager = null;
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    }
                    ClipData newPlainText = ClipData.newPlainText("label", link);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                    }
                } catch (Exception ignored) {
                }
                FragmentActivity requireActivity = downloadSheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String string = downloadSheet.getString(R.string.link_copied);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(requireActivity, string, 0).show();
                return;
            }
            case 3:
                this.sheet.dismiss();
                return;
            case 4: {
                DownloadResultHandler handler = new DownloadResultHandler(this.sheet, 3);
                DownloadSheet fragment = this.sheet;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            handler.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 5: {
                // The progress dialog is closed and FFmpeg cancelled before the sheet is
                // dismissed.
                androidx.appcompat.app.AppCompatDialog dialog = this.sheet.sheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                FFmpeg.cancel();
                this.sheet.dismiss();
                return;
            }
            default: {
                androidx.appcompat.app.AppCompatDialog dialog = this.sheet.sheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // fileName holds the MP4 output path that StartDownloadCoroutine stores in its HLS
                // branch; it is sent as the url extra, together with id "0" and show_share true.
                Intent intent = new Intent(this.sheet.getActivity(), PlayerActivity.class);
                intent.putExtra("url", this.sheet.fileName);
                intent.putExtra("id", "0");
                intent.putExtra("show_share", true);
                this.sheet.startActivity(intent);
                return;
            }
        }
    }
}
