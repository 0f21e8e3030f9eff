/*
 * Focus listener that passes each focus change of a PinLockFragment view straight to setLocked,
 * with true on focus gained and false on focus lost.
 */
package app.ui;

import android.view.View;

public final class FocusStateListener implements View.OnFocusChangeListener {
   public final int caseId;
   public final PinLockFragment owner;

   public FocusStateListener(PinLockFragment owner, int caseId) {
      this.caseId = caseId;
      this.owner = owner;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // Every caseId, including unknown ones, takes the same action, so the value given at
      // construction does not change the result.
      switch (this.caseId) {
         case 0:
            this.owner.setLocked(hasFocus);
            return;
         case 1:
            this.owner.setLocked(hasFocus);
            return;
         case 2:
            this.owner.setLocked(hasFocus);
            return;
         case 3:
            this.owner.setLocked(hasFocus);
            return;
         default:
            this.owner.setLocked(hasFocus);
            return;
      }
   }
}
