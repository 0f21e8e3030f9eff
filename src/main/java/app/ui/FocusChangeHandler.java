/*
 * Reacts to focus changes of search fields on several screens, with kind choosing which type the
 * target is cast to. Kinds 0 and 3 copy the focus flag into a fragment field. Kind 1 manages the
 * browser's address field and popup. Kind 2 sets a static flag shared across SearchFragment
 * instances and hides the popup when focus is lost.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.datepicker.DateSelector;

import ui.layout.BrowserBinding;
import widgets.SearchFieldHolder;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Cast to VideoListFragment, BrowserFragment, SearchFragment or SearchResultsFragment
     * according to kind. A mismatched pair throws ClassCastException on the first focus change.
     */
    public final Object target;

    public FocusChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ((VideoListFragment) this.target).searchOpen = hasFocus;
                return;
            case 1:
                BrowserFragment browserFragment = (BrowserFragment) this.target;
                // On focus loss the popup is dismissed, and an empty field gets the start URL back
                // and makes it the initial URL again. Gaining focus only marks the popup open.
                if (!hasFocus) {
                    browserFragment.dismissPopup();
                    BrowserBinding browserBinding = browserFragment.binding;
                    SearchFieldHolder searchFieldHolder;
                    AppCompatEditText appCompatEditText;
                    Editable text;
                    String query;
                    // A null anywhere along the binding, field, edit text or text chain counts as
                    // empty text.
                    if (browserBinding == null || (searchFieldHolder = browserBinding.searchField) == null || (appCompatEditText = (AppCompatEditText) searchFieldHolder.editText) == null || (text = appCompatEditText.getText()) == null || (query = text.toString()) == null) {
                        query = "";
                    }
                    if (query.length() == 0) {
                        String str = browserFragment.startUrl;
                        // With no start URL, an empty field is left as it is.
                        if (str != null) {
                            BrowserBinding browserBinding2 = browserFragment.binding;
                            if (browserBinding2 != null) {
                                SearchFieldHolder searchField = browserBinding2.searchField;
                                if (searchField != null) {
                                    TextView editText = (AppCompatEditText) searchField.editText;
                                    if (editText != null) {
                                        editText.setText(str);
                                    }
                                }
                            }
                            browserFragment.initialUrl = browserFragment.startUrl;
                        }
                    }
                } else {
                    browserFragment.popupOpen = true;
                }
                return;
            case 2:
                SearchFragment searchFragment = (SearchFragment) this.target;
                // getClass only forces a NullPointerException when the target is null.
                searchFragment.getClass();
                // The flag is static, so every SearchFragment shares it, and it is set before the
                // popup is hidden.
                SearchFragment.searchFocused = hasFocus;
                if (!hasFocus) {
                    searchFragment.hidePopup();
                }
                return;
            case 3:
                ((SearchResultsFragment) this.target).searchPending = hasFocus;
                return;
            // Kinds 4, 5 and the default were Material's date-range and text-field end-icon
            // focus listeners (R8-merged library code with no public API); nothing builds them, so
            // they were cut down to nothing.
            default:
                return;
        }
    }
}
