/*
 * Keeps typed references to the views of a layout with a tab strip and a ViewPager. The
 * constructor stores its 17 arguments in the fields of the same name, then fills five more fields
 * with second references to views it already holds; getRoot returns root.
 */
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
 * Holds the views of one tab-and-pager layout. All 22 fields are final and set only in the
 * constructor.
 */
public final class TabPagerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TabLayout tabLayout;

  public final AppCompatTextView videoNameText;

  public final AppCompatTextView sizeText;

  public final ConstraintLayout infoView;

  public final AppCompatImageView detailsView;

  public final AppCompatImageView optionIcon;

  public final AppCompatImageView previewIcon;

  public final AppCompatImageView badgeIcon;

  public final AppCompatImageView overlayIcon;

  /**
   * savedView and saveView are different views: downloadedView refers to savedView, while
   * downloadView refers to saveView.
   */
  public final LinearLayout savedView;

  public final LinearLayout infoPanel;

  public final LinearLayout saveView;

  public final LinearLayout shareView;

  /**
   * An image view, separate from downloadView, which is the saveView LinearLayout.
   */
  public final AppCompatImageView downloadButton;

  public final MaterialButton batchButton;

  /**
   * The androidx ViewPager class, so pager code must use its API rather than that of ViewPager2.
   */
  public final ViewPager viewPager;

  // The names StatusClickListener reads for the views it animates and toggles.
  public final AppCompatImageView moreButton;

  public final LinearLayout downloadView;

  public final LinearLayout downloadedView;

  public final LinearLayout deleteButton;

  public final LinearLayout shareButton;

  /**
   * Arguments map by position. Five AppCompatImageViews, detailsView to overlayIcon, and four
   * LinearLayouts sit side by side, so a swap still compiles but binds the wrong view.
   */
  public TabPagerBinding(ConstraintLayout root, TabLayout tabLayout, AppCompatTextView videoNameText,
      AppCompatTextView sizeText, ConstraintLayout infoView, AppCompatImageView detailsView,
      AppCompatImageView optionIcon, AppCompatImageView previewIcon, AppCompatImageView badgeIcon,
      AppCompatImageView overlayIcon, LinearLayout savedView, LinearLayout infoPanel,
      LinearLayout saveView, LinearLayout shareView, AppCompatImageView downloadButton,
      MaterialButton batchButton, ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.videoNameText = videoNameText;
    this.sizeText = sizeText;
    this.infoView = infoView;
    this.detailsView = detailsView;
    this.optionIcon = optionIcon;
    this.previewIcon = previewIcon;
    this.badgeIcon = badgeIcon;
    this.overlayIcon = overlayIcon;
    this.savedView = savedView;
    this.infoPanel = infoPanel;
    this.saveView = saveView;
    this.shareView = shareView;
    this.downloadButton = downloadButton;
    this.batchButton = batchButton;
    this.viewPager = viewPager;
    // No new views are taken from here on: moreButton, downloadView, downloadedView, deleteButton
    // and shareButton equal detailsView, saveView, savedView, infoPanel and shareView by
    // reference.
    this.moreButton = detailsView;
    this.downloadView = saveView;
    this.downloadedView = savedView;
    this.deleteButton = infoPanel;
    this.shareButton = shareView;
  }

  @Override
  public final View getRoot() {
    // Returns the first constructor argument; no other field is consulted.
    return root;
  }
}
