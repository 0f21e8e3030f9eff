package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * A quality row of the download sheets (kind 5): the row itself is both root and container, and
 * label shows the resolution. The second text is looked up by the caller but not read back.
 */
public final class LinearItemBinding implements ViewBinding {
  public final int kind;

  public final LinearLayout root;

  public final LinearLayout container;

  public final AppCompatTextView label;

  public final AppCompatTextView sizeText;

  public LinearItemBinding(LinearLayout root, LinearLayout container, AppCompatTextView label,
      AppCompatTextView sizeText, int kind) {
    this.kind = kind;
    this.root = root;
    this.container = container;
    this.label = label;
    this.sizeText = sizeText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
