/*
 * Runnable with two behaviours chosen by mode. Mode 0 runs AppActions(4) against the fragment's
 * activity, and any other value sets the view model's dialogVisible to false.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.actions2.AppActions;

public final class DismissDialogRunnable implements Runnable {
    public final DownloadsTabFragment fragment;
    public final int mode;

    public DismissDialogRunnable(DownloadsTabFragment downloadsTabFragment, int i) {
        this.mode = i;
        this.fragment = downloadsTabFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AppActions action = new AppActions(4);
                Fragment fragment = this.fragment;
                Activity activity = fragment.getActivity();
                // Only act while the fragment is attached to a live activity
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        // A finishing or destroyed activity is skipped, and any exception from the
                        // action is printed instead of reaching the caller of run.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                // Unlike mode 0, this branch makes no attachment check before it reaches the view
                // model.
                this.fragment.getViewModel().dialogVisible.setValue(Boolean.FALSE);
                return;
        }
    }
}
