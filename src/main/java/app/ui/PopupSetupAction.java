/*
 * Receives a popup window and its RecyclerView, wires the list to the BrowserFragment's adapter
 * and touch handling, and shows the popup under the search input. The list is kept in the static
 * BrowserFragment.resultsList, so every fragment instance shares it, and each setup step reads it
 * back from there.
 */
package app.ui;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.RecyclerTouchListener;
import app.settings.SettingsParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.BrowserBinding;

public final class PopupSetupAction implements Function2 {
    public final BrowserFragment viewModel;
    public final Activity activity;

    public PopupSetupAction(BrowserFragment viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object popupArg, Object listArg) {
        PopupWindow locPopup = (PopupWindow) popupArg;
        RecyclerView locList = (RecyclerView) listArg;

        Intrinsics.checkNotNullParameter(locPopup, "p1");
        Intrinsics.checkNotNullParameter(locList, "p2");

        // The fragment keeps the popup so it can be reached after this call returns.
        viewModel.popupWindow = locPopup;

        BrowserFragment.resultsList = locList;
        locList.getAdapter();

        RecyclerView resultsList = BrowserFragment.resultsList;
        if (resultsList != null) {
            // A span count of 1 gives a single-column list.
            GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 1);
            resultsList.setLayoutManager(layoutManager);
        }

        resultsList = BrowserFragment.resultsList;
        if (resultsList != null) {
            resultsList.setAdapter(this.viewModel.listAdapter);
        }

        resultsList = BrowserFragment.resultsList;
        if (resultsList != null) {
            // The SettingsParser built with the fragment and 17 receives the item taps that
            // RecyclerTouchListener detects.
            SettingsParser onClickLocalRef = new SettingsParser(this.viewModel, 17);
            RecyclerTouchListener touchListener = new RecyclerTouchListener(this.activity, resultsList, onClickLocalRef);
            resultsList.addOnItemTouchListener(touchListener);
        }

        PopupWindow popupWindow = viewModel.popupWindow;
        if (popupWindow != null) {
            BrowserBinding binding = this.viewModel.binding;
            AppCompatEditText editTextInput = binding != null ? (AppCompatEditText) binding.searchLayout.searchInput : null;
            // The popup drops 15 pixels below the search input, with no horizontal shift.
            popupWindow.showAsDropDown(editTextInput, 0, 15);
        }
        return Unit.INSTANCE;
    }

}
