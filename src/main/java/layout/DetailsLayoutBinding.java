package layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View-binding holder of the hashtag details screen, built by hand in ActivityHashTagDetails:
 * the ad frame, back button, the four action rows, the tag count, the tag chips' flexbox and the
 * title.
 */
public final class DetailsLayoutBinding implements ViewBinding {
  public final View root;

  public final View adContainer;

  public final View backButton;

  public final View firstActionLayout;

  public final View secondActionLayout;

  public final View thirdActionLayout;

  public final View fourthActionLayout;

  public final View countText;

  public final View tagContainer;

  public final View titleText;

  public DetailsLayoutBinding(View root, View adContainer, View backButton, View firstActionLayout,
      View secondActionLayout, View thirdActionLayout, View fourthActionLayout, View countText,
      View tagContainer, View titleText) {
    this.root = root;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.firstActionLayout = firstActionLayout;
    this.secondActionLayout = secondActionLayout;
    this.thirdActionLayout = thirdActionLayout;
    this.fourthActionLayout = fourthActionLayout;
    this.countText = countText;
    this.tagContainer = tagContainer;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
