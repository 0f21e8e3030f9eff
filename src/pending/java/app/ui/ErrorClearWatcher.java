/*
 * Clears the error on one field of a LoginFormBinding as soon as that field's text changes, and
 * `index` picks the field. Only onTextChanged acts; the other two TextWatcher callbacks do
 * nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import ui.layout.LoginFormBinding;

public final class ErrorClearWatcher implements TextWatcher {
    public final LoginFormBinding form;
    /**
     * 0 is the name field, 1 email, 2 password, 3 phone, and any other value the URL field.
     */
    public final int index;

    public ErrorClearWatcher(LoginFormBinding formVal, int idxVal) {
        this.index = idxVal;
        this.form = formVal;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editableText) {
        // Nothing happens after the edit, since the error was already cleared in onTextChanged.
        int index = this.index;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence c, int start, int count, int after) {
        int index = this.index;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence c, int start, int before, int count) {

        // Clearing runs on every change, including deletions, so an error message disappears at
        // the first edit of its field.
        switch (this.index) {
            case 0:
            this.form.nameInput.setError(null);
            break;
            case 1:
            this.form.emailInput.setError(null);
            break;
            case 2:
            this.form.passwordInput.setError(null);
            break;
            case 3:
            this.form.phoneInput.setError(null);
            break;
            default:
            this.form.urlInput.setError(null);
            break;
        }
    }

    private void validateName(Editable editableText) {

    }

    private void validateEmail(Editable editableText) {

    }

    private void validatePassword(Editable editableText) {

    }

    private void validatePhone(Editable editableText) {

    }

    private void validateUrl(Editable editableText) {

    }

    private void onTextEditedE(int start, int before, int count, CharSequence charSequence) {

    }

    private void onTextEditedB(int start, int before, int count, CharSequence charSequence) {

    }

    private void onTextEditedC(int start, int before, int count, CharSequence charSequence) {

    }

    private void onTextEditedD(int start, int before, int count, CharSequence charSequence) {

    }

    private void onTextEditedA(int start, int before, int count, CharSequence charSequence) {

    }
}
