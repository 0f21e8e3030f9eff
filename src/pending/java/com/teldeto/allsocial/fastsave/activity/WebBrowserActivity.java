/*
 * Hosts one WebFragment in main_fragment and fills the flNative slot with a native ad. Each load_
 * method and goto_twitter pass a fixed start address to load_url, which hands it to the fragment
 * under "edttext" and runs a fragment transaction. Back presses pop the fragment back stack, and
 * only when it is empty show the "interstitial_browser_back" interstitial and finish. In onCreate,
 * showNativeAdMain checks the "native_browser" entry of SplashScreen.adsData against a display
 * counter kept in preferences under "webViewNativeAdFrequency", then shows either a
 * cross-promotion card from SplashScreen.nativeAdsData or a loaded Google native ad. The nativeAd
 * field keeps the newest loaded ad so its a() can be called when it is replaced and in onDestroy.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ads.AdManager;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.tf0;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.zh;
import com.teldeto.allsocial.fastsave.MyApplication;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.WebFragment;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.util.Objects;

import v4.i2_2;
import v4.j2_2;
import v4.r2_2;

public class WebBrowserActivity extends AppCompatActivity {
    /**
     * One fragment instance serves every address, and load_url gives it a new argument bundle on
     * each call.
     */
    public final Fragment webFragment = new WebFragment();
    /**
     * Newest ad passed to onNativeAdLoaded; null until one arrives.
     */
    c5.c_2 nativeAd;

    // Entry points used by the ad and click listener classes.
    public static void handleInfoClick(WebBrowserActivity activity, View view) {
        activity.openInfoUrl(view);
    }

    public static void handleCallToActionClick(WebBrowserActivity activity, View view) {
        activity.openCallToAction(view);
    }

    public static void handleBackClick(WebBrowserActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void handleMediaCrossClick(WebBrowserActivity activity, View view) {
        activity.openMediaCrossAd(view);
    }

    public static void handleNativeAdLoaded(WebBrowserActivity activity, FrameLayout frameLayout, sm loadedAd) {
        activity.onNativeAdLoaded(frameLayout, loadedAd);
    }

    private void onBackClicked(View view) {
        // Each back tap counts toward the shared AppUtils.clickCount.
        AppUtils.clickCount++;
        onBackPressed();
    }

    private void openInfoUrl(View view) {
        Intent intent2 = tf0.o("android.intent.action.VIEW", 131072);
        // The info address from SplashScreen.nativeAdsData becomes the intent's data.
        intent2.setData(Uri.parse(SplashScreen.nativeAdsData.getInfoUrl()));
        startActivity(intent2);
    }

    private void openMediaCrossAd(View view) {
        Intent intent2 = tf0.o("android.intent.action.VIEW", 131072);
        // openMediaCrossAd and openCallToAction open the same call-to-action address.
        intent2.setData(Uri.parse(SplashScreen.nativeAdsData.getAdCallToActionUrl()));
        startActivity(intent2);
    }

    private void openCallToAction(View view) {
        Intent intent2 = tf0.o("android.intent.action.VIEW", 131072);
        intent2.setData(Uri.parse(SplashScreen.nativeAdsData.getAdCallToActionUrl()));
        startActivity(intent2);
    }

    private void onNativeAdLoaded(FrameLayout frameLayout, c5.c_2 nativeAd) {
        // The earlier ad gets its a() call before the field takes the new one.
        c5.c_2 nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.a();
        }
        this.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.nativead_main, null);
        // Uses the same layout as showCpAds, but here the cross-promotion image and info button
        // are hidden and the MediaView is shown.
        adView.findViewById(R.id.ad_media_cross).setVisibility(View.GONE);
        adView.findViewById(R.id.information).setVisibility(View.GONE);
        adView.findViewById(R.id.ad_media).setVisibility(View.VISIBLE);
        adViewNativeAdMain(nativeAd, adView);
        // Clearing the slot first leaves a single ad view in it, whether the earlier one was a
        // cross-promotion card or a loaded ad.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    private void showCpAds(FrameLayout native_ad) {
        // Made visible here because this card is reached both directly and as the fallback after a
        // failed ad load.
        native_ad.setVisibility(View.VISIBLE);
        View view = (NativeAdView) getLayoutInflater().inflate(R.layout.nativead_main, null);
        view.findViewById(R.id.ad_media_cross).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ad_media).setVisibility(View.GONE);
        view.findViewById(R.id.information).setVisibility(View.VISIBLE);
        view.findViewById(R.id.information).setOnClickListener(new AdClickListener2(this, 0));
        // The ad image and app icon come from nativeAdsData addresses, each passed into the chain
        // with its image view.
        com.bumptech.glide.b_2.b(this).c(this).o(SplashScreen.nativeAdsData.getAdMedia()).F((AppCompatImageView) view.findViewById(R.id.ad_media_cross));
        com.bumptech.glide.b_2.b(this).c(this).o(SplashScreen.nativeAdsData.getAdAppIcon()).F((AppCompatImageView) view.findViewById(R.id.ad_app_icon));
        ((AppCompatTextView) view.findViewById(R.id.ad_headline)).setText(SplashScreen.nativeAdsData.getAdHeadline());
        ((AppCompatTextView) view.findViewById(R.id.ad_body)).setText(SplashScreen.nativeAdsData.getAdBody());
        ((AppCompatTextView) view.findViewById(R.id.ad_call_to_action)).setText(SplashScreen.nativeAdsData.getAdCallToActionText());

        // AdClickListener2 codes 0, 1 and 2 mark the info, cross-promotion image and
        // call-to-action views, and onCreate uses 3 for the back button.
        view.findViewById(R.id.ad_media_cross).setOnClickListener(new AdClickListener2(this, 1));
        view.findViewById(R.id.ad_call_to_action).setOnClickListener(new AdClickListener2(this, 2));
        // A cross-promotion display counts toward the same counter as a loaded ad, so both use up
        // the entry's frequency.
        int nativeCount = MyApplication.prefs.getInt("webViewNativeAdFrequency", 0) + 1;
        MyApplication.prefsEditor.putInt("webViewNativeAdFrequency", nativeCount).apply();
        native_ad.removeAllViews();
        native_ad.addView(view);
    }

    public void adViewNativeAdMain(c5.c_2 nativeAd, NativeAdView nativeAdView) {
        // Each asset view is registered with NativeAdView before it is filled, and setNativeAd
        // comes last.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));

        View headlineView = nativeAdView.getHeadlineView();
        // requireNonNull throws NullPointerException here if the layout lacks the view, before the
        // cast is reached.
        Objects.requireNonNull(headlineView);
        ((AppCompatTextView) headlineView).setText(nativeAd.d());

        // A missing body leaves the view INVISIBLE, still taking its space, and the call-to-action
        // is handled the same way; a missing icon becomes GONE instead.
        if (nativeAd.b() == null) {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.VISIBLE);
            ((AppCompatTextView) nativeAdView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.VISIBLE);
            ((AppCompatTextView) nativeAdView.getCallToActionView()).setText(nativeAd.c());
        }
        // The cast requires the ad to be an sm instance, or ClassCastException is thrown;
        // handleNativeAdLoaded supplies an sm.
        rm icon = ((sm) nativeAd).c;
        if (icon == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            ((AppCompatImageView) iconView).setImageDrawable(icon.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Runs only after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Each of these methods feeds one fixed start address to load_url.
     */
    public void goto_twitter(View view) {
        load_url("https://twitter.com");
    }

    public void load_bitchute(View view) {
        load_url("https://www.bitchute.com/");
    }

    public void load_bittube(View view) {
        load_url("https://www.bittube.com/");
    }

    public void load_dailymotion(View view) {
        load_url("https://www.dailymotion.com/pk");
    }

    public void load_facebook(View view) {
        load_url("https://www.facebook.com/watch");
    }

    public void load_fansubs(View view) {
        load_url("https://fansubs.com/");
    }

    public void load_flickr(View view) {
        load_url("https://flickr.com/");
    }

    public void load_ifunny(View view) {
        load_url("https://www.ifunny.com/");
    }

    public void load_imdb(View view) {
        load_url("https://www.imdb.com/");
    }

    public void load_imgur(View view) {
        load_url("https://imgur.com/");
    }

    public void load_instagram(View view) {
        load_url("https://www.instagram.com/");
    }

    public void load_izlesene(View view) {
        load_url("https://www.izlesene.com/");
    }

    public void load_linkedin(View view) {
        load_url("https://www.linkedin.com/");
    }

    public void load_metacafe(View view) {
        load_url("http://metacafe.com/");
    }

    public void load_onetv(View view) {
        load_url("https://www.onetv.ca/");
    }

    public void load_pinterest(View view) {
        load_url("https://www.pinterest.com/business/hub/");
    }

    public void load_reddit(View view) {
        load_url("https://www.reddit.com/");
    }

    public void load_rumble(View view) {
        load_url("https://rumble.com/");
    }

    public void load_sharechat(View view) {
        load_url("https://sharechat.com/");
    }

    public void load_tumblr(View view) {
        load_url("https://www.tumblr.com/");
    }

    public void load_twitch(View view) {
        load_url("https://www.twitch.tv/");
    }

    public void load_url(String edttext) {
        AppUtils.clickCount++;
        Bundle bundle = new Bundle();
        bundle.putString("edttext", edttext);
        // The address reaches the fragment only through this bundle, under the "edttext" key.
        webFragment.N(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // getClass throws NullPointerException if the manager is null, before any transaction is
        // built.
        supportFragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        transaction.d(R.id.main_fragment, webFragment, null, 2);
        // A transaction without its h flag set throws here, before g, i and g(false) are reached.
        if (!transaction.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.g = true;
        transaction.i = null;
        transaction.g(false);
    }

    public void load_vlipsy(View view) {
        load_url("https://vlipsy.com/");
    }

    @Override
    public void onBackPressed() {
        // Each back press pops one fragment entry while any exist.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            AdManager.showInterstitial(this, "interstitial_browser_back");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_browser);
        // The ad slot is set up before the back listener; a Google ad finishes loading later
        // through its listeners.
        showNativeAdMain(findViewById(R.id.flNative));
        findViewById(R.id.imgWebBack).setOnClickListener(new AdClickListener2(this, 3));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls a() on the held ad when the screen is destroyed; with no loaded ad, nothing
        // happens.
        c5.c_2 nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.a();
        }
    }

    public void showNativeAdMain(FrameLayout frameLayout) {
        // Every entry is scanned, and each one named "native_browser" is handled in turn.
        for (int i = 0; i < SplashScreen.adsData.size(); i++) {
            if (SplashScreen.adsData.get(i).getAdsName().equals("native_browser")) {
                if (SplashScreen.adsData.get(i).isEnableAds()) {
                    // Shows while the entry's frequency is at least the stored count. Example:
                    // frequency 3 with the counter at 0 allows displays at counts 0 through 3,
                    // four in all, each adding one; at 4 the slot turns INVISIBLE until a failed
                    // load without the cross-promotion fallback resets the counter to 0.
                    if (SplashScreen.adsData.get(i).getFrequency() >= MyApplication.prefs.getInt("webViewNativeAdFrequency", 0)) {
                        if (SplashScreen.adsData.get(i).getPublishers().equals("cross_promotion")) {
                            showCpAds(frameLayout);
                        } else if (SplashScreen.adsData.get(i).getPublishers().equals("ad_unit")) {
                            // Falls back to the nativeads string resource when the entry has no
                            // id.
                            String adsId = SplashScreen.adsData.get(i).getIdAds() != null ? SplashScreen.adsData.get(i).getIdAds() : getString(R.string.nativeads);
                            android.support.v4.media.e_2 builder = v4.o_2.f.b;
                            vk adapterCreator = new vk();
                            builder.getClass();
                            v4.j_2 clientBuilder = new v4.j_2(builder, this, adsId, adapterCreator);
                            v4.e0_2 adLoader = (v4.e0_2) clientBuilder.d(this, false);

                            d1.a_2 nativeAdListener = new d1.a_2(this, 12, frameLayout);
                            // A RemoteException here is only logged, and loading goes on without
                            // this listener.
                            try {
                                adLoader.a1(new zh(1, nativeAdListener));
                            } catch (RemoteException e) {
                                x4.g0_2.k("Failed to add google native ad listener", e);
                            }

                            // A copy of i, because the anonymous listener can capture only an
                            // effectively final local.
                            int finalI = i;
                            o4.c_2 adListener = new o4.c_2() {
                                @Override
                                public void onAdFailedToLoad(o4.m_2 error) {
                                    // If the entry's getAdFailed value is anything other than
                                    // "cross_promotion", the slot becomes GONE and the counter
                                    // resets to 0; otherwise the cross-promotion card is shown.
                                    if (!SplashScreen.adsData.get(finalI).getAdFailed().equals("cross_promotion")) {
                                        frameLayout.setVisibility(View.GONE);
                                        MyApplication.prefsEditor.putInt("webViewNativeAdFrequency", 0).apply();
                                    } else {
                                        showCpAds(frameLayout);
                                    }

                                }

                                @Override
                                public void onAdLoaded() {
                                    frameLayout.setVisibility(View.VISIBLE);
                                    // A successful load adds one to the counter, as showCpAds
                                    // does.
                                    int nativeCount = MyApplication.prefs.getInt("webViewNativeAdFrequency", 0) + 1;
                                    MyApplication.prefsEditor.putInt("webViewNativeAdFrequency", nativeCount).apply();
                                }
                            };
                            try {
                                adLoader.S0(new r2_2(adListener));
                            } catch (RemoteException e) {
                                x4.g0_2.k("Failed to set AdListener.", e);
                            }
                            o4.e_2 wrappedBuilder;
                            try {
                                // If building throws, the fallback still assigns wrappedBuilder,
                                // so the request on the following lines still runs.
                                wrappedBuilder = new o4.e_2(this, adLoader.b());
                            } catch (RemoteException e) {
                                x4.g0_2.h("Failed to build AdLoader.", e);
                                j2_2 emptyLoader = new j2_2();
                                wrappedBuilder = new o4.e_2(this, new i2_2(emptyLoader));
                            }
                            t2.c_2 requestConfig = new t2.c_2(19);
                            wrappedBuilder.a(new o4.f_2(requestConfig));
                        }
                    } else {
                        // Once the counter passes the frequency, the slot is INVISIBLE and no
                        // request is made.
                        frameLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // A disabled entry also leaves the slot INVISIBLE.
                    frameLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
