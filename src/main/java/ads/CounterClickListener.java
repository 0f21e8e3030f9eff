/*
 * Handles a tap on a bottom sheet by adding one to SharedState.clickCount, passing an Integer code
 * to a Kotlin Function1 and then closing the sheet. Variant 0 sends 1 and any other variant sends
 * 2.
 */
package ads;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class CounterClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final BottomSheetDialog dialog;
    public final int variant;

    public CounterClickListener(final Function1 callback, final BottomSheetDialog dialog, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Integer one, two;
        switch (variant) {
            case 0:
                // The count goes up before the callback runs, so the callback already sees the new
                // SharedState.clickCount.
                SharedState.clickCount = SharedState.clickCount + 1;
                one = 1;
                callback.invoke(one);
                dialog.dismiss();
                break;
            default:
                SharedState.clickCount = SharedState.clickCount + 1;
                two = 2;
                callback.invoke(two);
                dialog.dismiss();
                break;
        }
    }
}
