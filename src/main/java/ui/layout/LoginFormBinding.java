/*
 * Binds the private-folder screen. inflate creates the layout, optionally adds it to the parent,
 * finds each child by id through required and passes all of them to the constructor. The
 * constructor stores each view and copies several into alias fields; all fields are final, so a
 * view and its aliases stay the same object. Because many aliases point at one view, state set
 * through one name shows under the others. For example, visibility set on contentLayout applies to
 * the RecyclerView.
 */
package ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldeto.allsocial.fastsave.R;

import util.IndicatorDots;
import util.PinLockView;

/**
 * The private folder screen (PinLockFragment): the PIN pad, the security-question and recovery
 * forms, the lockout messages, the locked video list, its Add card (actionCard) and the selection's
 * label and delete and close icons. Its helpers read the list as contentView and contentLayout,
 * the PIN part as createPinLayout, the Add card as addButton, the selection's delete icon as
 * selectionView and selectionActions, its label as selectionInfo, the confirm button as
 * confirmView, and the PIN pad as pinInput1 to pinInput5. pinLockView and indicatorDots are the
 * PIN-pad stand-in (stubs/util).
 */
public final class LoginFormBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final FrameLayout adContainer;

  public final ConstraintLayout pinLayout;

  public final AppCompatTextView pinTitle;

  public final AppCompatTextView pinValueText;

  /**
   * indicatorDots and pinLockView use the util types, so the layout's views with those ids must be
   * of those classes or the casts in inflate throw ClassCastException.
   */
  public final IndicatorDots indicatorDots;

  public final PinLockView pinLockView;

  public final AppCompatTextView forgotPinText;

  public final ConstraintLayout recoveryLayout;

  public final AppCompatSpinner questionSpinner;

  public final TextInputLayout questionLayout;

  public final TextInputEditText questionInput;

  public final TextInputLayout answerLayout;

  public final TextInputEditText answerInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText emailInput;

  public final MaterialButton saveQuestionButton;

  public final TextInputLayout recoveryEmailLayout;

  public final TextInputEditText recoveryEmailInput;

  public final TextInputLayout recoveryAnswerLayout;

  public final TextInputEditText recoveryAnswerInput;

  public final MaterialButton resetButton;

  public final MaterialButton confirmButton;

  /**
   * recyclerView, contentView and contentLayout are one RecyclerView; an adapter set through any
   * of them is the adapter of all three.
   */
  public final RecyclerView recyclerView;

  public final RecyclerView contentView;

  public final MaterialCardView actionCard;

  public final AppCompatImageView deleteButton;

  public final AppCompatImageView closeButton;

  public final ProgressBar progressView;

  public final AppCompatTextView errorView;

  // The names FlagActionRunnable reads when it clears the lockout state.
  public final AppCompatTextView messageView;

  public final AppCompatTextView retryView;

  public final AppCompatTextView countdownView;

  public final AppCompatTextView hintView;

  /**
   * selectionView and selectionActions are the deleteButton icon typed as View, so calling image
   * methods through them needs a cast to AppCompatImageView.
   */
  public final View selectionView;

  public final AppCompatTextView selectionLabel;

  public final MaterialButton confirmView;

  // The names FragmentCallback and FragmentTask read.
  public final LinearLayout lockoutLayout;

  public final ConstraintLayout createPinLayout;

  public final RecyclerView contentLayout;

  public final View addButton;

  /**
   * menuButton and emptyView have no other name; each is its own view, looked up under its own id.
   */
  public final AppCompatImageView menuButton;

  public final AppCompatTextView emptyView;

  public final View selectionActions;

  public final AppCompatTextView selectionInfo;

  /**
   * pinInput1 to pinInput5 all hold the single pinLockView, not five separate views, so hiding
   * pinInput3 hides the whole pad under every other name.
   */
  public final View pinInput1;

  public final View pinInput2;

  public final View pinInput3;

  public final View pinInput4;

  public final View pinInput5;

  /**
   * The parameter list is positional and long, with runs of one type. messageView, retryView,
   * countdownView, hintView and selectionLabel are five AppCompatTextView in a row, and swapping
   * two compiles yet shows each text in the other's place. The order here must match the argument
   * order in inflate.
   */
  public LoginFormBinding(ConstraintLayout root, MaterialToolbar toolbar, FrameLayout adContainer,
      ConstraintLayout pinLayout, AppCompatTextView pinTitle, AppCompatTextView pinValueText,
      IndicatorDots indicatorDots, PinLockView pinLockView, AppCompatTextView forgotPinText,
      ConstraintLayout recoveryLayout, AppCompatSpinner questionSpinner,
      TextInputLayout questionLayout, TextInputEditText questionInput, TextInputLayout answerLayout,
      TextInputEditText answerInput, TextInputLayout emailLayout, TextInputEditText emailInput,
      MaterialButton saveQuestionButton, TextInputLayout recoveryEmailLayout,
      TextInputEditText recoveryEmailInput, TextInputLayout recoveryAnswerLayout,
      TextInputEditText recoveryAnswerInput, MaterialButton resetButton,
      MaterialButton confirmButton, RecyclerView recyclerView, MaterialCardView actionCard,
      AppCompatImageView deleteButton, AppCompatImageView closeButton, ProgressBar progressView,
      AppCompatTextView errorView, AppCompatTextView messageView, AppCompatTextView retryView,
      AppCompatTextView countdownView, AppCompatTextView hintView,
      AppCompatTextView selectionLabel, LinearLayout lockoutLayout, AppCompatImageView menuButton,
      AppCompatTextView emptyView) {
    this.root = root;
    this.toolbar = toolbar;
    this.adContainer = adContainer;
    this.pinLayout = pinLayout;
    this.pinTitle = pinTitle;
    this.pinValueText = pinValueText;
    this.indicatorDots = indicatorDots;
    this.pinLockView = pinLockView;
    this.forgotPinText = forgotPinText;
    this.recoveryLayout = recoveryLayout;
    this.questionSpinner = questionSpinner;
    this.questionLayout = questionLayout;
    this.questionInput = questionInput;
    this.answerLayout = answerLayout;
    this.answerInput = answerInput;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.saveQuestionButton = saveQuestionButton;
    this.recoveryEmailLayout = recoveryEmailLayout;
    this.recoveryEmailInput = recoveryEmailInput;
    this.recoveryAnswerLayout = recoveryAnswerLayout;
    this.recoveryAnswerInput = recoveryAnswerInput;
    this.resetButton = resetButton;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.contentView = recyclerView;
    this.actionCard = actionCard;
    this.deleteButton = deleteButton;
    this.closeButton = closeButton;
    this.progressView = progressView;
    this.errorView = errorView;
    this.messageView = messageView;
    this.retryView = retryView;
    this.countdownView = countdownView;
    this.hintView = hintView;
    this.selectionView = deleteButton;
    this.selectionLabel = selectionLabel;
    this.confirmView = confirmButton;
    this.lockoutLayout = lockoutLayout;
    // createPinLayout is the same ConstraintLayout as pinLayout, and addButton the same card as
    // actionCard.
    this.createPinLayout = pinLayout;
    this.contentLayout = recyclerView;
    this.addButton = actionCard;
    this.menuButton = menuButton;
    this.emptyView = emptyView;
    this.selectionActions = deleteButton;
    this.selectionInfo = selectionLabel;
    this.pinInput1 = pinLockView;
    this.pinInput2 = pinLockView;
    this.pinInput3 = pinLockView;
    this.pinInput4 = pinLockView;
    this.pinInput5 = pinLockView;
  }

  /**
   * The first missing view throws, naming its id.
   */
  public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for the
    // ConstraintLayout cast. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View view = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      // The view joins the parent before any id is checked, so if a lookup below throws, the
      // parent keeps the view and no binding is returned.
      parent.addView(view);
    }
    // Each required call runs in argument order, so when several ids are missing only the first in
    // this list, starting with toolbar, appears in the exception. The root itself is not looked
    // up, only cast.
    return new LoginFormBinding((ConstraintLayout) view,
        (MaterialToolbar) required(view, R.id.toolbar),
        (FrameLayout) required(view, R.id.adContainer),
        (ConstraintLayout) required(view, R.id.pinLayout),
        (AppCompatTextView) required(view, R.id.pinTitle),
        (AppCompatTextView) required(view, R.id.pinValueText),
        (IndicatorDots) required(view, R.id.indicatorDots),
        (PinLockView) required(view, R.id.pinLockView),
        (AppCompatTextView) required(view, R.id.forgotPinText),
        (ConstraintLayout) required(view, R.id.recoveryLayout),
        (AppCompatSpinner) required(view, R.id.questionSpinner),
        (TextInputLayout) required(view, R.id.questionLayout),
        (TextInputEditText) required(view, R.id.questionInput),
        (TextInputLayout) required(view, R.id.answerLayout),
        (TextInputEditText) required(view, R.id.answerInput),
        (TextInputLayout) required(view, R.id.emailLayout),
        (TextInputEditText) required(view, R.id.emailInput),
        (MaterialButton) required(view, R.id.saveQuestionButton),
        (TextInputLayout) required(view, R.id.recoveryEmailLayout),
        (TextInputEditText) required(view, R.id.recoveryEmailInput),
        (TextInputLayout) required(view, R.id.recoveryAnswerLayout),
        (TextInputEditText) required(view, R.id.recoveryAnswerInput),
        (MaterialButton) required(view, R.id.resetButton),
        (MaterialButton) required(view, R.id.confirmButton),
        (RecyclerView) required(view, R.id.recyclerView),
        (MaterialCardView) required(view, R.id.actionCard),
        (AppCompatImageView) required(view, R.id.deleteButton),
        (AppCompatImageView) required(view, R.id.closeButton),
        (ProgressBar) required(view, R.id.progressView),
        (AppCompatTextView) required(view, R.id.errorView),
        (AppCompatTextView) required(view, R.id.messageView),
        (AppCompatTextView) required(view, R.id.retryView),
        (AppCompatTextView) required(view, R.id.countdownView),
        (AppCompatTextView) required(view, R.id.hintView),
        (AppCompatTextView) required(view, R.id.selectionLabel),
        (LinearLayout) required(view, R.id.lockoutLayout),
        (AppCompatImageView) required(view, R.id.menuButton),
        (AppCompatTextView) required(view, R.id.emptyView));
  }

  private static View required(View view, int id) {
    // findChildViewById returns null when no view under the root carries the id. The check turns
    // that into a NullPointerException whose message holds the id's resource name, so an id
    // changed in the layout is easy to trace.
    View child = ViewBindings.findChildViewById(view, id);
    if (child == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return child;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returning ConstraintLayout rather than View lets callers use constraint methods on the root
    // without a cast.
    return root;
  }
}
