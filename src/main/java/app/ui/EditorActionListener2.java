/*
 * Handles the keyboard action key for one of two fragments chosen by actionType, reading the text
 * from the fragment's binding at the moment the key is pressed.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import ui.layout.BrowserBinding;
import ui.layout.ToolbarScreenBinding;

/**
 * IME action listener for the engine/URL query input.
 *
 * <p>type 0 = {@link BrowserFragment}: search/navigate on Enter, dismiss popup.
 * any other type = {@link SearchFragment}: read query, dismiss popup, handle the input and,
 * while tabs or the web view are showing, post a delayed follow-up.
 */
public final class EditorActionListener2 implements TextView.OnEditorActionListener {

    public final int actionType;
    public final Fragment fragment;

    public EditorActionListener2(Fragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // actionId and event are ignored. Both branches return true, so every editor action is
        // consumed.
        switch (actionType) {
            case 0:
                // The cast fails unless the fragment is a BrowserFragment. query stays null when
                // the binding, search field, edit text or its text is null, and searchOrNavigate
                // still receives that null.
                BrowserFragment c = (BrowserFragment) this.fragment;
                BrowserBinding binding = c.binding;
                String query = null;
                if (binding != null
                        && (binding.searchField) != null
                        && (((AppCompatEditText) (binding.searchField).editText)) != null) {
                    Editable text = ((AppCompatEditText) (binding.searchField).editText).getText();
                    if (text != null) query = text.toString();
                }
                c.searchOrNavigate(query);
                c.popupOpen = false;
                c.dismissPopup();
                return true;
            default:
                SearchFragment d = (SearchFragment) this.fragment;
                ToolbarScreenBinding toolbarBinding = d.binding;
                // String.valueOf turns a null binding or null text into the string "null", and
                // that string is what handleInput receives.
                String input = String.valueOf(toolbarBinding != null ? ((AppCompatEditText) toolbarBinding.queryInput).getText() : null);
                d.hidePopup();
                d.handleInput(input);
                // The follow-up, DelayedFlagReset kind 1 after 500 ms, is posted only if tabs or
                // the web view are showing at the time of the action.
                if (d.isShowingTabs || SearchFragment.isWebViewOpen) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedFlagReset(d, 1), 500L);
                }
                return true;
        }
    }
}
