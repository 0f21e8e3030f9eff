/*
 * Handles clicks for an ExitBottomSheet: mode 0 deletes the app's cache directory recursively,
 * finishes the host activity if there is one and marks the app session as closed, while any other
 * mode only dismisses the sheet.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.teldeto.allsocial.fastsave.MyApp;

import java.io.File;

import ads.DownloadUtils;
import app.actions2.AppSessionState;

public final class CacheClearClickListener implements View.OnClickListener {

	public final ExitBottomSheet fragment;
	public final int mode;

	public CacheClearClickListener(ExitBottomSheet fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0: // Clear the cache and finish the activity
				{
					// requireContext throws if the sheet is no longer attached, so this branch
					// relies on the click arriving while the sheet is shown.
					Context applicationContext = this.fragment.requireContext();
					File cacheDir = applicationContext.getCacheDir();
					DownloadUtils.deleteRecursively(cacheDir);
					Activity activity = this.fragment.getActivity();
					if (activity != null) {
						activity.finish();
					}
					AppSessionState globalApp = MyApp.appContainer;
					if (globalApp != null) {
						globalApp.appClosed = true;
					}
					return;
				}
			default: // Close menu
				this.fragment.dismiss();
				return;
		}
	}
}
