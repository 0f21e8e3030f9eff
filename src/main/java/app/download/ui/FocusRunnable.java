package app.download.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.p1;

/**
 * Kind 0: the rename dialog has been shown; its name field takes the focus and the keyboard opens.
 */
public final class FocusRunnable implements Runnable {
    public final p1 binding;
    public final int kind;

    public FocusRunnable(p1 binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View field = this.binding.x;
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
