/*
 * Shows a bottom sheet listing downloadable videos, with share, copy, select-all and close
 * controls and an optional native ad. The view model's video LiveData feeds the list while the
 * view lives. DownloadSelectedVideosTask reads the videos list, fills downloadQueue from it and
 * hands the queue to the same view model. The BrowserFragment tagged "loadWebView" gets
 * onDownloadSheetShown on each resume and onDownloadSheetDismissed on dismissal. binding is set in
 * onCreateView and cleared in onDestroyView, so every use of it checks for null.
 */
package app.download.ui;

import app.splash.ContextSupplier;
import app.splash.DelegatingObserver;
import app.ui.BrowserFragment;
import ui.layout.DownloadOptionsBinding;
import ads.AdManager;
import ads.PrefsHolder;
import ads.PreferenceStore;
import ads.RecyclerTouchListener;
import app.adapter.MediaListAdapter2;
import app.settings.SettingsParser;
import app.factory.FragmentViewModelInitializer;
import app.factory.LazyFactory;
import app.instagram.DownloadViewModel;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import java.util.ArrayList;

public final class DownloadOptionsSheet extends BottomSheetDialogFragment {
  public DownloadOptionsBinding binding;
  public String currentUrl;
  /**
   * Set to true in the only constructor, so onDismiss always notifies the browser fragment.
   */
  public final boolean cleanupOnDismiss;
  public final MediaListAdapter2 adapter = new MediaListAdapter2(1);
  /**
   * Current list entries, which DownloadSelectedVideosTask scans for selected items.
   */
  public final ArrayList videos = new ArrayList<>();
  /**
   * Rebuilt from scratch by DownloadSelectedVideosTask on each run before it is posted to the view
   * model.
   */
  public final ArrayList downloadQueue = new ArrayList<>();
  public final kotlin.Lazy prefsLazy;
  public final Object viewModelLazy;

