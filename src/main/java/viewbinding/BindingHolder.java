package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One holder for several layouts: a root and up to ten views in argument order, with kind telling
 * which layout they come from. The names each caller reads are set for its kind only: 2 the
 * download-folder picker, 3 the batch video sheet, 8 the splash screen. Callers cast each view to
 * its type.
 */
public final class BindingHolder implements ViewBinding {
  public final int kind;

  public final View root;

  // kind 2 (recyclerView also kind 3)
  public View backButton;

  public View changeButton;

  public View mainLayout;

  public View breadcrumbLayout;

  public View pathScrollView;

  public View homeIcon;

  public View moveUpButton;

  public View saveButton;

  public View navigationPanel;

  public View recyclerView;

  // kind 3
  public View contentLayout;

  public View firstActionLayout;

  public View secondActionLayout;

  public View thirdActionLayout;

  public View adContainer;

  public View firstActionText;

  public View secondActionText;

  public View tvSelectAll;

  public View tvDeselectAll;

  public View tvSwipe;

  // kind 8
  public View lottiePremium;

  public BindingHolder(View root, View a, View b, View c, View d, View e, View f, View g, View h,
      View i, View j, int kind) {
    this.kind = kind;
    this.root = root;
    if (kind == 2) {
      backButton = a;
      changeButton = b;
      mainLayout = c;
      breadcrumbLayout = d;
      pathScrollView = e;
      homeIcon = f;
      moveUpButton = g;
      saveButton = h;
      navigationPanel = i;
      recyclerView = j;
    } else {
      // kind 3: e and j are the separator and the footer
      contentLayout = root;
      firstActionLayout = a;
      secondActionLayout = b;
      thirdActionLayout = c;
      adContainer = d;
      firstActionText = f;
      tvSelectAll = f;
      secondActionText = g;
      tvDeselectAll = g;
      recyclerView = h;
      tvSwipe = i;
    }
  }

  /**
   * kind 8, the splash screen: its root and the premium animation.
   */
  public BindingHolder(int kind, View root, View lottiePremium) {
    this.kind = kind;
    this.root = root;
    this.lottiePremium = lottiePremium;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
