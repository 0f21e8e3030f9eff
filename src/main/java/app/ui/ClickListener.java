package app.ui;

import android.content.SharedPreferences;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;

import ads.DownloadUtils;
import ads.SharedState;
import app.instagram.DownloadViewModel;
import ui.layout.DownloadsTabBinding;

/**
 * The toolbar controls of the downloads screen; kind picks the control. 0 (icViewStyle, shown
 * while downloads run): pauses every running download, or resumes them when they are paused.
 * 1 (select-all box): selects or clears every row of the shown page. 2 (the overlay's box):
 * closes the overlay. 3 (ivMoreOptions, which shows the layout icon): the finished list's options
 * menu: list or grid (kept in "isGridView"), oldest or newest first (kept in "ASC_Sorting"), and
 * the site shown (the list keeps it in "sorting_site"), and the search of the finished downloads
 * ("loadSearch"), and the private folder ("showPrivateFolder"). 4 (share/selection
 * action): confirms the action on the selected downloads.
 */
public final class ClickListener implements View.OnClickListener {
    public final DownloadsTabFragment fragment;
    public final int kind;

    public ClickListener(DownloadsTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SharedState.clickCount++;
        DownloadsTabFragment fragment = this.fragment;
        DownloadViewModel viewModel = fragment.getViewModel();
        switch (this.kind) {
            case 0: {
                boolean paused = Boolean.TRUE.equals(viewModel.pausedState.getValue());
                viewModel.listEvents.postValue(!paused);
                viewModel.pausedState.postValue(!paused);
                return;
            }
            case 1: {
                DownloadsTabBinding binding = fragment.binding;
                boolean checked = binding != null && binding.cbSelectAll.isChecked();
                viewModel.selectAllLiveData.postValue(checked);
                return;
            }
            case 2:
                fragment.hideOverlay();
                return;
            case 3: {
                // The finished list's options: list or grid, the order, and the site shown.
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.getMenu().add(0, 1, 0, fragment.isGridView ? R.string.menu_list_view : R.string.menu_grid_view);
                SharedPreferences prefs = fragment.getPrefs().sharedPreferences;
                boolean ascending = prefs != null && prefs.getBoolean("ASC_Sorting", false);
                menu.getMenu().add(0, 2, 0, ascending ? R.string.menu_newest_first : R.string.menu_oldest_first);
                SubMenu sites = menu.getMenu().addSubMenu(0, 3, 0, R.string.menu_site);
                sites.add(0, 4, 0, "All");
                for (String site : view.getResources().getStringArray(R.array.download_sites)) {
                    sites.add(0, 4, 0, site);
                }
                menu.getMenu().add(0, 5, 0, R.string.menu_search);
                menu.getMenu().add(0, 6, 0, R.string.privayyLock);
                menu.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case 1: {
                            boolean grid = !fragment.isGridView;
                            fragment.isGridView = grid;
                            fragment.getPrefs().putBoolean("isGridView", grid);
                            fragment.updateGridIcon(grid);
                            viewModel.viewModeChanged.postValue(grid);
                            return true;
                        }
                        case 2:
                            fragment.getPrefs().putBoolean("ASC_Sorting", !ascending);
                            viewModel.platformFilter.postValue(!ascending);
                            return true;
                        case 4:
                            viewModel.sortChanged.postValue(String.valueOf(item.getTitle()));
                            return true;
                        case 5: {
                            // The search over the finished downloads opens above the pages, as
                            // the other "load…" screens do; back closes it (NavigationTask 24).
                            FrameLayout container = fragment.requireActivity().findViewById(R.id.fragmentContainer);
                            container.setVisibility(View.VISIBLE);
                            DownloadUtils.loadWebFragment((AppCompatActivity) fragment.requireActivity(), container, new SearchResultsFragment(), true, "search", "loadSearch");
                            return true;
                        }
                        case 6:
                            // The private folder: the request the finished page reads
                            // (CompletedFragmentRunnable 3), which opens it behind its PIN.
                            fragment.getPrefs().putBoolean("showPrivateFolder", true);
                            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                                if (page instanceof CompletedFragment) {
                                    new CompletedFragmentRunnable((CompletedFragment) page, 3).run();
                                }
                            }
                            return true;
                        default:
                            return false;
                    }
                });
                menu.show();
                return;
            }
            default:
                viewModel.clearSelection.postValue(Boolean.TRUE);
                return;
        }
    }
}
