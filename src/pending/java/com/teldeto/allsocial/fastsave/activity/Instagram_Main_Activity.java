/*
 * Shows an Instagram screen with two swipeable pages, a home page and a download page, plus a
 * small native ad slot above them. onCreate first fills the ad slot, then init binds the pager and
 * the two tab labels, and clicks wires the back and open-Instagram buttons. The ad slot is driven
 * by SplashScreen.adsData and a shared preference counter, "instagramNativeSmallAdFrequency",
 * which each shown ad raises and a failed load with no fallback resets to 0. The tab labels and
 * the pager are kept in step: the current page's label is red (#f44336) and the other is black.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.teldeto.allsocial.fastsave.fragment.InstaDownloadFragment;
import com.teldeto.allsocial.fastsave.fragment.InstaMainFragment;
import com.teldeto.allsocial.fastsave.util.AppUtils;
import uc.AdManager;

import java.util.ArrayList;
import java.util.List;

import v4.i2_2;
import v4.j2_2;
import v4.r2_2;

public class Instagram_Main_Activity extends AppCompatActivity {
    /**
     * The most recently loaded native ad; it stays null until the first load succeeds and is
     * replaced by onNativeAdLoaded.
     */
    public c5.c_2 nativeAd;

    /**
     * Pager adapter backed by two parallel lists, so the title at index i always belongs to the
     * fragment at index i; addFragment is the only writer and appends to both.
     */
    public static class ViewPagerAdapter extends w0_2 {
        /**
         * Filled in add order, which is also page order.
         */
        private final List<Fragment> mFragmentList = new ArrayList();
        private final List<String> mFragmentTitleList = new ArrayList();

        public ViewPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        public void addFragment(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.insta_main_fragment);
        showNativeSmallButtonRight((FrameLayout) findViewById(R.id.flNative));
        init();
        clicks();
    }

    /**
     * Scans every adsData entry and acts only on those named "native_banner_instagram"; if none
     * match, the slot keeps its layout default. A matching entry shows an ad only while its
     * frequency is at least the stored counter: with frequency 3 the counter goes 0, 1, 2, 3 over
     * four shows, then 4 > 3 hides the slot. Publisher "cross_promotion" fills the slot locally;
     * "ad_unit" requests a Google native ad; any other publisher leaves the slot untouched.
     */
    public void showNativeSmallButtonRight(FrameLayout fl) {
        for (int i = 0; i < SplashScreen.adsData.size(); i++) {
            if (SplashScreen.adsData.get(i).getAdsName().equals("native_banner_instagram")) {
                if (SplashScreen.adsData.get(i).isEnableAds()) {
                    if (SplashScreen.adsData.get(i).getFrequency() >= MyApplication.prefs.getInt("instagramNativeSmallAdFrequency", 0)) {
                        if (SplashScreen.adsData.get(i).getPublishers().equals("cross_promotion")) {
                            showCpAds(fl);
                        } else if (SplashScreen.adsData.get(i).getPublishers().equals("ad_unit")) {
                            // Falls back to the nativeads string resource when the entry carries
                            // no unit id.
                            String idAds = SplashScreen.adsData.get(i).getIdAds() != null ? SplashScreen.adsData.get(i).getIdAds() : getString(R.string.nativeads);
                            android.support.v4.media.e_2 clientFactory = v4.o_2.f.b;
                            vk adapterCreator = new vk();
                            v4.e0_2 loadAdBuilder = (v4.e0_2) new v4.j_2(clientFactory, this, idAds, adapterCreator).d(this, false);
                            // The 9 and the slot are handed to d1.a_2 along with this activity,
                            // and the zh wrapper below registers it on the builder.
                            d1.a_2 nativeAdLoadedListener = new d1.a_2(Instagram_Main_Activity.this, 9, fl);
                            try {
                                loadAdBuilder.a1(new zh(1, nativeAdLoadedListener));
                            } catch (RemoteException e) {
                                x4.g0_2.k("Failed to add google native ad listener", e);
                            }
                            // Copied into an effectively final local so the anonymous listener can
                            // read the entry index.
                            int finalI = i;
                            o4.c_2 adListener = new o4.c_2() {
                                @Override
                                public void onAdFailedToLoad(o4.m_2 error) {
                                    if (SplashScreen.adsData.get(finalI).getAdFailed().equals("cross_promotion")) {
                                        showCpAds(fl);
                                    } else {
                                        fl.setVisibility(View.INVISIBLE);
                                        MyApplication.prefsEditor.putInt("instagramNativeSmallAdFrequency", 0).apply();
                                    }
                                }

                                @Override
                                public void onAdLoaded() {
                                    // Each successful load raises the counter by one, moving it
                                    // toward the entry's frequency limit.
                                    fl.setVisibility(View.VISIBLE);
                                    int frequency = MyApplication.prefs.getInt("instagramNativeSmallAdFrequency", 0);
                                    MyApplication.prefsEditor.putInt("instagramNativeSmallAdFrequency", frequency + 1).apply();
                                }
                            };
                            try {
                                loadAdBuilder.S0(new r2_2(adListener));
                            } catch (RemoteException e) {
                                x4.g0_2.k("Failed to set AdListener.", e);
                            }
                            o4.e_2 adLoader;
                            try {
                                // The listeners must be set on the builder before this call, since
                                // the loader is built from the builder's current state.
                                adLoader = new o4.e_2(this, loadAdBuilder.b());
                            } catch (RemoteException e) {
                                x4.g0_2.h("Failed to build AdLoader.", e);
                                // Fall back to a placeholder loader so the request call below still works
                                j2_2 fallback = new j2_2();
                                adLoader = new o4.e_2(this, new i2_2(fallback));
                            }
                            // Starts the request; results arrive later through the listeners
                            // registered above.
                            adLoader.a(new o4.f_2(new t2.c_2(19)));
                        }
                    } else {
                        // Counter has passed the frequency limit, so the slot is hidden but keeps
                        // its space (INVISIBLE, not GONE).
                        fl.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Disabled entries hide the slot the same way.
                    fl.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Binds a loaded ad into the small native layout: each view is first registered with the
     * NativeAdView, then filled from the ad, and setNativeAd comes last. The call-to-action view
     * is made INVISIBLE when c() is null, keeping its space, while a missing icon uses GONE and
     * frees it.
     */
    public void adViewSmallButtonRight(c5.c_2 ad, NativeAdView nativeAdView) {
        TextView textView = (TextView) nativeAdView.findViewById(R.id.adHeadline);
        nativeAdView.setHeadlineView(textView);
        TextView textView2 = (TextView) nativeAdView.findViewById(R.id.adBody);
        nativeAdView.setBodyView(textView2);
        TextView textView3 = (TextView) nativeAdView.findViewById(R.id.adCallToAction);
        nativeAdView.setCallToActionView(textView3);
        ImageView imageView = (ImageView) nativeAdView.findViewById(R.id.adAppIcon);
        nativeAdView.setIconView(imageView);
        textView.setText(ad.d());
        if (ad.c() == null) {
            textView3.setVisibility(View.INVISIBLE);
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(ad.c());
        }
        textView2.setText(ad.b());
        // The cast requires the ad to be an sm instance, which is what nativeAdLoaded passes in.
        rm icon = ((sm) ad).c;
        if (icon == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(icon.b);
            imageView.setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(ad);
    }

    public void clicks() {
        // Both listeners are r_2 with a different int (5 and 6), which selects the action.
        findViewById(R.id.instaback).setOnClickListener(new r_2(this, 5));
        findViewById(R.id.LLOpenInstagram).setOnClickListener(new r_2(this, 6));
    }

    ViewPager instavp;

    TextView insta;

    TextView download;

    public void init() {
        instavp = findViewById(R.id.instavp);
        download = findViewById(R.id.download);
        insta = findViewById(R.id.insta);
        // Posts the g_2 runnable 50 ms later on this thread's looper instead of running it inline
        // during onCreate.
        new Handler().postDelayed(new g_2(this, 1), 50L);
        insta.setOnClickListener(new r_2(this, 0));
        download.setOnClickListener(new r_2(this, 1));
    }

    private void setupViewPager(ViewPager viewPager) {
        // The behavior value 1 is passed through to w0_2 unchanged.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 1);
        viewPagerAdapter.addFragment(new InstaMainFragment(), getResources().getString(R.string.insta_main));
        viewPagerAdapter.addFragment(new InstaDownloadFragment(), getResources().getString(R.string.insta_download));
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps every page except the current one alive offscreen; with the two fragments added
        // here the limit is 2 - 1 = 1, and a single page would still get the minimum of 1.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount() > 1 ? viewPagerAdapter.getCount() - 1 : 1);
        // Page 0 is the starting page, so its label starts red.
        insta.setTextColor(Color.parseColor("#f44336"));
        download.setTextColor(Color.parseColor("#000000"));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint({"ResourceAsColor", "ResourceAsColor", "ResourceAsColor"})
            public void onPageSelected(int i) {
                // Page 0 makes the insta label red; any other index makes the download label red.
                if (i == 0) {
                    insta.setTextColor(Color.parseColor("#f44336"));
                    download.setTextColor(Color.parseColor("#000000"));
                    return;
                }
                insta.setTextColor(Color.parseColor("#000000"));
                download.setTextColor(Color.parseColor("#f44336"));
            }

            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float f, int i2) {
            }
        });
    }

    /**
     * Fills the slot with the cross-promotion ad from SplashScreen.nativeAdsData, using Glide for
     * the icon. The information button is shown here, unlike for Google ads. Each r_2 index (2, 3,
     * 4) selects the info, whole-ad and call-to-action actions.
     */
    private void showCpAds(FrameLayout fl) {
        fl.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.small_native, null);
        adView.findViewById(R.id.information).setVisibility(View.VISIBLE);
        com.bumptech.glide.b_2.b(Instagram_Main_Activity.this).c(Instagram_Main_Activity.this).o(SplashScreen.nativeAdsData.getAdAppIcon()).F((AppCompatImageView) adView.findViewById(R.id.adAppIcon));
        adView.findViewById(R.id.information).setOnClickListener(new r_2(Instagram_Main_Activity.this, 2));
        ((AppCompatTextView) adView.findViewById(R.id.adHeadline)).setText(SplashScreen.nativeAdsData.getAdHeadline());
        ((AppCompatTextView) adView.findViewById(R.id.adBody)).setText(SplashScreen.nativeAdsData.getAdBody());
        ((AppCompatTextView) adView.findViewById(R.id.adCallToAction)).setText(SplashScreen.nativeAdsData.getAdCallToActionText());
        adView.findViewById(R.id.rlAd).setOnClickListener(new r_2(Instagram_Main_Activity.this, 3));
        adView.findViewById(R.id.adCallToAction).setOnClickListener(new r_2(Instagram_Main_Activity.this, 4));
        // Counts as one show toward the frequency limit, just like a successful Google ad load.
        int frequency = MyApplication.prefs.getInt("instagramNativeSmallAdFrequency", 0);
        MyApplication.prefsEditor.putInt("instagramNativeSmallAdFrequency", frequency + 1).apply();
        // Clears any earlier ad so the slot holds one view.
        fl.removeAllViews();
        fl.addView(adView);
    }

    @Override
    public void onBackPressed() {
        // Back on the first page shows the back interstitial and closes the screen; on any other
        // page it only returns to page 0, so two presses are needed from the download page.
        if (instavp.getCurrentItem() == 0) {
            AdManager.showInterstitial(this, "interstitial_instagram_back");
            finish();
            return;
        }
        instavp.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because no ad may have loaded before the screen closes.
        c5.c_2 c2Var = this.nativeAd;
        if (c2Var != null) {
            c2Var.a();
        }
    }

    // Entry points used by the click and callback dispatchers
    public static void openInstagramClick(Instagram_Main_Activity activity, View view) {
        activity.onOpenInstagramClick(view);
    }

    public static void callToActionClick(Instagram_Main_Activity activity, View view) {
        activity.onCallToActionClick(view);
    }

    public static void nativeAdLoaded(Instagram_Main_Activity activity, FrameLayout layout, sm ad) {
        activity.onNativeAdLoaded(layout, ad);
    }

    public static void backClick(Instagram_Main_Activity activity, View view) {
        activity.onBackClick(view);
    }

    public static void instaTabClick(Instagram_Main_Activity activity, View view) {
        activity.onInstaTabClick(view);
    }

    public static void adClick(Instagram_Main_Activity activity, View view) {
        activity.onAdClick(view);
    }

    public static void startViewPagerSetup(Instagram_Main_Activity activity) {
        activity.setupInstaViewPager();
    }

    public static void adInfoClick(Instagram_Main_Activity activity, View view) {
        activity.onAdInfoClick(view);
    }

    public static void downloadTabClick(Instagram_Main_Activity activity, View view) {
        activity.onDownloadTabClick(view);
    }

    private void onBackClick(View view) {
        // Counts the toolbar back button separately from the system back key, then follows the
        // same back logic.
        AppUtils.backClickCount++;
        onBackPressed();
    }

    private void onOpenInstagramClick(View view) {
        // Opens the installed app by its package name through AppUtils.
        AppUtils.openApp(this, "com.instagram.android");
    }

    private void setupInstaViewPager() {
        setupViewPager(instavp);
    }

    private void onInstaTabClick(View view) {
        // The label colors are set here too, in addition to the page listener set in
        // setupViewPager.
        instavp.setCurrentItem(0);
        insta.setTextColor(Color.parseColor("#f44336"));
        download.setTextColor(Color.parseColor("#000000"));
    }

    private void onDownloadTabClick(View view) {
        instavp.setCurrentItem(1);
        insta.setTextColor(Color.parseColor("#000000"));
        download.setTextColor(Color.parseColor("#f44336"));
    }

    private void onAdInfoClick(View view) {
        // Info and call-to-action taps both build a VIEW intent with the same flag value from
        // tf0.o and open a URL taken from nativeAdsData.
        Intent intent = tf0.o("android.intent.action.VIEW", 131072);
        intent.setData(Uri.parse(SplashScreen.nativeAdsData.getInfoUrl()));
        startActivity(intent);
    }

    private void onAdClick(View view) {
        // Whole-ad taps and call-to-action taps open the same call-to-action URL.
        Intent intent = tf0.o("android.intent.action.VIEW", 131072);
        intent.setData(Uri.parse(SplashScreen.nativeAdsData.getAdCallToActionUrl()));
        startActivity(intent);
    }

    private void onCallToActionClick(View view) {
        Intent intent = tf0.o("android.intent.action.VIEW", 131072);
        intent.setData(Uri.parse(SplashScreen.nativeAdsData.getAdCallToActionUrl()));
        startActivity(intent);
    }

    // Replaces the previously shown native ad with the newly loaded one
    private void onNativeAdLoaded(FrameLayout layout, c5.c_2 ad) {
        // The old ad's a() is called before the field is overwritten, so only one ad is ever held.
        c5.c_2 previousAd = this.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        this.nativeAd = ad;
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.small_native, null);
        adViewSmallButtonRight(ad, adView);
        // Google ads hide the information button that cross-promotion ads show.
        adView.findViewById(R.id.information).setVisibility(View.GONE);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
