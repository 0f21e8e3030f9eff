/*
 * Handles a tap on a bottom sheet by closing the sheet and then passing a boolean to a
 * HostLinkSheet, true for variant 0 and false for any other.
 */
package ads;

import app.ui.HostLinkSheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class ToggleDismissClickListener implements View.OnClickListener {

    public final HostLinkSheet callback;
    public final BottomSheetDialog dialog;
    public final int variant;
    public ToggleDismissClickListener(final BottomSheetDialog dialog, final HostLinkSheet callback, final int variant) {
        super();
        this.variant = variant;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        // dismiss() is called before the callback in both branches, so the callback always runs
        // with the sheet already told to close.
        switch (variant) {
            case 0:
                final Boolean trueBox;
                trueBox = true;
                dialog.dismiss();
                callback.invoke(trueBox);
                break;
            default:
                final Boolean falseBox;
                falseBox = false;
                dialog.dismiss();
                callback.invoke(falseBox);
        }
    }
}
