/*
 * Gathers the views of the inflated browser layout into one object, so callers reach them as typed
 * fields instead of repeated lookups. inflate builds the view tree and hands it to bind. bind
 * finds each child by id through required and passes it to the constructor, which then copies
 * several views into extra alias fields. Every field is final, so an alias and its source hold the
 * same view for the binding's whole lifetime. getRoot gives back the top ConstraintLayout for the
 * caller to place on screen.
 */
package ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.teldeto.allsocial.fastsave.R;

import widgets.SearchFieldHolder;

/**
 * The in-app browser screen (BrowserFragment). Its helpers read several views under more than one
 * name; each such name is a field holding the same view.
 */
public final class BrowserBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final LinearLayout topBar;

  // The address field, under each name the helpers use.
  public final SearchFieldHolder searchField;

  public final SearchFieldHolder searchLayout;

  public final SearchFieldHolder searchBar;

  public final SearchFieldHolder urlBar;

  public final SearchFieldHolder urlInputLayout;

  public final SearchFieldHolder inputBar;

  public final AppCompatImageView tabsButton;

  public final AppCompatTextView tabCount;

  public final AppCompatTextView countView;

  public final LinearProgressIndicator progressBar;

  public final SwipeRefreshLayout refreshLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final WebView webView;

  public final ConstraintLayout overlay;

  public final ConstraintLayout overlayPanel;

  public final View hintBanner;

  public final View vimeoView;

  public final View vimeoBar;

  public final LinearLayout contentView;

  public final AppCompatImageView forwardButton;

  public final AppCompatImageView downloadVideoButton;

  public final AppCompatImageView downloadImageButton;

  // The floating download button.
  public final FloatingActionButton backButton;

  public final FloatingActionButton floatingButton;

  public final FloatingActionButton searchButton;

  public final FloatingActionButton actionButton;

  // The capture result and loading panel.
  public final ConstraintLayout resultLayout;

  public final ConstraintLayout progressLayout;

  public final AppCompatImageView previewImage;

  public final LottieAnimationView loadingView;

  public final LottieAnimationView animationView;

  public final LottieAnimationView secondaryAnimationView;

  public final View errorView;

  /**
   * Arguments are positional, and several neighbours share a type, such as forwardButton,
   * downloadVideoButton and downloadImageButton. Swapping two of them still compiles but binds
   * each name to the other's view, so bind must list ids in this same order.
   */
  public BrowserBinding(ConstraintLayout root, LinearLayout topBar, SearchFieldHolder searchField,
      AppCompatImageView tabsButton, AppCompatTextView tabCount, LinearProgressIndicator progressBar,
      SwipeRefreshLayout refreshLayout, WebView webView, ConstraintLayout overlay, View hintBanner,
      View vimeoView, View vimeoBar, LinearLayout contentView, AppCompatImageView forwardButton,
      AppCompatImageView downloadVideoButton, AppCompatImageView downloadImageButton,
      FloatingActionButton floatingButton, ConstraintLayout resultLayout,
      AppCompatImageView previewImage, LottieAnimationView loadingView,
      LottieAnimationView secondaryAnimationView, View errorView) {
    this.root = root;
    this.topBar = topBar;
    this.searchField = searchField;
    // searchLayout through inputBar all point at the one holder passed as searchField, so a change
    // made through any of the six names is seen through the others.
    this.searchLayout = searchField;
    this.searchBar = searchField;
    this.urlBar = searchField;
    this.urlInputLayout = searchField;
    this.inputBar = searchField;
    this.tabsButton = tabsButton;
    this.tabCount = tabCount;
    this.countView = tabCount;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = refreshLayout;
    this.webView = webView;
    this.overlay = overlay;
    this.overlayPanel = overlay;
    this.hintBanner = hintBanner;
    this.vimeoView = vimeoView;
    this.vimeoBar = vimeoBar;
    this.contentView = contentView;
    this.forwardButton = forwardButton;
    this.downloadVideoButton = downloadVideoButton;
    this.downloadImageButton = downloadImageButton;
    // backButton, floatingButton, searchButton and actionButton are one FloatingActionButton, so a
    // click listener set through one name replaces the one set through another.
    this.backButton = floatingButton;
    this.floatingButton = floatingButton;
    this.searchButton = floatingButton;
    this.actionButton = floatingButton;
    this.resultLayout = resultLayout;
    this.progressLayout = resultLayout;
    this.previewImage = previewImage;
    this.loadingView = loadingView;
    this.animationView = loadingView;
    this.secondaryAnimationView = secondaryAnimationView;
    this.errorView = errorView;
  }

  public static BrowserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its ConstraintLayout cast. When attachToParent is true, parent must not
    // be null, and the view is added before bind runs. A missing child therefore throws after the
    // parent already holds the view.
    View view = inflater.inflate(R.layout.browser, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The first missing view throws, naming its id.
   */
  public static BrowserBinding bind(View view) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException. Java evaluates
    // arguments left to right, so ids are checked in this listed order and only the first missing
    // one is reported.
    return new BrowserBinding((ConstraintLayout) view,
        (LinearLayout) required(view, R.id.topBar),
        SearchFieldHolder.bind(required(view, R.id.searchField)),
        (AppCompatImageView) required(view, R.id.tabsButton),
        (AppCompatTextView) required(view, R.id.tabCount),
        (LinearProgressIndicator) required(view, R.id.progressBar),
        (SwipeRefreshLayout) required(view, R.id.refreshLayout),
        (WebView) required(view, R.id.webView),
        (ConstraintLayout) required(view, R.id.overlay),
        required(view, R.id.hintBanner),
        required(view, R.id.vimeoView),
        required(view, R.id.vimeoBar),
        (LinearLayout) required(view, R.id.contentView),
        (AppCompatImageView) required(view, R.id.forwardButton),
        (AppCompatImageView) required(view, R.id.downloadVideoButton),
        (AppCompatImageView) required(view, R.id.downloadImageButton),
        (FloatingActionButton) required(view, R.id.floatingButton),
        (ConstraintLayout) required(view, R.id.resultLayout),
        (AppCompatImageView) required(view, R.id.previewImage),
        (LottieAnimationView) required(view, R.id.loadingView),
        (LottieAnimationView) required(view, R.id.secondaryAnimationView),
        required(view, R.id.errorView));
  }

  private static View required(View view, int id) {
    // findChildViewById returns null when no view beneath the given root has the id; turning that
    // null into an exception keeps each looked-up view non-null.
    View child = ViewBindings.findChildViewById(view, id);
    if (child == null) {
      // getResourceName turns the int id into its type/name form, so the message names the missing
      // id, such as webView, instead of showing a raw integer.
      throw new NullPointerException(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return child;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
