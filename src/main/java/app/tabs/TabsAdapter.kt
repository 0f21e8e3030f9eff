package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.teldeto.allsocial.fastsave.fragment.HomeItemsFirstBreak
import com.teldeto.allsocial.fastsave.fragment.HomeItemsSecondBreak

/**
 * Pages of the search screen's pager: the two home grids of site shortcuts.
 */
class TabsAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) HomeItemsFirstBreak() else HomeItemsSecondBreak()
}
