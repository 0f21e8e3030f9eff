/*
 * Handles a tap on a bottom sheet by passing an Integer code to a Kotlin Function1 and then
 * closing the sheet.
 */
package ads;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class SingleValueClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final BottomSheetDialog dialog;
    public final int variant;

    public SingleValueClickListener(final Function1 callback, final BottomSheetDialog dialog, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Variant 0 sends 26, and any other variant, such as 1, sends 25. No click is counted, and
        // the callback runs before dismiss().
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
