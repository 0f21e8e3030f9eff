package app.download.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch2.FragmentWhatsappBinding;

/**
 * Buttons of the Facebook, Instagram and generic onboarding sheets (InfoSheetFragment,
 * ConfirmSheetFragment, ProgressSheetFragment), as PagerClickListener does for the Twitter sheet:
 * action 1 (next) goes to the next page, or closes the sheet on its last page; 0 (skip) and 2
 * (finish) close it.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final DialogFragment owner;
    public final FragmentWhatsappBinding binding;
    public final int lastPage;
    public final int action;

    public SheetClickListener(DialogFragment owner, FragmentWhatsappBinding binding, int lastPage, int action) {
        this.owner = owner;
        this.binding = binding;
        this.lastPage = lastPage;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (this.action == 1) {
            ViewPager2 pager = (ViewPager2) this.binding.pager;
            if (pager.getCurrentItem() != this.lastPage) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                return;
            }
        }
        this.owner.dismiss();
    }
}
