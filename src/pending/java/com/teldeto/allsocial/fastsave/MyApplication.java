/*
 * Process-wide setup. onCreate runs AppInitializer, then publishes this instance, an AdController
 * and the "ps" preferences through static fields, and finally stores a key derived from the
 * signing certificate in AppUtils.signatureKey. The static language and interstitial helpers go
 * through prefs and prefsEditor, so they only work once onCreate has run.
 */
package com.teldeto.allsocial.fastsave;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ads.AdController;
import startup.AppInitializer;

public class MyApplication extends Application {
    public static AdController appComponent;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    public static MyApplication instance;

    public static String getLanguageCode()
    {
        // Returns "en" until a code has been saved.
        return prefs.getString("isLanguageCode","en");
    }
    public static void setLanguageCode(String LanguageCode)
    {
        prefsEditor.putString("isLanguageCode",LanguageCode).apply();
    }
    public static void setInterstitialAdsEnabled(boolean value)
    {
        // commit writes synchronously, unlike apply in setLanguageCode, and its boolean result is
        // ignored here.
        prefsEditor.putBoolean("adsInt",value).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before instance, appComponent and prefs are assigned below.
        AppInitializer.initialize(this);
        instance = this;
        appComponent = new AdController(this);

        //initilizing sharedPrefernce
        prefs = getSharedPreferences("ps", 0);
        prefsEditor = prefs.edit();
        // key derived from the hash of the app's signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.teldeto.allsocial.fastsave", PackageManager.GET_SIGNATURES);
            // Each pass overwrites signatureKey, so with several signatures the last one wins. If
            // the lookup fails, the key keeps its previous value.
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1, which gives a 20-byte digest. Base64 turns that into 28
                // characters ending in one =, and the filter below drops =, + and /, which leaves
                // at most 27 characters.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());

                String keyHash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);

                keyHash= keyHash.replaceAll("[^a-zA-Z0-9]","");

                AppUtils.signatureKey=keyHash+"KEY_SUFFIX_PLACEHOLDER";
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }
}
