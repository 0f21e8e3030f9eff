package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A selectable image row (layout archive_required): checkbox, thumbnail and size text. Built by
 * MediaAdapter (mode 1, kind 7) and held by ConstraintViewHolder.
 */
public final class ItemViewBinding implements ViewBinding {
  public final int kind;

  public final ConstraintLayout root;

  public final MaterialCheckBox checkbox;

  public final ShapeableImageView thumbnail;

  public final AppCompatTextView size;

  public ItemViewBinding(ConstraintLayout root, MaterialCheckBox checkbox,
      ShapeableImageView thumbnail, AppCompatTextView size, int kind) {
    this.kind = kind;
    this.root = root;
    this.checkbox = checkbox;
    this.thumbnail = thumbnail;
    this.size = size;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
