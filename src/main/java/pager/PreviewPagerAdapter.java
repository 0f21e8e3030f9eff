package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The DP preview screen's pages (kind 0): the new picture as the profile picture of each app in
 * TITLES (the tab names, see app.dispatch2.RetryPolicy kind 26).
 */
public final class PreviewPagerAdapter extends FragmentStateAdapter {
    public static final String[] TITLES = {"WhatsApp", "Instagram", "Facebook"};
    public final int kind;

    public PreviewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return TITLES.length;
    }

    @Override
    public final Fragment createFragment(int position) {
        PreviewPageFragment fragment = new PreviewPageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", TITLES[position]);
        fragment.setArguments(arguments);
        return fragment;
    }
}
