package ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.R;

/**
 * One holder for two layouts, told apart by kind: 0 the completed-downloads list (CompletedFragment
 * builds it), 1 the download progress and completed dialog (built by inflate). The helpers read
 * some views under their own names; each such name holds the same view.
 */
public final class CompletedBinding implements ViewBinding {
  public final int kind;

  public final View root;

  // kind 0
  public LinearLayout bottomBar;

  public LinearLayout shareButton;

  public LinearLayout statusSaveButton;

  public LinearLayout deleteButton;

  public LinearLayout selectAllButton;

  public LottieAnimationView loaderView;

  public RelativeLayout placeholderView;

  public RecyclerView recyclerView;

  public View selectionBar;

  public View whatsappBar;

  public View defaultBar;

  public View emptyContainer;

  public View emptyState;

  public View lottieView;

  public View loadingAnimation;

  // kinds 0 and 1
  public View loadingLayout;

  // kind 1
  public View _id;

  public View contentLayout;

  public View resultLayout;

  public View iconView;

  public View closeButton;

  public View actionButton;

  public View doneButton;

  public View statusText;

  public View titleText;

  public View progressText;

  public View percentText;

  public View detailText;

  public View subtitleText;

  public View messageText;

  /**
   * kind 0, the completed-downloads list.
   */
  public CompletedBinding(ConstraintLayout root, LinearLayout emptyView, ConstraintLayout layoutTop,
      LinearLayout llDelete, LinearLayout llShare, LinearLayout llStatusSave,
      LottieAnimationView loaderEmpty, RelativeLayout placeholderView, RecyclerView recyclerview,
      LinearLayout tvSelectAll) {
    this.kind = 0;
    this.root = root;
    // The selection bar (tvSelectAll) holds the actions. CompletedFragment wires its listener kinds
    // to these names: "shareButton" runs kind 0 (move to the private folder, emptyView: Lock),
    // "statusSaveButton" kind 1 (the edit notice, ll_status_save: Edit, shown instead of Lock for
    // WhatsApp items), "deleteButton" kind 2 (share, ll_share) and "selectAllButton" kind 3
    // (delete, ll_delete).
    this.bottomBar = tvSelectAll;
    this.selectionBar = tvSelectAll;
    this.loadingLayout = layoutTop;
    this.emptyState = layoutTop;
    this.deleteButton = llShare;
    this.shareButton = emptyView;
    this.whatsappBar = emptyView;
    this.statusSaveButton = llStatusSave;
    this.defaultBar = llStatusSave;
    this.loaderView = loaderEmpty;
    this.lottieView = loaderEmpty;
    this.loadingAnimation = loaderEmpty;
    this.placeholderView = placeholderView;
    this.emptyContainer = placeholderView;
    this.recyclerView = recyclerview;
    this.selectAllButton = llDelete;
  }

  /**
   * kind 1, the dialog: the progress part (loadingLayout) and the completed part (contentLayout),
   * the status line and percentage above them, the detail and subtitle lines of the completed
   * part, the close icon and the done button.
   */
  public CompletedBinding(RelativeLayout root, AppCompatImageView closeButton,
      AppCompatTextView statusText, ConstraintLayout loadingLayout, AppCompatTextView progressText,
      ConstraintLayout contentLayout, AppCompatTextView detailText,
      AppCompatTextView subtitleText, MaterialButton doneButton) {
    this.kind = 1;
    this.root = root;
    this.closeButton = closeButton;
    this.iconView = closeButton;
    this.statusText = statusText;
    this.titleText = statusText;
    this.loadingLayout = loadingLayout;
    this._id = loadingLayout;
    this.progressText = progressText;
    this.percentText = progressText;
    this.contentLayout = contentLayout;
    this.resultLayout = contentLayout;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.messageText = subtitleText;
    this.doneButton = doneButton;
    this.actionButton = doneButton;
  }

  /**
   * The dialog (kind 1). The first missing view throws, naming its id.
   */
  public static CompletedBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.completed_dialog, null, false);
    return new CompletedBinding((RelativeLayout) view,
        (AppCompatImageView) required(view, R.id.closeButton),
        (AppCompatTextView) required(view, R.id.statusText),
        (ConstraintLayout) required(view, R.id.loadingLayout),
        (AppCompatTextView) required(view, R.id.progressText),
        (ConstraintLayout) required(view, R.id.contentLayout),
        (AppCompatTextView) required(view, R.id.detailText),
        (AppCompatTextView) required(view, R.id.subtitleText),
        (MaterialButton) required(view, R.id.doneButton));
  }

  private static View required(View view, int id) {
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
