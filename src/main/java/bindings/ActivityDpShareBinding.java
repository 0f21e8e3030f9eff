/*
 * Inflates a layout and looks up each of the share screen's child views by id. inflate passes the
 * inflated view and each looked-up child straight to the constructor without a null check. A
 * layout lacking one of the ids therefore gives a holder with that field null, not an exception.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.allsocial.fastsave.R;

/**
 * View-binding holder of the DP save-and-share screen (layout activity_dp_share): the banner
 * layout, back, save, share, WhatsApp and WhatsApp Business buttons.
 */
public final class ActivityDpShareBinding implements ViewBinding {
  public final View root;

  public final View adLayout;

  public final View backButton;

  public final View downloadButton;

  public final View shareButton;

  public final View whatsAppButton;

  public final View whatsAppBusinessButton;

  public ActivityDpShareBinding(View root, View adLayout, View backButton, View downloadButton,
      View shareButton, View whatsAppButton, View whatsAppBusinessButton) {
    this.root = root;
    this.adLayout = adLayout;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.shareButton = shareButton;
    this.whatsAppButton = whatsAppButton;
    this.whatsAppBusinessButton = whatsAppBusinessButton;
  }

  /**
   * Inflates layout (activity_dp_share) the way the screen asks for it.
   */
  public static ActivityDpShareBinding inflate(LayoutInflater inflater, int layout, ViewGroup parent,
      boolean attach) {
    // The layout id comes from the caller, and the ids below are searched inside whatever it
    // inflates. With attach true and a non-null parent, LayoutInflater returns the parent, so root
    // and the lookups start from the parent.
    View view = inflater.inflate(layout, parent, attach);
    return new ActivityDpShareBinding(view, ViewBindings.findChildViewById(view, R.id.adLayout),
        ViewBindings.findChildViewById(view, R.id.backButton),
        ViewBindings.findChildViewById(view, R.id.downloadButton),
        ViewBindings.findChildViewById(view, R.id.shareButton),
        ViewBindings.findChildViewById(view, R.id.whatsAppButton),
        ViewBindings.findChildViewById(view, R.id.whatsAppBusinessButton));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
