/*
 * Shows a bottom sheet listing videos that can be selected as a group and downloaded. onCreateView
 * binds the views into a BindingHolder that every later step null-checks. onViewCreated then loads
 * a native ad, attaches the shared adapter, starts a background load whose LiveData result goes to
 * a VideoListHandler, wires the click and touch listeners, and observes the view model's
 * downloadResult. setAllSelected rewrites each video's selection flag and refreshes the adapter,
 * while startDownload launches the batch coroutine only when allSelected is true. Resume and
 * dismiss are passed on to the BrowserFragment tagged loadWebView, when one exists.
 */
package app.download.ui;

import ads.AdManager;
import ads.PrefsHolder;
import ads.RecyclerTouchListener;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.MediaListAdapter;
import viewbinding.BindingHolder;
import app.callback.TouchCallback;
import app.factory.FragmentViewModelInitializer;
import app.factory.LazyFactory;
import app.instagram.BucketCountLoader;
import app.instagram.DownloadViewModel;
import app.splash.ClickHandler;
import app.splash.ContextSupplier;
import app.ui.BrowserFragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Bottom sheet that lists several videos for selection and download.
 */
public final class BatchDownloadFragment extends BottomSheetDialogFragment {

	/**
	 * Set only by onCreateView and reset to null in onDestroyView, so every access checks it for
	 * null first.
	 */
	public BindingHolder binding;
	/**
	 * Holds a kotlin Lazy that yields a DownloadViewModel; the field is typed Object, so each
	 * access casts it back to Lazy and then to DownloadViewModel.
	 */
	public final Object viewModel;
	public final Lazy contextLazy;

	/**
	 * Fixed at true, so onDismiss always takes its branch and notifies the browser fragment.
	 */
	public final boolean adsEnabled = true;
	/**
	 * setAllSelected sets the selectedVideo flag on every item here and then hands this same list
	 * to the adapter.
	 */
	public final ArrayList<GeneralVideoInfo> videos = new ArrayList<>();
	public String title;
	public int selectedIndex = -1;

	/**
	 * One adapter instance per fragment, kept across view recreation and attached to the new
	 * RecyclerView in each onViewCreated.
	 */
	public final MediaListAdapter adapter = new MediaListAdapter(0);

	public final ArrayList<GeneralVideoInfo> selectedVideos = new ArrayList<>();
	/**
	 * Starts true; startDownload launches the download only while this is true and otherwise shows
	 * a toast.
	 */
	public boolean allSelected = true;

