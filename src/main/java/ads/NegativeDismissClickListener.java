/*
 * Handles a tap on a bottom sheet by closing the sheet and then passing a boolean to a
 * ClipboardOrDownloadHandler: true for variant 0 and false for any other.
 */
package ads;

import app.ui.ClipboardOrDownloadHandler;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class NegativeDismissClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;
    public final ClipboardOrDownloadHandler callback;
    public final int variant;

    public NegativeDismissClickListener(final BottomSheetDialog dialog, final ClipboardOrDownloadHandler callback, final int variant) {
        super();
        this.variant = variant;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        // Dismissal happens before the callback in both branches, the reverse of
        // ConfirmClickListener, so the callback runs after dismiss() has been called.
        switch (variant) {
            case 0:
                final Boolean trueBox = true;
                dialog.dismiss();
                callback.invoke(trueBox);
                break;
            default:
                dialog.dismiss();
                final Boolean falseBox = false;
                callback.invoke(falseBox);
        }
    }
}
