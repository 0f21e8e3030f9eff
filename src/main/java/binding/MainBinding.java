/*
 * Holds the views of either the main screen or a private-video row. Each constructor fills only
 * its own group of fields and leaves the other group null, so a reader must know which kind it
 * holds before using a field. getRoot returns the root that the chosen constructor stored, a
 * ConstraintLayout or a LinearLayout, typed as View.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.checkbox.MaterialCheckBox;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * One holder for two layouts, told apart by kind: 4 the main screen (MainFragment builds it),
 * 6 a private-video row (VideoListAdapter builds it).
 */
public final class MainBinding implements ViewBinding {
  /**
   * Taken from the caller's argument and never checked against the constructor that ran; readers
   * rely on it to know which group of fields is filled.
   */
  public final int kind;

  public final View root;

  // kind 4
  public AnimatedBottomBar bottomBar;

  public ConstraintLayout loadingLayout;

  public FrameLayout fragmentContainer;

  // FragmentAction mounts the private folder in the fragment container.
  public FrameLayout privateContainer;

  public LottieAnimationView progressAnimation;

  public ViewPager2 viewPager;

  public WebView webView;

  // kind 6
  public MaterialCheckBox checkBox;

  public AppCompatImageView selectIcon;

  public AppCompatImageView thumbnail;

  public LottieAnimationView animation;

  public AppCompatTextView sizeView;

  public AppCompatTextView nameView;

  /**
   * Main-screen constructor: every kind-6 field, from checkBox to nameView, stays null.
   */
  public MainBinding(ConstraintLayout root, AnimatedBottomBar bottomBar,
      ConstraintLayout loadingLayout, FrameLayout fragmentContainer,
      LottieAnimationView progressAnimation, ViewPager2 viewPager, WebView webView, int kind) {
    this.kind = kind;
    this.root = root;
    this.bottomBar = bottomBar;
    this.loadingLayout = loadingLayout;
    this.fragmentContainer = fragmentContainer;
    // privateContainer is the same FrameLayout as fragmentContainer, not a separate view, so
    // anything mounted through one shows in the other.
    this.privateContainer = fragmentContainer;
    this.progressAnimation = progressAnimation;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  /**
   * Row constructor: every kind-4 field stays null, privateContainer included.
   */
  public MainBinding(LinearLayout root, MaterialCheckBox checkBox, AppCompatImageView selectIcon,
      AppCompatImageView thumbnail, LottieAnimationView animation, AppCompatTextView sizeView,
      AppCompatTextView nameView, int kind) {
    this.kind = kind;
    this.root = root;
    this.checkBox = checkBox;
    this.selectIcon = selectIcon;
    this.thumbnail = thumbnail;
    this.animation = animation;
    this.sizeView = sizeView;
    this.nameView = nameView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
