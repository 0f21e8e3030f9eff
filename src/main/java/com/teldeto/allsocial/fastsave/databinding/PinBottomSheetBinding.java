/*
 * Inflates the PIN sheet layout and checks that both required views exist before building the
 * holder. If one is missing, it throws with that view's resource name instead of returning a
 * partly filled holder.
 */
package com.teldeto.allsocial.fastsave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.R;

/**
 * The private folder's "your PIN" sheet: the text that shows the PIN and the button that closes it.
 */
public final class PinBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView tvWarning;

  public final MaterialButton submit;

  public PinBottomSheetBinding(ConstraintLayout root, AppCompatTextView tvWarning,
      MaterialButton submit) {
    this.root = root;
    this.tvWarning = tvWarning;
    this.submit = submit;
  }

  public static PinBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so that view is the layout's own root, not the parent. Attaching
    // is done by hand below, so parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.pin_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // id is set before each lookup, so the exception names the view that was actually missing.
    int id = R.id.tvWarning;
    AppCompatTextView tvWarning = ViewBindings.findChildViewById(view, id);
    if (tvWarning != null) {
      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(view, id);
      if (submit != null) {
        // The cast assumes the layout's root is a ConstraintLayout.
        return new PinBottomSheetBinding((ConstraintLayout) view, tvWarning, submit);
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
