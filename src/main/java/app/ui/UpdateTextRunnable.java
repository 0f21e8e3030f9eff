/*
 * Runnable that stores a temporary pin on the pin lock fragment and shows a string resource in the
 * message view. It then resets the pin entry and adds one to the attempt count. Both values of
 * mode run these same steps in the same order.
 */
package app.ui;

import android.widget.TextView;

import ui.layout.LoginFormBinding;

public final class UpdateTextRunnable implements Runnable {
    public final PinLockFragment fragment;
    public final String text;
    public final int mode;

    public UpdateTextRunnable(PinLockFragment pinLockFragment, String str, int i) {
        this.mode = i;
        this.fragment = pinLockFragment;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PinLockFragment pinLockFragment = this.fragment;
                // The pin is stored before any view is touched, so it is kept even when the
                // binding or its message view is null.
                pinLockFragment.setTempPin(this.text);
                LoginFormBinding loginFormBinding = pinLockFragment.getBinding();
                if (loginFormBinding != null) {
                    TextView v2 = loginFormBinding.messageView;
                    if (v2 != null) {
                        v2.setText(pinLockFragment.getString(2132017335));
                    }
                }
                pinLockFragment.resetPinView();
                // A read-then-write increment: an attempt count of 2 becomes 3. It runs after
                // resetPinView whether or not the binding exists.
                pinLockFragment.setAttemptCount(pinLockFragment.getAttemptCount() + 1);
                return;
            default:
                PinLockFragment pinLockFragment2 = this.fragment;
                pinLockFragment2.setTempPin(this.text);
                LoginFormBinding loginFormBinding2 = pinLockFragment2.getBinding();
                if (loginFormBinding2 != null) {
                    TextView v = loginFormBinding2.messageView;
                    if (v != null) {
                        v.setText(pinLockFragment2.getString(2132017335));
                    }
                }
                pinLockFragment2.resetPinView();
                pinLockFragment2.setAttemptCount(pinLockFragment2.getAttemptCount() + 1);
                return;
        }
    }
}
