/*
 * Lets the user pick an app language from a list built from two parallel string arrays and a list
 * of flag icons, then moves to onboarding or the main screen. onCreate records a fresh-user
 * analytics event and may load a native ad. It then marks the stored language as selected and
 * shares the chosen code and name with the list handler and the continue button through Ref
 * holders. onStart applies the stored language as the locale each time the screen starts.
 * goToNextScreen clears the language-screen flag and picks the next screen from the onboarding
 * flag. Every read from PrefsHolder.prefs allows for null and falls back to a default.
 */
package com.teldeto.allsocial.fastsave.activity;

import app.factory.NavigationTask;
import app.factory.LazyFactory;

import app.splash.MultiTypeAdapter;
import app.splash.ActionHandler;
import app.splash.ActionClickListener;
import app.splash.ProviderFactory;

import kotlin.jvm.internal.Intrinsics;
import app.layouts.LanguageBinding;

import ads.AdManager;
import ads.PrefsHolder;
import ads.PreferenceStore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.instagram.DownloadViewModel;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldeto.allsocial.fastsave.model.LanguageModel;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.collections.ArraysKt;

public final class ActivityLanguage extends AppCompatActivity {
    public static final int defaultFlag = 0;

    public LanguageBinding binding;

    /**
     * Position of the preselected row, set while the list is built; afterwards it decides whether
     * the list scrolls.
     */
    public int selectedIndex;

    public final boolean enabled = true;

    /**
     * When set, the continue button keeps the stored language and only moves on.
     */
    public boolean skipLanguageUpdate;

    public final String defaultLanguage = "en";

    public final String fallbackValue = "";

    /**
     * Kotlin's lazy without a mode argument is synchronized, so the PreferenceStore from
     * ProviderFactory is made once even across threads.
     */
    public final Lazy<PreferenceStore> preferences = (Lazy) LazyKt.lazy(new ProviderFactory(0));

