/*
 * Inflates bottom_sheet without a parent, checks that its three child views exist, and wraps them.
 * The two factories differ only in the kind they store. The constructor fills every alias from one
 * of three arguments, so the choice of alias never changes which view is used.
 */
package ui.layout;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.R;

/**
 * A two-button question sheet: a title (often a file name), a confirming and a cancelling button.
 * kind 0 is built by inflate, kind 1 (the private folder's delete question) by inflateConfirm;
 * both use the same layout. Its callers name the three views differently; each name is a field
 * holding the same view.
 */
public final class BottomSheetBinding implements ViewBinding {
  public final int kind;

  public final ConstraintLayout root;

  public final AppCompatTextView title;

  public final AppCompatTextView titleText;

  public final AppCompatTextView fileNameText;

  public final MaterialButton confirmButton;

  public final MaterialButton button1;

  public final MaterialButton primaryButton;

  public final MaterialButton deleteButton;

  public final MaterialButton optionButton1;

  public final MaterialButton cancelButton;

  public final MaterialButton button2;

  public final MaterialButton secondaryButton;

  public final MaterialButton optionButton2;

  /**
   * getRoot later returns root, the layout's top view.
   */
  public BottomSheetBinding(ConstraintLayout root, AppCompatTextView title,
      MaterialButton confirmButton, MaterialButton cancelButton, int kind) {
    this.kind = kind;
    this.root = root;
    this.title = title;
    this.titleText = title;
    this.fileNameText = title;
    this.confirmButton = confirmButton;
    this.button1 = confirmButton;
    this.primaryButton = confirmButton;
    this.deleteButton = confirmButton;
    this.optionButton1 = confirmButton;
    this.cancelButton = cancelButton;
    this.button2 = cancelButton;
    this.secondaryButton = cancelButton;
    this.optionButton2 = cancelButton;
  }

  public static BottomSheetBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied, so whichever
    // sheet or dialog hosts the view decides its sizing.
    return bind(inflater.inflate(R.layout.bottom_sheet, null, false), 0);
  }

  public static BottomSheetBinding inflateConfirm(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.bottom_sheet, null, false), 1);
  }

  /**
   * The first missing view throws, naming its id.
   */
  private static BottomSheetBinding bind(View view, int kind) {
    // id is set before each lookup, so on failure it names the view that was missing. For example,
    // if title and confirmButton are found but cancelButton is not, the message names
    // cancelButton.
    int id = R.id.title;
    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
    if (title != null) {
      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (confirmButton != null) {
        id = R.id.cancelButton;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
          // The cast expects the layout's root to be a ConstraintLayout; any other root type
          // throws ClassCastException.
          return new BottomSheetBinding((ConstraintLayout) view, title, confirmButton,
              cancelButton, kind);
        }
      }
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
