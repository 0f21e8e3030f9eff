package app.layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View-binding holder of the language screen (kind 4): the root, the native-ad frame, the
 * continue button and the language list, built by hand in ActivityLanguage. Callers cast each
 * view to its type.
 */
public final class LanguageBinding implements ViewBinding {
  public final int kind;

  public final View root;

  public final View frameLayout;

  public final View button;

  public final View recyclerView;

  public LanguageBinding(View root, View frameLayout, View button, View recyclerView, int kind) {
    this.kind = kind;
    this.root = root;
    this.frameLayout = frameLayout;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
