/*
 * One binding type serves four layouts, told apart by kind. Each constructor fills the 19 generic
 * final fields in its own positional order, so a slot such as switchView or progressView holds a
 * different widget type per kind, and then sets the typed, mutable names its callers read. bind
 * inspects an inflated view, chooses kind 2 when a search pager child exists and kind 3 otherwise,
 * and fetches each child through required, which throws on the first missing one. Kinds 0 and 1
 * come only from direct constructor calls, and getRoot returns root for every kind.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.utils.SmartViewPager;

public final class ToolbarScreenBinding implements ViewBinding {
  /**
   * Set to 1, 3, 0 and 2 by the constructors in the order they are declared; getRoot switches on
   * it, but every branch returns root.
   */
  public final int kind;

  public final ConstraintLayout root;

  public final AppCompatTextView titleText;

  /**
   * Kind 0 puts a LinearLayout here, kind 2 a FrameLayout, kinds 1 and 3 a MaterialButton.
   */
  public final View groupView;

  public final View subtitleView;

  public final View bodyView;

  public final View toolbarView;

  /**
   * Despite the name, kind 0 stores a Button here and kind 2 an image view; only kinds 1 and 3 put
   * a progress indicator in this slot.
   */
  public final View progressView;

  public final FrameLayout frame;

  /**
   * A Lottie animation in kinds 0 and 1, but a RecyclerView in kind 3 and an image view in kind 2.
   */
  public final View statusView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  /**
   * A RecyclerView in kinds 1, 2 and 3, but an AppCompatImageButton in kind 0.
   */
  public final View listView;

  public final View actionView;

  public final View inputView;

  public final View optionView;

  /**
   * Holds a SwitchMaterial in kind 1, a TextView in kind 3, a ProgressBar in kind 0 and a
   * TabLayout in kind 2, so casts must follow kind.
   */
  public final View switchView;

  public final View iconView;

  public final View imageView;

  /**
   * Kind 0 stores a Button here, kind 2 an image view, kinds 1 and 3 the second progress
   * indicator.
   */
  public final View secondaryProgressView;

  // The names the callers read, typed as they use them. Each is set only by the constructor of
  // its kind and stays null in the others.

  // kind 0, PlayerActivity.
  public ConstraintLayout rootLayout;
  public AppCompatTextView seekTimeText;
  public LinearLayout seekInfoContainer;
  public AppCompatTextView seekDeltaText;
  public FrameLayout demoOverlay;
  public LottieAnimationView audioAnimation;
  public ConstraintLayout brightnessLayout;
  public ConstraintLayout volumeLayout;
  public AppCompatImageButton lockButton;
  public PlayerView playerView;
  public View controlsContainer;
  public View videoOnlyView;

  // kind 1, FacebookFragment (and its older helpers).
  public SwitchMaterial switchVisibility;
  /**
   * switchVisibility and switchLogin are the one SwitchMaterial passed to kind 1.
   */
  public SwitchMaterial switchLogin;
  /**
   * layHeader and loginLayout are both the contentLayout argument; the headerLayout argument has
   * no typed name in kind 1.
   */
  public ConstraintLayout layHeader;
  public ConstraintLayout loginLayout;
  public LinearProgressIndicator pbFooterLoading;
  /**
   * pbHeaderLoading and progressBarFb are the same indicator, the second one passed;
   * pbFooterLoading is the first.
   */
  public LinearProgressIndicator pbHeaderLoading;
  public LinearProgressIndicator progressBarFb;
  /**
   * searchBar and urlInput are one edit text in kind 1, and rvHistory and rvList are the first and
   * second RecyclerView.
   */
  public AppCompatEditText searchBar;
  public FrameLayout icClear;
  public RecyclerView rvHistory;
  public RecyclerView rvList;
  public AppCompatTextView topText;
  // kind 1, the names FacebookFragment reads (added by G).
  public MaterialButton iconTop;
  public MaterialButton btnBack;
  public MaterialButton addItemButton;
  public MaterialToolbar toolbarMain;
  public AppCompatImageView lottieClear;
  public AppCompatImageView startDL;

  // kind 2, SearchFragment and the helpers that read its binding.
  public MaterialButton dismissButton;
  public ConstraintLayout historyHeader;
  public ConstraintLayout historyPanel;
  public ConstraintLayout historyContainer;
  public FrameLayout resultsPanel;
  /**
   * container and webViewContainer are one view found by id in the constructor, so both are null
   * if the layout lacks that id.
   */
  public FrameLayout container;
  public FrameLayout webViewContainer;
  public NestedScrollView scrollView;
  public AppCompatImageView openSearchButton;
  public AppCompatImageView tabsButton;
  public AppCompatImageView backButton;
  public AppCompatImageView closeButton;
  public AppCompatImageView engineIcon;
  public AppCompatTextView tabCountText;
  public AppCompatTextView moreItemsText;
  public AppCompatTextView seeMoreText;
  /**
   * suggestionsList and historyRecycler are the same RecyclerView; likewise searchInput and
   * queryInput share one edit text, and moreItemsText and seeMoreText one text view.
   */
  public RecyclerView suggestionsList;
  public RecyclerView historyRecycler;
  public AppCompatEditText searchInput;
  public AppCompatEditText queryInput;
  public SmartViewPager viewPager;
  public TabLayout tabLayout;

  // kinds 2 and 3.
  public FrameLayout adContainer;
  public AppCompatImageView clearButton;

  // kind 3, InstagramHdFragment (and its older helpers); urlInput also kind 1.
  public MaterialButton downloadButton;
  public AppCompatImageView pasteButton;
  public MaterialButton loginButton;
  public MaterialButton historyButton;
  public ConstraintLayout progressContainer;
  public ConstraintLayout loginContainer;
  public ConstraintLayout accountView;
  public MaterialToolbar toolbar;
  public LinearProgressIndicator progressBar;
  /**
   * In kind 3, progressBar, progressIndicator and detailProgress are one indicator, the
   * progressBar id; storyProgress is the storiesProgress indicator.
   */
  public LinearProgressIndicator progressIndicator;
  public RecyclerView photoList;
  /**
   * photoList, recyclerView and storiesList are one RecyclerView, the photoList id; videoList and
   * reelsList are the other.
   */
  public RecyclerView recyclerView;
  public RecyclerView videoList;
  public AppCompatEditText urlInput;
  public SwitchMaterial loginSwitch;
  // kind 3, the names UrlActionHandler and the download tasks read (added by G): the story tray
  // and its progress bar, the reels grid and its progress bar, the "no stories" / progress text,
  // and the download-progress container.
  public RecyclerView storiesList;
  public LinearProgressIndicator storyProgress;
  public RecyclerView reelsList;
  public LinearProgressIndicator detailProgress;
  public TextView emptyText;
  /**
   * statusText and progressText are one view found by id, null when absent; emptyText is looked up
   * separately.
   */
  public TextView statusText;
  public TextView progressText;
  public ConstraintLayout loadingView;

  /**
   * kind 1. Generic slots do not follow parameter order: button goes to actionView but button1 to
   * groupView, the second RecyclerView to inputView and the edit text to optionView.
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
    this.switchVisibility = material;
    this.switchLogin = material;
    this.layHeader = contentLayout;
    this.loginLayout = contentLayout;
    this.pbFooterLoading = indicator;
    this.pbHeaderLoading = indicator1;
    this.progressBarFb = indicator1;
    this.searchBar = text;
    this.urlInput = text;
    this.icClear = frame;
    this.rvHistory = view2;
    this.rvList = view3;
    this.topText = titleText;
    this.iconTop = button;
    this.btnBack = button1;
    this.addItemButton = button2;
    this.toolbarMain = toolbar;
    this.lottieClear = view;
    this.startDL = view1;
  }

  @Override
  public final View getRoot() {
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
   * kind 3, built by bind when the pager is absent; bind passes its lookups in exactly this
   * parameter order. The RecyclerView named statusView lands in the statusView slot and the
   * toolbar in imageView.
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
    this.downloadButton = button;
    this.pasteButton = view;
    this.loginButton = button1;
    this.historyButton = button2;
    // progressContainer and loadingView are both the headerLayout argument; loginContainer and
    // accountView are both contentLayout.
    this.progressContainer = headerLayout;
    this.loginContainer = contentLayout;
    this.accountView = contentLayout;
    this.adContainer = frame;
    this.clearButton = view1;
    this.toolbar = toolbar;
    this.progressBar = indicator;
    this.progressIndicator = indicator;
    this.photoList = statusView;
    this.recyclerView = statusView;
    this.videoList = view2;
    this.urlInput = text;
    this.loginSwitch = material;
    this.storiesList = statusView;
    this.storyProgress = indicator1;
    this.reelsList = view2;
    this.detailProgress = indicator;
    // The "no stories" text and the download progress have views of their own, apart from the
    // login label (view3).
    this.emptyText = root.findViewById(R.id.emptyText);
    this.statusText = root.findViewById(R.id.progressText);
    this.progressText = this.statusText;
    this.loadingView = headerLayout;
  }

  /**
   * kind 0, the only constructor bind never calls. bar, bar1, view2, button and button2 go only to
   * generic slots (optionView, switchView, toolbarView, progressView, secondaryProgressView) and
   * get no typed name.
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
    this.rootLayout = root;
    this.seekTimeText = titleText;
    this.seekInfoContainer = layout;
    this.seekDeltaText = view;
    this.demoOverlay = frame;
    this.audioAnimation = statusView;
    this.brightnessLayout = headerLayout;
    this.volumeLayout = contentLayout;
    this.lockButton = button1;
    this.playerView = view3;
    this.controlsContainer = view4;
    this.videoOnlyView = view5;
  }

  /**
   * kind 2, built by bind when the search pager exists; arguments arrive in the order bind lists
   * them.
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
    this.dismissButton = button;
    this.historyHeader = headerLayout;
    this.historyPanel = contentLayout;
    // historyPanel and historyContainer are the same contentLayout argument.
    this.historyContainer = contentLayout;
    this.adContainer = frame;
    this.resultsPanel = layout;
    // The screens opened over the home page (browser, Instagram, Facebook, X) go into their own
    // container; resultsPanel is the search results panel.
    this.container = root.findViewById(R.id.screenContainer);
    this.webViewContainer = this.container;
    this.scrollView = view;
    this.clearButton = view1;
    this.openSearchButton = view2;
    this.tabsButton = view3;
    this.backButton = view4;
    this.closeButton = view5;
    this.engineIcon = statusView;
    this.tabCountText = titleText;
    this.suggestionsList = view6;
    this.historyRecycler = view6;
    this.searchInput = text;
    this.queryInput = text;
    this.moreItemsText = view7;
    this.seeMoreText = view7;
    this.viewPager = pager;
    this.tabLayout = layout1;
  }

  /**
   * Binds an inflated search screen (kind 2) or Instagram screen (kind 3); only the search screen
   * has the pager. The first missing view throws, naming its id.
   */
  public static ToolbarScreenBinding bind(View view) {
    // The pager is probed with findChildViewById, not required, so its absence selects kind 3
    // instead of throwing. Example: a layout with searchPager but no searchTabs throws naming
    // searchTabs, because arguments are evaluated left to right and searchTabs is the last lookup.
    if (ViewBindings.findChildViewById(view, R.id.searchPager) != null) {
      // The cast of view to ConstraintLayout throws ClassCastException if the root is another
      // type; each child cast does the same for its own view.
      return new ToolbarScreenBinding((ConstraintLayout) view,
          (MaterialButton) required(view, R.id.dismissButton),
          (ConstraintLayout) required(view, R.id.historyHeader),
          (ConstraintLayout) required(view, R.id.historyPanel),
          (FrameLayout) required(view, R.id.adContainer),
          (FrameLayout) required(view, R.id.resultsPanel),
          (NestedScrollView) required(view, R.id.scrollView),
          (AppCompatImageView) required(view, R.id.clearButton),
          (AppCompatImageView) required(view, R.id.openSearchButton),
          (AppCompatImageView) required(view, R.id.tabsButton),
          (AppCompatImageView) required(view, R.id.backButton),
          (AppCompatImageView) required(view, R.id.closeButton),
          (AppCompatImageView) required(view, R.id.engineIcon),
          (AppCompatTextView) required(view, R.id.tabCountText),
          (RecyclerView) required(view, R.id.suggestionsList),
          (AppCompatEditText) required(view, R.id.searchInput),
          (AppCompatTextView) required(view, R.id.moreItemsText),
          (SmartViewPager) required(view, R.id.searchPager),
          (TabLayout) required(view, R.id.searchTabs));
    }
    // The loginText TextView is passed in the slot stored as switchView, and the divider goes in
    // as a plain View to bodyView.
    return new ToolbarScreenBinding((ConstraintLayout) view,
        (MaterialButton) required(view, R.id.downloadButton),
        (AppCompatImageView) required(view, R.id.pasteButton),
        (MaterialButton) required(view, R.id.loginButton),
        (MaterialButton) required(view, R.id.historyButton),
        (ConstraintLayout) required(view, R.id.progressContainer),
        (ConstraintLayout) required(view, R.id.loginContainer),
        (FrameLayout) required(view, R.id.adContainer),
        (AppCompatImageView) required(view, R.id.clearButton),
        (MaterialToolbar) required(view, R.id.toolbar),
        (LinearProgressIndicator) required(view, R.id.progressBar),
        (LinearProgressIndicator) required(view, R.id.storiesProgress),
        (RecyclerView) required(view, R.id.photoList),
        (RecyclerView) required(view, R.id.videoList),
        (AppCompatEditText) required(view, R.id.urlInput),
        (SwitchMaterial) required(view, R.id.loginSwitch),
        (TextView) required(view, R.id.loginText),
        (AppCompatTextView) required(view, R.id.titleText),
        required(view, R.id.divider));
  }

  /**
   * Looks up one child by id and returns it, or throws NullPointerException carrying the id's
   * resource name, so the message names the missing view.
   */
  private static View required(View view, int id) {
    View child = ViewBindings.findChildViewById(view, id);
    if (child == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return child;
  }
}
