/*
 * Shows one caption passed in through the launching intent and wires click handlers to its views.
 * onCreate inflates the layout and looks up each required child view in turn, throwing if any is
 * absent. It then wraps the views in a SearchBinding, displays the "SHARE_DATA" text, optionally
 * loads a native ad into the ad container, and attaches a CaptionClickListener to each clickable
 * view. onDestroy releases the native ad held statically by AdManager.
 */
package com.teldeto.allsocial.fastsave.captions.activity;

import app.factory.NavigationTask;

import app.binding.SearchBinding;

import actions.CaptionClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import ads.AdManager;
import ads.PrefsHolder;

import androidx.viewbinding.ViewBindings;
public final class ActivityCaptionShare extends AppCompatActivity {
   public static final int DEFAULT_VALUE;
   public SearchBinding binding;
   /**
    * Caption text read from the "SHARE_DATA" extra. It stays null when the intent carries no
    * extras bundle, and the TextView is then never set.
    */
   public String shareText;
   public final NavigationTask navigationTask = new NavigationTask(17, this, false);

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout is inflated with a null parent and attachToRoot false, so its root comes back
      // unattached and later becomes the content view. The cast at the binding step requires that
      // root to be a ConstraintLayout.
      View layoutInflater = this.getLayoutInflater().inflate(2131558432, null, false);
      // adsContainer always holds the id of the view being looked up at that moment. When a lookup
      // returns null, the nested checks fall through to the throw with that id still set; if this
      // first FrameLayout lookup fails, the message names this first id.
      int adsContainer = 2131362292;
      FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
      if (adContainer != null) {
         adsContainer = 2131362387;
         AppCompatImageView btnCloseCaptionactivity = (AppCompatImageView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
         if (btnCloseCaptionactivity != null) {
            adsContainer = 2131362518;
            LinearLayout captionshare1 = (LinearLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
            if (captionshare1 != null) {
               adsContainer = 2131362524;
               LinearLayout captionshare2 = (LinearLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
               if (captionshare2 != null) {
                  adsContainer = 2131362526;
                  LinearLayout captionshare3 = (LinearLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                  if (captionshare3 != null) {
                     adsContainer = 2131362527;
                     // This view, and the ones checked at the RelativeLayout, ConstraintLayout and
                     // AppCompatTextView steps, must be present, but their references are neither
                     // kept nor passed to the binding.
                     if ((LinearLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                        adsContainer = 2131362528;
                        LinearLayout captionshare5 = (LinearLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                        if (captionshare5 != null) {
                           adsContainer = 2131362863;
                           if ((RelativeLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                              adsContainer = 2131363096;
                              if ((ConstraintLayout)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                                 adsContainer = 2131363130;
                                 TextView tvShareCaption = (TextView)ViewBindings.findChildViewById(layoutInflater, adsContainer);
                                 if (tvShareCaption != null) {
                                    adsContainer = 2131363248;
                                    if ((AppCompatTextView)ViewBindings.findChildViewById(layoutInflater, adsContainer) != null) {
                                       ConstraintLayout root = (ConstraintLayout)layoutInflater;
                                       // The root and seven of the looked-up views go to
                                       // SearchBinding. setContentView follows, so the views read
                                       // back through binding are the ones on screen.
                                       this.binding = new SearchBinding(root, adContainer, btnCloseCaptionactivity, captionshare1, captionshare2, captionshare3, captionshare5, tvShareCaption, 2);
                                       this.setContentView(root);
                                       // Extras are optional. With no bundle the caption field
                                       // stays null; with a bundle lacking "SHARE_DATA", getString
                                       // returns null and the TextView is set with null.
                                       Bundle referrer = this.getIntent().getExtras();
                                       if (referrer != null) {
                                          this.shareText = referrer.getString("SHARE_DATA");
                                          if (this.binding != null) {
                                             ((TextView)this.binding.captionText).setText(this.shareText);
                                          }
                                       }

                                       // The ad loads only when the share screen's AdConfigData
                                       // enables it. That config is read from a static field on
                                       // ActivitySplash, so it must be non-null by the time this
                                       // activity is created.
                                       if (ActivitySplash.shareAdConfig.getEnableAds()) {
                                          FrameLayout frameLayout = this.binding != null ? (FrameLayout)this.binding.adContainer : null;
                                          AdConfigData configData = ActivitySplash.shareAdConfig;
                                          SharedPreferences prefs = PrefsHolder.prefs;
                                          // The placement comes from the
                                          // "nativeCaptionShareAdInstaDownload" preference. It
                                          // defaults to 0 both when the key is absent and when
                                          // PrefsHolder.prefs is null; a stored 2, for example, is
                                          // passed on as 2.
                                          int place = prefs != null ? prefs.getInt("nativeCaptionShareAdInstaDownload", 0) : 0;
                                          AdManager.loadNativeAd(this, frameLayout, null, configData, place);
                                       }

                                       // Each clickable view gets its own CaptionClickListener
                                       // built from this activity and a distinct integer from 0 to
                                       // 4; only the integer differs between the listeners.
                                       if (this.binding != null) {
                                          ((AppCompatImageView)this.binding.closeButton).setOnClickListener(new CaptionClickListener(this, 0));
                                       }
                                       if (this.binding != null) {
                                          ((LinearLayout)this.binding.thirdOption).setOnClickListener(new CaptionClickListener(this, 1));
                                       }
                                       if (this.binding != null) {
                                          ((LinearLayout)this.binding.fourthOption).setOnClickListener(new CaptionClickListener(this, 2));
                                       }
                                       if (this.binding != null) {
                                          ((LinearLayout)this.binding.secondOption).setOnClickListener(new CaptionClickListener(this, 3));
                                       }
                                       if (this.binding != null) {
                                          ((LinearLayout)this.binding.firstOption).setOnClickListener(new CaptionClickListener(this, 4));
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
      }

      // A view required by the layout was not found.
      String missingId = "Missing required view with ID: ".concat(layoutInflater.getResources().getResourceName(adsContainer));
      // The exception carries the resource name of the id that failed, so a layout lacking any
      // required view fails at creation rather than on first use.
      throw new NullPointerException(missingId);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // AdManager.nativeAd is static, so this destroys whichever native ad AdManager currently
      // holds, and skips the call when none is stored.
      NativeAd nativeAd = AdManager.nativeAd;
      if (nativeAd != null) {
         nativeAd.destroy();
      }
   }
}
