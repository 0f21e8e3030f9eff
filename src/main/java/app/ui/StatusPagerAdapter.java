/*
 * Supplies the three pages of the WhatsApp status pager. getItem builds a new fragment for each
 * position the pager asks for, and getCount keeps the pager to positions 0 to 2.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teldeto.allsocial.fastsave.fragment.WhatsappDownloadedFragment;
import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment;
import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment;

/**
 * Pages of the WhatsApp status screen, in the order of its tab titles: images, videos, saved.
 */
public final class StatusPagerAdapter extends FragmentPagerAdapter {

    public StatusPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen reaches resumed, and the pages beside it
        // stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WhatsappImagesFragment();
            case 1:
                return new WhatsappVideosFragment();
            // Position 2, and any other position, gives the saved page.
            default:
                return new WhatsappDownloadedFragment();
        }
    }
}
