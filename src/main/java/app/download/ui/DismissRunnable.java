/*
 * Runs one of three deferred actions on a DownloadOptionsSheet, picked by the kind fixed at
 * construction. Kind 0 shows a short toast from a string resource and dismisses the sheet. Kind 1
 * does the same, but it shows the toast only while the fragment is attached and its activity is
 * alive. Any other kind re-enables downloading in the sheet's view model. As a Runnable, it
 * executes whenever its poster schedules it, so the fragment may already be detached at that
 * point.
 */
package app.download.ui;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

import app.instagram.DownloadViewModel;

public final class DismissRunnable implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 and 1 falls through to the default
     * branch.
     */
    public final int kind;
    public final DownloadOptionsSheet fragment;

    public DismissRunnable(DownloadOptionsSheet fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DownloadOptionsSheet fragment = this.fragment;
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so kind 0 only works if the sheet is still attached when this runs; kind 1 is
                // the guarded form.
                FragmentActivity hostActivity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                String string = fragment.getString(2132017417);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Toast.makeText(hostActivity, string, 0).show();
                fragment.dismiss();
                return;
            case 1:
                DownloadOptionsSheet fragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "fragment");
                Activity activity = fragment2.getActivity();
                // The toast needs a live host: an attached, non-detached fragment whose activity
                // is neither finishing nor destroyed.
                if (activity != null && fragment2.isAdded() && !fragment2.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            String alreadyCompleted = fragment2.getString(2132017417);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alreadyCompleted, "getString(...)");
                            Toast.makeText(activity, alreadyCompleted, 0).show();
                        }
                    } catch (Exception e) {
                        // Exceptions from showing the toast are printed and swallowed, so the
                        // dismiss below still runs.
                        e.printStackTrace();
                    }
                }
                // The sheet is dismissed whether or not the toast was shown.
                fragment2.dismiss();
                return;
            default:
                DownloadOptionsSheet fragment3 = this.fragment;
                ((DownloadViewModel) ((kotlin.Lazy) fragment3.viewModelLazy).getValue()).repository.getClass();
                ((DownloadViewModel) ((kotlin.Lazy) fragment3.viewModelLazy).getValue()).canDownload.postValue(Boolean.TRUE);
                // isDownloading is cleared only when the service reports no active downloads; with
                // one download still running, the flag stays as it was.
                if (AdvanceDownloaderService.activeDownloadCount == 0) {
                    ((DownloadViewModel) ((kotlin.Lazy) fragment3.viewModelLazy).getValue()).isDownloading.postValue(Boolean.FALSE);
                }
                return;
        }
    }
}