  public DownloadOptionsSheet() {
    this.cleanupOnDismiss = true;
    this.prefsLazy = kotlin.LazyKt.lazy(new ContextSupplier(this, 4));
        // The value is used as a DownloadViewModel. With LazyThreadSafetyMode.NONE the initializer
        // is not guarded against concurrent first access from two threads.
        this.viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new FragmentViewModelInitializer(6, this,
                        new LazyFactory(this, 17)));
  }

  @Override
  public final void onActivityCreated(Bundle bundle) {
    WindowManager.LayoutParams attributes;
    super.onActivityCreated(bundle);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      attributes = window != null ? window.getAttributes() : null;
    } else {
      attributes = null;
    }
    if (attributes != null) {
      attributes.windowAnimations = 2132082976;
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle bundle) {
    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), getTheme());
    // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully; with skipCollapsed
    // false, a downward drag can still stop at the collapsed height.
    bottomSheetDialog.getBehavior().setState(3);
    bottomSheetDialog.getBehavior().setSkipCollapsed(false);
    bottomSheetDialog.setCanceledOnTouchOutside(true);
    return bottomSheetDialog;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    DownloadOptionsBinding downloadOptionsBinding = DownloadOptionsBinding.inflate(inflater, container);
    this.binding = downloadOptionsBinding;
    return (ConstraintLayout) downloadOptionsBinding.root;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The native ad sits in a static field on AdManager, so this releases whatever ad that field
    // holds when the sheet is destroyed.
    NativeAd nativeAd = AdManager.nativeAd;
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // After this point binding is null, so code that runs after the view is gone skips its view
    // work through the null checks.
    this.binding = null;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (this.cleanupOnDismiss) {
      FragmentActivity activity = getActivity();
      FragmentManager fragmentManager = null;
      // Any missing link gives null: no activity, no fragment manager or no fragment under the
      // tag. A fragment of another type is then dropped by the instanceof check below.
      Fragment fragment = ((activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null)
              ? null
              : fragmentManager.findFragmentByTag("loadWebView"));
      BrowserFragment browserFragment = fragment instanceof BrowserFragment ? (BrowserFragment) fragment : null;
      if (browserFragment != null) {
        browserFragment.onDownloadSheetDismissed();
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    FragmentActivity activity = getActivity();
    FragmentManager fragmentManager = null;
    Fragment fragment = ((activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null)
            ? null
            : fragmentManager.findFragmentByTag("loadWebView"));
    BrowserFragment browserFragment = fragment instanceof BrowserFragment ? (BrowserFragment) fragment : null;
    if (browserFragment != null) {
      // Pairs with onDismiss, and the browser fragment is told of every resume, which can happen
      // more than once while the sheet is showing.
      browserFragment.onDownloadSheetShown();
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Ads load only when the splash config enables them. The ad slot index comes from the stored
    // preference, or 0 when the preferences holder is null.
    if (ActivitySplash.config.getEnableAds()) {
      FragmentActivity activity = getActivity();
      DownloadOptionsBinding downloadOptionsBinding = this.binding;
      FrameLayout frameLayout = downloadOptionsBinding != null ? (FrameLayout) downloadOptionsBinding.adContainer : null;
      AdConfigData adConfigData = ActivitySplash.config;
      SharedPreferences preferences = PrefsHolder.prefs;
      AdManager.loadNativeAd(
          activity, frameLayout, null, adConfigData,
          preferences != null ? preferences.getInt("nativeVideoToDownloadFbAdInstaDownload", 0) : 0);
    }
    DownloadOptionsBinding downloadOptionsBinding2 = this.binding;
    if (downloadOptionsBinding2 != null) {
      ((RecyclerView) downloadOptionsBinding2.videoList).setAdapter(this.adapter);
    }
    DownloadOptionsBinding downloadOptionsBinding3 = this.binding;
    // Each button gets its own FragmentClickListener with a distinct kind, 0 for share through 3
    // for close. A null close-button view leaves close unwired.
    if (downloadOptionsBinding3 != null) {
      ((LinearLayout) downloadOptionsBinding3.shareButton).setOnClickListener(new FragmentClickListener(this, 0));
    }
    DownloadOptionsBinding downloadOptionsBinding4 = this.binding;
    if (downloadOptionsBinding4 != null) {
      ((LinearLayout) downloadOptionsBinding4.copyButton).setOnClickListener(new FragmentClickListener(this, 1));
    }
    DownloadOptionsBinding downloadOptionsBinding5 = this.binding;
    if (downloadOptionsBinding5 != null) {
      ((LinearLayout) downloadOptionsBinding5.selectAllButton).setOnClickListener(new FragmentClickListener(this, 2));
    }
    DownloadOptionsBinding downloadOptionsBinding6 = this.binding;
    if (downloadOptionsBinding6 != null) {
      View closeButton = (ConstraintLayout) downloadOptionsBinding6.closeButton;
      if (closeButton != null) {
        closeButton.setOnClickListener(new FragmentClickListener(this, 3));
      }
    }
    androidx.lifecycle.LiveData videosLiveData = ((DownloadViewModel) ((Lazy) this.viewModelLazy).getValue()).videosLiveData;
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    // Observing with the view lifecycle owner stops updates when the view is destroyed and resumes
    // them for a recreated view. Each emission goes through VideoListUpdater kind 1.
    videosLiveData.observe(viewLifecycleOwner, new DelegatingObserver(6, new VideoListUpdater(this, 1)));
    DownloadOptionsBinding downloadOptionsBinding7 = this.binding;
    if (downloadOptionsBinding7 != null) {
      RecyclerView recyclerView = (RecyclerView) downloadOptionsBinding7.videoList;
      FragmentActivity requireActivity = requireActivity();
      DownloadOptionsBinding downloadOptionsBinding8 = this.binding;
      recyclerView.addOnItemTouchListener(new RecyclerTouchListener(requireActivity,
          downloadOptionsBinding8 != null ? (RecyclerView) downloadOptionsBinding8.videoList : null,
          new SettingsParser(this, 6)));
    }
  }

  /**
   * Resolves the PreferenceStore on the first call and returns the same instance afterwards. The
   * task uses it for the download folder and to record download flags.
   */
  public final PreferenceStore prefs() {
    Object value = this.prefsLazy.getValue();
    return (PreferenceStore) value;
  }
}
