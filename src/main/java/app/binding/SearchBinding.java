package app.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One holder for several layouts: a root and seven views in argument order, with kind telling
 * which layout they come from. The names each caller reads are set for its kind only:
 * 1 the bio share screen, 2 the caption share screen, 5 the hashtag sub-category list, 6 the
 * private video list, 7 the search results. Java callers cast the View fields; the ones Kotlin
 * reads are typed.
 */
public final class SearchBinding implements ViewBinding {
  public final int kind;

  public final View root;

  // kinds 1, 2 and 5 (adContainer also kind 6)
  public View adContainer;

  public View backButton;

  public View searchInput;

  public View firstOption;

  public View secondOption;

  public View thirdOption;

  public View fourthOption;

  public View closeButton;

  public View captionText;

  public View contentLayout;

  public View loadingLayout;

  public View loadingAnimation;

  public View emptyView;

  public View titleText;

  // kinds 5 and 6
  public View recyclerView;

  // kind 6
  public View actionButton;

  public View iconView;

  public View emptyLayout;

  // kinds 6 and 7
  public SearchView searchView;

  public Toolbar toolbar;

  // kind 7
  public View group;

  public View emptyImage;

  public RecyclerView rvSites;

  public RecyclerView rvList;

  public SearchBinding(View root, View a, View b, View c, View d, View e, View f, View g,
      int kind) {
    this.kind = kind;
    this.root = root;
    switch (kind) {
      case 1:
        searchInput = a;
        adContainer = b;
        backButton = c;
        firstOption = d;
        secondOption = e;
        thirdOption = f;
        fourthOption = g;
        break;
      case 2:
        adContainer = a;
        closeButton = b;
        firstOption = c;
        secondOption = d;
        thirdOption = e;
        fourthOption = f;
        captionText = g;
        break;
      case 5:
        loadingLayout = a;
        contentLayout = a;
        adContainer = b;
        recyclerView = c;
        backButton = d;
        loadingAnimation = e;
        emptyView = f;
        titleText = g;
        break;
      case 6:
        // d is the empty-list layout
        actionButton = a;
        adContainer = b;
        iconView = c;
        emptyLayout = d;
        recyclerView = e;
        searchView = (SearchView) f;
        toolbar = (Toolbar) g;
        break;
      default:
        // kind 7: c is the sites gap
        group = a;
        emptyImage = b;
        rvSites = (RecyclerView) d;
        rvList = (RecyclerView) e;
        searchView = (SearchView) f;
        toolbar = (Toolbar) g;
        break;
    }
  }

  @Override
  public View getRoot() {
    return root;
  }
}
