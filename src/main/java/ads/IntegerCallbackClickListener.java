/*
 * Handles a tap on a bottom sheet by sending one of six Integer codes to a BottomSheetClickHandler
 * and then closing the sheet. Only some of the variants add to the shared click counter.
 */
package ads;

import app.ui.BottomSheetClickHandler;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class IntegerCallbackClickListener implements View.OnClickListener {

    public final BottomSheetClickHandler callback;
    public final BottomSheetDialog dialog;
    public final int variant;


    public IntegerCallbackClickListener(final BottomSheetClickHandler callback, final BottomSheetDialog dialog, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Integer eleven, twelve, thirteen, fourteen, fifteen, sixteen;
        // For variants 0 to 4 the code is the variant plus 11, so variant 2 sends 13; any other
        // value, including a negative one or 9, sends 16.
        switch (variant) {
            case 0:
                // Only variants 0, 1 and 2 add to SharedState.clickCount, and they do it before
                // the callback, so the callback sees the new count.
                SharedState.clickCount = SharedState.clickCount + 1;
                eleven = 11;
                callback.invoke(eleven);
                dialog.dismiss();
                break;
            case 1:
                SharedState.clickCount = SharedState.clickCount + 1;
                twelve = 12;
                callback.invoke(twelve);
                dialog.dismiss();
                break;
            case 2:
                SharedState.clickCount = SharedState.clickCount + 1;
                thirteen = 13;
                callback.invoke(thirteen);
                dialog.dismiss();
                break;
            // From variant 3 on, the click counter is left unchanged.
            case 3:
                fourteen = 14;
                callback.invoke(fourteen);
                dialog.dismiss();
                break;
            case 4:
                fifteen = 15;
                callback.invoke(fifteen);
                dialog.dismiss();
                break;
            default:
                sixteen = 16;
                callback.invoke(sixteen);
                dialog.dismiss();
                break;
        }
    }
}
