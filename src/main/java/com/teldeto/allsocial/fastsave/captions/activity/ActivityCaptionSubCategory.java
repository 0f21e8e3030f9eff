/*
 * Lists the sub-categories of one caption entry and the captions of the selected sub-category.
 * onCreate inflates and checks the layout, builds a SettingsHolder, sets the title from the
 * intent, optionally loads a native ad, and shows a RelativeLayout while a Lottie animation plays.
 * It then takes the entry at the "position" extra from the static ActivityCaptions.captions list;
 * while that list is empty, it retries later through delayHandler instead. showSubCategory binds a
 * CaptionListAdapter for one sub-category and hides the views shown at start. onDestroy clears
 * pending delayed tasks and destroys the native ad.
 */
package com.teldeto.allsocial.fastsave.captions.activity;

import app.settings.SettingsParser;

import app.factory.LazyFactory;
import app.factory.NavigationTask;

import adapter.SubCategoryAdapter;
import adapter.CaptionListAdapter;

import kotlin.jvm.internal.Intrinsics;
import ui.layout.SettingsHolder;

import app.click.ActionClickListener;

import actions.DelayedCaptionTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.ModelCaption;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import selection.SubCategorySelectListener;

import ads.AdManager;
import ads.PrefsHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBindings;
public final class ActivityCaptionSubCategory extends AppCompatActivity {
   public static final int DEFAULT_VALUE;
   public SettingsHolder binding;
   public SubCategoryAdapter subCategoryAdapter;
   public CaptionListAdapter captionListAdapter;
   /**
    * Starts as an empty ArrayList, so a showSubCategory call made before data is set takes its
    * delayed-retry branch rather than indexing. onCreate replaces it with the chosen entry's
    * sub-category list.
    */
   public List subCategories;
   public final NavigationTask navigationTask;
   /**
    * Bound to the main looper, so every task posted here runs on the UI thread. onDestroy removes
    * them all.
    */
   private final Handler delayHandler = new Handler(Looper.getMainLooper());

   static {
      DEFAULT_VALUE = 0;
   }

