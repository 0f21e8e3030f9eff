package app.download.ui;

import android.app.Activity;

/**
 * Delayed action on BatchDownloadFragment: kind 0 runs the network and permission check, and any other
 * value dismisses the sheet.
 */
public final class DelayedActionRunnable implements Runnable {

  public final int kind;
  public final BatchDownloadFragment owner;

  public DelayedActionRunnable(BatchDownloadFragment videoSelectSheet, int kind) {
    this.kind = kind;
    this.owner = videoSelectSheet;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        BatchDownloadFragment videoSelectSheet = this.owner;
        VideoListHandler handler = new VideoListHandler(videoSelectSheet, 0);
        Activity activity = videoSelectSheet.getActivity();
        // Only act while the fragment is still attached to a live activity
        if (activity != null && videoSelectSheet.isAdded() && !videoSelectSheet.isDetached()) {
          // Exceptions are printed, not rethrown, so a failure here never propagates out of run().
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
      default:
        this.owner.dismiss();
        return;
    }
  }
}
