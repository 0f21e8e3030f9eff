/*
 * Handles a tap on a bottom sheet by reporting a yes/no answer to an ActionDispatcher and then
 * closing the sheet: variant 0 sends true and every other variant sends false.
 */
package ads;

import app.splash.ActionDispatcher;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class ConfirmClickListener implements View.OnClickListener {

    public final ActionDispatcher callback;
    public final BottomSheetDialog dialog;
    public final int variant;

    public ConfirmClickListener(final ActionDispatcher callback, final BottomSheetDialog dialog, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Boolean trueBox, falseBox;

        // The callback runs before dismiss() in both branches, so the sheet is still showing while
        // the callback works; any variant other than 0, such as 1 or -1, takes the false path.
        switch (variant) {
            case 0:
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                dialog.dismiss();
                break;
            default:
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                dialog.dismiss();
                break;
        }
    }
}
