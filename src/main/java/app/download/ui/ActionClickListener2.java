/*
 * Click listener for the sheet's buttons, where the action code given at construction picks the
 * branch in onClick. Code 0 counts the click and dismisses the fragment. Code 1 counts the click,
 * turns a pending search refresh into a requested one, clears the presenter and schedules a
 * ShareItem on the main looper. Any other code builds a SheetCallback and runs it only while the
 * fragment's activity is alive.
 */
package app.download.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ads.SharedState;
import app.ui.SearchFragment;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final DownloadSheetFragment fragment;

    public ActionClickListener2(
            DownloadSheetFragment downloadSheetFragment, int i) {
        this.action = i;
        this.fragment = downloadSheetFragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                SharedState.clickCount++;
                this.fragment.dismiss();
                break;
            case 1:
                SharedState.clickCount++;
                // The pending flag is cleared as it is copied, so repeated clicks raise the
                // request at most once per pending state.
                if (SearchFragment.pendingRefresh) {
                    SearchFragment.refreshRequested = true;
                    SearchFragment.pendingRefresh = false;
                }
                this.fragment.getPresenter().clear();
                // Runs 100 ms later on the main thread, after clear() has already returned.
                new Handler(Looper.getMainLooper()).postDelayed(new ShareItem(this.fragment, 1), 100L);
                break;
            default:
                DownloadSheetFragment fragment = this.fragment;
                SheetCallback callback = new SheetCallback(fragment, 1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                // Only run while the fragment is attached to a live activity
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        // Finishing or destroyed activities are also skipped; any exception thrown
                        // by the callback is printed and swallowed, so the click never crashes.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            callback.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
