package app.dispatch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ads.Action;

/**
 * The tutorial sheet's finish step, run at once or when the interstitial closes (kind 28):
 * closes the sheet while it is still attached.
 */
public final class NextAction implements Action, Runnable {
    public final int kind;
    public final Fragment fragment;

    public NextAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.getActivity() != null) {
            ((DialogFragment) this.fragment).dismiss();
        }
    }

    @Override
    public final void execute() {
        run();
    }
}
