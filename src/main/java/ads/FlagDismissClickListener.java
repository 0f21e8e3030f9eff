/*
 * Handles a tap by reporting a boolean to a CallbackDispatcher, true for variant 0 and false for
 * any other, and then closes the dialog that the static ActivityUtils.dialog refers to, if there
 * is one.
 */
package ads;

import app.adapter.CallbackDispatcher;

import app.util.ActivityUtils;

import android.view.View;

/**
 * Holds no dialog of its own; it closes whatever ActivityUtils.dialog refers to at click
 * time.
 */
public final class FlagDismissClickListener implements View.OnClickListener {

    public final CallbackDispatcher callback;
    public final int variant;

    public FlagDismissClickListener(final CallbackDispatcher callback, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        final Boolean trueBox, falseBox;

        // Both branches run the callback first and then dismiss; the only difference between them
        // is the value passed.
        switch (variant) {
            case 0:
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                // The null check lets the callback still run when no dialog is recorded, and in
                // that case the dismiss is simply skipped.
                if (ActivityUtils.dialog != null) {
                    ActivityUtils.dialog.dismiss();
                }
                break;
            default:
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                if (ActivityUtils.dialog != null) {
                    ActivityUtils.dialog.dismiss();
                }
                break;
        }
    }
}
