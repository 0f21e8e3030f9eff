/*
 * Gathers the views of one screen layout so callers reach them as fields: root, content layout, ad
 * container, back button, loading animation, empty view and list. Both constructors fill every
 * final field and then copy contentLayout into loadingLayout and loadingAnimation into
 * animationView, so either name reaches the same view. getRoot returns root whichever constructor
 * ran.
 */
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
 * The two constructors differ only in whether recyclerView or emptyView comes sixth. kind records
 * which one built the instance.
 */
public final class ItemLayoutBinding implements ViewBinding {
  /**
   * Set to 1 by the constructor that takes recyclerView sixth and to 0 by the one that takes
   * emptyView sixth; getRoot switches on it, but both branches return root.
   */
  public final int kind;
  public final ConstraintLayout root;
  public final ConstraintLayout contentLayout;
  public final FrameLayout adContainer;
  public final AppCompatImageView backButton;
  public final LottieAnimationView loadingAnimation;
  public final RelativeLayout emptyView;
  public final RecyclerView recyclerView;
  // The names ActivityHashTag and ActivityBio read for contentLayout and loadingAnimation.
  public final ConstraintLayout loadingLayout;
  /**
   * Same object as loadingAnimation, assigned in both constructors; it is never a separate view.
   */
  public final LottieAnimationView animationView;

  public ItemLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout, FrameLayout adContainer,
      AppCompatImageView backButton, LottieAnimationView loadingAnimation, RecyclerView recyclerView,
      RelativeLayout emptyView) {
    this.kind = 1;
    this.root = root;
    this.contentLayout = contentLayout;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.loadingAnimation = loadingAnimation;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    // loadingLayout and contentLayout refer to one ConstraintLayout, so hiding or changing it
    // through either field affects both.
    this.loadingLayout = contentLayout;
    this.animationView = loadingAnimation;
  }

  @Override
  public final View getRoot() {
    switch (kind) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  /**
   * kind 0 takes emptyView before recyclerView, unlike the constructor above, so the argument order
   * must match this signature.
   */
  public ItemLayoutBinding(ConstraintLayout root, ConstraintLayout contentLayout, FrameLayout adContainer,
      AppCompatImageView backButton, LottieAnimationView loadingAnimation, RelativeLayout emptyView,
      RecyclerView recyclerView) {
    this.kind = 0;
    this.root = root;
    this.contentLayout = contentLayout;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.loadingAnimation = loadingAnimation;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.loadingLayout = contentLayout;
    this.animationView = loadingAnimation;
  }
}
