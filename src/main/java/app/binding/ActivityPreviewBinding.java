package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * One holder for several layouts: a root and four views in argument order, with kind telling
 * which layout they come from. The names each caller reads are set for its kind only: 3 the
 * adult-site list, 4 the DP preview, 8 the quality sheet, 9 the WhatsApp status tabs, 12 a DP
 * frame row, 11 a folder row of the download-location picker. Callers cast the View fields; the ones Kotlin uses without a cast are typed. The
 * folder-name and cancel sheets that ActionClickListener and ClickHandler read (folderNameInput,
 * container, lottieView) are built by no caller.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  public final int kind;

  public final View root;

  // kind 3 (recyclerView also kind 8)
  public FrameLayout frameContainer;

  public View closeButton;

  public View backButton;

  public View recyclerView;

  // kind 4 (adContainer also kind 9)
  public View adContainer;

  public View imageView;

  public View tabLayout;

  public View viewPager;

  // kind 8
  public View closeIcon;

  public View actionIcon;

  public View actionButton;

  // kind 9
  public View tabs;

  public View toolbar;

  public View pager;

  // kind 12
  public View preview;

  public View overlay;

  public View frame;

  public View progress;

  // kind 11, a folder row of the download-location picker (app.splash.MultiTypeAdapter type 0)
  public View leadingView;

  public View iconView;

  public View trailingView;

  public View textView;

  // the folder-name and cancel sheets
  public View folderNameInput;

  public View container;

  public LottieAnimationView lottieView;

  public ActivityPreviewBinding(View root, View a, View b, View c, View d, int kind) {
    this.kind = kind;
    this.root = root;
    switch (kind) {
      case 3:
        frameContainer = (FrameLayout) a;
        closeButton = b;
        backButton = c;
        recyclerView = d;
        break;
      case 4:
        adContainer = a;
        imageView = b;
        tabLayout = c;
        viewPager = d;
        break;
      case 8:
        closeIcon = a;
        actionIcon = b;
        actionButton = c;
        recyclerView = d;
        break;
      case 9:
        adContainer = a;
        tabs = b;
        toolbar = c;
        pager = d;
        break;
      case 11:
        leadingView = a;
        iconView = b;
        trailingView = c;
        textView = d;
        break;
      case 10:
        // the new-folder sheet of the download-location picker (LocationClickListener)
        folderNameInput = a;
        container = b;
        break;
      default:
        // kind 12
        preview = a;
        overlay = b;
        frame = c;
        progress = d;
        break;
    }
  }

  @Override
  public View getRoot() {
    return root;
  }
}
