/*
 * Click handler that calls SettingsFragment.updateEngineSelection with the same engine-rows
 * binding. It passes "Google" for mode 0, "Bing" for mode 1 and "Yahoo" for any other mode.
 */
package app.ui;

import android.view.View;

import ui.layout.EngineRowsBinding;

public final class SearchEngineClickListener implements View.OnClickListener {
    public final int mode;
    public final EngineRowsBinding binding;

    public SearchEngineClickListener(EngineRowsBinding engineRowsBinding, int mode) {
        this.mode = mode;
        this.binding = engineRowsBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SettingsFragment.updateEngineSelection(this.binding, "Google");
                return;
            case 1:
                SettingsFragment.updateEngineSelection(this.binding, "Bing");
                return;
            default:
                SettingsFragment.updateEngineSelection(this.binding, "Yahoo");
                return;
        }
    }
}
