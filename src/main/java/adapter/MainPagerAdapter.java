package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.DownloadsTabFragment;

import app.ui.SearchFragment;

/**
 * Pages of a ViewPager2 built from fragments; kind picks the set. Kind 1 (the main screen, under
 * its bottom bar): page 0 the home screen, page 1 the downloads.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final int kind;

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new SearchFragment();
            default:
                return new DownloadsTabFragment();
        }
    }
}
