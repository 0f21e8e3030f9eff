/*
 * Keeps typed references to the views of one inflated layout, so callers use fields instead of
 * repeated lookups by id. The only writer is the constructor, which stores each of its 31
 * arguments in the field of the same name. Every field is final, so the set of views is fixed for
 * the life of the instance. getRoot returns the top-level ConstraintLayout passed first.
 */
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

public final class ProgressScreenBinding implements ViewBinding {
  /**
   * Passed first to the constructor and handed back unchanged by every getRoot call.
   */
  public final ConstraintLayout root;

  /**
   * An image view, distinct from addImage, which is a LinearLayout; the two names differ only by
   * the suffix.
   */
  public final AppCompatImageView addImageBtn;

  public final ConstraintLayout bottomView;

  public final FrameLayout createView;

  public final AppCompatImageView deleteBtn;

  public final AppCompatImageView downBtn;

  public final AppCompatImageView duplicateBtn;

  public final AppCompatImageView hideBtn;

  public final AppCompatImageView leftBtn;

  public final AppCompatImageView rightBtn;

  public final AppCompatImageView upBtn;

  public final LinearLayout addImage;

  public final LinearLayout changeFont;

  public final LinearLayout imgColor;

  public final LinearLayout addText;

  public final LottieAnimationView lottie;

  public final AppCompatImageView maskView;

  /**
   * Typed as the project's MaskableFrameLayout rather than a plain FrameLayout, so callers can use
   * its own methods without casting.
   */
  public final MaskableFrameLayout maskable;

  public final ProgressBar progressBar;

  public final RecyclerView recFonts;

  public final RecyclerView rvMask;

  public final RelativeLayout rvTexts;

  public final RelativeLayout rvViews;

  /**
   * A RelativeLayout, not the seek bar itself; the AppCompatSeekBar is seekbar below.
   */
  public final RelativeLayout seekv;

  public final AppCompatSeekBar seekbar;

  public final AppCompatTextView txtAdd;

  /**
   * txtAdd and txtAdd1 share a type and are adjacent parameters, so they are the easiest pair to
   * swap.
   */
  public final AppCompatTextView txtAdd1;

  public final AppCompatTextView txtAddView;

  public final AppCompatTextView txtColor;

  public final AppCompatTextView txtFonts;

  /**
   * A MaterialButton despite the txt prefix shared with the text views above; code treating it as
   * text only sees what MaterialButton inherits from TextView.
   */
  public final MaterialButton txtPreview;

  /**
   * Arguments map to fields by position. Many neighbours share a type: seven image views from
   * deleteBtn to upBtn, four LinearLayouts, three RelativeLayouts and five text views.
   * Swapping two of them still compiles but binds the wrong view.
   */
  public ProgressScreenBinding(ConstraintLayout root, AppCompatImageView addImageBtn,
      ConstraintLayout bottomView, FrameLayout createView, AppCompatImageView deleteBtn,
      AppCompatImageView downBtn, AppCompatImageView duplicateBtn, AppCompatImageView hideBtn,
      AppCompatImageView leftBtn, AppCompatImageView rightBtn, AppCompatImageView upBtn,
      LinearLayout addImage, LinearLayout changeFont, LinearLayout imgColor,
      LinearLayout addText, LottieAnimationView lottie,
      AppCompatImageView maskView, MaskableFrameLayout maskable, ProgressBar progressBar,
      RecyclerView recFonts, RecyclerView rvMask, RelativeLayout rvTexts,
      RelativeLayout rvViews, RelativeLayout seekv, AppCompatSeekBar seekbar,
      AppCompatTextView txtAdd, AppCompatTextView txtAdd1, AppCompatTextView txtAddView,
      AppCompatTextView txtColor, AppCompatTextView txtFonts, MaterialButton txtPreview) {
    // No argument is checked; a null passed here is stored as is and only shows up when a caller
    // uses that field.
    this.root = root;
    this.addImageBtn = addImageBtn;
    this.bottomView = bottomView;
    this.createView = createView;
    this.deleteBtn = deleteBtn;
    this.downBtn = downBtn;
    this.duplicateBtn = duplicateBtn;
    this.hideBtn = hideBtn;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.upBtn = upBtn;
    this.addImage = addImage;
    this.changeFont = changeFont;
    this.imgColor = imgColor;
    this.addText = addText;
    this.lottie = lottie;
    this.maskView = maskView;
    this.maskable = maskable;
    this.progressBar = progressBar;
    this.recFonts = recFonts;
    this.rvMask = rvMask;
    this.rvTexts = rvTexts;
    this.rvViews = rvViews;
    this.seekv = seekv;
    this.seekbar = seekbar;
    this.txtAdd = txtAdd;
    this.txtAdd1 = txtAdd1;
    this.txtAddView = txtAddView;
    this.txtColor = txtColor;
    this.txtFonts = txtFonts;
    this.txtPreview = txtPreview;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
