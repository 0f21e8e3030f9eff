package ui.layout;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.utils.SmartViewPager;

/**
 * Four constructors set kind 0 to 3. The View-typed fields hold different widgets in each kind, so
 * a caller must know kind before casting one.
 */
public final class ToolbarScreenBinding implements ViewBinding {
  public final int kind;

  public final ConstraintLayout root;

  public final AppCompatTextView titleText;

  public final View groupView;

  public final View subtitleView;

  public final View bodyView;

  public final View toolbarView;

  public final View progressView;

  public final FrameLayout frame;

  public final View statusView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final View listView;

  public final View actionView;

  public final View inputView;

  public final View optionView;

  public final View switchView;

  public final View iconView;

  public final View imageView;

  public final View secondaryProgressView;

  /**
   * kind 1. statusView is a LottieAnimationView, and progressView and secondaryProgressView are
   * the two LinearProgressIndicators.
   */
  public ToolbarScreenBinding(ConstraintLayout root, MaterialButton button, MaterialButton button1,
      MaterialButton button2, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      MaterialToolbar toolbar, FrameLayout frame, AppCompatImageView view, AppCompatImageView view1,
      LottieAnimationView statusView, LinearProgressIndicator indicator,
      LinearProgressIndicator indicator1, RecyclerView view2, RecyclerView view3, AppCompatEditText text,
      SwitchMaterial material, AppCompatTextView titleText, AppCompatTextView view4) {
    this.kind = 1;
    this.root = root;
    this.actionView = button;
    this.groupView = button1;
    this.bodyView = button2;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.toolbarView = toolbar;
    this.frame = frame;
    this.iconView = view;
    this.imageView = view1;
    this.statusView = statusView;
    this.progressView = indicator;
    this.secondaryProgressView = indicator1;
    this.listView = view2;
    this.inputView = view3;
    this.optionView = text;
    this.switchView = material;
    this.titleText = titleText;
    this.subtitleView = view4;
  }

  @Override
  public final View getRoot() {
    // All kinds return the same root. kind only matters for the other fields.
    switch (kind) {
      case 0:
        return root;
      case 1:
        return root;
      case 2:
        return root;
      default:
        return root;
    }
  }

  /**
   * kind 3. Names do not follow contents here: toolbarView holds a MaterialButton, imageView the
   * MaterialToolbar, statusView a RecyclerView and switchView a TextView.
   */
  public ToolbarScreenBinding(ConstraintLayout root, MaterialButton button, AppCompatImageView view,
      MaterialButton button1, MaterialButton button2, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, FrameLayout frame, AppCompatImageView view1,
      MaterialToolbar toolbar, LinearProgressIndicator indicator, LinearProgressIndicator indicator1,
      RecyclerView statusView, RecyclerView view2, AppCompatEditText text, SwitchMaterial material,
      TextView view3, AppCompatTextView titleText, View view4) {
    this.kind = 3;
    this.root = root;
    this.actionView = button;
    this.subtitleView = view;
    this.groupView = button1;
    this.toolbarView = button2;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.iconView = view1;
    this.imageView = toolbar;
    this.progressView = indicator;
    this.secondaryProgressView = indicator1;
    this.statusView = statusView;
    this.listView = view2;
    this.inputView = text;
    this.optionView = material;
    this.switchView = view3;
    this.titleText = titleText;
    this.bodyView = view4;
  }

  /**
   * kind 0. progressView and secondaryProgressView hold Buttons, listView an AppCompatImageButton,
   * inputView a PlayerView, and optionView and switchView ProgressBars.
   */
  public ToolbarScreenBinding(ConstraintLayout root, AppCompatTextView titleText, LinearLayout layout,
      AppCompatTextView view, View view1, View view2, Button button, FrameLayout frame,
      LottieAnimationView statusView, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      AppCompatImageButton button1, ConstraintLayout layout1, PlayerView view3, ProgressBar bar,
      ProgressBar bar1, View view4, View view5, Button button2) {
    this.kind = 0;
    this.root = root;
    this.titleText = titleText;
    this.groupView = layout;
    this.subtitleView = view;
    this.bodyView = view1;
    this.toolbarView = view2;
    this.progressView = button;
    this.frame = frame;
    this.statusView = statusView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.listView = button1;
    this.actionView = layout1;
    this.inputView = view3;
    this.optionView = bar;
    this.switchView = bar1;
    this.iconView = view4;
    this.imageView = view5;
    this.secondaryProgressView = button2;
  }

  /**
   * kind 2 takes no toolbar. bodyView holds a NestedScrollView, statusView an AppCompatImageView,
   * optionView a SmartViewPager and switchView a TabLayout.
   */
  public ToolbarScreenBinding(ConstraintLayout root, MaterialButton button, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, FrameLayout frame, FrameLayout layout, NestedScrollView view,
      AppCompatImageView view1, AppCompatImageView view2, AppCompatImageView view3,
      AppCompatImageView view4, AppCompatImageView view5, AppCompatImageView statusView,
      AppCompatTextView titleText, RecyclerView view6, AppCompatEditText text, AppCompatTextView view7,
      SmartViewPager pager, TabLayout layout1) {
    this.kind = 2;
    this.root = root;
    this.actionView = button;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.groupView = layout;
    this.bodyView = view;
    this.toolbarView = view1;
    this.iconView = view2;
    this.imageView = view3;
    this.progressView = view4;
    this.secondaryProgressView = view5;
    this.statusView = statusView;
    this.titleText = titleText;
    this.listView = view6;
    this.inputView = text;
    this.subtitleView = view7;
    this.optionView = pager;
    this.switchView = layout1;
  }
}
