/*
 * Runnable that applies one change to the download sheet's progress dialog, chosen by mode, and is
 * posted to the main looper by the download coroutines. Mode 1 shows the dialog when a conversion
 * starts, 2 switches it to the completed state, 3 resets it and closes everything, 4 shows an
 * error and closes, 0 runs an AppActions action against the host activity, and any other value (5
 * from CheckDownloadCoroutine) shows a failure toast and dismisses the sheet. Modes 2, 3 and 4 end
 * with cancelFfmpeg; each view change re-reads dialogBinding and skips the view when the binding
 * or view is null.
 */
package app.download.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.actions2.AppActions;

import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.R;

import kotlin.jvm.internal.Intrinsics;

import ui.layout.CompletedBinding;

public final class DownloadDialogTask implements Runnable {
    public final int mode;
    public final DownloadSheet sheet;

    public DownloadDialogTask(DownloadSheet downloadSheet, int mode) {
        this.mode = mode;
        this.sheet = downloadSheet;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // AppActions mode 3 is invoked with the activity only while the sheet is attached
                // and the activity is alive; an exception is printed, not propagated.
                AppActions action = new AppActions(3);
                DownloadSheet fragment = this.sheet;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                // Mode 1 only shows an existing sheetDialog; when it is null the task does
                // nothing.
                Dialog dialog = this.sheet.sheetDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            }
            case 2: {
                ConstraintLayout layout;
                AppCompatTextView textView;
                MaterialButton button;
                DownloadSheet downloadSheet = this.sheet;
                CompletedBinding dialogBinding = downloadSheet.dialogBinding;
                if (dialogBinding != null) {
                    ConstraintLayout progressLayout = (ConstraintLayout) dialogBinding._id;
                    if (progressLayout != null) {
                        // 8 is View.GONE, so the progress area leaves the layout, and the 0 below
                        // makes the result area VISIBLE in its place.
                        progressLayout.setVisibility(8);
                    }
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (layout = (ConstraintLayout) dialogBinding.resultLayout) == null)) {
                    layout.setVisibility(0);
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.titleText) == null)) {
                    textView.setText("");
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.titleText) == null)) {
                    textView.setText(downloadSheet.getString(R.string.completed));
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.detailText) == null)) {
                    textView.setText(downloadSheet.getString(R.string.download_complite_detail));
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.subtitleText) == null)) {
                    textView.setText(downloadSheet.getString(R.string.find_saved_files));
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (button = (MaterialButton) dialogBinding.actionButton) == null)) {
                    // The action button is made visible only in the completed state; modes 3 and 4
                    // hide it with GONE.
                    button.setVisibility(0);
                }
                downloadSheet.cancelFfmpeg();
                return;
            }
            case 3: {
                AppCompatTextView textView;
                MaterialButton button;
                DownloadSheet downloadSheet = this.sheet;
                CompletedBinding dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.titleText) == null)) {
                    // Puts the dialog back to its starting look (preparing title, 0%, hidden
                    // button) before dismissing it, so it reads as a fresh start if shown again.
                    textView.setText(downloadSheet.getString(R.string.preparing));
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.percentText) == null)) {
                    textView.setText("0%");
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (button = (MaterialButton) dialogBinding.actionButton) == null)) {
                    button.setVisibility(8);
                }
                // The dialog is dismissed first, then FFmpeg is cancelled, then the sheet itself
                // is dismissed.
                androidx.appcompat.app.AppCompatDialog dialog = downloadSheet.sheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                downloadSheet.cancelFfmpeg();
                downloadSheet.dismiss();
                return;
            }
            case 4: {
                AppCompatTextView textView;
                MaterialButton button;
                DownloadSheet downloadSheet = this.sheet;
                CompletedBinding dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.percentText) == null)) {
                    textView.setText("0%");
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.titleText) == null)) {
                    // Title and detail both show the same error string.
                    textView.setText(downloadSheet.getString(R.string.error));
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.detailText) == null)) {
                    textView.setText(downloadSheet.getString(R.string.error));
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (textView = (AppCompatTextView) dialogBinding.subtitleText) == null)) {
                    // 4 is View.INVISIBLE, so the subtitle keeps its space in the layout while
                    // hidden, unlike the GONE button.
                    textView.setVisibility(4);
                }
                dialogBinding = downloadSheet.dialogBinding;
                if (!(dialogBinding == null || (button = (MaterialButton) dialogBinding.actionButton) == null)) {
                    button.setVisibility(8);
                }
                downloadSheet.cancelFfmpeg();
                downloadSheet.dismiss();
                return;
            }
            default: {
                DownloadSheet downloadSheet = this.sheet;
                // Reached with mode 5 from CheckDownloadCoroutine when the target file already
                // exists, and by any unmatched mode; requireActivity throws IllegalStateException
                // if the sheet has been detached by the time this runs.
                FragmentActivity requireActivity = downloadSheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String string = downloadSheet.getString(R.string.failed_to_download);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Toast.makeText(requireActivity, string, 0).show();
                downloadSheet.dismiss();
                return;
            }
        }
    }
}
