package app.animation;

import android.app.Activity;
import android.view.View;

/**
 * Shows or hides a view with a fade. Built in two steps: the first constructor takes the view and
 * its settings are filled in, the second runs the animation they describe. mode 1 fades the view
 * out and then removes it from the layout; any other mode fades it in.
 */
public final class ViewAnimator {
    public final View view;
    public Activity activity;
    public int mode;
    public int durationMs;

    public ViewAnimator(View view) {
        this.view = view;
    }

    public ViewAnimator(ViewAnimator settings) {
        this.view = settings.view;
        this.activity = settings.activity;
        this.mode = settings.mode;
        this.durationMs = settings.durationMs;
        final View target = this.view;
        // Nothing to animate without a view, or once the screen is gone.
        if (target == null || this.activity == null || this.activity.isFinishing()) {
            return;
        }
        if (this.mode == 1) {
            target.animate().alpha(0f).setDuration(this.durationMs).withEndAction(new Runnable() {
                @Override
                public void run() {
                    target.setVisibility(View.GONE);
                    target.setAlpha(1f);
                }
            });
        } else {
            target.setAlpha(0f);
            target.setVisibility(View.VISIBLE);
            target.animate().alpha(1f).setDuration(this.durationMs);
        }
    }
}
