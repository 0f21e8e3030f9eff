package app.folder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A frame or filter cell of the DP editor (kind 6): its check mark, icon and title; also a
 * suggestion row of the search screen (kind 8: its options icon, site icon and address).
 */
public final class FolderItemBinding implements ViewBinding {
  public final int kind;

  public final View root;

  public final AppCompatImageView check;

  public final ShapeableImageView icon;

  public final AppCompatTextView title;

  public FolderItemBinding(View root, AppCompatImageView check, ShapeableImageView icon,
      AppCompatTextView title, int kind) {
    this.kind = kind;
    this.root = root;
    this.check = check;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
