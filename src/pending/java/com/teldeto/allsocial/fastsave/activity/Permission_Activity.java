/*
 * Asks for media and storage permissions, then moves on to MainActivity, showing a small native ad
 * meanwhile. onCreate fills the flNative frame via showNativeSmallButtonBottom and wires a button
 * that requests the permission set for the API level with code 120. onRequestPermissionsResult and
 * onActivityResult (code 101, back from settings) both recheck that set and either open
 * MainActivity or show the settings dialog again. The ad path reads the shared
 * SplashScreen.adsData config and a PermissionNativeBannerAdFrequency counter in
 * MyApplication.prefs, and shows either a cross-promotion ad or a Google native ad, whose object
 * is held and destroyed when replaced or on destroy.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.tf0;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.zh;
import com.teldeto.allsocial.fastsave.MyApplication;
import com.teldeto.allsocial.fastsave.R;

import java.util.Objects;

import ads.AdManager;
import v4.i2_2;
import v4.j2_2;
import v4.r2_2;

public class Permission_Activity extends AppCompatActivity {

    /**
     * Requested and checked below API 33; the checks read indexes 0 and 1 only, so the order and
     * count here must match them.
     */
    final String[] permission = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Used from API 33 on; both result handlers check exactly indexes 0 to 3, so a new entry here
     * also needs a matching check there.
     */
    final String[] mPermission33 = new String[]{
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO"
    };
    /**
     * The Google native ad now on screen, kept so it can be destroyed when a newer one replaces it
     * or in onDestroy; stays null on the cross-promotion path.
     */
    private NativeAd nativeAd;

    /**
     * Below API 23 permissions are granted at install time, so this returns true without asking;
     * otherwise a checkSelfPermission result of 0 means granted.
     */
    private boolean hasPermission(String str) {
        return !isAboveLollipop() || ActivityCompat.checkSelfPermission(this, str) == 0;
    }

    /**
     * True from API 23 on, the level where runtime permission checks begin.
     */
    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Called from the native-ad loaded listener: destroys the previous ad before taking the new
     * one, binds it into a freshly inflated view, hides the information view (which only showCpAds
     * shows) and replaces whatever the frame held.
     */
    private void showNativeAdInLayout(FrameLayout frameLayout, NativeAd nativeAd2) {
        NativeAd nativeAd3 = this.nativeAd;
        if (nativeAd3 != null) {
            nativeAd3.destroy();
        }
        this.nativeAd = nativeAd2;
        LayoutInflater layoutInflater = getLayoutInflater();
        NativeAdView nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_small_button_bottom, null);
        adViewSmallButtonBottom(nativeAd2, nativeAdView);
        nativeAdView.findViewById(R.id.information).setVisibility(8);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    /**
     * Opens the system app-details screen for the hard-coded package id; onActivityResult waits
     * for request code 101, so the recheck only happens when the passed activity is a
     * Permission_Activity.
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "com.teldeto.allsocial.fastsave", null));
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Fills the frame from the SplashScreen.nativeAdsData record, which must already be loaded,
     * instead of a network ad: the text views get its headline, body and call-to-action, and each
     * click opens one of its URLs.
     */
    private void showCpAds(FrameLayout flNativeAdParentLayout) {
        flNativeAdParentLayout.setVisibility(View.VISIBLE);
        NativeAdView bannerNativeAd = (NativeAdView) getLayoutInflater().inflate(R.layout.native_small_button_bottom, null);
        Glide.b(this).c(this).o(SplashScreen.nativeAdsData.getAdAppIcon()).F((AppCompatImageView) bannerNativeAd.findViewById(R.id.adAppIcon));
        ((AppCompatTextView) bannerNativeAd.findViewById(R.id.adHeadline)).setText(SplashScreen.nativeAdsData.getAdHeadline());
        ((AppCompatTextView) bannerNativeAd.findViewById(R.id.adBody)).setText(SplashScreen.nativeAdsData.getAdBody());
        ((AppCompatTextView) bannerNativeAd.findViewById(R.id.adCallToAction)).setText(SplashScreen.nativeAdsData.getAdCallToActionText());
        bannerNativeAd.findViewById(R.id.information).setVisibility(View.VISIBLE);
        // The information view opens the info URL, while the whole ad view and the call-to-action
        // button both open the call-to-action URL.
        bannerNativeAd.findViewById(R.id.information).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = tf0.o("android.intent.action.VIEW", 131072);
                intent.setData(Uri.parse(SplashScreen.nativeAdsData.getInfoUrl()));
                startActivity(intent);
            }
        });
        bannerNativeAd.findViewById(R.id.adView).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = tf0.o("android.intent.action.VIEW", 131072);
                intent.setData(Uri.parse(SplashScreen.nativeAdsData.getAdCallToActionUrl()));
                startActivity(intent);
            }
        });
        bannerNativeAd.findViewById(R.id.adCallToAction).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = tf0.o("android.intent.action.VIEW", 131072);
                intent.setData(Uri.parse(SplashScreen.nativeAdsData.getAdCallToActionUrl()));
                startActivity(intent);
            }
        });
        // Counts this display toward the frequency cap checked in showNativeSmallButtonBottom;
        // apply() writes asynchronously.
        int frequency = MyApplication.prefs.getInt("PermissionNativeBannerAdFrequency", 0) + 1;
        MyApplication.prefsEditor.putInt("PermissionNativeBannerAdFrequency", frequency).apply();
        flNativeAdParentLayout.removeAllViews();
        flNativeAdParentLayout.addView(bannerNativeAd);
    }

    /**
     * Static so any activity can show it; here it appears after every failed recheck, so the user
     * sees it again each time they come back from settings without granting everything.
     */
    public static void showSettingDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // Closes the dialog, then opens settings with request code 101.
        builder.setPositiveButton("GO SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                Permission_Activity.openSettings(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    /**
     * Registers each child view with the NativeAdView before filling it, and calls setNativeAd
     * last, so the ad SDK knows which views hold the headline, body, call-to-action and icon.
     */
    public void adViewSmallButtonBottom(NativeAd nativeAd2, NativeAdView nativeAdView) {
        TextView textView = (TextView) nativeAdView.findViewById(R.id.adHeadline);
        nativeAdView.setHeadlineView(textView);
        TextView textView2 = (TextView) nativeAdView.findViewById(R.id.adBody);
        nativeAdView.setBodyView(textView2);
        TextView textView3 = (TextView) nativeAdView.findViewById(R.id.adCallToAction);
        nativeAdView.setCallToActionView(textView3);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.adAppIcon));
        textView.setText(nativeAd2.getHeadline());
        // A missing call-to-action makes the button invisible rather than removed, so the layout
        // keeps its space.
        if (nativeAd2.getCallToAction() == null) {
            textView3.setVisibility(4);
        } else {
            textView3.setVisibility(0);
            textView3.setText(nativeAd2.getCallToAction());
        }
        textView2.setText(nativeAd2.getBody());
        // The cast requires the ad to be an sm instance; when its c field is null the icon view is
        // removed from the layout, otherwise it shows the Drawable held in that field.
        rm rmVar = ((sm) nativeAd2).c;
        if (rmVar == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(8);
        } else {
            View iconView2 = nativeAdView.getIconView();
            Objects.requireNonNull(iconView2);
            ((AppCompatImageView) iconView2).setImageDrawable(rmVar.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(nativeAd2);
    }

    /**
     * Other request codes are ignored; 101 is the code openSettings uses.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i != 101) {
            return;
        }
        // Checks all four API 33 permissions, or both storage ones on older releases; only when
        // every one is granted does it open MainActivity with a fade, finish this screen and log
        // permission_grant_permission, otherwise the settings dialog reappears.
        if (Build.VERSION.SDK_INT >= 33) {
            if (hasPermission(this.mPermission33[0]) && hasPermission(this.mPermission33[1]) && hasPermission(this.mPermission33[2]) && hasPermission(this.mPermission33[3])) {
                startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
                finish();
                AdManager.logEvent(this, "permission_grant_permission");
                return;
            }
            showSettingDialog(this);
        } else if (hasPermission(this.permission[0]) && hasPermission(this.permission[1])) {
            startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
            finish();
            AdManager.logEvent(this, "permission_grant_permission");
        } else {
            showSettingDialog(this);
        }
    }

    /**
     * Back always leads to MainActivity, whether or not permissions were granted, and finishes
     * this screen.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
        finish();
    }

    /**
     * Window flags and the white status bar are set before the ad loads; the decor system UI flag
     * is only applied from API 23 on.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.permission_activity);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(8192);
        }
        showNativeSmallButtonBottom((FrameLayout) findViewById(R.id.flNative));
        // The button picks the permission set by API level and uses request code 120, which
        // onRequestPermissionsResult matches.
        findViewById(R.id.btn_check).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 33) {
                    ActivityCompat.requestPermissions(Permission_Activity.this, Permission_Activity.this.mPermission33, 120);
                } else {
                    ActivityCompat.requestPermissions(Permission_Activity.this, Permission_Activity.this.permission, 120);
                }
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        NativeAd nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
    }

    /**
     * grantResults is not read; each permission is rechecked directly, so the result counts only
     * when every permission in the set is granted.
     */
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 120) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (hasPermission(this.mPermission33[0]) && hasPermission(this.mPermission33[1]) && hasPermission(this.mPermission33[2]) && hasPermission(this.mPermission33[3])) {
                    startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
                    finish();
                    return;
                }
                showSettingDialog(this);
            } else if (hasPermission(this.permission[0]) && hasPermission(this.permission[1])) {
                startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
                finish();
            } else {
                showSettingDialog(this);
            }
        }
    }

    /**
     * Walks the whole SplashScreen.adsData list and acts on each entry named permission_native;
     * with no such entry the frame is left untouched. An entry shows an ad only when enabled and
     * its frequency is at least the stored count, which rises by one per display: with frequency 2
     * the ad appears at counts 0, 1 and 2, and count 3 hides it. The publishers value picks
     * cross_promotion or ad_unit; any other value does nothing.
     */
    public void showNativeSmallButtonBottom(final FrameLayout flNativeAdParentLayout) {
        for (int i = 0; i < SplashScreen.adsData.size(); i++) {
            if (SplashScreen.adsData.get(i).getAdsName().equals("permission_native")) {
                if (SplashScreen.adsData.get(i).isEnableAds()) {
                    if (SplashScreen.adsData.get(i).getFrequency() >= MyApplication.prefs.getInt("PermissionNativeBannerAdFrequency", 0)) {
                        if (SplashScreen.adsData.get(i).getPublishers().equals("cross_promotion")) {
                            showCpAds(flNativeAdParentLayout);
                        } else if (SplashScreen.adsData.get(i).getPublishers().equals("ad_unit")) {
                            // Uses the configured ad unit id, falling back to the
                            // R.string.nativeads resource when it is null.
                            String idAds = SplashScreen.adsData.get(i).getIdAds() != null ? SplashScreen.adsData.get(i).getIdAds() : getString(R.string.nativeads);
                            android.support.v4.media.e_2 clientProvider = v4.o_2.f.b;
                            vk adapterCreator = new vk();
                            v4.e0_2 adLoaderBuilder = (v4.e0_2) new v4.j_2(clientProvider, this, idAds, adapterCreator).d(this, false);
                            // Placing the ad happens in this listener via showNativeAdInLayout,
                            // while visibility and counting happen in the AdListener below.
                            NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                                public void onNativeAdLoaded(NativeAd loadedAd) {
                                    showNativeAdInLayout(flNativeAdParentLayout, loadedAd);
                                }
                            };
                            // A RemoteException while attaching a listener is only logged, and
                            // building goes on without it.
                            try {
                                adLoaderBuilder.a1(new zh(1, nativeAdLoadedListener));
                            } catch (RemoteException e) {
                                x4.g0_2.k("Failed to add google native ad listener", e);
                            }
                            // Copied to a final local because the anonymous listener cannot
                            // capture the loop variable.
                            final int finalI = i;
                            AdListener adListener = new AdListener() {
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // On failure the entry's adFailed value picks a
                                    // cross-promotion fallback; otherwise the frame is hidden and
                                    // the counter reset to 0, making the ad eligible again next
                                    // time.
                                    if (SplashScreen.adsData.get(finalI).getAdFailed().equals("cross_promotion")) {
                                        showCpAds(flNativeAdParentLayout);
                                    } else {
                                        flNativeAdParentLayout.setVisibility(View.INVISIBLE);
                                        MyApplication.prefsEditor.putInt("PermissionNativeBannerAdFrequency", 0).apply();
                                    }
                                }

                                // Makes the frame visible and counts the display toward the
                                // frequency cap.
                                public void onAdLoaded() {
                                    flNativeAdParentLayout.setVisibility(View.VISIBLE);
                                    int frequency = MyApplication.prefs.getInt("PermissionNativeBannerAdFrequency", 0) + 1;
                                    MyApplication.prefsEditor.putInt("PermissionNativeBannerAdFrequency", frequency).apply();
                                }
                            };
                            try {
                                adLoaderBuilder.S0(new r2_2(adListener));
                            } catch (RemoteException e) {
                                x4.g0_2.k("Failed to set AdListener.", e);
                            }
                            AdLoader adLoader;
                            // If building throws, an AdLoader is still made from a new j2_2 passed
                            // to i2_2, so loadAd below is always reached.
                            try {
                                adLoader = new AdLoader(this, adLoaderBuilder.b());
                            } catch (RemoteException e) {
                                x4.g0_2.h("Failed to build AdLoader.", e);
                                j2_2 fallbackBuilder = new j2_2();
                                adLoader = new AdLoader(this, new i2_2(fallbackBuilder));
                            }
                            t2.c_2 requestBuilder = new t2.c_2(19);
                            adLoader.loadAd(new AdRequest(requestBuilder));
                        }
                    } else {
                        // Cap reached: the frame is hidden and the counter left as it is.
                        flNativeAdParentLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Disabled entry: the frame is hidden.
                    flNativeAdParentLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
