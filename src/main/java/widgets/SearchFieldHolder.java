/*
 * Finds the browser's address edit text under a given view and keeps it with that view. bind is
 * the entry point, and the constructor stores the one edit text in six fields, so every name reads
 * the same object. bind throws when the view has no child with the urlEditText id.
 */
package widgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.allsocial.fastsave.R;

/**
 * The browser's address field, included in its layout. The browser helpers read the one edit
 * text under several names.
 */
public final class SearchFieldHolder implements ViewBinding {
  public final View root;

  public final AppCompatEditText editText;

  public final AppCompatEditText searchInput;

  public final AppCompatEditText input;

  public final AppCompatEditText urlInput;

  public final AppCompatEditText urlEdit;

  public final AppCompatEditText urlEditText;

  public SearchFieldHolder(View root, AppCompatEditText editText) {
    this.root = root;
    this.editText = editText;
    this.searchInput = editText;
    this.input = editText;
    this.urlInput = editText;
    this.urlEdit = editText;
    this.urlEditText = editText;
  }

  public static SearchFieldHolder bind(View view) {
    AppCompatEditText editText =
        (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.urlEditText);
    // The exception message carries the full resource name of the missing id, so the failing
    // layout can be identified from the log.
    if (editText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.urlEditText)));
    }
    // The root kept is the view passed to bind, not the edit text's parent.
    return new SearchFieldHolder(view, editText);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
