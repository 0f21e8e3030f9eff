/*
 * Handles a tap on a bottom sheet by counting it in SharedState.clickCount, sending an Integer
 * code to an IndexCallback and then closing the sheet.
 */
package ads;

import app.download.ui.IndexCallback;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
public final class IndexClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;
    public final IndexCallback callback;
    public final int variant;


    /**
     * The variant is fixed at construction and decides which code every later click sends.
     */
    public IndexClickListener(final IndexCallback callback, final BottomSheetDialog dialog, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final Integer two, three, four;
        // Variant to code: 0 sends 2, 1 sends 3, and any other value sends 4, so variant 7 falls
        // through to default and sends 4. Every branch counts the click before calling back.
        switch (variant) {
            case 0:
                SharedState.clickCount = SharedState.clickCount + 1;
                two = 2;
                callback.invoke(two);
                dialog.dismiss();
                break;
            case 1:
                SharedState.clickCount = SharedState.clickCount + 1;
                three = 3;
                callback.invoke(three);
                dialog.dismiss();
                break;
            default:
                SharedState.clickCount = SharedState.clickCount + 1;
                four = 4;
                callback.invoke(four);
                dialog.dismiss();
                break;
        }
    }
}
