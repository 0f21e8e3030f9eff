/*
 * Hosts a two-page ViewPager, with a Twitter fragment on page 0 and a download fragment on page 1,
 * and a bottom native ad slot in flNative. The two tab labels turn red when selected, whether the
 * page changes by a tap or a swipe. The ad slot reads the SplashScreen.adsData entry named
 * "native_banner_twitter" and the "TwitterNativeBannerAdFrequency" counter in MyApplication.prefs.
 * It fills the slot with either a cross-promotion view built from SplashScreen.nativeAdsData or a
 * loaded native ad. Both kinds raise the same counter, so they share one display cap.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.w0_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.tf0;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.zh;
import com.teldeto.allsocial.fastsave.MyApplication;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.AdManager;
import fragments.InstaDownloadFragment;
import fragments.TwitterFragment;
import v4.i2_2;
import v4.j2_2;
import v4.r2_2;

public class Activity_Tweetter extends AppCompatActivity {

    /**
     * twittervp holds the Twitter fragment at position 0 and the download fragment at position 1;
     * the twitter and download TextViews act as its tab labels.
     */
    ViewPager twittervp;
    TextView twitter,download;

    //Ads
    private c5.c_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tweeter);
        // The ad slot is set up before findids because it needs only flNative, not the pager or
        // the tab fields.
        showNativeSmallButtonBottom(findViewById(R.id.flNative));
        findids();

    }



    /**
     * setupViewPager must run after twitter and download are assigned, because it sets their
     * initial colors.
     */
    private void findids() {
        findViewById(R.id.instaback).setOnClickListener(
            view -> {
                onHandleBackClick(view);
            });
        twittervp = findViewById(R.id.twittervp);
        twitter = findViewById(R.id.twitter);
        download = findViewById(R.id.download);
        setupViewPager(twittervp);
        findViewById(R.id.LLOpenTwitter).setOnClickListener(
            view -> {
                onOpenTwitterApp(view);
            });
        twitter.setOnClickListener(
            view -> {
                onSelectTwitterTab(view);
            });

        download.setOnClickListener(
            view -> {
                onSelectDownloadTab(view);
            });
    }

    private void onHandleBackClick(View view) {
        onBackPressed();
    }

    private void onOpenTwitterApp(View view) {
        AppUtils.openApp(this, "com.twitter.android");
    }

    /**
     * Uses the same red (#f44336) and black pair as onPageSelected, so a tap and a swipe leave the
     * labels in the same state.
     */
    private void onSelectTwitterTab(View view) {
        twittervp.setCurrentItem(0);
        twitter.setTextColor(Color.parseColor("#f44336"));
        download.setTextColor(Color.parseColor("#000000"));
    }

    private void onSelectDownloadTab(View view) {
        twittervp.setCurrentItem(1);
        twitter.setTextColor(Color.parseColor("#000000"));
        download.setTextColor(Color.parseColor("#f44336"));
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both together, so a
     * single position indexes a fragment and its title.
     */
    public static class ViewPagerAdapter extends w0_2 {
        private final List < Fragment > mFragmentList = new ArrayList < > ();
        private final List < String > mFragmentTitleList = new ArrayList < > ();

        public ViewPagerAdapter(FragmentManager manager,
            int behavior) {
            super(manager, behavior);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * On page 0 this shows the "interstitial_twitter_back" interstitial and finishes. On any other
     * page it only returns to page 0, so leaving from the download page takes two back presses.
     */
    @Override
    public void onBackPressed() {
        if (twittervp.getCurrentItem() == 0) {
            AdManager.showInterstitial(Activity_Tweetter.this,
                "interstitial_twitter_back");
            finish();
        } else {
            twittervp.setCurrentItem(0);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // The behavior value 1 is passed unchanged to the w0_2 constructor.
        Activity_Tweetter.ViewPagerAdapter adapter = new Activity_Tweetter.ViewPagerAdapter(getSupportFragmentManager(), 1);
        adapter.addFragment(new TwitterFragment(), getResources().getString(R.string.tweeter));
        adapter.addFragment(new InstaDownloadFragment(), getResources().getString(R.string.insta_download));
        viewPager.setAdapter(adapter);
        // Keeps every page other than the visible one alive. With the two pages added here the
        // limit is 2 - 1 = 1. With zero or one page it falls back to 1.
        viewPager.setOffscreenPageLimit((adapter.getCount() > 1) ? adapter.getCount() - 1 : 1);
        // Initial colors match page 0, which is the pager's starting item.
        twitter.setTextColor(Color.parseColor("#f44336"));
        download.setTextColor(Color.parseColor("#000000"));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            @SuppressLint("ResourceAsColor")
            public void onPageSelected(int i) {
                // Index 0 is the Twitter tab; every other index is treated as the download tab.
                if (i == 0) {
                    twitter.setTextColor(Color.parseColor("#f44336"));
                    download.setTextColor(Color.parseColor("#000000"));
                } else {

                    twitter.setTextColor(Color.parseColor("#000000"));
                    download.setTextColor(Color.parseColor("#f44336"));
                }
            }
        });
    };

    //Native ad at the bottom of the screen
    public void showNativeSmallButtonBottom(FrameLayout flNative) {
    for(int i = 0; i< SplashScreen.adsData.size(); i++)
    {
    if(SplashScreen.adsData.get(i).getAdsName().equals("native_banner_twitter"))
    {
    if (SplashScreen.adsData.get(i).isEnableAds()) {
    if (SplashScreen.adsData.get(i).getFrequency() >= MyApplication.prefs.getInt("TwitterNativeBannerAdFrequency", 0)) {
    if (SplashScreen.adsData.get(i).getPublishers().equals("cross_promotion")) {
        showCpAds(flNative);
    } else if (SplashScreen.adsData.get(i).getPublishers().equals("ad_unit")) {
        String id;
        // A null id from the config falls back to the R.string.nativeads resource.
        if(SplashScreen.adsData.get(i).getIdAds() != null)
        {
            id = SplashScreen.adsData.get(i).getIdAds();
        }
        else
        {
            id = getString(R.string.nativeads);
        }

        android.support.v4.media.e_2 adService = v4.o_2.f.b;

        vk adapterCreator = new vk();


        adService.getClass();
        v4.e0_2 adloader = (v4.e0_2) new v4.j_2(adService, this, id, adapterCreator).d(this, false);

        // i changes in the loop and is not effectively final, so this copy lets the anonymous
        // listener read the same adsData entry later.
        int finalI = i;
        d1.a_2 nativeAdLoadedCallback =
            new d1.a_2(
                this,
                8,
                flNative);

        try {
            // The throw is never taken. It makes RemoteException a possible exception of the try
            // body, which Java requires before that checked exception can be caught.
            if (false) {
            throw (RemoteException) null;
        }
            adloader.a1(new zh(1,nativeAdLoadedCallback));
        } catch (RemoteException e) {
            x4.g0_2.k("Failed to add google native ad listener", e);
        }

        // On failure, the slot falls back to cross-promotion when the entry's getAdFailed() is
        // "cross_promotion". Otherwise the slot is hidden and the counter is reset to 0. That
        // reset is the only place the counter drops, so the cap starts over only after such a
        // failure.
        o4.c_2 adListener = new o4.c_2() {
            @Override
            public void onAdFailedToLoad(o4.m_2 loadAdError) {

                if (SplashScreen.adsData.get(finalI).getAdFailed().equals("cross_promotion")) {
                    showCpAds(flNative);
                }
                else {
                    flNative.setVisibility(View.INVISIBLE);
                    MyApplication.prefsEditor.putInt("TwitterNativeBannerAdFrequency", 0).apply();
                }
            }

            @Override
            public void onAdLoaded() {
                // Each successful load makes the slot visible and adds one to the shared counter,
                // the same step that showCpAds takes.
                flNative.setVisibility(View.VISIBLE);
                int n = MyApplication.prefs.getInt("TwitterNativeBannerAdFrequency", 0) + 1;
                MyApplication.prefsEditor.putInt("TwitterNativeBannerAdFrequency", n).apply();
            }
        };

        try {
            if (false) {
                throw (RemoteException) null;
            }
            adloader.S0(new r2_2(adListener));
        } catch (RemoteException e) {
            x4.g0_2.k("Failed to set AdListener.", e);
        }
        o4.e_2 nativeAdLoader;

        try {
            if (false) {
                throw (RemoteException) null;
            }

            // If building throws, a loader wrapped around a new j2_2 is used instead, so the call
            // at the end of the method still has a loader.
            nativeAdLoader = new o4.e_2(this, adloader.b());
        } catch (RemoteException e) {
            x4.g0_2.h("Failed to build AdLoader.", e);
            j2_2 emptyLoader = new j2_2();
            nativeAdLoader = new o4.e_2(this, new i2_2(emptyLoader));
        }

        t2.c_2 requestBuilder = new t2.c_2(19);
    nativeAdLoader.a(new o4.f_2(requestBuilder));

    }
    } else {
    flNative.setVisibility(View.INVISIBLE);
    }
    } else {
    flNative.setVisibility(View.INVISIBLE);
    }
    break;
    }
    }
    }

    /**
     * Builds the cross-promotion card from SplashScreen.nativeAdsData. It shows the information
     * icon, which showNativeAd hides for loaded ads, and wires three click targets to URLs. Each
     * call counts as one display by raising the same counter that onAdLoaded raises.
     */
    private void showCpAds(FrameLayout flNative) {
        flNative.setVisibility(View.VISIBLE);
                NativeAdView adCpView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_small_button_bottom, null);
                com.bumptech.glide.Glide.b(this).c(this)
        .o(SplashScreen.nativeAdsData.getAdAppIcon())
        .into((AppCompatImageView) adCpView.findViewById(R.id.adAppIcon));
        ((AppCompatTextView) adCpView.findViewById(R.id.adHeadline)).setText(SplashScreen.nativeAdsData.getAdHeadline());
        ((AppCompatTextView) adCpView.findViewById(R.id.adBody)).setText(SplashScreen.nativeAdsData.getAdBody());
        ((AppCompatTextView) adCpView.findViewById(R.id.adCallToAction)).setText(SplashScreen.nativeAdsData.getAdCallToActionText());
        adCpView.findViewById(R.id.information).setVisibility(View.VISIBLE);
        adCpView.findViewById(R.id.information).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        onOpenCpInfoUrl(view);
    }
    });

        adCpView.findViewById(R.id.adView).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        onOpenCpAdViewUrl(view);
    }
    });

        adCpView.findViewById(R.id.adCallToAction).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        onOpenCpCallToActionUrl(view);
    }
    });

        int n = MyApplication.prefs.getInt("TwitterNativeBannerAdFrequency", 0) + 1;
        MyApplication.prefsEditor.putInt("TwitterNativeBannerAdFrequency", n).apply();
        // Clearing first makes a repeated call, such as the failure fallback after an earlier
        // display, replace the card rather than stack a second one.
        flNative.removeAllViews();
        flNative.addView(adCpView);
    }

    /**
     * Registers each asset view with the NativeAdView before filling it. A null call-to-action
     * makes its view INVISIBLE, which keeps its space. A missing icon makes the icon GONE, which
     * removes its space.
     */
    public void adViewSmallButtonBottom(c5.c_2 nativeAd, NativeAdView adView) {

        TextView headlineView = (TextView) adView.findViewById(R.id.adHeadline);
        adView.setHeadlineView(headlineView);

        TextView adBody = (TextView) adView.findViewById(R.id.adBody);
        adView.setBodyView(adBody);

        TextView adCallToAction = (TextView) adView.findViewById(R.id.adCallToAction);
        adView.setCallToActionView(adCallToAction);

        adView.setIconView(adView.findViewById(R.id.adAppIcon));


        headlineView.setText(nativeAd.d());
        if (nativeAd.c() == null) {
            adCallToAction.setVisibility(View.INVISIBLE);
        } else {
            adCallToAction.setVisibility(View.VISIBLE);
            adCallToAction.setText(nativeAd.c());
        }

        adBody.setText(nativeAd.b());
        // The cast holds for the calls shown, since showNativeAd is reached only through
        // deliverNativeAd, which takes an sm.
        rm icon = ((sm) nativeAd).c;
        if (icon == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // setNativeAd runs last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    // Entry point used by the native ad loaded callback.
    public static void deliverNativeAd(Activity_Tweetter activity, FrameLayout flNative, sm nativeAd) {
        activity.showNativeAd(flNative, nativeAd);
    }

    /**
     * Calls a() on any previously held ad before storing the new one. It then inflates a fresh
     * card and swaps it into flNative.
     */
    private void showNativeAd(FrameLayout flNative, c5.c_2 nativeAd) {
        if (this.nativeAd != null) {
            this.nativeAd.a();
        }
        this.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_small_button_bottom, null);
        adViewSmallButtonBottom(nativeAd, adView);
        // The information icon is used only by the cross-promotion card, so it is hidden here.
        adView.findViewById(R.id.information).setVisibility(View.GONE);
        flNative.removeAllViews();
        flNative.addView(adView);
    }

    private void onOpenCpInfoUrl(View view) {
        Intent intent = tf0.o("android.intent.action.VIEW", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setData(Uri.parse(SplashScreen.nativeAdsData.getInfoUrl()));
        startActivity(intent);
    }

    /**
     * Tapping the card body opens the same call-to-action URL as the button; only the information
     * icon uses getInfoUrl.
     */
    private void onOpenCpAdViewUrl(View view) {
        Intent intent = tf0.o("android.intent.action.VIEW", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setData(Uri.parse(SplashScreen.nativeAdsData.getAdCallToActionUrl()));
        startActivity(intent);
    }

    private void onOpenCpCallToActionUrl(View view) {
        Intent intent = tf0.o("android.intent.action.VIEW", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setData(Uri.parse(SplashScreen.nativeAdsData.getAdCallToActionUrl()));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         // The ad held by the field is passed to a() once the activity is destroyed.
         if (this.nativeAd != null) {
              this.nativeAd.a();
         }
    }
}
