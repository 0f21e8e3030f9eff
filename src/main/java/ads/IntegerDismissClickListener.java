/*
 * Handles a tap on a bottom sheet by passing an Integer code to a MultiActionCallback and then
 * closing the sheet; it does not touch the shared click counter.
 */
package ads;

import app.ui.MultiActionCallback;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class IntegerDismissClickListener implements View.OnClickListener {

    public final MultiActionCallback callback;
    public final BottomSheetDialog dialog;
    public final int variant;


    public IntegerDismissClickListener(final MultiActionCallback callback, final BottomSheetDialog dialog, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Integer twentyTwo, twentyThree, twentySeven;
        // The codes are not contiguous: variant 0 sends 22, 1 sends 23, and any other value sends
        // 27. The same callback type also receives codes such as 13 and 26 from
        // PopupItemClickListener, so each code must stay unique across both listeners.
        switch (variant) {
            case 0:
                twentyTwo = 22;
                callback.invoke(twentyTwo);
                dialog.dismiss();
                break;
            case 1:
                twentyThree = 23;
                callback.invoke(twentyThree);
                dialog.dismiss();
                break;
            default:
                twentySeven = 27;
                callback.invoke(twentySeven);
                dialog.dismiss();
                break;
        }
    }
}
