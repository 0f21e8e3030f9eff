package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the one-line input dialog: its root and the text field that gets focus and the
 * keyboard when the dialog opens (app.dispatch2.ActionRunnable kind 8).
 */
public final class InputDialogBinding implements ViewBinding {
  public final View rootView;

  public final View inputField;

  public InputDialogBinding(View rootView, View inputField) {
    this.rootView = rootView;
    this.inputField = inputField;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
