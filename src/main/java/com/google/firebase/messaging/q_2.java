package com.google.firebase.messaging;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * An app view-binding holder that R8 moved into this package: a root (u) and three views (v, w,
 * x), one class for several layouts. kind tells which: 5 the image viewer, 6 adult-site rows,
 * 7 file rows, 8 search suggestion rows. Callers cast each field to the view it holds in their
 * layout. The (kind, flag) constructor builds the merged non-view kinds, which hold no views.
 */
public final class q_2 implements ViewBinding {
  public final int kind;

  public final boolean flag;

  public final View u;

  public final View v;

  public final View w;

  public final View x;

  public q_2(ConstraintLayout u, View v, View w, View x, int kind) {
    this.kind = kind;
    this.flag = false;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
  }

  public q_2(int kind, boolean flag) {
    this.kind = kind;
    this.flag = flag;
    this.u = null;
    this.v = null;
    this.w = null;
    this.x = null;
  }

  @Override
  public View getRoot() {
    return u;
  }
}
