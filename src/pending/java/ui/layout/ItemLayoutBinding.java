package ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The two constructors differ only in whether list or layout comes sixth. kind records which one
 * built the instance.
 */
public final class ItemLayoutBinding implements ViewBinding {
  public final int kind;
  public final ConstraintLayout root;
  public final ConstraintLayout container;
  public final FrameLayout frame;
  public final AppCompatImageView icon;
  public final LottieAnimationView animation;
  public final RelativeLayout layout;
  public final RecyclerView list;

  public ItemLayoutBinding(ConstraintLayout root, ConstraintLayout container, FrameLayout frame,
      AppCompatImageView icon, LottieAnimationView animation, RecyclerView list,
      RelativeLayout layout) {
    this.kind = 1;
    this.root = root;
    this.container = container;
    this.frame = frame;
    this.icon = icon;
    this.animation = animation;
    this.list = list;
    this.layout = layout;
  }

  @Override
  public final View getRoot() {
    // Both kinds return the same root, so kind never changes the result.
    switch (kind) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  /**
   * kind 0 takes layout before list, unlike the constructor above, so the argument order must
   * match this signature.
   */
  public ItemLayoutBinding(ConstraintLayout root, ConstraintLayout container, FrameLayout frame,
      AppCompatImageView icon, LottieAnimationView animation, RelativeLayout layout,
      RecyclerView list) {
    this.kind = 0;
    this.root = root;
    this.container = container;
    this.frame = frame;
    this.icon = icon;
    this.animation = animation;
    this.layout = layout;
    this.list = list;
  }
}
