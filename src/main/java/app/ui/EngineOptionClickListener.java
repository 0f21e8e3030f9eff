/*
 * Maps a tap on a row of the search-engine sheet to a fixed engine name and passes it, with the
 * shared choice holder, the search screen and the sheet's rows, to
 * MultiActionCallback.selectEngine$lambda$3. Unlike the radio group's listener, it passes the
 * choice on even when that engine is already selected.
 */
package app.ui;

import android.view.View;

import ui.layout.EngineRowsBinding;

/**
 * A row of the search-engine sheet: row 0 picks Google, 1 Bing, 2 Yahoo (stored and shown as
 * selected by MultiActionCallback's selectEngine body).
 */
public final class EngineOptionClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef selectedEngine;
    public final SearchFragment fragment;
    public final EngineRowsBinding binding;
    public final int row;

    public EngineOptionClickListener(kotlin.jvm.internal.Ref.ObjectRef selectedEngine, SearchFragment fragment, EngineRowsBinding binding, int row) {
        this.selectedEngine = selectedEngine;
        this.fragment = fragment;
        this.binding = binding;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        switch (row) {
            case 0:
                MultiActionCallback.selectEngine$lambda$3(selectedEngine, fragment, binding, "Google");
                break;
            case 1:
                MultiActionCallback.selectEngine$lambda$3(selectedEngine, fragment, binding, "Bing");
                break;
            // Any row other than 0 or 1 ends up here, so an out-of-range row also picks Yahoo.
            default:
                MultiActionCallback.selectEngine$lambda$3(selectedEngine, fragment, binding, "Yahoo");
                break;
        }
    }
}
