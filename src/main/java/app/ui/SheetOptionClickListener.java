package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.layout.ToolbarScreenBinding;

/**
 * The buttons of the Instagram link sheet (UrlActionHandler's last kind). Each closes the sheet;
 * kind 2 (the sheet's download button) then runs the screen's download button on the link in the
 * field. Kind 1 only closes.
 */
public final class SheetOptionClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final InstagramHdFragment fragment;
    public final int kind;

    public SheetOptionClickListener(BottomSheetDialog sheet, InstagramHdFragment fragment, int kind) {
        this.sheet = sheet;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
        if (kind == 2) {
            ToolbarScreenBinding binding = fragment.getBinding();
            if (binding != null) {
                binding.downloadButton.performClick();
            }
        }
    }
}
