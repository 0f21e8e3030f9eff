package ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The searchable list screens, told apart by kind: 0 bookmarks (GalleryFragment), 1 history
 * (HistoryFragment). BookmarkObserver reads the list, the empty image and the clear action as
 * bookmarkList, emptyView and listActions; VideoActionCallback reads the search field as
 * searchInput.
 */
public final class SearchListBinding implements ViewBinding {
  public final int kind;

  public final ConstraintLayout root;

  public final AppCompatImageView clearButton;

  public final AppCompatImageView emptyState;

  public final RecyclerView recyclerView;

  public final TextInputEditText searchField;

  public final TextInputEditText searchInput;

  public final MaterialToolbar toolbar;

  public final RecyclerView bookmarkList;

  public final AppCompatImageView emptyView;

  public final AppCompatImageView listActions;

  public SearchListBinding(ConstraintLayout root, AppCompatImageView clearButton,
      AppCompatImageView emptyState, RecyclerView recyclerView, TextInputEditText searchField,
      MaterialToolbar toolbar, int kind) {
    this.kind = kind;
    this.root = root;
    this.clearButton = clearButton;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.searchInput = searchField;
    this.toolbar = toolbar;
    this.bookmarkList = recyclerView;
    this.emptyView = emptyState;
    this.listActions = clearButton;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
