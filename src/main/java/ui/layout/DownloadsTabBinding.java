/*
 * Holds the downloads screen's views, all handed in by a caller that has already found them, and
 * exposes them again under the names other helpers read. Each extra name is only a second final
 * reference to one of the constructor's arguments, so it can never be pointed elsewhere after
 * construction. Nothing here looks up ids or checks for null.
 */
package ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.utils.SmartViewPager;

/**
 * The downloads screen (DownloadsTabFragment builds it). Its helpers read the same views under
 * their own names; each such name is a field holding the same view.
 */
public final class DownloadsTabBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialCheckBox cbSelectAll;

  public final MaterialCheckBox cbSelectSingle;

  public final FrameLayout flBannerAds;

  public final FrameLayout flNativeAds;

  public final AppCompatImageView icDelete;

  public final AppCompatImageView icShareDownload;

  public final AppCompatImageView icViewStyle;

  public final AppCompatImageView ivMoreOptions;

  public final SmartViewPager mainContent;

  public final TabLayout tabOptions;

  public final Toolbar toolbar;

  public final AppCompatTextView tvAutoDownload;

  public final AppCompatTextView tvNoDownloads;

  // TabVisibilityListener's names.
  public final SmartViewPager viewPager;

  public final View deleteButton;

  public final View selectAllButton;

  public final View actionBar;

  public final View progressBar;

  public final View emptyView;

  public final View loadingOverlay;

  // SelectionClickListener's names.
  public final View defaultActions;

  public final View secondaryActions;

  public final View searchAction;

  public final View selectionActions;

  public final View doneButton;

  // DispatchLambda's names.
  public final View headerView;

  public final View gridToggle;

  public final View sortToggle;

  public final View selectionBar;

  public final View toolbarView;

  // MultiActionCallback's names.
  public final View stopLayout;

  public final View overlayLayout;

  public final View controlsLayout;

  /**
   * Any argument passed as null leaves that field, and every alias of it, null.
   */
  public DownloadsTabBinding(ConstraintLayout root, MaterialCheckBox cbSelectAll,
      MaterialCheckBox cbSelectSingle, FrameLayout flBannerAds, FrameLayout flNativeAds,
      AppCompatImageView icDelete, AppCompatImageView icShareDownload,
      AppCompatImageView icViewStyle, AppCompatImageView ivMoreOptions, SmartViewPager mainContent,
      TabLayout tabOptions, Toolbar toolbar, AppCompatTextView tvAutoDownload,
      AppCompatTextView tvNoDownloads) {
    this.root = root;
    this.cbSelectAll = cbSelectAll;
    this.cbSelectSingle = cbSelectSingle;
    this.flBannerAds = flBannerAds;
    this.flNativeAds = flNativeAds;
    this.icDelete = icDelete;
    this.icShareDownload = icShareDownload;
    this.icViewStyle = icViewStyle;
    this.ivMoreOptions = ivMoreOptions;
    this.mainContent = mainContent;
    this.tabOptions = tabOptions;
    this.toolbar = toolbar;
    this.tvAutoDownload = tvAutoDownload;
    this.tvNoDownloads = tvNoDownloads;
    // Each alias is typed View and holds whichever argument is assigned below. For example,
    // progressBar holds icShareDownload and emptyView holds cbSelectAll, so any cast must match
    // the real argument type.
    this.viewPager = mainContent;
    this.deleteButton = icDelete;
    this.selectAllButton = ivMoreOptions;
    // icViewStyle is also reachable through actionBar, secondaryActions, gridToggle and
    // controlsLayout, so changing its visibility through any of those shows through the others
    // too.
    this.actionBar = icViewStyle;
    this.progressBar = icShareDownload;
    this.emptyView = cbSelectAll;
    this.loadingOverlay = cbSelectSingle;
    this.defaultActions = icDelete;
    this.secondaryActions = icViewStyle;
    this.searchAction = ivMoreOptions;
    this.selectionActions = icShareDownload;
    this.doneButton = cbSelectAll;
    this.headerView = icDelete;
    this.gridToggle = icViewStyle;
    this.sortToggle = ivMoreOptions;
    this.selectionBar = icShareDownload;
    this.toolbarView = cbSelectAll;
    // stopLayout is the no-downloads text, and overlayLayout and loadingOverlay are both the
    // single-select check box.
    this.stopLayout = tvNoDownloads;
    this.overlayLayout = cbSelectSingle;
    this.controlsLayout = icViewStyle;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, narrowing the interface's View return type so callers
    // need no cast.
    return root;
  }
}
