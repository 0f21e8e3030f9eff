package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.layout.DownloadsTabBinding;

/**
 * The downloads screen's observers; kind picks the stream. 0: the number of finished downloads,
 * kept in "completedListSize" (the tab listener shows delete and select-all only when it is above
 * 0). 1 and 8: a change of the running downloads, which updates the progress icon. 2: the number
 * of selected rows, shown in the title while selecting. 3 and 4: a delete or share of the
 * selection has run, so selection mode ends. 5: list or grid. 6: a refresh, which closes the
 * overlay. 7: the list is empty, so delete and more-options are hidden.
 */
public final class LiveDataObserver implements Function1<Object, Unit> {
    public final DownloadsTabFragment fragment;
    public final int kind;

    public LiveDataObserver(DownloadsTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        DownloadsTabFragment fragment = this.fragment;
        DownloadsTabBinding binding = fragment.binding;
        switch (this.kind) {
            case 0:
                if (value instanceof Integer) {
                    fragment.getPrefs().putInt((Integer) value, "completedListSize");
                }
                return Unit.INSTANCE;
            case 2:
                if (value instanceof Integer) {
                    fragment.itemCount = (Integer) value;
                    if (fragment.isSelectionActive && binding != null && fragment.isAdded()) {
                        binding.toolbar.setTitle(fragment.itemCount + " " + fragment.getString(2132017771));
                    }
                }
                return Unit.INSTANCE;
            case 3:
            case 4:
                if (Boolean.TRUE.equals(value)) {
                    fragment.resetSelection();
                }
                return Unit.INSTANCE;
            case 5:
                if (value instanceof Boolean) {
                    fragment.isGridView = (Boolean) value;
                    fragment.updateGridIcon((Boolean) value);
                }
                return Unit.INSTANCE;
            case 6:
                if (Boolean.TRUE.equals(value)) {
                    fragment.hideOverlay();
                }
                return Unit.INSTANCE;
            case 7:
                if (Boolean.TRUE.equals(value) && binding != null) {
                    binding.icDelete.setVisibility(View.GONE);
                    binding.ivMoreOptions.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            default:
                fragment.updateProgressIndicator();
                return Unit.INSTANCE;
        }
    }
}
