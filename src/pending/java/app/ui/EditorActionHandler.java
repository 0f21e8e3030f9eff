/*
 * Editor action listener that dispatches by actionId. Modes 0 to 2 react only to the Next IME
 * action, calling a save method on a PrivateFragment; any other mode calls s() on a SearchView.
 * Returning true tells the TextView the action was handled, so in modes 0 to 2 any other IME
 * action returns false and default handling runs.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final int actionId;
    /**
     * Held as Object and cast on each use: to PrivateFragment in modes 0 to 2 and to SearchView
     * otherwise. A mismatched type throws ClassCastException at that point.
     */
    public final Object VM;

    public EditorActionHandler(Object VM, int i) {
        this.actionId = i;
        this.VM = VM;
    }
    @Override
    public final boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {

        switch (actionId) {
            case 0:
                boolean result = false;
                if (keyCode == EditorInfo.IME_ACTION_NEXT) {
                    ((PrivateFragment) VM).saveRecoveryEmail();
                        result = true;
                }
                return result;
            case 1:
                boolean result1 = false;

                if (keyCode == EditorInfo.IME_ACTION_NEXT) {
                    ((PrivateFragment) VM).saveSecurityQuestion();
                        result1 = true;
                }
                return result1;
            case 2:

                boolean result2 = false;

                if (keyCode == EditorInfo.IME_ACTION_NEXT) {
                    ((PrivateFragment) VM).saveSecurityQuestion();
                        result2 = true;
                }
                return result2;
            default:

            ((androidx.appcompat.widget.SearchView) this.VM).s();
                // Returns true for every action ID in this mode, so the TextView never applies its
                // own handling here.
                return true;
        }
    }
}
