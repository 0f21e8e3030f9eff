/*
 * Wraps three unrelated layouts in one type, where kind records which constructor ran and so which
 * fields are filled. Only the kind 0 constructor is reached through inflate, which looks up each
 * child by id via required. Kinds 1 and 2 take views the caller has already found. Each
 * constructor sets its own fields and copies some into alias fields; every field it does not touch
 * stays null, so callers check kind before reading.
 */
package ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.teldeto.allsocial.fastsave.R;

/**
 * One holder for three layouts, told apart by kind: 0 the download and download-options sheets
 * (built by inflate), 1 an in-progress download row, 2 the feedback screen. Java callers cast the
 * View fields; the feedback names that Kotlin reads are typed.
 */
public final class DownloadOptionsBinding implements ViewBinding {
  /**
   * Set to 0, 1 or 2 by the constructor used; it is the only way to tell which of the View fields
   * below were set.
   */
  public final int kind;

  public final View root;

  // kind 0. The two sheets name some views differently; both names hold the same view.
  public View adContainer;

  /**
   * Fields are not final, so assigning one name later leaves its alias holding the old view; for
   * example, setting recyclerView does not change videoList.
   */
  public View recyclerView;

  public View videoList;

  public View thumbnail;

  public View thumbnailView;

  public View nameText;

  public View titleText;

  public View sizeText;

  /**
   * The view's type depends on kind: a LinearLayout from the kind 0 sheet but a MaterialButton on
   * the feedback screen. A cast chosen for one kind therefore throws ClassCastException on the
   * other.
   */
  public View downloadButton;

  public View selectAllButton;

  public View optionLayout;

  public View shareButton;

  public View secondOptionLayout;

  public View copyButton;

  public View loadingLayout;

  public View contentLayout;

  public View closeButton;

  // kind 1 (titleText, sizeText and thumbnail too)
  public View checkBox;

  public View progressIndicator;

  public View resumeButton;

  public View pauseButton;

  public View optionsButton;

  public View cancelButton;

  public View removeButton;

  public View noNetworkIcon;

  public View doneIcon;

  // kind 2 (downloadButton too)
  public MaterialCheckBox firstCheckBox;

  public MaterialCheckBox secondCheckBox;

  public MaterialCheckBox thirdCheckBox;

  public MaterialCheckBox fourthCheckBox;

  public MaterialCheckBox fifthCheckBox;

  public MaterialCheckBox sixthCheckBox;

  public MaterialCheckBox seventhCheckBox;

  public MaterialCheckBox eighthCheckBox;

  /**
   * cbOption1 to cbOption8 are second names for firstCheckBox to eighthCheckBox, in order; for
   * example, cbOption3 is thirdCheckBox.
   */
  public MaterialCheckBox cbOption1;

  public MaterialCheckBox cbOption2;

  public MaterialCheckBox cbOption3;

  public MaterialCheckBox cbOption4;

  public MaterialCheckBox cbOption5;

  public MaterialCheckBox cbOption6;

  public MaterialCheckBox cbOption7;

  public MaterialCheckBox cbOption8;

  public AppCompatEditText urlInput;

  /**
   * Holds the same edit text as urlInput on the feedback screen, where it is the message field.
   */
  public AppCompatEditText etMessage;

  public AppCompatImageView clearIcon;

  public AppCompatTextView tvError;

  /**
   * kind 0, the sheets.
   */
  public DownloadOptionsBinding(ConstraintLayout root, FrameLayout adContainer,
      RecyclerView recyclerView, AppCompatImageView thumbnail, AppCompatTextView nameText,
      AppCompatTextView sizeText, LinearLayout downloadButton, LinearLayout optionLayout,
      LinearLayout secondOptionLayout, LinearLayout loadingLayout,
      ConstraintLayout contentLayout) {
    this.kind = 0;
    this.root = root;
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
    this.videoList = recyclerView;
    this.thumbnail = thumbnail;
    this.thumbnailView = thumbnail;
    this.nameText = nameText;
    // titleText is filled from nameText here but from its own argument in kind 1, so code reading
    // titleText gets a text view for both sheets and rows.
    this.titleText = nameText;
    this.sizeText = sizeText;
    this.downloadButton = downloadButton;
    this.selectAllButton = downloadButton;
    this.optionLayout = optionLayout;
    this.shareButton = optionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.copyButton = secondOptionLayout;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    // closeButton is set to the contentLayout container, not a separate icon, so a listener set on
    // closeButton is set on contentLayout itself.
    this.closeButton = contentLayout;
  }

