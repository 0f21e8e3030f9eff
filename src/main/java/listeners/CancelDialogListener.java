package listeners;

import android.content.DialogInterface;

/**
 * A dialog's cancel button (kind 0): the dialog closes and nothing else happens.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
