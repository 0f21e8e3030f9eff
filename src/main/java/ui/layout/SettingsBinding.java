/*
 * Holds the settings screen's views for direct field access. The constructor stores each argument
 * once, and stores three of them a second time under another name, so each such pair refers to one
 * view object and a change made through either name shows through both. getRoot hands back the
 * root layout given to the constructor. Nothing is looked up or checked here, so a null argument
 * stays null in its field or fields.
 */
package ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The settings screen (SettingsFragment builds it). HomeClickListener reads the Wi-Fi switch as
 * wifiSwitch, the cache-size tasks read the first text as sizeText, and ActionClickListener reads
 * the search-engine text as choose_default_engine.
 */
public final class SettingsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView headerText;

  /**
   * Not a constructor parameter: it is the same view as headerText, so text set through this name
   * replaces the header's text.
   */
  public final AppCompatTextView sizeText;

  public final ConstraintLayout firstOptionRow;

  public final ConstraintLayout secondOptionRow;

  public final ConstraintLayout llDarkMode;

  public final ConstraintLayout llVideoDownloader;

  public final ConstraintLayout llFacebookDownloader;

  public final ConstraintLayout llSettingsMenu;

  public final ConstraintLayout llLocaleSetting;

  public final ConstraintLayout llSettingsOthers;

  public final SwitchMaterial switchWifiOnly;

  /**
   * Same object as switchWifiOnly, so a checked state or listener set through one name is seen
   * through the other.
   */
  public final SwitchMaterial wifiSwitch;

  public final ConstraintLayout llFeedback;

  public final ConstraintLayout llShare;

  public final ConstraintLayout llSettingsTiktokdownloader;

  public final ConstraintLayout btnRate;

  public final ConstraintLayout llDownloadWifiOnly;

  public final ConstraintLayout llSetDownloadLocation;

  public final ConstraintLayout llSettingsvideoDownloader;

  public final ConstraintLayout llSetLanguage;

  public final ConstraintLayout llInstructions;

  public final ConstraintLayout llSetSearchEngine;

  public final AppCompatTextView tvDownloadLocation;

  public final AppCompatTextView tvSearchEngine;

  /**
   * Same view as tvSearchEngine, so either name reads and writes the same text.
   */
  public final AppCompatTextView choose_default_engine;

  public final AppCompatTextView tvVersion;

  /**
   * Takes 24 arguments by position, and most of them are ConstraintLayout. Swapping two arguments
   * of the same type still compiles but binds the wrong row to a name, so any change must keep the
   * same order as the callers.
   */
  public SettingsBinding(ConstraintLayout root, AppCompatTextView headerText,
      ConstraintLayout firstOptionRow, ConstraintLayout secondOptionRow,
      ConstraintLayout llDarkMode, ConstraintLayout llVideoDownloader,
      ConstraintLayout llFacebookDownloader, ConstraintLayout llSettingsMenu,
      ConstraintLayout llLocaleSetting, ConstraintLayout llSettingsOthers,
      SwitchMaterial switchWifiOnly, ConstraintLayout llFeedback, ConstraintLayout llShare,
      ConstraintLayout llSettingsTiktokdownloader, ConstraintLayout btnRate,
      ConstraintLayout llDownloadWifiOnly, ConstraintLayout llSetDownloadLocation,
      ConstraintLayout llSettingsvideoDownloader, ConstraintLayout llSetLanguage,
      ConstraintLayout llInstructions, ConstraintLayout llSetSearchEngine,
      AppCompatTextView tvDownloadLocation, AppCompatTextView tvSearchEngine,
      AppCompatTextView tvVersion) {
    this.root = root;
    this.headerText = headerText;
    this.sizeText = headerText;
    this.firstOptionRow = firstOptionRow;
    this.secondOptionRow = secondOptionRow;
    this.llDarkMode = llDarkMode;
    this.llVideoDownloader = llVideoDownloader;
    this.llFacebookDownloader = llFacebookDownloader;
    this.llSettingsMenu = llSettingsMenu;
    this.llLocaleSetting = llLocaleSetting;
    this.llSettingsOthers = llSettingsOthers;
    this.switchWifiOnly = switchWifiOnly;
    this.wifiSwitch = switchWifiOnly;
    this.llFeedback = llFeedback;
    this.llShare = llShare;
    this.llSettingsTiktokdownloader = llSettingsTiktokdownloader;
    this.btnRate = btnRate;
    this.llDownloadWifiOnly = llDownloadWifiOnly;
    this.llSetDownloadLocation = llSetDownloadLocation;
    this.llSettingsvideoDownloader = llSettingsvideoDownloader;
    this.llSetLanguage = llSetLanguage;
    this.llInstructions = llInstructions;
    this.llSetSearchEngine = llSetSearchEngine;
    this.tvDownloadLocation = tvDownloadLocation;
    this.tvSearchEngine = tvSearchEngine;
    this.choose_default_engine = tvSearchEngine;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
