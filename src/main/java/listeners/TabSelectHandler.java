package listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import binding.MainBinding;
import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * Bottom-bar tab listener; kind picks the bar. Kind 13 (the main screen's bar): the selected tab
 * shows its page (swiping is off, so this is how pages change).
 */
public final class TabSelectHandler implements AnimatedBottomBar.OnTabSelectListener {
    public final int kind;
    public final Object owner;
    public final View view;

    public TabSelectHandler(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onTabSelected(int lastIndex, AnimatedBottomBar.Tab lastTab, int newIndex, AnimatedBottomBar.Tab newTab) {
        switch (kind) {
            default: {
                MainBinding binding = ((MainFragment) owner).binding;
                if (binding != null) {
                    ((ViewPager2) binding.viewPager).setCurrentItem(newIndex, false);
                }
            }
        }
    }

    @Override
    public void onTabReselected(int index, AnimatedBottomBar.Tab tab) {
    }
}
