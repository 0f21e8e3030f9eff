package app.ui;

import android.view.View;

import ads.SharedState;
import app.instagram.DownloadViewModel;
import ui.layout.DownloadsTabBinding;

/**
 * The toolbar controls of the downloads screen; kind picks the control. 0 (icViewStyle, shown
 * while downloads run): pauses every running download, or resumes them when they are paused.
 * 1 (select-all box): selects or clears every row of the shown page. 2 (the overlay's box):
 * closes the overlay. 3 (ivMoreOptions, which shows the layout icon): switches the finished
 * downloads between list and grid and keeps the choice in "isGridView". 4 (share/selection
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
                boolean grid = !fragment.isGridView;
                fragment.isGridView = grid;
                fragment.getPrefs().putBoolean("isGridView", grid);
                fragment.updateGridIcon(grid);
                viewModel.viewModeChanged.postValue(grid);
                return;
            }
            default:
                viewModel.clearSelection.postValue(Boolean.TRUE);
                return;
        }
    }
}
