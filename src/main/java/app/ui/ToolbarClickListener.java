/*
 * Click listener for the pin lock screen. An n of 0 posts FragmentTask(fragment, 0) to the
 * fragment's view, and any other value calls checkRecoveryAnswer directly.
 */
package app.ui;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final PinLockFragment fragment;
    public final int n;

    public ToolbarClickListener(PinLockFragment pinLockFragment, int i) {
        this.n = i;
        this.fragment = pinLockFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.n) {
            case 0:
                PinLockFragment fragment = this.fragment;
                View v = fragment.getView();
                if (v != null) {
                    // Posting defers the task to the view's message queue; with no view, the click
                    // does nothing.
                    v.post(new FragmentTask(fragment, 0));
                    return;
                }
                return;
            default:
                this.fragment.checkRecoveryAnswer();
                return;
        }
    }
}
