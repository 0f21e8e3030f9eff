/*
 * Once the tabs sheet's dialog is shown, this finds its bottom-sheet container and forces it
 * expanded.
 */
package app.download.ui;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The tabs sheet opens fully expanded, so every tab is in reach at once.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DownloadSheetFragment fragment;

    public DialogShowListener(DownloadSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast holds only when the dialog is a BottomSheetDialog.
        View sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Without that container the sheet keeps its default state.
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
