/*
 * Handles a tap on a popup-menu item by counting it in SharedState.clickCount, sending an Integer
 * action code to a MultiActionCallback and then closing the PopupWindow.
 */
package ads;

import app.ui.MultiActionCallback;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupItemClickListener implements View.OnClickListener {

    public final MultiActionCallback callback;
    public final PopupWindow popupWindow;
    public final int variant;

    /**
     * One instance is built per menu item; the variant fixes which action code that item sends.
     */
    public PopupItemClickListener(final MultiActionCallback callback, final PopupWindow popupWindow, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(final View view) {
        final Integer thirteen, fifteen, nineteen, seventeen, eighteen, twentySix, twentyEight, sixteen;
        // Variant to code: 0 sends 13, 1 sends 15, 2 sends 16, 3 sends 19, 4 sends 17, 5 sends 18,
        // 6 sends 26, and any other value sends 28. The codes do not follow variant order (3 sends
        // 19 before 4 sends 17), so a new item needs its own case rather than a shifted number.
        switch (variant) {
            case 0:
                // Every branch counts the click before the callback. IntegerDismissClickListener
                // feeds the same callback type without counting.
                SharedState.clickCount = SharedState.clickCount + 1;
                thirteen = 13;
                callback.invoke(thirteen);
                // The popup closes only after the callback returns, so a callback that throws
                // leaves the popup open.
                popupWindow.dismiss();
                break;
            case 1:
                SharedState.clickCount = SharedState.clickCount + 1;
                fifteen = 15;
                callback.invoke(fifteen);
                popupWindow.dismiss();
                break;
            case 2:
                SharedState.clickCount = SharedState.clickCount + 1;
                sixteen = 16;
                callback.invoke(sixteen);
                popupWindow.dismiss();
                break;
            case 3:
                SharedState.clickCount = SharedState.clickCount + 1;
                nineteen = 19;
                callback.invoke(nineteen);
                popupWindow.dismiss();
                break;
            case 4:
                SharedState.clickCount = SharedState.clickCount + 1;
                seventeen = 17;
                callback.invoke(seventeen);
                popupWindow.dismiss();
                break;
            case 5:
                SharedState.clickCount = SharedState.clickCount + 1;
                eighteen = 18;
                callback.invoke(eighteen);
                popupWindow.dismiss();
                break;
            case 6:
                SharedState.clickCount = SharedState.clickCount + 1;
                twentySix = 26;
                callback.invoke(twentySix);
                popupWindow.dismiss();
                break;
            default:
                SharedState.clickCount = SharedState.clickCount + 1;
                twentyEight = 28;
                callback.invoke(twentyEight);
                popupWindow.dismiss();
                break;
        }
    }
}
