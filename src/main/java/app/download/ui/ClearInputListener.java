/*
 * Click listener that empties a text input; mode 0 sets empty text with BufferType.EDITABLE, while
 * every other mode uses the one-argument setText.
 */
package app.download.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.p1;

import com.google.android.material.textfield.TextInputEditText;

public final class ClearInputListener implements View.OnClickListener {
    public final int mode;
    public final p1 input;

    public ClearInputListener(p1 input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((TextInputEditText) this.input.x).setText("", TextView.BufferType.EDITABLE);
                return;
            default:
                ((TextInputEditText) this.input.x).setText("");
                return;
        }
    }
}
