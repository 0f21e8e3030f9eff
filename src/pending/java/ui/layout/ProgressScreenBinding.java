package ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.dpcreater.view.MaskableFrameLayout;

/**
 * Holds the views of one layout. All 31 fields are final and assigned only by the constructor.
 */
public final class ProgressScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView backImage;

  public final ConstraintLayout contentLayout;

  public final FrameLayout bannerAds;

  public final AppCompatImageView actionImage;

  public final AppCompatImageView closeImage;

  public final AppCompatImageView copyImage;

  public final AppCompatImageView iconImage;

  public final AppCompatImageView templateImage;

  public final AppCompatImageView lockedImage;

  public final AppCompatImageView moreImage;

  public final LinearLayout actionBar;

  public final LinearLayout bottomBar;

  public final LinearLayout toolsLayout;

  public final LinearLayout optionsLayout;

  public final LottieAnimationView loadingAnimation;

  public final AppCompatImageView connectedImage;

  public final MaskableFrameLayout selectormask;

  public final ProgressBar loadingProgress;

  public final RecyclerView homeList;

  public final RecyclerView itemList;

  public final RelativeLayout bottomLayout;

  public final RelativeLayout headerLayout;

  public final RelativeLayout footerLayout;

  public final AppCompatSeekBar seekBar;

  public final AppCompatTextView actionText;

  public final AppCompatTextView closeText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView countText;

  public final MaterialButton actionButton;

  /**
   * Arguments map to fields by position. Many neighbours share a type: seven image views from
   * actionImage to moreImage, four LinearLayouts, three RelativeLayouts and five text views.
   * Swapping two of them still compiles but binds the wrong view.
   */
  public ProgressScreenBinding(ConstraintLayout root, AppCompatImageView backImage,
      ConstraintLayout contentLayout, FrameLayout bannerAds, AppCompatImageView actionImage,
      AppCompatImageView closeImage, AppCompatImageView copyImage, AppCompatImageView iconImage,
      AppCompatImageView templateImage, AppCompatImageView lockedImage, AppCompatImageView moreImage,
      LinearLayout actionBar, LinearLayout bottomBar, LinearLayout toolsLayout,
      LinearLayout optionsLayout, LottieAnimationView loadingAnimation,
      AppCompatImageView connectedImage, MaskableFrameLayout selectormask, ProgressBar loadingProgress,
      RecyclerView homeList, RecyclerView itemList, RelativeLayout bottomLayout,
      RelativeLayout headerLayout, RelativeLayout footerLayout, AppCompatSeekBar seekBar,
      AppCompatTextView actionText, AppCompatTextView closeText, AppCompatTextView timeText,
      AppCompatTextView titleText, AppCompatTextView countText, MaterialButton actionButton) {
    // No argument is checked for null. A null is only noticed when that field is used.
    this.root = root;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.bannerAds = bannerAds;
    this.actionImage = actionImage;
    this.closeImage = closeImage;
    this.copyImage = copyImage;
    this.iconImage = iconImage;
    this.templateImage = templateImage;
    this.lockedImage = lockedImage;
    this.moreImage = moreImage;
    this.actionBar = actionBar;
    this.bottomBar = bottomBar;
    this.toolsLayout = toolsLayout;
    this.optionsLayout = optionsLayout;
    this.loadingAnimation = loadingAnimation;
    this.connectedImage = connectedImage;
    this.selectormask = selectormask;
    this.loadingProgress = loadingProgress;
    this.homeList = homeList;
    this.itemList = itemList;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.seekBar = seekBar;
    this.actionText = actionText;
    this.closeText = closeText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.countText = countText;
    this.actionButton = actionButton;
  }

  /**
   * Returns the constructor's first argument. This binding has a single layout and no kind field.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
