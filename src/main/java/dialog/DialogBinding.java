package dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldeto.allsocial.fastsave.R;

import ui.layout.SettingsHolder;

/**
 * One class for several small layouts and one download listener, told apart by kind: 0 the login
 * web screens (built by inflate), 16 the WhatsApp permission screen, 19 a bio row, 24 a status
 * grid cell, 25 a quality row, 5 the listener for one story download. The post preview sheet
 * builds it with its own constructor. Callers cast the View fields; the login views, which
 * Kotlin reads, are typed.
 */
public final class DialogBinding implements ViewBinding, OnDownloadListener {
  public final int kind;

  public final View root;

  // kind 0
  public WebView webView;

  public ProgressBar progressBar;

  // kind 16
  public View button;

  public View container;

  // kinds 19 and 24; also 1 a hashtag category row, 21 a story-strip cell, 22 a language row
  public View image;

  public View label;

  // kind 25
  public View resolutionView;

  public View sizeView;

  // the post preview sheet
  public View actionButton;

  // kind 5: the story row being saved
  public final SettingsHolder holder;

  public final RecyclerView.Adapter adapter;

  public final String fileName;

  public DialogBinding(View root, View a, View b, int kind) {
    this.kind = kind;
    this.root = root;
    this.holder = null;
    this.adapter = null;
    this.fileName = null;
    switch (kind) {
      case 0:
        webView = (WebView) a;
        progressBar = (ProgressBar) b;
        break;
      case 16:
        button = a;
        container = b;
        break;
      case 25:
        resolutionView = a;
        sizeView = b;
        break;
      default:
        // kinds 19 and 24
        image = a;
        label = b;
        break;
    }
  }

  /**
   * The post preview sheet. Only the download button is read back.
   */
  public DialogBinding(ConstraintLayout root, MaterialButton button, MaterialCheckBox checkBox,
      ShapeableImageView profileImage, ShapeableImageView displayImage, RecyclerView contentList,
      AppCompatTextView commentCount, AppCompatTextView titleText, View footer) {
    this.kind = 8;
    this.root = root;
    this.actionButton = button;
    this.holder = null;
    this.adapter = null;
    this.fileName = null;
  }

  /**
   * kind 5, the listener for a story download started from a story row.
   */
  public DialogBinding(SettingsHolder holder, RecyclerView.Adapter adapter, String fileName,
      int kind) {
    this.kind = kind;
    this.root = null;
    this.holder = holder;
    this.adapter = adapter;
    this.fileName = fileName;
  }

  /**
   * The login web screens (kind 0).
   */
  public static DialogBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.login_web, null, false);
    int id = R.id.webView;
    WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
    if (webView != null) {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar != null) {
        return new DialogBinding((RelativeLayout) view, webView, progressBar, 0);
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * The story file is saved: the row shows its saved mark instead of the download icon, as a
   * bind does for a story file that exists.
   */
  @Override
  public void onDownloadComplete() {
    ((View) holder.sink).setVisibility(View.VISIBLE);
    ((View) holder.reference).setVisibility(View.GONE);
  }

  /**
   * The download failed: the row keeps its download icon.
   */
  @Override
  public void onError(Error error) {
    ((View) holder.reference).setVisibility(View.VISIBLE);
    ((View) holder.sink).setVisibility(View.GONE);
  }

  /**
   * A story-strip cell (kind 21: the Facebook stories and the Instagram story tray): its picture
   * (image) and name (label).
   */
  public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.story_tray_item, parent, false);
    int id = R.id.storyImage;
    View image = ViewBindings.findChildViewById(view, id);
    if (image != null) {
      id = R.id.storyName;
      View name = ViewBindings.findChildViewById(view, id);
      if (name != null) {
        return new DialogBinding((ConstraintLayout) view, image, name, 21);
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
