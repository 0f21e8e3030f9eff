/*
 * Holds the root, icon and label views of one grid cell found by the caller, plus a kind number
 * stored exactly as passed.
 */
package ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A home grid cell (kind 2): the site icon and its name.
 */
public final class ItemBinding implements ViewBinding {
  public final int kind;

  public final ConstraintLayout root;

  public final AppCompatImageView thumbnail;

  public final AppCompatTextView title;

  /**
   * Nothing checks kind's value or the views for null; getRoot returns root widened to View.
   */
  public ItemBinding(ConstraintLayout root, AppCompatImageView thumbnail, AppCompatTextView title,
      int kind) {
    this.kind = kind;
    this.root = root;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
