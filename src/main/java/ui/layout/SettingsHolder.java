/*
 * One holder type shared by several layouts. kind records which constructor built it (0 to 4, or 7
 * for the empty one), and every view slot is declared Object so each constructor can put a
 * different view type in the same slot; readers must know the kind to cast correctly. inflate
 * inflates a layout, checks nine required children one after another and builds a kind 4 holder,
 * throwing for the first one missing. The named fields such as llDarkMode or downloadButton are
 * second references to views already in the generic slots, filled only by the constructor for
 * their kind.
 */
package ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class SettingsHolder implements ViewBinding {
  // Selects which layout or role this instance was built for
  public final int kind;

  /**
   * Kinds 0 and 1 put a RecyclerView here, kind 2 the third radio button, kind 3 the edit text and
   * kind 4 an image view.
   */
  public Object reference;

  /**
   * Kinds 0, 1 and 4 store a text view here, kind 2 the second View argument and kind 3 the
   * toolbar.
   */
  public Object holder;

  /**
   * Every view constructor stores a ConstraintLayout here, which is what the casts in getRoot rely
   * on.
   */
  public Object root;

  public Object source;

  public Object store;

  public Object cacheStore;

  /**
   * Holds an image view for kinds 0 and 4, the second RecyclerView for kind 1, the third
   * LinearLayout for kind 2 and a MaterialButton for kind 3.
   */
  public Object cache;

  public Object sink;

  public Object settingsView;

  // The names other callers read: SettingsFragment for kind 2, the Twitter screen's helpers for
  // kind 3, OwnedBindingHolder and CallbackDispatcher for kind 4.
  public Object llDarkMode;

  public Object llLightMode;

  public Object llSystemMode;

  public Object rbDarkMode;

  public Object rbLightMode;

  public Object rbSystemMode;

  public Object loadingLayout;

  public Object mainLayout;

  public Object context;

  public Object fileActionsLayout;

  public Object downloadButton;

  /**
   * Sets only kind to 7 and leaves every view slot null, so getRoot on such an instance returns
   * null; casting null does not throw.
   */
  public SettingsHolder() {
    kind = 7;
  }

  public static SettingsHolder inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(2131558582, parent, false);
    // id always names the child being looked up next, so if any lookup returns null the code after
    // the chain reports that child.
    int id = 2131362397;
    AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362397);
    if (view1 != null) {
      id = 2131362434;
      AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362434);
      if (view2 != null) {
        id = 2131362448;
        AppCompatImageView view3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362448);
        if (view3 != null) {
          id = 2131362450;
          ShapeableImageView view4 = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362450);
          if (view4 != null) {
            id = 2131362557;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362557);
            if (layout != null) {
              id = 2131362790;
              // The progress bar must exist, but it is only checked here and not passed to the
              // constructor.
              if ((ProgressBar) ViewBindings.findChildViewById(view, 2131362790) != null) {
                id = 2131362877;
                RelativeLayout layout1 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362877);
                if (layout1 != null) {
                  id = 2131363173;
                  AppCompatImageView view5 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363173);
                  if (view5 != null) {
                    id = 2131363221;
                    AppCompatTextView view6 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363221);
                    if (view6 != null) {
                      return new SettingsHolder((ConstraintLayout) view, view1, view2, view3, view4, layout,
                          layout1, view5, view6);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    // Every branch casts root to ConstraintLayout.
    switch (kind) {
      case 0:
        return (ConstraintLayout) root;
      case 1:
        return (ConstraintLayout) root;
      case 2:
        return (ConstraintLayout) root;
      case 3:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  /**
   * kind 4: the third argument goes to cache, view1 to reference and view2 to holder; context,
   * fileActionsLayout and downloadButton are second references to root, sink and view1.
   */
  public SettingsHolder(ConstraintLayout root, AppCompatImageView store, AppCompatImageView view,
      AppCompatImageView source, ShapeableImageView cacheStore, LinearLayout sink,
      RelativeLayout settingsView, AppCompatImageView view1, AppCompatTextView view2) {
    kind = 4;
    this.root = root;
    this.store = store;
    cache = view;
    this.source = source;
    this.cacheStore = cacheStore;
    this.sink = sink;
    this.settingsView = settingsView;
    reference = view1;
    holder = view2;
    context = root;
    fileActionsLayout = sink;
    downloadButton = view1;
  }

  /**
   * kind 0. view1 goes to reference and view2 to holder, both as views.
   */
  public SettingsHolder(ConstraintLayout root, ConstraintLayout source, FrameLayout cacheStore,
      AppCompatImageView store, AppCompatImageView view, LottieAnimationView sink,
      RelativeLayout settingsView, RecyclerView view1, AppCompatTextView view2) {
    kind = 0;
    this.root = root;
    this.source = source;
    this.cacheStore = cacheStore;
    this.store = store;
    cache = view;
    this.sink = sink;
    this.settingsView = settingsView;
    reference = view1;
    holder = view2;
  }

  /**
   * kind 1. The two RecyclerViews go to reference and cache.
   */
  public SettingsHolder(ConstraintLayout root, ConstraintLayout source, FrameLayout cacheStore,
      AppCompatImageView store, LottieAnimationView sink, RelativeLayout settingsView,
      RecyclerView view, RecyclerView view1, AppCompatTextView view2) {
    kind = 1;
    this.root = root;
    this.source = source;
    this.cacheStore = cacheStore;
    this.store = store;
    this.sink = sink;
    this.settingsView = settingsView;
    reference = view;
    cache = view1;
    holder = view2;
  }

  /**
   * kind 2: root arrives eighth, after two plain Views, three LinearLayouts, the radio group and
   * an image view; source and holder take the two plain Views.
   */
  public SettingsHolder(View source, View view, LinearLayout cacheStore, LinearLayout store,
      LinearLayout layout, RadioGroup group, AppCompatImageView view1, ConstraintLayout root,
      MaterialButton button, MaterialRadioButton sink, MaterialRadioButton settingsView,
      MaterialRadioButton button1) {
    kind = 2;
    this.root = root;
    this.source = source;
    this.cacheStore = cacheStore;
    this.store = store;
    cache = layout;
    this.sink = sink;
    this.settingsView = settingsView;
    reference = button1;
    holder = view;
    // The ll and rb names share views with cacheStore, store, cache, sink, settingsView and
    // reference, so a change made through either name affects the same view.
    llDarkMode = cacheStore;
    llLightMode = store;
    llSystemMode = layout;
    rbDarkMode = sink;
    rbLightMode = settingsView;
    rbSystemMode = button1;
  }

  /**
   * kind 3. button goes to cache, and the edit text and toolbar go to reference and
   * holder.
   */
  public SettingsHolder(ConstraintLayout root, MaterialButton button, MaterialButton sink,
      MaterialButton settingsView, ConstraintLayout source, FrameLayout cacheStore,
      AppCompatImageView store, AppCompatEditText text, MaterialToolbar toolbar) {
    kind = 3;
    this.root = root;
    cache = button;
    this.sink = sink;
    this.settingsView = settingsView;
    this.source = source;
    this.cacheStore = cacheStore;
    this.store = store;
    reference = text;
    holder = toolbar;
    // Both names refer to the source ConstraintLayout, so loadingLayout and mainLayout cannot be
    // shown or hidden apart.
    loadingLayout = source;
    mainLayout = source;
  }
}
