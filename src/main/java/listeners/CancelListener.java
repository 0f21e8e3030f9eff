package listeners;

import android.content.DialogInterface;

import app.download.ui.DownloadDialog;

/**
 * Cancel listener of a dialog; kind picks the action.
 * Kind 1: the post preview sheet (DownloadDialog) was cancelled -- its progress sheet
 * (contentDialog) is closed with it.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object owner;
    public final int kind;

    public CancelListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 1:
                ((DownloadDialog) owner).contentDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
