package app.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener of a secondary view on a link sheet; kind picks the action.
 * Kind 3: the copied-link sheet (B) -- closes the sheet.
 * Kind 1: the Instagram link sheet (UrlActionHandler's last kind) -- closes the sheet.
 */
public final class DownloadStartCallback implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final Activity activity;
    public final int kind;

    public DownloadStartCallback(BottomSheetDialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                break;
            case 3:
                // The copied-link sheet (LinkOptionsCallback 0): the close icon closes it.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
