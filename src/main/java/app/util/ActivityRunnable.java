package app.util;

import android.app.Activity;
import android.content.Intent;

import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

/**
 * A step run on the main thread against an activity, picked by kind. Kind 1 (the in-progress
 * screen, DispatchLambda kind 11): the download service was started to resume the queue, but every
 * queued download had already completed, so the service is stopped again.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.activity.stopService(new Intent(this.activity, AdvanceDownloaderService.class));
                return;
            default:
                return;
        }
    }
}
