package ui.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of one tab-and-pager layout. All 17 fields are final and set only in the
 * constructor.
 */
public final class TabPagerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TabLayout tabLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView countText;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView backImage;

  public final AppCompatImageView searchImage;

  public final AppCompatImageView adsBtn;

  public final AppCompatImageView fbBtn;

  public final AppCompatImageView iGBtn;

  public final LinearLayout bottomLayout;

  public final LinearLayout railView;

  public final LinearLayout scaleView;

  public final LinearLayout menuLayout;

  public final AppCompatImageView moreImage;

  public final MaterialButton actionButton;

  public final ViewPager viewPager;

  /**
   * Arguments map by position. Five AppCompatImageViews, backImage to iGBtn, and four
   * LinearLayouts sit side by side, so a swap still compiles but binds the wrong view.
   */
  public TabPagerBinding(ConstraintLayout root, TabLayout tabLayout, AppCompatTextView titleText,
      AppCompatTextView countText, ConstraintLayout contentLayout, AppCompatImageView backImage,
      AppCompatImageView searchImage, AppCompatImageView adsBtn, AppCompatImageView fbBtn,
      AppCompatImageView iGBtn, LinearLayout bottomLayout, LinearLayout railView,
      LinearLayout scaleView, LinearLayout menuLayout, AppCompatImageView moreImage,
      MaterialButton actionButton, ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.adsBtn = adsBtn;
    this.fbBtn = fbBtn;
    this.iGBtn = iGBtn;
    this.bottomLayout = bottomLayout;
    this.railView = railView;
    this.scaleView = scaleView;
    this.menuLayout = menuLayout;
    this.moreImage = moreImage;
    this.actionButton = actionButton;
    this.viewPager = viewPager;
  }

  /**
   * Always returns the first constructor argument.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
