/*
 * Inflates the home_items layout and keeps its root and the one list it needs; inflate looks the
 * list up by id and stops with an exception when it is missing, so a binding made by inflate
 * always holds a non-null RecyclerView.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.allsocial.fastsave.R;

/**
 * One page of the home site grid (HomeItemsFirstBreak and HomeItemsSecondBreak).
 */
public final class HomeItemsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public HomeItemsBinding(ConstraintLayout root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  /**
   * The view is inflated with attachToRoot false, so the caller adds it to parent; the root is
   * cast to ConstraintLayout, which throws ClassCastException if the layout's root is another
   * type.
   */
  public static HomeItemsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.home_items, parent, false);
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
    // A missing list fails here with the resource name, instead of handing back a binding whose
    // list is null.
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.recyclerView)));
    }
    return new HomeItemsBinding((ConstraintLayout) view, recyclerView);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
