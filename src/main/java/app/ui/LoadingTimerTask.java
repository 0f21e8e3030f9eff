package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * The loading timeout of LoadingStateRunnable 0: when it fires, loading is ended on the main
 * thread as if it had finished (LoadingStateRunnable with the same flag, which also stops this
 * timer).
 */
public final class LoadingTimerTask extends TimerTask {
    public final BrowserFragment fragment;
    public final boolean enabled;

    public LoadingTimerTask(BrowserFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new LoadingStateRunnable(this.fragment, this.enabled));
    }
}
