package com.teldeto.allsocial.fastsave;

import C0.t_2;

import app.actions2.AppSessionState;
import app.actions2.ObserverCallback;
import app.actions2.StartupCoroutine;

import N9.j;

import Pa.a_2;

import X6.b_2;

import X9.C_2;
import X9.K_2;

import android.app.Application;
import android.content.Context;

import ads.DownloadUtils;
import ads.PrefsHolder;
import ads.PreferenceStore;

import t4.g_2;

/**
 * Application entry point: initialises services, the single Koin application, stored preferences
 * and the downloader before any activity runs.
 */
public final class MyApp extends Application {
    public static AppSessionState appContainer;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Launched before the remaining setup; onCreate does not wait for StartupCoroutine.
        C_2.p(C_2.a(K_2.c), null, new StartupCoroutine(this, null), 3);

        g_2.f(this);

        String string = getString(2132017682);
        j.d(string, "getString(...)");
        ((com.onesignal.internal.c_2) b_2.a.getValue()).initWithContext(this, string);

        ObserverCallback function1 = new ObserverCallback(this, 0);
        // Koin may only be started once per process
        synchronized (a_2.a) {
            Na.a_2 c = new Na.a_2();
            // The check and the assignment of a_2.b happen under the same lock, so two starts
            // cannot both pass; a second start throws.
            if (a_2.b != null) {
                throw new t_2("A Koin Application has already been started");
            } else {
                a_2.b = c.a;
                function1.invoke(c);
                // The configuration callback runs on the new application before u() is called.
                c.a.u();
            }
        }

        String Key = PreferenceStore.getInstance(this).getKey();
        // A stored key is applied only when one exists; with none, nothing is applied.
        if (Key != null) {
            DownloadUtils.applyKey(this, Key);
        }

        // Activities read PrefsHolder.prefs and fall back to defaults while it is still null.
        PrefsHolder.prefs = getSharedPreferences("app_preferences_web_browser_insta_download", Context.MODE_PRIVATE);
        appContainer = new AppSessionState(this);

        // Downloader configuration
        n3.a_2 httpClientFactory = new n3.a_2();

        o3.a_2 download = o3.a_2.f;
        download.a = 20000;
        download.b = 20000;
        download.c = "PRDownloader";
        download.d = httpClientFactory;
        download.e = new l3.a_2();
        // Called only after every field of the shared o3.a_2.f instance is set.
        o3.b_2.u();
    }
}
