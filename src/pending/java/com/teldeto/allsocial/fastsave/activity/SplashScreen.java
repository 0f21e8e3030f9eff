/*
 * Splash activity that starts the ads SDK, applies the saved language, resets the per-screen
 * native ad counters and then decides where to go next. With a network connection it fetches a
 * remote JSON config under one key and saves its fields both to preferences and to static fields
 * of this class. It then shows an app-open ad, which is either a network ad unit or an in-app
 * cross-promotion dialog, or it just waits briefly. Without a connection it waits three seconds
 * instead. Navigation goes through the no-argument startActivity(), and a listener registered
 * after the fetch re-parses the key whenever it changes, without navigating.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.if__2;
import com.google.android.gms.internal.ads.je_2;
import com.google.android.gms.internal.ads.tf0;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.xq;
import com.google.android.gms.internal.ads.ya_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.allsocial.fastsave.MyApplication;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.AppData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import o4.s_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v4.a1_2;
import v4.d2_2;
import v4.e2_2;
import v4.f2_2;

/**
 * The public static fields below are filled from the parsed config, so their values outlive this
 * activity instance and last for the process.
 */
@SuppressLint("CustomSplashScreen")
public class SplashScreen extends AppCompatActivity {

    /**
     * Mirrors the config's show_ads flag. Only when it is true does parsing read ads_data and
     * reload the static ad fields. It stays false when offline.
     */
    public static Boolean showAds = false;
    public static y4.a_2 mInterstitialAd;
    /**
     * Ad unit entries rebuilt from the stored remoteConfigAdUnits JSON, which OpenAppLoad scans
     * for splash_open_app. It starts empty, so before any parse that scan finds nothing and
     * navigates at once.
     */
    public static ArrayList<AppData.AdsData> adsData = new ArrayList<>();
    /**
     * The creative fields are replaced by Gson deserialization of the Cp-prefixed preferences, and
     * showCrossAppOpenAds reads icon, media, headline and URLs from openAppAdsData.
     */
    public static AppData.OpenAppAdsData openAppAdsData = new AppData.OpenAppAdsData();
    public static AppData.NativeAdsData nativeAdsData = new AppData.NativeAdsData();
    public static AppData.BannerAdsData bannerAdsData = new AppData.BannerAdsData();
    public static AppData.InterstitialAdsData interstitialAdsData = new AppData.InterstitialAdsData();
    b9.e_2 firebaseRemoteConfig;
    /**
     * Storage permissions checked below Android 13; both must be granted to reach the main screen.
     */
    final String[] permission =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };

    /**
     * Holds the loaded app-open ad; set to null again on the failure paths that don't fall back to
     * cross-promotion.
     */
    private q4.b_2 appOpenAd;

    /**
     * Permissions checked on Android 13 (TIRAMISU) and later; all four must be granted to skip the
     * permission screen.
     */
    final String[] mPermission33 =
            {
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
            };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Mobile Ads SDK initialization
        AdsInitCompleteListener initListener = new AdsInitCompleteListener();
        f2_2 adsManager = f2_2.e();
        // The labeled block lets break skip the second synchronized section. If flag b is already
        // set, the listener is only queued. If flag c is set, onAdsInitialized runs at once with
        // adsManager.d(). Only a caller that finds both false sets b and goes on to the setup
        // below.
        initAds: {
            synchronized (adsManager.a) {
                if (adsManager.b) {
                    ((ArrayList) adsManager.e).add(initListener);
                    break initAds;
                }
                if (adsManager.c) {
                    onAdsInitialized(adsManager.d());
                    break initAds;
                }
                adsManager.b = true;
                ((ArrayList) adsManager.e).add(initListener);
            }
            // Setup failures surfacing as RemoteException are logged and swallowed, so onCreate
            // carries on whether or not this setup succeeded.
            synchronized (adsManager.d) {
                try {
                    adsManager.c(this);
                    ((a1_2) adsManager.f).A1(new e2_2(adsManager));
                    ((a1_2) adsManager.f).p0(new vk());
                    s_2 requestConfiguration = (s_2) adsManager.h;
                    // The request configuration parcel is sent only when field a or field b
                    // differs from -1; with both at -1 nothing is sent.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            ((a1_2) adsManager.f).Y1(new zzff(requestConfiguration));
                        } catch (RemoteException e) {
                            x4.g0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    x4.g0_2.k("MobileAdsSettingManager initialization failed", e);
                }
                je_2.a(this);
                // Picks where the last init step runs: on executor xq.a when the first flag and
                // the je_2.w9 lookup are both true, on xq.b for the second flag, otherwise
                // synchronously here on the main thread inside onCreate.
                if ((Boolean) if__2.a.m() && (Boolean) v4.q_2.d.c.a(je_2.w9)) {
                    x4.g0_2.e("Initializing on bg thread");
                    xq.a.execute(new d2_2(adsManager, this, 0));
                } else if ((Boolean) if__2.b.m() && (Boolean) v4.q_2.d.c.a(je_2.w9)) {
                    xq.b.execute(new d2_2(adsManager, this, 1));
                } else {
                    x4.g0_2.e("Initializing on calling thread");
                    adsManager.g(this);
                }
            }
        }

        // The saved language code becomes both the default Locale and the resource configuration,
        // so resources looked up after this use it; setLanguageCode then stores the same code
        // back.
        Locale locale = new Locale(MyApplication.getLanguageCode());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        MyApplication.setLanguageCode(MyApplication.getLanguageCode());

        // Every launch of the splash resets these per-screen native ad counters to 0, so frequency
        // counting restarts each time the app opens through here.
        MyApplication.editor.putInt("exitNativeAdFrequency",0).apply();
        MyApplication.editor.putInt("webViewNativeAdFrequency", 0).apply();
        MyApplication.editor.putInt("instagramNativeSmallAdFrequency",0).apply();
        MyApplication.editor.putInt("mainNativeBannerAdFrequency",0).apply();
        MyApplication.editor.putInt("PermissionNativeBannerAdFrequency",0).apply();
        MyApplication.editor.putInt("FacebookNativeBannerAdFrequency",0).apply();
        MyApplication.editor.putInt("TwitterNativeBannerAdFrequency",0).apply();
        MyApplication.editor.putInt("hashTagSubNativeSmallAdFrequency",0).apply();
        MyApplication.editor.putInt("languageNativeAdFrequency",0).apply();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which is treated as
        // offline.
        boolean connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        if(connected) {
            getAdsDate();
        } else{
            // Offline, no config is fetched, so showAds and adsData keep their defaults, and
            // navigation happens after 3000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(() -> startActivity(), 3000);
        }
    }

    // nothing to do once the Mobile Ads SDK is ready
    private static void onAdsInitialized(t4.b_2 status) {
    }

    /**
     * Fetches the remote config, parses the JSON string under all_video_ads_3_0_49 and then
     * registers a listener for later changes. Only the fetch callback navigates from here. A
     * failed fetch or a JSON error navigates at once, show_ads false waits 2000 ms, and show_ads
     * true hands off to OpenAppLoad.
     */
    public void getAdsDate(){
        firebaseRemoteConfig = ((b9.m_2) e7.g_2.c().b(b9.m_2.class)).b("firebase");
        t0.c0_2 settingsBuilder = new t0.c0_2();
        settingsBuilder.a(0L);
        t0.c0_2 configSettings = new t0.c0_2(settingsBuilder);
        com.google.android.play.core.appupdate.c_2.d(new com.airbnb.lottie.f_2(firebaseRemoteConfig, 2, configSettings), firebaseRemoteConfig.b);
        c6.p_2 fetchTask = firebaseRemoteConfig.a();
        // On success the handler parses the config; on failure it moves on at once.
        fetchTask.l(task -> {
            if (task.j()) {
                try {
                    // Any missing key or wrong type throws JSONException, which skips the rest of
                    // the parse and navigates right away. Values committed before the bad key stay
                    // saved. For example, without a banner object the flags, the interstitial id
                    // and CpNative are stored, but CpBanner, CpInterstitial and CpOpenApp are not.
                    JSONObject contacts = new JSONObject(firebaseRemoteConfig.f.e("all_video_ads_3_0_49"));
                    ArrayList<Object> adsDataArrayLists = new ArrayList<>();
                    boolean updatedStatus = contacts.getBoolean("updated_status");
                    MyApplication.editor.putBoolean("updateStatus", updatedStatus).commit();
                    boolean app_live_status = contacts.getBoolean("app_live_status");
                    MyApplication.editor.putBoolean("appLiveStatus", app_live_status).commit();
                    String new_package = contacts.getString("new_package");
                    MyApplication.editor.putString("newPackage", new_package).commit();
                    // home_screen_ads is passed to MyApplication rather than to the editor
                    // directly. show_ads only sets the static field and is not persisted.
                    MyApplication.setInterstitialAdsEnabled(contacts.getBoolean("home_screen_ads"));
                    showAds = contacts.getBoolean("show_ads");
                    int updatedType = contacts.getInt("updated_type");
                    MyApplication.editor.putInt("updateType",updatedType).commit();
                    int adsIntCount = contacts.getInt("user_click_counter");
                    MyApplication.editor.putInt("adsInt_count",adsIntCount).commit();

                    String InterstitialAd = contacts.getString("interstitial_ad_id");
                    MyApplication.editor.putString("Admob_interstitial_Id", InterstitialAd).commit();

                    // Each creative section (native, banner, interstitial, openapp) is copied into
                    // its model and saved as Gson JSON under a Cp-prefixed key, which is read back
                    // below when show_ads is true.
                    JSONObject native_all = contacts.getJSONObject("native");
                    AppData.NativeAdsData aData = new AppData.NativeAdsData();
                    aData.setAdAppIcon(native_all.getString("ad_app_icon"));
                    aData.setAdCallToActionUrl(native_all.getString("ad_call_to_action_url"));
                    aData.setAdCallToActionText(native_all.getString("ad_call_to_action_text"));
                    aData.setAdHeadline(native_all.getString("ad_headline"));
                    aData.setAdBody(native_all.getString("ad_body"));
                    aData.setAdMedia(native_all.getString("ad_media"));
                    aData.setInfoUrl(native_all.getString("info_url"));
                    String allDataNAtive = new Gson().toJson(aData);
                    MyApplication.editor.putString("CpNative", allDataNAtive).commit();


                    JSONObject bannerALl = contacts.getJSONObject("banner");
                    AppData.BannerAdsData bData = new AppData.BannerAdsData();
                    bData.setAdHeadline(bannerALl.getString("ad_headline"));
                    bData.setAdCallToActionUrl(bannerALl.getString("ad_call_to_action_url"));
                    bData.setAdMedia(bannerALl.getString("ad_media"));
                    String allDataBanner = new Gson().toJson(bData);
                    MyApplication.editor.putString("CpBanner", allDataBanner).commit();


                    JSONObject interstitialALl = contacts.getJSONObject("interstitial");
                    AppData.InterstitialAdsData iData = new AppData.InterstitialAdsData();
                    iData.setAdMedia(interstitialALl.getString("ad_media"));
                    iData.setAdCallToActionUrl(interstitialALl.getString("ad_call_to_action_url"));
                    iData.setAdHeadline(interstitialALl.getString("ad_headline"));
                    iData.setInfoUrl(interstitialALl.getString("info_url"));
                    String allDataInterstitial = new Gson().toJson(iData);
                    MyApplication.editor.putString("CpInterstitial", allDataInterstitial).commit();


                    JSONObject openApp = contacts.getJSONObject("openapp");
                    AppData.OpenAppAdsData oaData = new AppData.OpenAppAdsData();
                    oaData.setAdMedia(openApp.getString("ad_media"));
                    oaData.setAdAppIcon(openApp.getString("ad_app_icon"));
                    oaData.setAdCallToActionUrl(openApp.getString("ad_call_to_action_url"));
                    oaData.setAdHeadline(openApp.getString("ad_headline"));
                    oaData.setInfoUrl(openApp.getString("info_url"));
                    String allDataOpenApp = new Gson().toJson(oaData);
                    MyApplication.editor.putString("CpOpenApp", allDataOpenApp).commit();


                    // The ad unit list and static copies are refreshed only when show_ads is true;
                    // otherwise the statics keep whatever they held before.
                    if (showAds) {
                        JSONArray jsonArray = contacts.getJSONArray("ads_data");
                        // The list serialized so far is committed on every pass, so after the loop
                        // remoteConfigAdUnits holds all entries. With an empty array nothing is
                        // written, and the value stored earlier is read back below.
                        for (int i = 0 ; i < jsonArray.length(); i++){
                            JSONObject jobjAds = jsonArray.getJSONObject(i);
                            AppData.AdsData model = new AppData.AdsData();
                            model.setAdsName(jobjAds.getString("adsName"));
                            model.setIdAds(jobjAds.getString("idAds"));
                            model.setAdsType(jobjAds.getString("adsType"));
                            model.setEnableAds(jobjAds.getBoolean("enableAds"));
                            model.setFrequency(jobjAds.getInt("frequency"));
                            model.setPublishers(jobjAds.getString("publishers"));
                            model.setAdFailed(jobjAds.getString("adFailed"));
                            adsDataArrayLists.add(model);

                            String adsDataList= new Gson().toJson(adsDataArrayLists);
                            MyApplication.editor.putString("remoteConfigAdUnits",adsDataList).commit();

                        }

                        // The statics are rebuilt by reading back what was just committed, not
                        // from the parsed models. Gson returns null for an empty string, hence the
                        // null check that falls back to an empty list.
                        adsData = new Gson().fromJson(MyApplication.preferences.getString("remoteConfigAdUnits", ""), new TypeToken<List<AppData.AdsData>>() {}.getType());
                        if (adsData == null) adsData = new ArrayList<>();
                        openAppAdsData = new Gson().fromJson(MyApplication.preferences.getString("CpOpenApp", ""), AppData.OpenAppAdsData.class);
                        nativeAdsData = new Gson().fromJson(MyApplication.preferences.getString("CpNative", ""), AppData.NativeAdsData.class);
                        bannerAdsData = new Gson().fromJson(MyApplication.preferences.getString("CpBanner", ""), AppData.BannerAdsData.class);
                        interstitialAdsData = new Gson().fromJson(MyApplication.preferences.getString("CpInterstitial", ""), AppData.InterstitialAdsData.class);

                        // From here OpenAppLoad decides when and where to navigate for this
                        // launch.
                        OpenAppLoad();


                    }else{
                        // With ads off, the user waits 2000 ms and then navigation runs.
                        new Handler().postDelayed(() -> startActivity(), 2000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed config still leads to navigation, so a parse error doesn't leave
                    // the splash on screen.
                    startActivity();
                }
            } else {
                startActivity();
            }
        });
        fetchTask.c(c6.k_2.a, new d4.b_2(29));
        b9.e_2 firebaseRemoteConfigs = firebaseRemoteConfig;
        // Runs on each config update and reacts only if the updated key set contains
        // all_video_ads_3_0_49. It repeats the parse done above but never navigates or calls
        // OpenAppLoad, so changes reach other code only through preferences and the static fields.
        b9.c_2 updateRemoteKeysListener = new b9.c_2() {
            @Override
            public void onUpdate(b9.b_2 configUpdate) {

                if (((b9.a_2) configUpdate).a.contains("all_video_ads_3_0_49")) {

                    try {
                        JSONObject contacts = new JSONObject(firebaseRemoteConfig.f.e("all_video_ads_3_0_49"));
                        ArrayList<Object> adsDataArrayLists = new ArrayList<>();
                        boolean updatedStatus = contacts.getBoolean("updated_status");
                        MyApplication.editor.putBoolean("updateStatus", updatedStatus).commit();
                        boolean app_live_status = contacts.getBoolean("app_live_status");
                        MyApplication.editor.putBoolean("appLiveStatus", app_live_status).commit();
                        String new_package = contacts.getString("new_package");
                        MyApplication.editor.putString("newPackage", new_package).commit();
                        MyApplication.setInterstitialAdsEnabled(contacts.getBoolean("home_screen_ads"));
                        showAds = contacts.getBoolean("show_ads");
                        int updatedType = contacts.getInt("updated_type");
                        MyApplication.editor.putInt("updateType",updatedType).commit();
                        int adsIntCount = contacts.getInt("user_click_counter");
                        MyApplication.editor.putInt("adsInt_count",adsIntCount).commit();

                        String InterstitialAd = contacts.getString("interstitial_ad_id");
                        MyApplication.editor.putString("Admob_interstitial_Id", InterstitialAd).commit();

                        JSONObject native_all = contacts.getJSONObject("native");
                        AppData.NativeAdsData aData = new AppData.NativeAdsData();
                        aData.setAdAppIcon(native_all.getString("ad_app_icon"));
                        aData.setAdCallToActionUrl(native_all.getString("ad_call_to_action_url"));
                        aData.setAdCallToActionText(native_all.getString("ad_call_to_action_text"));
                        aData.setAdHeadline(native_all.getString("ad_headline"));
                        aData.setAdBody(native_all.getString("ad_body"));
                        aData.setAdMedia(native_all.getString("ad_media"));
                        aData.setInfoUrl(native_all.getString("info_url"));
                        String allDataNAtive = new Gson().toJson(aData);
                        MyApplication.editor.putString("CpNative", allDataNAtive).commit();


                        JSONObject bannerALl = contacts.getJSONObject("banner");
                        AppData.BannerAdsData bData = new AppData.BannerAdsData();
                        bData.setAdHeadline(bannerALl.getString("ad_headline"));
                        bData.setAdCallToActionUrl(bannerALl.getString("ad_call_to_action_url"));
                        bData.setAdMedia(bannerALl.getString("ad_media"));
                        String allDataBanner = new Gson().toJson(bData);
                        MyApplication.editor.putString("CpBanner", allDataBanner).commit();


                        JSONObject interstitialALl = contacts.getJSONObject("interstitial");
                        AppData.InterstitialAdsData iData = new AppData.InterstitialAdsData();
                        iData.setAdMedia(interstitialALl.getString("ad_media"));
                        iData.setAdCallToActionUrl(interstitialALl.getString("ad_call_to_action_url"));
                        iData.setAdHeadline(interstitialALl.getString("ad_headline"));
                        iData.setInfoUrl(interstitialALl.getString("info_url"));
                        String allDataInterstitial = new Gson().toJson(iData);
                        MyApplication.editor.putString("CpInterstitial", allDataInterstitial).commit();


                        JSONObject openApp = contacts.getJSONObject("openapp");
                        AppData.OpenAppAdsData oaData = new AppData.OpenAppAdsData();
                        oaData.setAdMedia(openApp.getString("ad_media"));
                        oaData.setAdAppIcon(openApp.getString("ad_app_icon"));
                        oaData.setAdCallToActionUrl(openApp.getString("ad_call_to_action_url"));
                        oaData.setAdHeadline(openApp.getString("ad_headline"));
                        oaData.setInfoUrl(openApp.getString("info_url"));
                        String allDataOpenApp = new Gson().toJson(oaData);
                        MyApplication.editor.putString("CpOpenApp", allDataOpenApp).commit();


                        if (showAds) {
                            JSONArray jsonArray = contacts.getJSONArray("ads_data");
                            for (int i = 0 ; i < jsonArray.length(); i++){
                                JSONObject jobjAds = jsonArray.getJSONObject(i);
                                AppData.AdsData model = new AppData.AdsData();
                                model.setAdsName(jobjAds.getString("adsName"));
                                model.setIdAds(jobjAds.getString("idAds"));
                                model.setAdsType(jobjAds.getString("adsType"));
                                model.setEnableAds(jobjAds.getBoolean("enableAds"));
                                model.setFrequency(jobjAds.getInt("frequency"));
                                model.setPublishers(jobjAds.getString("publishers"));
                                model.setAdFailed(jobjAds.getString("adFailed"));
                                adsDataArrayLists.add(model);

                                String adsDataList= new Gson().toJson(adsDataArrayLists);
                                MyApplication.editor.putString("remoteConfigAdUnits",adsDataList).commit();

                            }

                            adsData = new Gson().fromJson(MyApplication.preferences.getString("remoteConfigAdUnits", ""), new TypeToken<List<AppData.AdsData>>() {}.getType());
                            if (adsData == null) adsData = new ArrayList<>();
                            openAppAdsData = new Gson().fromJson(MyApplication.preferences.getString("CpOpenApp", ""), AppData.OpenAppAdsData.class);
                            nativeAdsData = new Gson().fromJson(MyApplication.preferences.getString("CpNative", ""), AppData.NativeAdsData.class);
                            bannerAdsData = new Gson().fromJson(MyApplication.preferences.getString("CpBanner", ""), AppData.BannerAdsData.class);
                            interstitialAdsData = new Gson().fromJson(MyApplication.preferences.getString("CpInterstitial", ""), AppData.InterstitialAdsData.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(b9.g_2 error) {
                error.printStackTrace();

            }
        };



        // register the listener for real-time config updates
        tp firebaseRemoteConfigObserver = firebaseRemoteConfigs.h;
        // The listener set is changed under the observer's lock, and a() is called right after the
        // add while that lock is still held.
        synchronized (firebaseRemoteConfigObserver) {
            ((Set) firebaseRemoteConfigObserver.h).add(updateRemoteKeysListener);
            firebaseRemoteConfigObserver.a();
        }
    }
    /**
     * Scans adsData for splash_open_app entries. A disabled entry waits 2000 ms and then
     * navigates. Publisher cross_promotion shows the dialog after 3000 ms, and ad_unit loads an
     * app-open ad whose callbacks navigate or fall back. Any other publisher value, or an
     * exception while starting the load, leaves handled false.
     */
    public void OpenAppLoad(){
        uc.f_2.a(this);
        // Every entry named "splash_open_app" is handled, so duplicate entries each start their
        // own load or delayed navigation. If none starts one, the splash moves on after the loop.
        boolean handled = false;
        for (int i = 0; i < adsData.size(); i++) {
            if ((adsData.get(i).getAdsName()).equals("splash_open_app")) {
                if (adsData.get(i).isEnableAds()) {
                    if ((adsData.get(i).getPublishers()).equals("cross_promotion")) {
                        handled = true;
                        new Handler().postDelayed(() -> showCrossAppOpenAds(), 3000);
                    } else if ((adsData.get(i).getPublishers()).equals("ad_unit")) {
                        try {
                            // Copied into a local because the loop variable i changes and cannot
                            // be captured by the callbacks.
                            int adIndex = i;
                            q4.a_2 adLoadCallback = new q4.a_2() {
                                @Override
                                public void onAdLoaded(q4.b_2 loadedAd) {
                                    // The loaded ad is shown right away on this activity and
                                    // adShowing is raised; the full-screen callback set below
                                    // decides what follows.
                                    appOpenAd = loadedAd;
                                    // Called when a ad is loaded.
                                    appOpenAd.c(SplashScreen.this);
                                    // adShowing marks full-screen ad content as up; the dismiss
                                    // path and the non-fallback failure paths set it back to
                                    // false.
                                    MyApplication.appComponent.adShowing = true;
                                    o4.l_2 fullScreenContentCallback =
                                            new o4.l_2() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    // Called when fullscreen content is dismissed.
                                                    MyApplication.appComponent.adShowing = false;
                                                    startActivity();
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(o4.a_2 adError) {
                                                    // The entry's adFailed value picks the fallback:
                                                    // cross_promotion shows the dialog after 3000 ms,
                                                    // and any other value drops the ad, clears adShowing
                                                    // and navigates.
                                                    if ((adsData.get(adIndex).getAdFailed()).equals("cross_promotion")) {
                                                        new Handler().postDelayed(() -> showCrossAppOpenAds(), 3000);
                                                    } else {
                                                        // Called when fullscreen content failed to show.
                                                        appOpenAd = null;
                                                        MyApplication.appComponent.adShowing = false;
                                                        startActivity();
                                                    }
                                                }
                                            };
                                    ya_2 fullScreenContent = (ya_2) loadedAd;
                                    fullScreenContent.b.h = fullScreenContentCallback;
                                }

                                @Override
                                public void onAdFailedToLoad(o4.m_2 loadAdError) {
                                    // Same fallback rule as a failed show, keyed on this entry's
                                    // adFailed value.
                                    if ((adsData.get(adIndex).getAdFailed()).equals("cross_promotion")) {
                                        new Handler().postDelayed(() -> showCrossAppOpenAds(), 3000);
                                    } else {
                                        // Handle the error.
                                        appOpenAd = null;
                                        MyApplication.appComponent.adShowing = false;
                                        startActivity();
                                    }
                                }

                            };

                            // Uses the entry's idAds, or the R.string.openapp resource only when
                            // idAds is null; an empty idAds is still used as it is.
                            String id = null;
                            if (adsData.get(i).getIdAds() != null) {
                                id = adsData.get(i).getIdAds();
                            } else {
                                id = getString(R.string.openapp);
                            }

                            o4.f_2 adRequest1 = new o4.f_2(new t2.c_2(19));
                            q4.b_2.a(this,id,adRequest1,adLoadCallback);
                            // Set only after the load call returns, so an exception before this
                            // point leaves handled false and the splash navigates after the loop.
                            handled = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A disabled splash entry counts as handled and only delays navigation by 2000
                    // ms.
                    handled = true;
                    new Handler().postDelayed(() -> startActivity(), 2000);
                }
            }
        }
        if (!handled) {
            startActivity();
        }
    }

    /**
     * Shows the openAppAdsData creative in a full-screen dialog that back press and outside
     * touches can't close. Only the continue text or the top layout dismiss it and navigate. The
     * bottom layout opens the call-to-action URL and the information view opens the info URL, and
     * neither closes the dialog.
     */
    @SuppressLint("ResourceType")
    public void showCrossAppOpenAds() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cross_promotion_open_ad_layout);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Create Views
        ImageView img_ad_icon = dialog.findViewById(R.id.imgAdIcon);
        TextView textContinueToApp = (TextView) dialog.findViewById(R.id.textContinueToApp);
        TextView textad_name = (TextView) dialog.findViewById(R.id.textAdName);
        ConstraintLayout adTopLayout = (ConstraintLayout) dialog.findViewById(R.id.adTopLayout);
        ConstraintLayout adBottomLayout = (ConstraintLayout) dialog.findViewById(R.id.adBottomLayout);
        ImageView imgAdMedia = (ImageView) dialog.findViewById(R.id.imgAdMedia);
        View information = dialog.findViewById(R.id.information);

        information.setOnClickListener(view -> {
            Intent intent = tf0.o(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The info URL comes from the static openAppAdsData filled during config parsing.
            intent.setData(Uri.parse(openAppAdsData.getInfoUrl()));
            startActivity(intent);
        });

        // Load Images Using Glide
        com.bumptech.glide.b_2.b(this).c(this).o(openAppAdsData.getAdAppIcon()).F(img_ad_icon);
        com.bumptech.glide.b_2.b(this).c(this).o(openAppAdsData.getAdMedia()).F(imgAdMedia);
        textad_name.setText(openAppAdsData.getAdHeadline());

        // Dismiss Dialog
        textContinueToApp.setOnClickListener(view -> {
            // Both closing paths clear adShowing before navigating, balancing the flag raised when
            // the dialog was shown.
            dialog.dismiss();
            MyApplication.appComponent.adShowing = false;
            startActivity();
        });
        adTopLayout.setOnClickListener(view -> {
            dialog.dismiss();
            MyApplication.appComponent.adShowing = false;
            startActivity();
        });
        // Opens the call-to-action URL in another app while the dialog stays up on this activity.
        adBottomLayout.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(openAppAdsData.getAdCallToActionUrl()))));

        dialog.setOnDismissListener(dialog1 -> {

        });


        // Showing is skipped when the activity is finishing or the dialog is already visible, and
        // adShowing then stays unchanged.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();

            MyApplication.appComponent.adShowing = true;
        }

    }

    /**
     * At API 22 and below (not above LOLLIPOP_MR1), every permission counts as granted. From API
     * 23 on, the check result must equal PERMISSION_GRANTED.
     */
    private boolean hasPermission(String permission) {
        return !isAboveLollipop() || a0.i_2.a(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Picks the next screen from preferences. isLanguage defaults to true, so the first launch
     * opens language selection. Onboarding follows until onBoardingScreenFirst is true, and then
     * comes the main screen if all permissions for this SDK level are granted, else the permission
     * screen. For example, isLanguage false, onBoardingScreenFirst true and API 33 with all four
     * granted opens MainActivity. The splash always finishes afterwards.
     */
    public void startActivity() {
        if (MyApplication.preferences.getBoolean("isLanguage", true)) {
            Intent intent = new Intent(SplashScreen.this, ActivityLanguage.class);
            startActivity(intent);
        } else if (!MyApplication.preferences.getBoolean("onBoardingScreenFirst", false)) {
            Intent intent = new Intent(SplashScreen.this, ActivityOnboarding.class);
            startActivity(intent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // All four Android 13 permissions, POST_NOTIFICATIONS among them, must be granted;
                // a single missing one sends the user to Permission_Activity.
                if (hasPermission(mPermission33[0]) && hasPermission(mPermission33[1]) && hasPermission(mPermission33[2]) && hasPermission(mPermission33[3])) {
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(SplashScreen.this, Permission_Activity.class);
                    startActivity(intent);
                }
            }
            else {
                // Below Android 13 both storage permissions are needed. On API 22 and lower
                // hasPermission returns true, so this branch always opens MainActivity there.
                if (hasPermission(permission[0]) && hasPermission(permission[1])) {

                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(SplashScreen.this, Permission_Activity.class);
                    startActivity(intent);
                }
            }
        }
        SplashScreen.this.finish();
    }

    @Override
    public void onStop() {
        // Clears the keep-screen-on window flag whenever the splash leaves the foreground.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    /**
     * Back press does nothing, so the splash is closed only by finish() in startActivity().
     */
    @Override
    public void onBackPressed() {

    }

}
