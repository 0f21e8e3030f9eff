/*
 * Click listener for the downloads tab that enters or leaves selection mode, depending on mode.
 * Mode 0 saves selection as true in prefs and marks the fragment as selecting. It hides the
 * default, secondary and search actions, shows the selection actions and the done button, titles
 * the toolbar with a zero count and sets selectionVisible to true. Any other mode saves selection
 * as false, hides the default actions, calls resetSelection and hides the held view. Both paths
 * add one to the shared click counter first.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ads.SharedState;
import ui.layout.DownloadsTabBinding;

public final class SelectionClickListener implements View.OnClickListener {
    public final DownloadsTabFragment fragment;
    public final int mode;
    /**
     * Extra view that is shown on entering selection and hidden on leaving it; it may be null in
     * mode 0 but not in the other mode.
     */
    public final View view;

    public SelectionClickListener(DownloadsTabFragment downloadsTabFragment, View view2, int i) {
        this.mode = i;
        this.fragment = downloadsTabFragment;
        this.view = view2;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // A plain static increment; both branches do it before any other step.
                SharedState.clickCount++;
                DownloadsTabFragment downloadsTabFragment2 = this.fragment;
                downloadsTabFragment2.getPrefs().putBoolean("selection", true);
                // Set before any view is touched, so the flag changes even when the binding is
                // null.
                downloadsTabFragment2.isSelectionActive = true;
                DownloadsTabBinding downloadsTabBinding = downloadsTabFragment2.binding;
                // Each view is null-checked on its own, so a missing binding or view skips only
                // that step; 8 is View.GONE and 0 is View.VISIBLE.
                if (downloadsTabBinding != null) {
                    View defaultActions = downloadsTabBinding.defaultActions;
                    if (defaultActions != null) {
                        defaultActions.setVisibility(8);
                    }
                }
                DownloadsTabBinding downloadsTabBinding2 = downloadsTabFragment2.binding;
                if (downloadsTabBinding2 != null) {
                    View secondaryActions = downloadsTabBinding2.secondaryActions;
                    if (secondaryActions != null) {
                        secondaryActions.setVisibility(8);
                    }
                }
                DownloadsTabBinding downloadsTabBinding3 = downloadsTabFragment2.binding;
                if (downloadsTabBinding3 != null) {
                    View selectionActions = downloadsTabBinding3.selectionActions;
                    if (selectionActions != null) {
                        selectionActions.setVisibility(0);
                    }
                }
                DownloadsTabBinding downloadsTabBinding4 = downloadsTabFragment2.binding;
                if (downloadsTabBinding4 != null) {
                    View doneButton = downloadsTabBinding4.doneButton;
                    if (doneButton != null) {
                        doneButton.setVisibility(0);
                    }
                }
                DownloadsTabBinding downloadsTabBinding5 = downloadsTabFragment2.binding;
                if (downloadsTabBinding5 != null) {
                    View searchAction = downloadsTabBinding5.searchAction;
                    if (searchAction != null) {
                        searchAction.setVisibility(8);
                    }
                }
                DownloadsTabBinding downloadsTabBinding6 = downloadsTabFragment2.binding;
                if (downloadsTabBinding6 != null) {
                    Toolbar toolbar = downloadsTabBinding6.toolbar;
                    if (toolbar != null) {
                        // The count starts at zero because nothing is selected yet; the rest of
                        // the title comes from a string resource.
                        toolbar.setTitle("0 " + downloadsTabFragment2.getString(2132017771));
                    }
                }
                // Set after all view changes and whether or not the binding exists.
                downloadsTabFragment2.getViewModel().selectionVisible.setValue(Boolean.TRUE);
                View view2 = this.view;
                if (view2 != null) {
                    view2.setVisibility(0);
                    return;
                }
                return;
            default:
                SharedState.clickCount++;
                DownloadsTabFragment downloadsTabFragment3 = this.fragment;
                downloadsTabFragment3.getPrefs().putBoolean("selection", false);
                // If the wrapper's sharedPreferences field is null, the else branch runs.
                SharedPreferences shared = downloadsTabFragment3.getPrefs().sharedPreferences;
                // Both branches hide the default actions
                if (shared != null && shared.getBoolean("showDelete", false)) {
                    DownloadsTabBinding downloadsTabBinding7 = downloadsTabFragment3.binding;
                    if (downloadsTabBinding7 != null) {
                        View defaultActions = downloadsTabBinding7.defaultActions;
                        if (defaultActions != null) {
                            defaultActions.setVisibility(8);
                        }
                    }
                } else {
                    DownloadsTabBinding downloadsTabBinding8 = downloadsTabFragment3.binding;
                    if (downloadsTabBinding8 != null) {
                        View defaultActions = downloadsTabBinding8.defaultActions;
                        if (defaultActions != null) {
                            defaultActions.setVisibility(8);
                        }
                    }
                }
                // resetSelection runs before the held view is hidden.
                downloadsTabFragment3.resetSelection();
                // This branch needs a non-null view; a null one throws here, after prefs and
                // resetSelection have already been updated.
                this.view.setVisibility(8);
                return;
        }
    }
}
