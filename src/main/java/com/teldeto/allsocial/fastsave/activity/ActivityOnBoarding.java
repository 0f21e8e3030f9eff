/*
 * Shows onboarding pages in a ViewPager2 with a tab indicator, an optional native ad and three
 * clickable views, then hands off to the user suggestion screen. onCreate binds seven views by id
 * into p1 and loads the native ad if the onboarding ad config allows it. It sets up the pager's
 * adapter, page transformer and page-change callback, links the tabs to the pages, and wires three
 * click listeners with selectors 0, 1 and 2. onStart applies the stored language before the
 * activity starts, in the same way as the language screen. goToUserSuggestion opens the next
 * screen and finishes this one.
 */
package com.teldeto.allsocial.fastsave.activity;

import com.google.android.material.tabs.TabLayoutMediator;

import app.factory.NavigationTask;
import app.factory.LazyFactory;

import app.splash.OnboardingClickListener;
import app.splash.PageChangeDispatcher;

import app.adapter.OnboardingPagerAdapter;

import app.dispatch2.RetryPolicy;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.p1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import ads.AdManager;
import ads.PrefsHolder;

import java.util.Locale;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyThreadSafetyMode;
public final class ActivityOnBoarding extends AppCompatActivity {
    public static final int defaultFlag = 0;

    /**
     * Assigned in onCreate only after all seven views have been found.
     */
    public p1 binding;

    public final NavigationTask backPressedCallback;

    public ActivityOnBoarding() {
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 4));
        // Back handling uses NavigationTask with selector 3 and is registered in onCreate.
        backPressedCallback = new NavigationTask(3, this, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewPager2 viewPager = null;
        View view = layoutInflater.inflate(2131558444, null, false);
        // Bind the layout's views by id; a missing one fails with its resource name
        int missingId = 2131362012;
        // Each lookup stores its id in missingId first, so the exception at the end names the
        // first view that is missing.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131362012);
        if (button != null) {
            missingId = 2131362016;
            MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(view, 2131362016);
            if (button2 != null) {
                missingId = 2131362292;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362292);
                if (frameLayout != null) {
                    missingId = 2131362742;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131362742);
                    if (tabLayout != null) {
                        missingId = 2131362862;
                        // This view is only checked for presence and is not passed to the binding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362862) != null) {
                            missingId = 2131362982;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362982);
                            if (textView != null) {
                                missingId = 2131363295;
                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363295);
                                if (pager != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new p1(root, button, button2, frameLayout, tabLayout, textView, pager);
                                    setContentView(root);

                                    // The ad is loaded only when the static onboarding ad config
                                    // kept by ActivitySplash allows it.
                                    if (ActivitySplash.onBoardingAdConfig.getEnableAds()) {
                                        p1 onBoardingBinding = binding;
                                        // When binding is null, the ad loader receives a null
                                        // container.
                                        FrameLayout adContainer = onBoardingBinding != null ? (FrameLayout) onBoardingBinding.y : null;
                                        AdConfigData adConfigData = ActivitySplash.onBoardingAdConfig;
                                        int nativeOnBoardingAd = 0;
                                        SharedPreferences pref = PrefsHolder.prefs;
                                        if (pref != null) {
                                            // The stored native-ad value defaults to 0 when prefs
                                            // are null.
                                            nativeOnBoardingAd = pref.getInt("nativeOnBoardingAdInstaDownload", 0);
                                        }
                                        AdManager.loadNativeAd(this, adContainer, null, adConfigData, nativeOnBoardingAd);
                                    }

                                    getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

                                    // This activity is passed twice, followed by true; the adapter
                                    // is set before the transformer and the callbacks.
                                    OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter(this, this, true);
                                    p1 onBoardingBinding1 = binding;
                                    if (onBoardingBinding1 != null) {
                                        ((ViewPager2) onBoardingBinding1.A).setAdapter(onboardingPagerAdapter);
                                    }
                                    p1 onBoardingBinding2 = binding;
                                    if (onBoardingBinding2 != null) {
                                        ((ViewPager2) onBoardingBinding2.A).setPageTransformer(new PrefsHolder());
                                    }
                                    p1 onBoardingBinding3 = binding;
                                    if (onBoardingBinding3 != null) {
                                        ((ViewPager2) onBoardingBinding3.A).registerOnPageChangeCallback(new PageChangeDispatcher(this, defaultFlag));
                                    }
                                    p1 onBoardingBinding4 = binding;
                                    TabLayout it = onBoardingBinding4 != null ? (TabLayout) onBoardingBinding4.z : null;
                                    // checkNotNull throws when binding or the view is null, so the
                                    // mediator never receives a null tab layout or pager.
                                    Intrinsics.checkNotNull(it);
                                    p1 onBoardingBinding5 = binding;
                                    if (onBoardingBinding5 != null) {
                                        viewPager = (ViewPager2) onBoardingBinding5.A;
                                    }
                                    Intrinsics.checkNotNull(viewPager);
                                    // RetryPolicy(21) is the mediator's tab configuration
                                    // strategy, and attach links the tabs to the pager's pages.
                                    new TabLayoutMediator(it, viewPager, new RetryPolicy(21)).attach();

                                    p1 onBoardingBinding6 = binding;
                                    if (onBoardingBinding6 != null) {
                                        ((TextView) onBoardingBinding6.w).setOnClickListener(new OnboardingClickListener(this, defaultFlag));
                                    }
                                    p1 onBoardingBinding7 = binding;
                                    if (onBoardingBinding7 != null) {
                                        ((MaterialButton) onBoardingBinding7.x).setOnClickListener(new OnboardingClickListener(this, 1));
                                    }
                                    p1 onBoardingBinding8 = binding;
                                    if (onBoardingBinding8 != null) {
                                        ((MaterialButton) onBoardingBinding8.v).setOnClickListener(new OnboardingClickListener(this, 2));
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message names the first id that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        SharedPreferences pref = PrefsHolder.prefs;
        String stringValue;
        // A null prefs object and a null stored value both fall back to "en".
        if (pref == null || (stringValue = pref.getString("isLanguageWebBrowserInstaDownload", "en")) == null) {
            stringValue = "en";
        }

        Locale locale = new Locale(stringValue);
        // This sets the process-wide default locale and updates this activity's resources before
        // super.onStart.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // The stored language is written back, or "en" when it was absent, so whenever prefs exist
        // the key is present afterwards.
        SharedPreferences pref2 = PrefsHolder.prefs;
        String stringValue2 = "en";
        if (pref2 != null) {
            String storedValue = pref2.getString("isLanguageWebBrowserInstaDownload", "en");
            if (storedValue != null) {
                stringValue2 = storedValue;
            }
        }
        SharedPreferences pref3 = PrefsHolder.prefs;
        if (pref3 != null) {
            SharedPreferences.Editor edit = pref3.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString("isLanguageWebBrowserInstaDownload", stringValue2);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
        // Called last so that the locale is already applied when the activity starts.
        super.onStart();
    }

    public final void goToUserSuggestion() {
        startActivity(new Intent(this, ActivityUserSuggestion.class));
        // Finishing means a back press on the suggestion screen does not return to onboarding.
        finish();
    }
}
