/*
 * Handles a tap on a bottom sheet for many different sheets. The variant picks the value passed to
 * a Kotlin Function1 and whether the sheet is closed before or after that call. Variants 0 to 14
 * send a Boolean, while 15 and above, and any unlisted value, send an Integer, so each callback
 * must accept the type its variant produces.
 */
package ads;

import kotlin.jvm.functions.Function1;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class MultiValueClickListener implements View.OnClickListener {

    /**
     * An untyped Function1: it gets a Boolean for variants 0 to 14 and an Integer for every other
     * variant, so the callback has to cast according to the variant it was built with.
     */
    public final Function1 callback;
    public final BottomSheetDialog dialog;
    public final int variant;


    public MultiValueClickListener(final Function1 callback, final BottomSheetDialog dialog, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Boolean trueBox, falseBox;
        Integer intValue;
        // Boolean table: variants 0, 3, 4, 5, 8, 10, 12 and 14 send false, and 1, 2, 6, 7, 9, 11
        // and 13 send true. Only 0, 1 and 3 dismiss before calling back.
        switch (variant) {
            case 0:
                // Here the sheet is already dismissed when the callback runs, which differs from
                // most variants below.
                dialog.dismiss();
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                break;
            case 1:
                dialog.dismiss();
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                break;
            case 2:
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                break;
            case 4:
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                dialog.dismiss();
                break;
            // Variants 5 and 6 are the only ones that add to SharedState.clickCount, and they do
            // so before the callback.
            case 5:
                SharedState.clickCount = SharedState.clickCount + 1;
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                dialog.dismiss();
                break;
            case 6:
                SharedState.clickCount = SharedState.clickCount + 1;
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                dialog.dismiss();
                break;
            case 7:
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                dialog.dismiss();
                break;
            case 8:
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                dialog.dismiss();
                break;
            case 9:
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                dialog.dismiss();
                break;
            case 10:
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                dialog.dismiss();
                break;
            case 11:
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                dialog.dismiss();
                break;
            case 12:
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                dialog.dismiss();
                break;
            case 13:
                trueBox = Boolean.TRUE;
                callback.invoke(trueBox);
                dialog.dismiss();
                break;
            case 14:
                falseBox = Boolean.FALSE;
                callback.invoke(falseBox);
                dialog.dismiss();
                break;
            // Integer codes: variant 15 sends 2, 16 sends 3 and 17 sends 4 (the variant minus 13).
            // Any other value, such as 18, -1 or 40, reaches default and sends 5.
            case 15:
                intValue = 2;
                callback.invoke(intValue);
                dialog.dismiss();
                break;
            case 16:
                intValue = 3;
                callback.invoke(intValue);
                dialog.dismiss();
                break;
            case 17:
                intValue = 4;
                callback.invoke(intValue);
                dialog.dismiss();
                break;
            default:
                intValue = 5;
                callback.invoke(intValue);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Sets the same fields as the first constructor but takes the dialog first; because the first
     * two parameter types differ, Java chooses a constructor by argument order, and both build
     * identical listeners.
     */
    public MultiValueClickListener(final BottomSheetDialog dialog, final Function1 callback, final int variant) {
        super();
        this.variant = variant;
        this.dialog = dialog;
        this.callback = callback;
    }
}
