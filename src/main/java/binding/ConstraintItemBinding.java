package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One holder for the small list rows whose root is a ConstraintLayout with one view that code
 * reads, told apart by kind: 9 a caption category cell (its picture, imageView), 10 a hashtag
 * group row and a browser-language row (their text, textView). Callers cast the view.
 */
public final class ConstraintItemBinding implements ViewBinding {
  public final int kind;

  public final ConstraintLayout root;

  public View imageView;

  public View textView;

  public ConstraintItemBinding(int kind, ConstraintLayout root, View view) {
    this.kind = kind;
    this.root = root;
    if (kind == 9) {
      imageView = view;
    } else {
      textView = view;
    }
  }

  /**
   * The browser-language row (a bullet and its text): the same holder, a second constructor.
   */
  public ConstraintItemBinding(int kind, ConstraintLayout root, View textView, boolean bullet) {
    this.kind = kind;
    this.root = root;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
