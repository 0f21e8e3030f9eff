/*
 * Scroll listener for BrowserFragment. It keeps the top bar visible near the top of the page and
 * shows or hides the overlay according to scroll direction. Direction comes from comparing the new
 * and old vertical positions. That check runs at most once per fbThrottleMs, timed with
 * SystemClock.elapsedRealtime.
 */
package app.ui;

import android.os.SystemClock;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import ui.layout.BrowserBinding;

public final class ScrollListener implements View.OnScrollChangeListener {
    public final BrowserFragment viewModel;

    public ScrollListener(BrowserFragment browserFragment) {
        this.viewModel = browserFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int i5;
        BrowserFragment browserFragment = this.viewModel;
        // i2 is the new scrollY and i4 the old one. If either is under 200, a hidden top bar (8,
        // GONE) is set to visible (0), and this step is not throttled.
        if (i2 < 200 || i4 < 200) {
            BrowserBinding browserBinding = browserFragment.binding;
            if (browserBinding != null && browserBinding.topBar.getVisibility() == 8) {
                if (browserBinding != null) {
                    browserBinding.topBar.setVisibility(0);
                }
            }
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The direction logic runs only once fbThrottleMs has passed since lastFbRequestTime. For
        // example, with a 100 ms throttle, events 40 ms apart are mostly skipped.
        if (elapsedRealtime - browserFragment.lastFbRequestTime >= browserFragment.fbThrottleMs) {
            BrowserBinding browserBinding2 = browserFragment.binding;
            Editable text;
            String obj;
            if (browserBinding2 == null || (text = ((AppCompatEditText) browserBinding2.searchBar.urlInput).getText()) == null || (obj = text.toString()) == null) {
                obj = "";
            }
            // The threshold is 250 when the URL contains "google.com/?sa" and 5 otherwise. A
            // missing binding or text counts as an empty URL.
            if (kotlin.text.StringsKt.contains(obj, "google.com/?sa", false)) {
                i5 = 250;
            } else {
                i5 = 5;
            }
            if (i2 > 200) {
                // Moving from 400 to 420 with threshold 5 counts as downward and calls
                // animateOverlay(500, true) if the overlay is visible. An upward move larger than
                // the threshold calls animateOverlay(150, false) if the overlay is hidden.
                if (i2 > i4) {
                    if (i2 - i4 > i5 && browserFragment.overlayVisible) {
                        browserFragment.animateOverlay(500L, true);
                    }
                } else if (i4 - i2 > i5 && !browserFragment.overlayVisible) {
                    browserFragment.animateOverlay(150L, false);
                }
            } else {
                BrowserBinding browserBinding3 = browserFragment.binding;
                if (browserBinding3 != null && browserBinding3.topBar.getVisibility() == 8) {
                    if (browserBinding3 != null) {
                        browserBinding3.topBar.setVisibility(0);
                    }
                }
            }
            // Updated only when the throttled block runs, so skipped events do not delay the next
            // check.
            browserFragment.lastFbRequestTime = elapsedRealtime;
        }
    }
}