   public ActivityCaptionSubCategory() {
      LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 20));
      this.subCategories = new ArrayList<>();
      this.navigationTask = new NavigationTask(18, this, false);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View layoutInflater = this.getLayoutInflater().inflate(2131558433, null, false);
      // As on the other caption screens, adsContainer is set to each view id before that view is
      // looked up. The final throw can then report the first id whose view was not found.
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
               // This AppCompatImageView and the ConstraintLayout checked later must exist, but
               // they are not stored in the SettingsHolder.
               if ((AppCompatImageView)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                  adsContainer = 2131362584;
                  LottieAnimationView loadingViewSetting = (LottieAnimationView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                  if (loadingViewSetting != null) {
                     adsContainer = 2131362872;
                     RelativeLayout nonetSetting = (RelativeLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                     if (nonetSetting != null) {
                        adsContainer = 2131362901;
                        RecyclerView rvSubCaptions = (RecyclerView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                        if (rvSubCaptions != null) {
                           adsContainer = 2131362902;
                           RecyclerView rvSubCategories = (RecyclerView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                           if (rvSubCategories != null) {
                              adsContainer = 2131363096;
                              if ((ConstraintLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                                 adsContainer = 2131363248;
                                 AppCompatTextView toolbar = (AppCompatTextView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                                 if (toolbar != null) {
                                    ConstraintLayout root = (ConstraintLayout)layoutInflater;
                                    // The root and eight looked-up views are passed to
                                    // SettingsHolder. Its fields holder, cacheStore, settingsView,
                                    // sink, cache, reference, source and store are read back below
                                    // and in showSubCategory.
                                    this.binding = new SettingsHolder(root, contentLayout, adContainer, btnCloseCaptionactivity, loadingViewSetting, nonetSetting, rvSubCaptions, rvSubCategories, toolbar);
                                    this.setContentView(root);
                                    SettingsHolder settingsHolder = this.binding;
                                    if (settingsHolder != null) {
                                       TextView titleView = (AppCompatTextView)settingsHolder.holder;
                                       Intent intent = this.getIntent();
                                       // The title comes from the "title" string extra;
                                       // getStringExtra returns null when that extra is missing.
                                       titleView.setText(intent != null ? intent.getStringExtra("title") : null);
                                    }

                                    // The ad loads only when subCategoryAdConfig enables it. The
                                    // placement is read from the "nativeCaptionSubAdInstaDownload"
                                    // preference, or is 0 when the key or PrefsHolder.prefs is
                                    // missing.
                                    if (ActivitySplash.subCategoryAdConfig.getEnableAds()) {
                                       settingsHolder = this.binding;
                                       FrameLayout frameLayout = settingsHolder != null ? (FrameLayout)settingsHolder.cacheStore : null;
                                       AdConfigData configData = ActivitySplash.subCategoryAdConfig;
                                       SharedPreferences prefs = PrefsHolder.prefs;
                                       AdManager.loadNativeAd(this, frameLayout, null, configData,
                                               prefs != null ? prefs.getInt("nativeCaptionSubAdInstaDownload", 0) : 0);
                                    }

                                    settingsHolder = this.binding;
                                    // Visibility 0 is View.VISIBLE. This view and the animation
                                    // started next stay on screen until showSubCategory sets them
                                    // to View.GONE after a list is bound.
                                    if (settingsHolder != null) {
                                       ((RelativeLayout)settingsHolder.settingsView).setVisibility(0);
                                    }

                                    settingsHolder = this.binding;
                                    if (settingsHolder != null) {
                                       ((LottieAnimationView)settingsHolder.sink).playAnimation();
                                    }

                                    // ActivityCaptions.captions is static and starts empty. An
                                    // empty list here means there is no entry to read yet, so the
                                    // list setup is deferred to the delayed task.
                                    if (!ActivityCaptions.captions.isEmpty()) {
                                       // The "position" extra selects the entry and defaults to 0.
                                       // It must be a valid index into captions, otherwise
                                       // List.get throws IndexOutOfBoundsException.
                                       List<ModelCaption.NewSubCategory> newSubCategories = ((ModelCaption)ActivityCaptions.captions.get(this.getIntent().getIntExtra("position", 0))).getNewSubCategories();
                                       this.subCategories = newSubCategories;
                                       // checkNotNullParameter throws NullPointerException if the
                                       // entry returned a null list. The adapter is built only
                                       // after that check passes.
                                       Intrinsics.checkNotNullParameter(newSubCategories, "newSubCategoryList");
                                       SubCategoryAdapter adapter = new SubCategoryAdapter();
                                       adapter.items = newSubCategories;
                                       this.subCategoryAdapter = adapter;
                                       settingsHolder = this.binding;
                                       if (settingsHolder != null) {
                                          ((RecyclerView)settingsHolder.cache).setHasFixedSize(true);
                                       }

                                       settingsHolder = this.binding;
                                       if (settingsHolder != null) {
                                          ((RecyclerView)settingsHolder.cache).setAdapter(this.subCategoryAdapter);
                                       }

                                       // subCategories and subCategoryAdapter must both be set
                                       // before this call, because showSubCategory reads the list
                                       // and selects through the adapter. If the list is empty,
                                       // the call posts a retry instead of binding anything.
                                       this.showSubCategory(0);
                                       SubCategoryAdapter selectAdapter = this.subCategoryAdapter;
                                       if (selectAdapter != null) {
                                          selectAdapter.onItemClick = new SubCategorySelectListener(this, 9);
                                       }
                                    } else {
                                       // Captions are not available yet; run the delayed task.
                                       this.delayHandler.postDelayed(new DelayedCaptionTask(this, 0), 5000L);
                                    }

                                    settingsHolder = this.binding;
                                    if (settingsHolder != null) {
                                       ((AppCompatImageView)settingsHolder.store).setOnClickListener(new ActionClickListener(this, 13));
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
      }

      // A view required by the layout was not found.
      String missingId = "Missing required view with ID: ".concat(layoutInflater.getResources().getResourceName(adsContainer));
      throw new NullPointerException(missingId);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // A null token removes every pending callback and message, so no DelayedCaptionTask runs
      // after the activity is destroyed.
      this.delayHandler.removeCallbacksAndMessages(null);
      // The native ad lives in AdManager's static field, so whatever ad it currently holds is
      // destroyed; the null check skips the call when it holds none.
      NativeAd nativeAd = AdManager.nativeAd;
      if (nativeAd != null) {
         nativeAd.destroy();
      }
   }

   /**
    * Binds the captions of the sub-category at index and switches the screen from its starting
    * views to the list. index must lie within subCategories: with three sub-categories,
    * showSubCategory(2) selects the third entry and shows its list captions. An empty list instead
    * posts DelayedCaptionTask(this, 1) to run after 5000 ms.
    */
   public final void showSubCategory(int index) {
      if (!this.subCategories.isEmpty()) {
         SubCategoryAdapter adapter = this.subCategoryAdapter;
         if (adapter != null) {
            adapter.selectPosition(index);
         }

         SettingsHolder settingsHolder = this.binding;
         if (settingsHolder != null) {
            RecyclerView recyclerView = (RecyclerView)settingsHolder.reference;
            if (recyclerView != null) {
               recyclerView.setHasFixedSize(true);
            }
         }

         // Each call builds a new CaptionListAdapter over the chosen sub-category's captions, and
         // it replaces whatever adapter the RecyclerView in reference held before.
         CaptionListAdapter listAdapter = this.captionListAdapter = new CaptionListAdapter(((ModelCaption.NewSubCategory)this.subCategories.get(index)).getListCaptions());
         settingsHolder = this.binding;
         if (settingsHolder != null) {
            RecyclerView recyclerView = (RecyclerView)settingsHolder.reference;
            if (recyclerView != null) {
               recyclerView.setAdapter(listAdapter);
            }
         }

         settingsHolder = this.binding;
         if (settingsHolder != null) {
            // 8 is View.GONE. The RelativeLayout and Lottie view made visible in onCreate, plus
            // the ConstraintLayout in source, are all removed from layout here.
            View settingsView = (RelativeLayout)settingsHolder.settingsView;
            if (settingsView != null) {
               settingsView.setVisibility(8);
            }
         }

         settingsHolder = this.binding;
         if (settingsHolder != null) {
            View source = (ConstraintLayout)settingsHolder.source;
            if (source != null) {
               source.setVisibility(8);
            }
         }

         settingsHolder = this.binding;
         if (settingsHolder != null) {
            View sink = (LottieAnimationView)settingsHolder.sink;
            if (sink != null) {
               sink.setVisibility(8);
            }
         }

         settingsHolder = this.binding;
         if (settingsHolder != null) {
            // cancelAnimation ends the playback that onCreate started with playAnimation.
            LottieAnimationView sink = (LottieAnimationView)settingsHolder.sink;
            if (sink != null) {
               sink.cancelAnimation();
            }
         }

         // The caption click handler is attached to the freshly built adapter on every call,
         // because the previous adapter, together with its handler, was just replaced.
         CaptionListAdapter clickAdapter = this.captionListAdapter;
         if (clickAdapter != null) {
            clickAdapter.onItemClick = new SettingsParser(this, 7);
         }
      } else {
         // With no sub-categories yet, DelayedCaptionTask(this, 1) is posted to run five seconds
         // later on the main thread; onDestroy drops it if the activity is destroyed first.
         this.delayHandler.postDelayed(new DelayedCaptionTask(this, 1), 5000L);
      }
   }
}
