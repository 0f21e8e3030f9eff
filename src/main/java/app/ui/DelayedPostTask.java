/*
 * Runs on a Timer thread and hands a LoadingStateRunnable, built from the fragment and isVisible,
 * to the main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public final BrowserFragment viewModel;
    public final boolean isVisible;

    public DelayedPostTask(BrowserFragment viewModelRef, boolean visibleFlag) {
        super();
        viewModel = viewModelRef;
        isVisible = visibleFlag;
    }

    @Override
    public final void run() {
        // Views may only be touched on the main thread, so the work is posted to a Handler on the
        // main looper.
        final Looper looper = Looper.getMainLooper();
        final Handler instanceHandler = new Handler(looper);
        final Runnable visibilityRunnable = new LoadingStateRunnable(viewModel, isVisible);
        instanceHandler.post(visibilityRunnable);
    }
}
