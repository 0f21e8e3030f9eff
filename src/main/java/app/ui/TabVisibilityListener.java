/*
 * Tab-selection listener that keeps the downloads screen's ViewPager and toolbar controls in step
 * with the chosen tab. Each selection posts a DownloadsTabAction to the fragment's view and moves
 * the pager to the tab's position. It then sets visibility and toolbar text from the pager's
 * current page, the fragment's selection state and two stored preferences. Each binding access is
 * null-checked, so with no binding the binding views are left alone, while fragment calls and the
 * selection view still update.
 */
package app.ui;

import android.view.View;

import com.teldeto.allsocial.fastsave.R;

import com.google.android.material.tabs.TabLayout;
import ui.layout.DownloadsTabBinding;

public final class TabVisibilityListener implements TabLayout.OnTabSelectedListener {
    public final DownloadsTabFragment fragment;
    /**
     * Optional view shown while a selection is active; it may be null and is checked on each use.
     */
    public final View selectionView;

    public TabVisibilityListener(DownloadsTabFragment downloadsTabFragment, View view) {
        this.fragment = downloadsTabFragment;
        this.selectionView = view;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        final DownloadsTabFragment downloadsTabFragment = this.fragment;
        View fragmentView = downloadsTabFragment.getView();
        if (fragmentView != null) {
            fragmentView.post(new DownloadsTabAction(downloadsTabFragment, 0));
        }
        final DownloadsTabBinding downloadsTabBinding = downloadsTabFragment.binding;
        // A null tab leaves the pager where it is, and the branches below read whatever page is
        // current.
        if (tab != null) {
            if (downloadsTabBinding != null) {
                downloadsTabBinding.viewPager.setCurrentItem(tab.getPosition());
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.viewPager.getCurrentItem();
            }
        }
        // Page 1 carries the wdn_completed title. Delete, select-all, action bar, progress bar,
        // empty view and the selection view all go GONE (8), and the early return skips the
        // overlay hiding at the end.
        if (downloadsTabBinding != null && downloadsTabBinding.viewPager.getCurrentItem() == 1) {
            if (downloadsTabBinding != null) {
                downloadsTabBinding.deleteButton.setVisibility(8);
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.actionBar.setVisibility(8);
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.selectAllButton.setVisibility(8);
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.toolbar.setTitle(downloadsTabFragment.getString(R.string.wdn_completed));
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.progressBar.setVisibility(8);
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.emptyView.setVisibility(8);
            }
            View view = this.selectionView;
            if (view != null) {
                view.setVisibility(8);
            }
            downloadsTabFragment.updateProgressIndicator();
            return;
        }
        // In selection mode the toolbar reads itemCount, a space, then the wdn_selection text,
        // e.g. itemCount 3 gives "3 " plus that text; progress bar, empty view and selection view
        // become VISIBLE (0) and the action bar is hidden.
        if (downloadsTabFragment.isSelectionActive) {
            if (downloadsTabBinding != null) {
                downloadsTabBinding.progressBar.setVisibility(0);
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.emptyView.setVisibility(0);
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.toolbar.setTitle(downloadsTabFragment.itemCount + " " + downloadsTabFragment.getString(R.string.wdn_selection));
            }
            View view2 = this.selectionView;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            if (downloadsTabBinding != null) {
                downloadsTabBinding.actionBar.setVisibility(8);
            }
        } else {
            // Delete and select-all appear only when the stored completedListSize is above 0 and
            // showDelete is true; missing keys read as 0 and false, so they stay hidden, and the
            // action bar is visible either way.
            if (downloadsTabFragment.getPrefs().preferences.getInt("completedListSize", 0) > 0 && downloadsTabFragment.getPrefs().preferences.getBoolean("showDelete", false)) {
                if (downloadsTabBinding != null) {
                    downloadsTabBinding.selectAllButton.setVisibility(0);
                }
                if (downloadsTabBinding != null) {
                    downloadsTabBinding.deleteButton.setVisibility(0);
                }
                if (downloadsTabBinding != null) {
                    downloadsTabBinding.actionBar.setVisibility(0);
                }
            } else {
                if (downloadsTabBinding != null) {
                    downloadsTabBinding.selectAllButton.setVisibility(8);
                }
                if (downloadsTabBinding != null) {
                    downloadsTabBinding.deleteButton.setVisibility(8);
                }
                if (downloadsTabBinding != null) {
                    downloadsTabBinding.actionBar.setVisibility(0);
                }
                View view3 = this.selectionView;
                if (view3 != null) {
                    view3.setVisibility(8);
                }
            }
        }
        // Reached for every page except 1, so the loading overlay is cleared whenever a
        // non-completed page is shown.
        if (downloadsTabBinding != null) {
            downloadsTabBinding.loadingOverlay.setVisibility(8);
        }
        downloadsTabFragment.hideOverlay();
    }

    /**
     * Unselect and reselect do nothing, so reselecting the current tab does not refresh the
     * controls.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
