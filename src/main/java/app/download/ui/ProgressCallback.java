/*
 * Receives download progress and start events for a DownloadDialog and writes them into its
 * CompletedBinding. Mode 0 reports combined progress over several files by adding each file's
 * percentage change to a running total kept on the dialog; any other mode shows only this
 * download's own percentage. Starting or resuming shows the content dialog and dismisses the
 * download dialog.
 */
package app.download.ui;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import ui.layout.CompletedBinding;

public final class ProgressCallback implements OnProgressListener, OnStartOrResumeListener {
	public final int mode;
	public final DownloadDialog downloadDialog;
	/**
	 * Last percentage this instance reported, so the shared total moves by only the difference;
	 * each file counted in mode 0 needs its own instance for this to hold.
	 */
	private int lastPercent;

	public ProgressCallback(DownloadDialog downloadDialog, int i) {
		this.mode = i;
		this.downloadDialog = downloadDialog;
	}

	@Override
	public void onStartOrResume() {
		Dialog dialog;
		switch (this.mode) {
			// Both branches do the same thing, so the mode has no effect on start or resume.
			case 1:
				dialog = this.downloadDialog.contentDialog;
				if (dialog != null) {
					dialog.show();
				}
				this.downloadDialog.dismiss();
				return;
			default:
				dialog = this.downloadDialog.contentDialog;
				if (dialog != null) {
					dialog.show();
				}
				this.downloadDialog.dismiss();
				return;
		}
	}

	@Override
	public void onProgress(Progress fVar) {
		int i;
		switch (this.mode) {
			case 0:
				// Bytes are multiplied by 100 before dividing, so 250 of 1000 bytes gives 25, and
				// any fraction is dropped.
				i = (int) (fVar.currentBytes * 100 / fVar.totalBytes);
				// pendingCount gains only the change since this file's previous update. For
				// example, 120 accumulated with fileCount 4 shows 30%.
				DownloadDialog downloadDialog = this.downloadDialog;
				// Progress across all files: accumulated percentage divided by the file count
				int overall = (downloadDialog.pendingCount += i - this.lastPercent) / downloadDialog.loadedCount;
				// Updating this after the shared total is advanced keeps the next delta relative
				// to the value just added.
				this.lastPercent = i;
				CompletedBinding completedBinding = downloadDialog.dialogBinding;
				if (completedBinding != null) {
					TextView textView = (AppCompatTextView) completedBinding.statusText;
					if (textView != null) {
						textView.setText(downloadDialog.getContext().getString(2132017829));
					}
				}
				CompletedBinding completedBinding2 = downloadDialog.dialogBinding;
				if (completedBinding2 != null) {
					TextView textView2 = (AppCompatTextView) completedBinding2.progressText;
					if (textView2 != null) {
						textView2.setText(overall + "%");
					}
				}
				return;
			default:
				i = (int) (fVar.currentBytes * 100 / fVar.totalBytes);
				CompletedBinding completedBinding3 = this.downloadDialog.dialogBinding;
				if (completedBinding3 != null) {
					TextView textView3 = (AppCompatTextView) completedBinding3.statusText;
					if (textView3 != null) {
						textView3.setText(this.downloadDialog.getContext().getString(2132017829));
					}
				}
				CompletedBinding completedBinding4 = this.downloadDialog.dialogBinding;
				if (completedBinding4 != null) {
					TextView textView4 = (AppCompatTextView) completedBinding4.progressText;
					if (textView4 != null) {
						textView4.setText(i + "%");
					}
				}
				return;
		}
	}
}
