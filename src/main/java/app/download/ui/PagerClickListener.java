/*
 * Handles the three buttons of the info pager sheet. The same class serves all of them, and the
 * action code chosen at construction selects the behaviour: 0 dismisses, 1 moves to the next page,
 * and any other value dismisses. It reads the owner's binding at click time, so it works only
 * while the fragment's views exist.
 */
package app.download.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.dispatch2.FragmentWhatsappBinding;

public final class PagerClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PagerSheetFragment owner;

    public PagerClickListener(PagerSheetFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Cases 0 and default both dismiss; only case 1 depends on the pager position.
        switch (this.action) {
            case 0:
                this.owner.dismiss();
                return;
            case 1:
                FragmentWhatsappBinding binding = this.owner.binding;
                if (binding != null) {
                    ViewPager2 pager;
                    // On page index 1, for example, Next closes the sheet. From index 0 it jumps
                    // to index 1 with no smooth scroll. A null binding or pager makes the click do
                    // nothing.
                    if ((pager = (ViewPager2) binding.pager) != null && pager.getCurrentItem() == 1) {
                        this.owner.dismiss();
                        return;
                    }
                }

                FragmentWhatsappBinding binding2;
                if ((binding2 = this.owner.binding) != null) {
                    ViewPager2 pager2;
                    if ((pager2 = (ViewPager2) binding2.pager) != null) {
                        pager2.setCurrentItem(pager2.getCurrentItem() + 1, false);
                    }
                }

                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
