/*
 * Handles a tap on a bottom sheet by closing the sheet and then passing a boolean to a
 * ClipboardOrDownloadHandler, true for variant 0 and false for any other.
 */
package ads;

import app.ui.ClipboardOrDownloadHandler;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class PositiveDismissClickListener implements View.OnClickListener {

    public final ClipboardOrDownloadHandler callback;
    public final BottomSheetDialog dialog;
    public final int variant;

    public PositiveDismissClickListener(final BottomSheetDialog dialog, final ClipboardOrDownloadHandler callback, final int variant) {
        super();
        this.variant = variant;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        // For the same variant this sends the same value, in the same dismiss-then-callback order,
        // as NegativeDismissClickListener.
        switch (variant) {
            case 0:
                dialog.dismiss();
                final Boolean trueBox;
                trueBox = true;
                callback.invoke(trueBox);
                break;
            default:
                dialog.dismiss();
                final Boolean falseBox = false;
                callback.invoke(falseBox);
                break;
        }
    }
}
