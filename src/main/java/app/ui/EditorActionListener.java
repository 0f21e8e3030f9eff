/*
 * Editor-action listener for a PinLockFragment field that submits the recovery answer when the
 * keyboard's Done action fires.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
   public final int caseId;
   public final PinLockFragment owner;

   public EditorActionListener(PinLockFragment owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch (this.caseId) {
         case 0:
            // Action id 6 is EditorInfo.IME_ACTION_DONE. Returning true consumes it, and false
            // leaves other actions to default handling.
            if (actionId == 6) {
               this.owner.checkRecoveryAnswer();
               return true;
            }

            return false;
         default:
            if (actionId == 6) {
               this.owner.checkRecoveryAnswer();
               return true;
            } else {
               return false;
            }
      }
   }
}
