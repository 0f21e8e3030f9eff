/*
 * Shows the caption list from which ActivityCaptionSubCategory later picks an entry by index.
 * onCreate inflates the layout, checks every required child view, and throws with the name of the
 * first one missing. It then stores a p1 in binding and optionally loads a native ad, shows a
 * view, starts an animation and attaches a MultiTypeAdapter to the RecyclerView. Finally it
 * observes captionsLiveData on a lazily created DownloadViewModel and starts work through
 * ExecutorUtils with a CallbackDispatcher. onDestroy releases the native ad held by AdManager.
 */
package com.teldeto.allsocial.fastsave.captions.activity;

import app.factory.LazyFactory;
import app.factory.NavigationTask;

import app.splash.MultiTypeAdapter;
import app.splash.DelegatingObserver;

import app.adapter.CallbackDispatcher;

import app.download.ui.DispatchLambda;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.p1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import ads.AdManager;
import ads.PrefsHolder;

import java.util.List;

import app.instagram.DownloadViewModel;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import app.click.ActionClickListener;

import callbacks.SeeMoreAction;

import kotlin.jvm.internal.Ref;

import utils.ExecutorUtils;

public final class ActivityCaptions extends AppCompatActivity {
   /**
    * Static and shared between screens. It starts as Kotlin's immutable empty list, and
    * ActivityCaptionSubCategory treats an empty list as not ready, retrying later instead of
    * indexing into it.
    */
   public static List captions = CollectionsKt.emptyList();
   public p1 binding;
   /**
    * Created lazily with LazyThreadSafetyMode.NONE, so initialization takes no lock and must
    * happen on a single thread; here that is the main thread in onCreate. Both getValue calls
    * below return the same DownloadViewModel.
    */
   public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 21));
   public final NavigationTask navigationTask = new NavigationTask(19, this, false);

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View layoutInflater = this.getLayoutInflater().inflate(2131558434, null, false);
      // adsContainer is reassigned to each view id before its lookup, so the throw below reports
      // the first id whose view was not found.
      int adsContainer = 2131362090;
      ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
      if (contentLayout != null) {
         adsContainer = 2131362292;
         FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
         if (adContainer != null) {
            adsContainer = 2131362387;
            AppCompatImageView btnCloseCaptionactivity = (AppCompatImageView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
            if (btnCloseCaptionactivity != null) {
               adsContainer = 2131362426;
               // This AppCompatImageView, and the ConstraintLayout and AppCompatTextView checked
               // later, must exist but are not passed to p1.
               if ((AppCompatImageView)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                  adsContainer = 2131362584;
                  LottieAnimationView loadingViewSetting = (LottieAnimationView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                  if (loadingViewSetting != null) {
                     adsContainer = 2131362872;
                     RelativeLayout nonetSetting = (RelativeLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                     if (nonetSetting != null) {
                        adsContainer = 2131362901;
                        RecyclerView rvCategoryCaptions = (RecyclerView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                        if (rvCategoryCaptions != null) {
                           adsContainer = 2131363096;
                           if ((ConstraintLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                              adsContainer = 2131363248;
                              if ((AppCompatTextView)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                                 ConstraintLayout root = (ConstraintLayout)layoutInflater;
                                 // The root and six looked-up views go into p1. setContentView
                                 // follows, so the views read back through binding are the ones on
                                 // screen.
                                 this.binding = new p1(root, contentLayout, adContainer, btnCloseCaptionactivity, loadingViewSetting, nonetSetting, rvCategoryCaptions, 3);
                                 this.setContentView(root);
                                 if (ActivitySplash.captionsAdConfig.getEnableAds()) {
                                    p1 captionsBinding = this.binding;
                                    FrameLayout frameLayout = captionsBinding != null ? (FrameLayout)captionsBinding.w : null;
                                    AdConfigData configData = ActivitySplash.captionsAdConfig;
                                    SharedPreferences prefs = PrefsHolder.prefs;
                                    // The placement comes from the "nativeCaptionsAdInstaDownload"
                                    // preference, or is 0 when the key or PrefsHolder.prefs is
                                    // missing.
                                    int place = prefs != null ? prefs.getInt("nativeCaptionsAdInstaDownload", 0) : 0;
                                    AdManager.loadNativeAd(this, frameLayout, null, configData, place);
                                 }

                                 // The ConstraintLayout is set to View.VISIBLE (0), and the Lottie
                                 // animation starts, before any captions have been delivered.
                                 p1 captionsBinding = this.binding;
                                 if (captionsBinding != null) {
                                    ((ConstraintLayout)captionsBinding.v).setVisibility(0);
                                 }

                                 captionsBinding = this.binding;
                                 if (captionsBinding != null) {
                                    ((LottieAnimationView)captionsBinding.y).playAnimation();
                                 }

                                 captionsBinding = this.binding;
                                 if (captionsBinding != null) {
                                    ((RecyclerView)captionsBinding.A).setHasFixedSize(true);
                                 }

                                 // One adapter instance is shared three ways. It is set on the
                                 // RecyclerView, handed to DispatchLambda for LiveData updates,
                                 // and given a SeeMoreAction below, so all three refer to the same
                                 // object.
                                 MultiTypeAdapter adapter = new MultiTypeAdapter(12);
                                 captionsBinding = this.binding;
                                 if (captionsBinding != null) {
                                    ((RecyclerView)captionsBinding.A).setAdapter(adapter);
                                 }

                                 Object lazyViewModel = this.viewModelLazy;
                                 MutableLiveData captionsData = ((DownloadViewModel)((Lazy)lazyViewModel).getValue()).captionsLiveData;
                                 DispatchLambda dispatchLambda = new DispatchLambda(4, this, adapter);
                                 // With this activity as lifecycle owner, LiveData delivers values
                                 // only while the activity is at least started, and it drops the
                                 // observer when the activity is destroyed.
                                 captionsData.observe(this, new DelegatingObserver(7, dispatchLambda));
                                 DownloadViewModel viewModel = (DownloadViewModel)((Lazy)lazyViewModel).getValue();
                                 // Ref.ObjectRef is Kotlin's mutable holder, and its element
                                 // starts as null; the same holder is shared with the
                                 // CallbackDispatcher built next.
                                 Ref.ObjectRef resultRef = new Ref.ObjectRef();
                                 ExecutorUtils.execute(viewModel, new CallbackDispatcher(resultRef, viewModel, this, 5));
                                 adapter.data = new SeeMoreAction(this, 8);
                                 captionsBinding = this.binding;
                                 if (captionsBinding != null) {
                                    ((AppCompatImageView)captionsBinding.x).setOnClickListener(new ActionClickListener(this, 14));
                                 }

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

      // A view required by the layout was not found.
      String missingId = "Missing required view with ID: ".concat(layoutInflater.getResources().getResourceName(adsContainer));
      throw new NullPointerException(missingId);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Destroys whichever native ad the static AdManager.nativeAd holds, skipping the call when
      // it is null.
      NativeAd nativeAd = AdManager.nativeAd;
      if (nativeAd != null) {
         nativeAd.destroy();
      }
   }
}