	public BatchDownloadFragment() {
		this.contextLazy = LazyKt.lazy(new ContextSupplier(this, 5));
		// With LazyThreadSafetyMode.NONE the view model is created without synchronization, so its
		// first read must come from a single thread.
		this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(7, this, new LazyFactory(this, 18)));
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		Dialog dialog = getDialog();
		Window window = dialog != null ? dialog.getWindow() : null;
		WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
		if (attributes != null) {
			// Only the animation field of the window's attributes object is changed; nothing
			// happens when the dialog or its window is absent.
			attributes.windowAnimations = 2132082976;
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
		dialog.getBehavior().setState(3);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// Each required child is looked up by ID. i always holds the ID being checked, so when a
		// lookup returns null the nested checks fall through and the exception below names that
		// first missing view.
		View removeInvynsetsViewIfExists = layoutInflater.inflate(2131558539, viewGroup, false);
		int i = 2131361970;
		LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131361970);
		if (linearLayout != null) {
			i = 2131361971;
			LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131361971);
			if (linearLayout2 != null) {
				i = 2131362015;
				LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362015);
				if (linearLayout3 != null) {
					i = 2131362023;
					// This ConstraintLayout, the image view below and the RelativeLayout only have
					// to exist; they are not stored in the binding.
					if ((ConstraintLayout) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362023) != null) {
						i = 2131362156;
						if ((AppCompatImageView) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362156) != null) {
							i = 2131362292;
							FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362292);
							if (frameLayout != null) {
								i = 2131362529;
								View separatorView = ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362529);
								if (separatorView != null) {
									i = 2131362664;
									AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362664);
									if (appCompatTextView != null) {
										i = 2131362665;
										AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362665);
										if (appCompatTextView2 != null) {
											i = 2131362880;
											if ((RelativeLayout) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362880) != null) {
												i = 2131362923;
												RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131362923);
												if (recyclerView != null) {
													i = 2131363070;
													AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131363070);
													if (appCompatTextView3 != null) {
														i = 2131363279;
														View footerView = ViewBindings.findChildViewById(removeInvynsetsViewIfExists, 2131363279);
														if (footerView != null) {
															ConstraintLayout constraintLayout = (ConstraintLayout) removeInvynsetsViewIfExists;
															this.binding = new BindingHolder(constraintLayout, linearLayout, linearLayout2, linearLayout3, frameLayout, separatorView, appCompatTextView, appCompatTextView2, recyclerView, appCompatTextView3, footerView, 3);
															return constraintLayout;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup failed; the resource name of the ID left in i goes into the
		// NullPointerException message.
		String resourceName = removeInvynsetsViewIfExists.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		((DownloadViewModel) ((Lazy) viewModel).getValue()).adHelper.getClass();
		// The native ad lives in a static field of AdManager rather than in this fragment, and it
		// is destroyed here if one is set.
		NativeAd nativeAd = AdManager.nativeAd;
		if (nativeAd != null) {
			nativeAd.destroy();
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding releases the view tree; later callbacks then skip their view work
		// through their null checks.
		this.binding = null;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		Fragment fragment;
		super.onDismiss(dialogInterface);
		if (this.adsEnabled) {
			FragmentActivity activity = getActivity();
			FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
			if (fragmentManager != null) {
				// The browser fragment is found by its tag in the activity's support fragment
				// manager; a missing activity, no fragment, or a fragment of another type all mean
				// no call.
				fragment = fragmentManager.findFragmentByTag("loadWebView");
			} else {
				fragment = null;
			}
			BrowserFragment browserFragment = fragment instanceof BrowserFragment ? (BrowserFragment) fragment : null;
			if (browserFragment != null) {
				browserFragment.onOverlayDismissed();
			}
		}
	}

	@Override
	public final void onResume() {
		Fragment fragment;
		super.onResume();
		FragmentActivity activity = getActivity();
		FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
		if (fragmentManager != null) {
			fragment = fragmentManager.findFragmentByTag("loadWebView");
		} else {
			fragment = null;
		}
		BrowserFragment browserFragment = fragment instanceof BrowserFragment ? (BrowserFragment) fragment : null;
		if (browserFragment != null) {
			// Pairs with onOverlayDismissed in onDismiss, so the browser fragment hears both when
			// this sheet resumes and when it goes away.
			browserFragment.onOverlayResumed();
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// The last argument to loadNativeAd is read from shared preferences under a fixed key and
		// falls back to 0 when the preferences object is not set; the ad goes into the binding's
		// ad container.
		if (ActivitySplash.adConfigData.getEnableAds()) {
			FragmentActivity activity = getActivity();
			BindingHolder binding = this.binding;
			FrameLayout frameLayout = binding != null ? (FrameLayout) binding.adContainer : null;
			AdConfigData adConfigData = ActivitySplash.adConfigData;
			SharedPreferences sharedPreferences = PrefsHolder.prefs;
			AdManager.loadNativeAd(activity, frameLayout, null, adConfigData, sharedPreferences != null ? sharedPreferences.getInt("nativeVideoToDownloadMultipleAdInstaDownload", 0) : 0);
		}
		BindingHolder binding2 = this.binding;
		if (binding2 != null) {
			((RecyclerView) binding2.recyclerView).setAdapter(this.adapter);
		}
		DownloadViewModel downloadViewModel = (DownloadViewModel) ((Lazy) this.viewModel).getValue();
		downloadViewModel.getClass();
		// BucketCountLoader is handed this LiveData and the view model and runs on the default
		// dispatcher in a newly created scope; observing with this fragment as owner delivers its
		// value to VideoListHandler only while the fragment is at least started.
		androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
		coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getDefault()), null, new BucketCountLoader(liveData, downloadViewModel, null), 3);
		liveData.observe(this, new ObserverAdapter(0, new VideoListHandler(this, 2)));
		BindingHolder binding3 = this.binding;
		// The action layouts and texts each get a listener built with this fragment and a distinct
		// integer; the third layout's handler also receives the root view.
		if (binding3 != null) {
			((LinearLayout) binding3.secondActionLayout).setOnClickListener(new ActionClickListener(this, 0));
		}
		BindingHolder binding4 = this.binding;
		if (binding4 != null) {
			((LinearLayout) binding4.firstActionLayout).setOnClickListener(new ActionClickListener(this, 1));
		}
		BindingHolder binding5 = this.binding;
		if (binding5 != null) {
			((LinearLayout) binding5.thirdActionLayout).setOnClickListener(new ClickHandler(15, this, view));
		}
		BindingHolder binding6 = this.binding;
		if (binding6 != null) {
			((AppCompatTextView) binding6.firstActionText).setOnClickListener(new ActionClickListener(this, 2));
		}
		BindingHolder binding7 = this.binding;
		if (binding7 != null) {
			((AppCompatTextView) binding7.secondActionText).setOnClickListener(new ActionClickListener(this, 3));
		}
		BindingHolder binding8 = this.binding;
		if (binding8 != null) {
			RecyclerView recyclerView = (RecyclerView) binding8.recyclerView;
			FragmentActivity requireActivity = requireActivity();
			BindingHolder binding9 = this.binding;
			// The touch listener is given the same RecyclerView it is added to, read again from
			// the binding, along with a TouchCallback bound to this fragment.
			recyclerView.addOnItemTouchListener(new RecyclerTouchListener(requireActivity, binding9 != null ? (RecyclerView) binding9.recyclerView : null, new TouchCallback(this, 8)));
		}
		((DownloadViewModel) ((Lazy) this.viewModel).getValue()).downloadResult.observe(this, new ObserverAdapter(0, new VideoListHandler(this, 3)));
	}

	/**
	 * Copies z into allSelected and into every video's selectedVideo flag before refreshing the
	 * adapter, so the flag and the items agree after the call; with an empty list only the adapter
	 * refresh happens.
	 */
	public final void setAllSelected(boolean z) {
		this.allSelected = z;
		ArrayList<GeneralVideoInfo> arrayList = this.videos;
		Iterator<GeneralVideoInfo> it = arrayList.iterator();
		while (it.hasNext()) {
			GeneralVideoInfo next = it.next();
			next.selectedVideo = z;
		}
		this.adapter.updateItemsWithHeader(arrayList, false);
	}

	public final void startDownload() {
		if (this.allSelected) {
			// lifecycleScope ties the coroutine to this fragment's lifecycle, so it is cancelled
			// when the fragment is destroyed; the work itself runs on the IO dispatcher.
			coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getIO(), new BatchSelectionCoroutine(this, null), 2);
			return;
		}
		// When allSelected is false nothing is downloaded and a string-resource message is shown
		// instead.
		FragmentActivity requireActivity = requireActivity();
		String string = getString(2132017768);
		Toast.makeText(requireActivity, string, 0).show();
	}
}
