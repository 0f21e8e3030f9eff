package app.splash;

import android.view.View;

import androidx.appcompat.widget.p1;
import androidx.viewpager2.widget.ViewPager2;

import com.teldeto.allsocial.fastsave.activity.ActivityOnBoarding;

/**
 * One listener for the three onboarding controls. action 0 (skip text) and 2 (the finish button
 * shown on the last page) move on to the app-suggestion screen; 1 (next) goes to the next page,
 * or moves on from the last one (index 4).
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityOnBoarding owner;

    public OnboardingClickListener(ActivityOnBoarding owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 1: {
                p1 binding = this.owner.binding;
                if (binding != null) {
                    ViewPager2 pager = (ViewPager2) binding.A;
                    if (pager.getCurrentItem() == 4) {
                        this.owner.goToUserSuggestion();
                        return;
                    }
                    pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                }
                return;
            }
            default:
                this.owner.goToUserSuggestion();
                return;
        }
    }
}
