/*
 * Timer task that moves its work onto the main thread. run executes on the Timer's own thread and
 * only posts a Runnable to a main-looper Handler. actionType 0 requires a BrowserFragment and any
 * other value a MainFragment; the wrong fragment type fails the cast inside run.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import java.util.TimerTask;

public final class DelayedPostTask2 extends TimerTask {

    public final int actionType;

    public final Fragment fragment;

    public DelayedPostTask2(Fragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new ActionRunnable((BrowserFragment) this.fragment, 14));
                break;
            default:
                new Handler(Looper.getMainLooper()).post(new FragmentAction((MainFragment) this.fragment, 13));
                break;
        }
    }
}
