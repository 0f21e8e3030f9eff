package ads;

import app.splash.ValueCallback2;

import android.view.View;

import com.google.android.material.bottomsheet.h_2;

public final class SingleValueClickListener implements View.OnClickListener {

    public final ValueCallback2 callback;
    public final h_2 dialog;
    public final int variant;

    public SingleValueClickListener(final ValueCallback2 callback, final h_2 dialog, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Variant 0 passes 26, any other variant 25; the callback runs before the sheet is dismissed.
     */
    @Override
    public void onClick(final View view) {
        switch (variant) {
            case 0:
                final Integer zero = 26;
                callback.invoke(zero);
                dialog.dismiss();
                break;
            default:
                final Integer nonZero = 25;
                callback.invoke(nonZero);
                dialog.dismiss();
                break;
        }
    }
}
