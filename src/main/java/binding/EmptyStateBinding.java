package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.allsocial.fastsave.R;

/**
 * One holder for several layouts: a root and three views, kept in argument order as first to
 * third. kind tells which layout they come from, and the names each caller reads are set for that
 * kind only: 4 the device media list, 5 the in-progress downloads, 6 a site row, 7 a downloads
 * menu row. Callers cast
 * each view to its type.
 */
public final class EmptyStateBinding implements ViewBinding {
  public final int kind;

  public final View root;

  public final View first;

  public final View second;

  public final View third;

  // kind 4 (recyclerView and emptyView also kind 5)
  public View backButton;

  public View recyclerView;

  public View emptyView;

  // kind 5
  public View cardView;

  public View selectionBar;

  public View emptyLayout;

  // kind 7, a row of the downloads menu sheet (app.splash.MultiTypeAdapter type 5)
  public View card;

  public View iconView;

  public View nameView;

  public EmptyStateBinding(View root, View first, View second, View third, int kind) {
    this.kind = kind;
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    switch (kind) {
      case 4:
        backButton = first;
        recyclerView = second;
        emptyView = third;
        break;
      case 5:
        cardView = first;
        selectionBar = first;
        recyclerView = second;
        emptyView = third;
        emptyLayout = third;
        break;
      case 7:
        card = first;
        iconView = second;
        nameView = third;
        break;
      default:
        break;
    }
  }

  /**
   * Binds a downloads menu row (kind 7): the card itself, its icon and its name.
   */
  public static EmptyStateBinding bind(View view) {
    int id = R.id.menuIcon;
    View icon = ViewBindings.findChildViewById(view, id);
    if (icon != null) {
      id = R.id.menuName;
      View name = ViewBindings.findChildViewById(view, id);
      if (name != null) {
        return new EmptyStateBinding(view, view, icon, name, 7);
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
