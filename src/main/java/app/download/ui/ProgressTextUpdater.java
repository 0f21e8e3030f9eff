/*
 * Main-thread update that sets the dialog title to the downloading text and the percent label to
 * the given progress, skipping each view when the binding or view is null.
 */
package app.download.ui;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldeto.allsocial.fastsave.R;

import java.util.Arrays;

import ui.layout.CompletedBinding;

public final class ProgressTextUpdater implements Runnable {
    public final DownloadSheet fragment;
    public final float progress;

    public ProgressTextUpdater(DownloadSheet fragment, float progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        AppCompatTextView percentText;
        AppCompatTextView titleText;
        CompletedBinding dialogBinding = this.fragment.dialogBinding;
        if (!(dialogBinding == null || (titleText = (AppCompatTextView) dialogBinding.titleText) == null)) {
            titleText.setText(this.fragment.getString(R.string.downloading));
        }
        dialogBinding = this.fragment.dialogBinding;
        if (!(dialogBinding == null || (percentText = (AppCompatTextView) dialogBinding.percentText) == null)) {
            // The int cast truncates toward zero and %% prints a literal percent sign, so progress
            // 42.9 shows as 42% and 99.99 as 99%.
            String format = String.format("%d%%", Arrays.copyOf(new Object[]{Integer.valueOf((int) this.progress)}, 1));
            percentText.setText(format);
        }
    }
}
