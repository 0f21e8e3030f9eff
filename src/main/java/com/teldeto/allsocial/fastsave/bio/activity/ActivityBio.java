/*
 * Builds the bio screen: it inflates the layout, checks that every required child view exists, and
 * keeps the ones it needs in an ItemLayoutBinding field that all later steps read. Once the
 * binding is set, it requests a native ad into the ad container if the bio ad config enables ads.
 * It then shows the loading layout and starts the Lottie animation. Next it subscribes to the view
 * model's bioLiveData for the lifecycle of this activity and hands the view model to ExecutorUtils
 * for background work. onDestroy releases the native ad held in AdManager's static field.
 */
package com.teldeto.allsocial.fastsave.bio.activity;

import app.adapter.MultiTypeAdapter;
import app.adapter.CallbackDispatcher;
import app.actions2.ObserverCallback;
import app.click.ActionClickListener;
import app.factory.LazyFactory;
import app.factory.NavigationTask;
import app.instagram.DownloadViewModel;
import app.splash.DelegatingObserver;
import utils.ExecutorUtils;

import ui.layout.ItemLayoutBinding;

import ads.AdManager;
import ads.PrefsHolder;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyThreadSafetyMode;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;

public final class ActivityBio extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public ItemLayoutBinding binding;

    /**
     * The view model is created on the first getValue call, not at construction.
     * LazyThreadSafetyMode.NONE does no locking, so that first call has to happen on one thread;
     * both calls here come from onCreate on the main thread. Because the field is typed Object,
     * each use casts it to kotlin.Lazy and the result to DownloadViewModel.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 10));
    public MultiTypeAdapter adapter;
    public final NavigationTask navigationTask = new NavigationTask(7, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and not attached, so it stays detached until
        // setContentView installs it below.
        View view = getLayoutInflater().inflate(2131558429, null, false);
        // Bind the layout's views; the first one missing is reported by its resource name.
        int missingId = 2131362090;
        // The lookups run in a fixed order and stop at the first null. For example, if
        // contentLayout is found but the ad container is not, missingId is 2131362292 when the
        // throw at the end runs.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362090);
        if (contentLayout != null) {
            missingId = 2131362292;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362292);
            if (adContainer != null) {
                missingId = 2131362387;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362387);
                if (backButton != null) {
                    missingId = 2131362426;
                    // This view is only checked for presence and is not stored in the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362426) != null) {
                        missingId = 2131362584;
                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362584);
                        if (animationView != null) {
                            missingId = 2131362872;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362872);
                            if (relativeLayout != null) {
                                missingId = 2131362904;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362904);
                                if (recyclerView != null) {
                                    missingId = 2131363096;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363096) != null) {
                                        missingId = 2131363248;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363248) != null) {
                                            // This cast assumes the layout's root element is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            this.binding = new ItemLayoutBinding(root, contentLayout, adContainer,
                                                    backButton, animationView, relativeLayout, recyclerView);
                                            setContentView(root);
                                            if (ActivitySplash.bioAdConfig.getEnableAds()) {
                                                ItemLayoutBinding adBinding = this.binding;
                                                SharedPreferences prefs = PrefsHolder.prefs;
                                                // The last argument is read from shared preferences
                                                // under nativeBiosAdInstaDownload. It falls back to
                                                // 0 when the preferences holder is null or the key
                                                // is absent. The third argument is passed as null.
                                                AdManager.loadNativeAd(this, adBinding != null ? adBinding.adContainer : null, null, ActivitySplash.bioAdConfig, prefs != null ? prefs.getInt("nativeBiosAdInstaDownload", 0) : 0);
                                            }
                                            ItemLayoutBinding loaderBinding = this.binding;
                                            if (loaderBinding != null) {
                                                // 0 is View.VISIBLE, so the loading layout is shown
                                                // while the data is fetched.
                                                loaderBinding.contentLayout.setVisibility(0);
                                            }
                                            ItemLayoutBinding animationBinding = this.binding;
                                            if (animationBinding != null) {
                                                animationBinding.animationView.playAnimation();
                                            }
                                            MutableLiveData bioLiveData = ((DownloadViewModel) ((kotlin.Lazy) this.viewModel).getValue()).bioLiveData;
                                            ObserverCallback callback = new ObserverCallback(this, 3);
                                            // Because this activity is the LifecycleOwner, the
                                            // callback receives values only while the activity is
                                            // at least started, and it is removed when the
                                            // activity is destroyed.
                                            bioLiveData.observe(this, new DelegatingObserver(2, callback));
                                            DownloadViewModel downloadViewModel = (DownloadViewModel) ((kotlin.Lazy) this.viewModel).getValue();
                                            // A mutable holder, starting with a null element, that
                                            // the dispatcher shares with the view model and this
                                            // activity.
                                            kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                                            ExecutorUtils.execute(downloadViewModel, new CallbackDispatcher(ref, downloadViewModel, this, 3));
                                            ItemLayoutBinding backBinding = this.binding;
                                            if (backBinding != null) {
                                                backBinding.backButton.setOnClickListener(new ActionClickListener(this, 10));
                                            }
                                            // Returning here is the only way out of onCreate
                                            // without reaching the throw below.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the recorded id
        // into a readable name, or throws Resources.NotFoundException if the id is not a known
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AdManager.nativeAd is a static field that the other bio screens also read and destroy in
        // their own onDestroy. This code does not reset the field after destroy.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