    /**
     * Unsynchronized lazy, so it must only be read on the main thread; onCreate casts its value to
     * DownloadViewModel to read savedIndex.
     */
    public final Object lazyPrefs = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 3));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558441, null, false);
        // Bind the layout's views by id; a missing one fails with its resource name
        int missingId = 2131362088;
        // Each lookup stores its id in missingId first, so the exception at the end names the
        // first view that is missing.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362088) != null) {
            missingId = 2131362292;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362292);
            if (adContainer != null) {
                missingId = 2131362447;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131362447);
                if (button != null) {
                    missingId = 2131362829;
                    RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362829);
                    if (languageList != null) {
                        missingId = 2131363198;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363198) != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new LanguageBinding(root, adContainer, button, languageList, 4);
                            setContentView(root);

                            // A stored version up to 45 means a fresh user
                            int appVersionWebBrowserInstaDownload; SharedPreferences pref = PrefsHolder.prefs;
                            // If prefs are null or the key was never written, 45 is used, so such
                            // a user counts as fresh.
                            if (pref != null) { appVersionWebBrowserInstaDownload = pref.getInt("appVersionWebBrowserInstaDownload", 45); } else {  appVersionWebBrowserInstaDownload = 45; }
                            // Example: a stored value of 45, or none, logs the event; a stored 64
                            // skips it.
                            if (appVersionWebBrowserInstaDownload <= 45) {
                                FirebaseAnalytics.getInstance(this).logEvent("inLanguageScreenAsFreshUser", new Bundle());
                            }
                            SharedPreferences pref2 = PrefsHolder.prefs;
                            // 64 is written right after the check, so on later visits this screen
                            // reads 64 and the fresh-user event is not logged again.
                            if (pref2 != null) { SharedPreferences.Editor edit = pref2.edit(); if (edit != null) { SharedPreferences.Editor putInt = edit.putInt("appVersionWebBrowserInstaDownload", 64); if (putInt != null) { putInt.apply(); } }  }

                            // The ad is loaded only when the static language ad config kept by
                            // ActivitySplash allows it.
                            if (ActivitySplash.languageAdConfig.getEnableAds()) {
                                LanguageBinding languageBinding = binding;
                                // When binding is null, a null container is passed to the ad
                                // loader.
                                FrameLayout frameLayout = languageBinding != null ? (FrameLayout) languageBinding.frameLayout : null;

                                AdConfigData adConfigData = ActivitySplash.languageAdConfig;

                                int nativeLanguageAd = 0;
                                SharedPreferences pref3 = PrefsHolder.prefs;
                                if (pref3 != null) {
                                    nativeLanguageAd = pref3.getInt("nativeLanguageAdInstaDownload", 0);
                                }
                                // The stored native-ad value is passed along with the container
                                // and the config; it defaults to 0 when prefs are null.
                                AdManager.loadNativeAd(this, frameLayout, null, adConfigData, nativeLanguageAd);
                            }

                            // Back handling uses NavigationTask with selector 2 and is tied to
                            // this activity's lifecycle.
                            getOnBackPressedDispatcher().addCallback(this, new NavigationTask(2, this, false));
                            // The first array gives the names shown and the second gives the
                            // language codes at the same positions. The loop runs over the first
                            // array's length, so the second array and flagIcons must be at least
                            // that long.
                            String[] stringArray = getResources().getStringArray(2130903041);
                            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                            String[] stringArray2 = getResources().getStringArray(2130903040);
                            Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");

                            // 24 drawable ids, matched to the language arrays by position.
                            List<Integer> flagIcons = kotlin.collections.CollectionsKt.listOf(new Integer[]{
                                    2131231005, 2131230999, 2131231000, 2131231001, 2131231002,
                                    2131231003, 2131231004, 2131231006, 2131231007, 2131231008, 2131231009, 2131231010,
                                    2131231011, 2131231012, 2131231013, 2131231014, 2131231015, 2131231016, 2131231017,
                                    2131231018, 2131231019, 2131231021, 2131231020, 2131231022
                            });
                            SharedPreferences pref4 = PrefsHolder.prefs;
                            String string = "en";
                            if (pref4 != null) {
                                String stringValue = pref4.getString("isLanguageWebBrowserInstaDownload", "en");
                                if (stringValue != null) {
                                    string = stringValue;
                                }
                            }

                            // indexOf returns -1 when the stored code is not in the array, so no
                            // row is marked and selectedIndex stays 0.
                            int index = ArraysKt.indexOf(stringArray2, string);
                            Object lazyObj = lazyPrefs;
                            // A savedIndex other than -1 overrides the position of the stored
                            // language, and Math.abs makes it non-negative; for example, -3
                            // becomes row 3.
                            if (((DownloadViewModel) ((kotlin.Lazy) lazyObj).getValue()).savedIndex != -1) {
                                index = Math.abs(((DownloadViewModel) ((kotlin.Lazy)
                                        lazyObj).getValue()).savedIndex);
                            }
                            ArrayList languages = new ArrayList();
                            // These holders let ActionHandler and ActionClickListener read and
                            // update the chosen code (stringRef) and name (stringRef2) after this
                            // method has returned.
                            kotlin.jvm.internal.Ref.ObjectRef stringRef = new kotlin.jvm.internal.Ref.ObjectRef();
                            kotlin.jvm.internal.Ref.ObjectRef stringRef2 = new kotlin.jvm.internal.Ref.ObjectRef();
                            // Reset before the loop, so when no row matches, the scroll check
                            // below sees 0.
                            selectedIndex = 0;
                            int length = stringArray.length;
                            for (int i = 0; i < length; i++) {
                                String language = stringArray[i];
                                String lang = stringArray2[i];
                                int intValue = ((Number) flagIcons.get(i)).intValue();

                                // Only the row whose position equals index is marked selected, and
                                // its code and name seed the holders.
                                boolean isSelected = i == index;
                                languages.add(new LanguageModel(language, lang, intValue, isSelected));
                                if (isSelected) {
                                    stringRef.element = lang;
                                    stringRef2.element = language;
                                    this.selectedIndex = index;
                                }
                            }
                            // The trailing 7 is passed through to MultiTypeAdapter unchanged.
                            MultiTypeAdapter adapter = new MultiTypeAdapter(languages, new ActionHandler(languages, stringRef, stringRef2, this, 0), 7);
                            LanguageBinding binding2 = binding;
                            if (binding2 != null) {
                                ((RecyclerView) binding2.recyclerView).setAdapter(adapter);
                            }
                            LanguageBinding binding3 = binding;
                            if (binding3 != null) {
                                ((MaterialButton) binding3.button).setOnClickListener(new ActionClickListener(this, stringRef2, stringRef, 0));
                            }
                            int i2 = selectedIndex;
                            // Rows 0 to 6 are left without scrolling; for example, selectedIndex
                            // 10 scrolls the list to row 10.
                            if (i2 <= 6) {
                                return;
                            }
                            LanguageBinding binding4 = binding;
                            if (binding4 != null) {
                                ((RecyclerView) binding4.recyclerView).scrollToPosition(i2);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; missingId names the first one that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroys the native ad held in AdManager's static field when this screen goes away.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onStart() {
        SharedPreferences pref;
        String stringValue;
        Configuration configuration;
        SharedPreferences pref2;
        String stringValue2;
        SharedPreferences pref3;
        SharedPreferences.Editor edit;
        pref = PrefsHolder.prefs;
        // A null prefs object and a null stored value both fall back to "en".
        if (pref == null || (stringValue = pref.getString("isLanguageWebBrowserInstaDownload", "en")) == null) {
            stringValue = "en";
        }

        // Locale.setDefault changes the default for the whole process, and updateConfiguration
        // applies the locale to this activity's resources before super.onStart runs.
        Locale locale = new Locale(stringValue);
        Locale.setDefault(locale);
        configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // The same key is read again and written back, or "en" is written when it was absent, so
        // whenever prefs exist the key is present afterwards.
        pref2 = PrefsHolder.prefs;
        if (pref2 != null) {
            stringValue2 = pref2.getString("isLanguageWebBrowserInstaDownload", "en");
            if (stringValue2 == null) {
                stringValue2 = "en";
            }
        } else {
            stringValue2 = "en";
        }
        pref3 = PrefsHolder.prefs;
        if (pref3 != null) {
            edit = pref3.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString("isLanguageWebBrowserInstaDownload", stringValue2);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
        // Called last so that the locale is already in place when the activity starts.
        super.onStart();
    }

    public final void goToNextScreen() {
        SharedPreferences pref = PrefsHolder.prefs;
        SharedPreferences.Editor putBoolean;

        if (pref != null) {
            SharedPreferences.Editor edit = pref.edit();
            if (edit != null) {
                // Writing false marks the language screen as done.
                putBoolean = edit.putBoolean("isLanguageScreenInstaDownload", false);

                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }

        SharedPreferences pref2 = PrefsHolder.prefs;
        boolean isAdsShow = true;

        if (pref2 != null) {
            // Defaults to true, so when no flag is stored the onboarding screen comes next.
            isAdsShow = pref2.getBoolean("isOnBoardingScreenInstaDownload", true);
        }

        Intent intent;
        if (isAdsShow) {
            intent = new Intent(this, ActivityOnBoarding.class);

        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        // Finishing means a back press on the next screen does not return here.
        finish();
    }
}
