/*
 * Click handler for HistoryFragment. Mode 0 clears its search. Any other mode passes the host
 * activity to HistoryObserver mode 1, which hands it to ActivityUtils.whenActivityReady with
 * HistoryObserver mode 2.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryFragment fragment;

    public DialogClickListener(HistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.fragment.clearSearch();
                return;
            default:
                HistoryFragment historyFragment = this.fragment;
                HistoryObserver observer = new HistoryObserver(historyFragment, 1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyFragment, "fragment");
                Activity activity = historyFragment.getActivity();
                // The observer runs only while the fragment is added and not detached, and its
                // activity is neither finishing nor destroyed. An exception from it is printed and
                // swallowed instead of reaching the click dispatcher.
                if (activity != null && historyFragment.isAdded() && !historyFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            observer.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
