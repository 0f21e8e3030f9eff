package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;

/**
 * Pages of the downloads screen, in the order of its tab titles: finished downloads, then those in
 * progress.
 */
public final class DownloadsPagerAdapter extends FragmentPagerAdapter {

    public DownloadsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new CompletedFragment() : new InProgressFragment();
    }
}
