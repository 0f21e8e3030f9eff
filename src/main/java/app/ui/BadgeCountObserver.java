/*
 * Shows a pending count as the badge on the second bottom-bar tab, then clears the count in the
 * view model. Nothing is updated while that tab's page is showing or while the repository is
 * processing.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import binding.MainBinding;

public final class BadgeCountObserver implements androidx.lifecycle.Observer {
    public final MainFragment fragment;

    public BadgeCountObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            MainFragment mainFragment = this.fragment;
            MainBinding mainBinding = mainFragment.binding;
            // A missing binding does not stop this path: the badge calls below are skipped, but
            // the count is still cleared.
            if (mainBinding == null || ((ViewPager2) mainBinding.viewPager).getCurrentItem() != 1) {
                if (!mainFragment.getMainViewModel().repository.isProcessing) {
                    // For example, 3 shows a badge reading 3, while 0 or a negative value removes
                    // the badge.
                    if (num.intValue() > 0) {
                        MainBinding mainBinding2 = mainFragment.binding;
                        if (mainBinding2 != null) {
                            ((AnimatedBottomBar) mainBinding2.bottomBar).setBadgeAtTabIndex(1, new AnimatedBottomBar.Badge(num.toString(), null, null, null));
                        }
                    } else {
                        MainBinding mainBinding3 = mainFragment.binding;
                        if (mainBinding3 != null) {
                            ((AnimatedBottomBar) mainBinding3.bottomBar).clearBadgeAtTabIndex(1);
                        }
                    }
                    // Posting null resets the LiveData, and when that null comes back here the
                    // null check above ignores it.
                    mainFragment.getMainViewModel().badgeCount.postValue(null);
                }
            }
        }
    }
}