  /**
   * kind 1, an in-progress download row.
   */
  public DownloadOptionsBinding(ConstraintLayout root, AppCompatImageView cancelButton,
      AppCompatImageView doneIcon, AppCompatImageView removeButton,
      AppCompatImageView resumeButton, AppCompatImageView noNetworkIcon,
      AppCompatTextView titleText, AppCompatImageView thumbnail, AppCompatTextView sizeText,
      AppCompatImageView pauseButton, AppCompatImageView optionsButton, MaterialCheckBox checkBox,
      LinearProgressIndicator progressIndicator) {
    // Every kind 0 and kind 2 field not set below, such as nameText, adContainer and urlInput,
    // stays null on a row binding.
    this.kind = 1;
    this.root = root;
    this.cancelButton = cancelButton;
    this.doneIcon = doneIcon;
    this.removeButton = removeButton;
    this.resumeButton = resumeButton;
    this.noNetworkIcon = noNetworkIcon;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.sizeText = sizeText;
    this.pauseButton = pauseButton;
    this.optionsButton = optionsButton;
    this.checkBox = checkBox;
    this.progressIndicator = progressIndicator;
  }

  /**
   * kind 2, the feedback screen: eight reason boxes, the message field, its clear icon and the
   * error text.
   */
  public DownloadOptionsBinding(ConstraintLayout root, MaterialButton downloadButton,
      MaterialCheckBox firstCheckBox, MaterialCheckBox secondCheckBox,
      MaterialCheckBox thirdCheckBox, MaterialCheckBox fourthCheckBox,
      MaterialCheckBox fifthCheckBox, MaterialCheckBox sixthCheckBox,
      MaterialCheckBox seventhCheckBox, MaterialCheckBox eighthCheckBox,
      AppCompatEditText urlInput, AppCompatImageView clearIcon, AppCompatTextView tvError) {
    // The eight boxes arrive in a fixed order and all are MaterialCheckBox, so swapping two
    // arguments compiles yet shifts which reason each name reports.
    this.kind = 2;
    this.root = root;
    this.downloadButton = downloadButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.sixthCheckBox = sixthCheckBox;
    this.seventhCheckBox = seventhCheckBox;
    this.eighthCheckBox = eighthCheckBox;
    this.cbOption1 = firstCheckBox;
    this.cbOption2 = secondCheckBox;
    this.cbOption3 = thirdCheckBox;
    this.cbOption4 = fourthCheckBox;
    this.cbOption5 = fifthCheckBox;
    this.cbOption6 = sixthCheckBox;
    this.cbOption7 = seventhCheckBox;
    this.cbOption8 = eighthCheckBox;
    this.urlInput = urlInput;
    this.etMessage = urlInput;
    this.clearIcon = clearIcon;
    this.tvError = tvError;
  }

  /**
   * The download sheet and the download-options sheet (kind 0). The first missing view throws,
   * naming its id.
   */
  public static DownloadOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the result is the layout's own root, which the constructor casts
    // to ConstraintLayout. parent, when given, only supplies layout params and never receives the
    // view.
    View view = inflater.inflate(R.layout.download_options, parent, false);
    // Arguments are evaluated left to right, so the first id missing in this order is the one the
    // exception names, and no binding is returned.
    return new DownloadOptionsBinding((ConstraintLayout) view,
        (FrameLayout) required(view, R.id.adContainer),
        (RecyclerView) required(view, R.id.recyclerView),
        (AppCompatImageView) required(view, R.id.thumbnail),
        (AppCompatTextView) required(view, R.id.nameText),
        (AppCompatTextView) required(view, R.id.sizeText),
        (LinearLayout) required(view, R.id.downloadButton),
        (LinearLayout) required(view, R.id.optionLayout),
        (LinearLayout) required(view, R.id.secondOptionLayout),
        (LinearLayout) required(view, R.id.loadingLayout),
        (ConstraintLayout) required(view, R.id.contentLayout));
  }

  private static View required(View view, int id) {
    // A null here means no view under the root has this id; throwing keeps each looked-up kind 0
    // view non-null.
    View child = ViewBindings.findChildViewById(view, id);
    if (child == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return child;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
