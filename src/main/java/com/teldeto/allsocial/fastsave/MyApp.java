package com.teldeto.allsocial.fastsave;

import org.koin.core.error.KoinAppAlreadyStartedException;

import app.actions2.AppSessionState;
import app.actions2.ObserverCallback;
import app.actions2.StartupCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import com.onesignal.OneSignal;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Application;
import android.content.Context;

import ads.DownloadUtils;
import ads.PrefsHolder;
import ads.PreferenceStore;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.httpclient.DefaultHttpClient;
import com.google.firebase.FirebaseApp;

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
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(this, null));

        FirebaseApp.initializeApp(this);

        String string = getString(2132017682);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        OneSignal.initWithContext(this, string);

        ObserverCallback function1 = new ObserverCallback(this, 0);
        // Koin may only be started once per process
        synchronized (GlobalContext.INSTANCE) {
            KoinApplication c = KoinApplication.Companion.init();
            // The check and the registration happen under the same lock, so two starts
            // cannot both pass; a second start throws.
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                // Koin's exception is a checked one in Java, so it travels as the cause.
                throw new IllegalStateException(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
            } else {
                GlobalContext.INSTANCE.startKoin(c);
                function1.invoke(c);
                // The configuration callback runs on the new application before the eager instances are created.
                c.getKoin().createEagerInstances();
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
        DefaultHttpClient httpClientFactory = new DefaultHttpClient();

        PRDownloaderConfig download = PRDownloaderConfig.newBuilder()
                .setReadTimeout(20000)
                .setConnectTimeout(20000)
                .setUserAgent("PRDownloader")
                .setHttpClient(httpClientFactory)
                .build();
        // Called only after every setting of the configuration is made.
        PRDownloader.initialize(this, download);
    }
}
