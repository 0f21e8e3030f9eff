/*
 * Runs one of five BrowserFragment actions, and mode selects which. Modes 0 and 1 turn the loading
 * state on and start IO-dispatched coroutines in the fragment's lifecycle scope. Mode 2 schedules
 * a mode-0 run 300 ms later on the main looper. Modes 3 and 4 start work in a scope built by
 * createScope instead of the lifecycle scope. Every mode reads and writes the fragment's public
 * fields directly, such as lastPostTime, imageLink and pendingUrl.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.widget.AppCompatEditText;

import ui.layout.BrowserBinding;

public final class ActionRunnable2 implements Runnable {
    public final int mode;
    public final BrowserFragment viewModel;
    public final String query;

    public ActionRunnable2(BrowserFragment viewModel, String query, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                BrowserFragment browser = this.viewModel;
                browser.setLoadingState(true);
                // Old results are cleared before the fetch starts, so the list is empty while it
                // loads.
                browser.mediaItems.clear();
                coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(browser), kotlinx.coroutines.Dispatchers.getIO(), new FetchPinterestCoroutine(null, browser, this.query), 2);
                return;
            }
            case 1: {
                BrowserFragment browser = this.viewModel;
                // Throttle: a run within postThrottleMs of the last accepted one is dropped. For
                // example, with 1000 ms and 400 ms elapsed, nothing happens. Only accepted runs
                // update lastPostTime.
                if (SystemClock.elapsedRealtime() - browser.lastPostTime < browser.postThrottleMs) {
                    return;
                }
                browser.lastPostTime = SystemClock.elapsedRealtime();
                String template = "Pinterest Image-" + System.currentTimeMillis();
                BrowserBinding pinterestBinding = browser.binding;
                // String.valueOf turns a null binding or null text into the text "null".
                browser.imageLink = String.valueOf(pinterestBinding != null ? ((AppCompatEditText) pinterestBinding.searchBar.input).getText() : null);
                browser.setLoadingState(true);
                coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(browser), kotlinx.coroutines.Dispatchers.getIO(), new SavePinterestInfoJob(null, browser, this.query, template), 2);
                return;
            }
            case 2: {
                BrowserFragment browser = this.viewModel;
                Handler handler = new Handler(Looper.getMainLooper());
                // Re-enters this class in mode 0 on the main thread 300 ms later. Each call posts
                // its own runnable, so repeated calls are not merged.
                handler.postDelayed(new ActionRunnable2(browser, this.query, 0), 300L);
                return;
            }
            case 3: {
                BrowserFragment browser = this.viewModel;
                String newUrl = this.query;
                // If the URL equals the one already pending, nothing starts, so the same page is
                // not reloaded.
                if (kotlin.jvm.internal.Intrinsics.areEqual(browser.pendingUrl, newUrl)) {
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newUrl, "<set-?>");
                browser.pendingUrl = newUrl;
                browser.setLoadingState(true);
                // Unlike modes 0 and 1, this job is launched in a scope from createScope, not in
                // the fragment's lifecycle scope.
                coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new LoadUrlJob(null, browser, newUrl), 3);
                return;
            }
            // Mode 4 and any other value land here. Unlike mode 3, this branch has no duplicate
            // check and does not change the loading state.
            default: {
                BrowserFragment browser = this.viewModel;
                String url = this.query;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "<set-?>");
                coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new LinkedInFetchCoroutine(null, browser, url), 3);
                return;
            }
        }
    }
}
