/*
 * Handles clicks inside a DownloadDialog, with the mode fixed at construction. Mode 0 switches
 * between selecting every item in the dialog's MediaAdapter and clearing the selection, mode 1
 * closes the content dialog, and any other mode opens PlayerActivity and then closes the content
 * dialog.
 */
package app.download.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import app.actions2.ObserverCallback;
import app.adapter.MediaAdapter;
import dialog.DialogBinding;

public final class SelectionClickListener implements View.OnClickListener {
	public final int mode;
	public final DownloadDialog downloadDialog;

	public SelectionClickListener(DownloadDialog downloadDialog, int i) {
		this.mode = i;
		this.downloadDialog = downloadDialog;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0:
				{
					DownloadDialog downloadDialog = this.downloadDialog;
					MediaAdapter imageAdapter = downloadDialog.imageAdapter;
					DialogBinding binding = downloadDialog.binding;
					// ready records which way the last toggle went: when true the selection is
					// cleared and the action button disabled; when false every position from 0 to
					// itemCount - 1 is selected and the button enabled. With 5 items and ready
					// false, positions 0 to 4 are added, the listener gets 5 and ready becomes
					// true.
					if (downloadDialog.ready) {
						((MaterialButton) binding.actionButton).setEnabled(false);
						Set selectedIndexes = (LinkedHashSet) imageAdapter.selectedPositions;
						selectedIndexes.clear();
						// notifyDataSetChanged redraws every row so each one's selected state
						// matches the now empty set, and the listener then receives 0.
						imageAdapter.notifyDataSetChanged();
						ObserverCallback selectionListener = (ObserverCallback) imageAdapter.selectionListener;
						if (selectionListener != null) {
							selectionListener.invoke(selectedIndexes.size());
						}
					} else {
						((MaterialButton) binding.actionButton).setEnabled(true);
						Set selectedIndexes2 = (LinkedHashSet) imageAdapter.selectedPositions;
						selectedIndexes2.clear();
						int itemCount = imageAdapter.getItemCount();
						int i = 0;
						while (i < itemCount) {
							selectedIndexes2.add(i);
							i++;
						}
						imageAdapter.notifyDataSetChanged();
						ObserverCallback selectionChangeListener = (ObserverCallback) imageAdapter.selectionListener;
						if (selectionChangeListener != null) {
							selectionChangeListener.invoke(selectedIndexes2.size());
						}
					}
					downloadDialog.ready = !downloadDialog.ready;
					return;
				}
			case 1:
				{
					androidx.appcompat.app.AppCompatDialog contentDialog = this.downloadDialog.contentDialog;
					if (contentDialog != null) {
						contentDialog.dismiss();
					}
					return;
				}
			default:
				{
					DownloadDialog downloadDialog = this.downloadDialog;
					Intent intent = new Intent(downloadDialog.getContext(), PlayerActivity.class);
					// The url extra carries currentTitle, the id extra is fixed at "0", and
					// show_share is true.
					intent.putExtra("url", downloadDialog.currentTitle);
					intent.putExtra("id", "0");
					intent.putExtra("show_share", true);
					downloadDialog.getContext().startActivity(intent);
					androidx.appcompat.app.AppCompatDialog contentDialog2 = downloadDialog.contentDialog;
					if (contentDialog2 != null) {
						contentDialog2.dismiss();
					}
					return;
				}
		}
	}
}
