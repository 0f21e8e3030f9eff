/*
 * Moves a pager to the page of the tab just selected, with the pager type chosen by mode. Mode 0
 * uses StatusTabsFragment's pager, mode 1 a ViewPager, and any other value a ViewPager2. Reselect
 * and unselect events are ignored.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.utils.SmartViewPager;

import app.binding.ActivityPreviewBinding;

public final class TabPageSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int mode;
    public final Object target;

    public TabPageSelectedListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ViewPager viewPager;
        switch (mode) {
            case 0:
                int i = 0;
                StatusTabsFragment statusTabsFragment = (StatusTabsFragment) target;

                // A null tab maps to page 0, so the pager falls back to the first page.
                if (tab != null) {
                    i = tab.getPosition();
                }
                ActivityPreviewBinding activityPreviewBinding = statusTabsFragment.binding;
                if (activityPreviewBinding != null) {
                    viewPager = (SmartViewPager) activityPreviewBinding.pager;
                    // The jump is made without smooth scrolling. The fragment's binding must still
                    // exist, or the selection is ignored.
                    viewPager.setCurrentItem(i, false);
                }
                return;
            case 1:
                ((ViewPager) target).setCurrentItem(tab.getPosition());
                return;
            // The true argument makes the ViewPager2 animate to the page.
            default:
                ((ViewPager2) target).setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
