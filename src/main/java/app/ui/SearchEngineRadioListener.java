/*
 * Radio-group listener that maps the checked button id to an engine name and passes it, with the
 * binding, to SettingsFragment.updateEngineSelection.
 */
package app.ui;

import android.widget.RadioGroup;

import ui.layout.EngineRowsBinding;

public final class SearchEngineRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final EngineRowsBinding binding;

    public SearchEngineRadioListener(EngineRowsBinding engineRowsBinding) {
        this.binding = engineRowsBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        EngineRowsBinding binding = this.binding;
        // An id matching none of the three, such as -1 when the selection is cleared, changes
        // nothing.
        if (i == 2131362819) {
            SettingsFragment.updateEngineSelection(binding, "Google");
        } else if (i == 2131362817) {
            SettingsFragment.updateEngineSelection(binding, "Bing");
        } else if (i == 2131362823) {
            SettingsFragment.updateEngineSelection(binding, "Yahoo");
        }
    }
}
