package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.allsocial.fastsave.R;

/**
 * An app view-binding holder that R8 moved into this package: a root (u) and up to six views
 * (v, w, x, y, z, A), one class for several layouts. kind tells which: 0 onboarding, 1 the rename
 * dialog, 3 captions, 6 bookmark rows, 7 tab rows. Callers cast each field to the view it holds
 * in their layout.
 */
public final class p1 implements ViewBinding {
  public final int kind;

  public final View u;

  public final View v;

  public final View w;

  public final View x;

  public final View y;

  public final View z;

  public final View A;

  /**
   * Every kind but onboarding: the views are stored in argument order.
   */
  public p1(View u, View v, View w, View x, View y, View z, View A, int kind) {
    this.kind = kind;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
  }

  /**
   * kind 0, onboarding: finish button, next button, ad frame, tabs, skip text and pager. The
   * skip text is stored in w, not in argument order.
   */
  public p1(View u, View v, View x, View y, View z, View w, View A) {
    this(u, v, w, x, y, z, A, 0);
  }

  /**
   * Inflates the rename dialog (kind 1): u its root, w the save button, x the name field and y
   * the clear icon.
   */
  public static p1 d(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.rename_dialog, null, false);
    int id = R.id.saveButton;
    View button = ViewBindings.findChildViewById(view, id);
    if (button != null) {
      id = R.id.nameInput;
      View input = ViewBindings.findChildViewById(view, id);
      if (input != null) {
        id = R.id.clearIcon;
        View clear = ViewBindings.findChildViewById(view, id);
        if (clear != null) {
          return new p1((ConstraintLayout) view, null, button, input, clear, null, null, 1);
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public View getRoot() {
    return u;
  }
}
