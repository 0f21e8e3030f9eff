package com.teldeto.allsocial.fastsave.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.DownloadUtils;

import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

import java.net.URL;

import kotlin.jvm.functions.Function1;

/**
 * App-wide helpers: click counters for the interstitial, network and service checks, opening
 * another app, and the download service start.
 */
public final class AppUtils {
    public static int clickCount;
    public static int backClickCount;
    public static String signatureKey;

    private static Context appContext;

    /**
     * Keeps the application context for isNetworkAvailable().
     */
    public AppUtils(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * True when the active network claims internet access; false before any AppUtils was made.
     */
    public static boolean isNetworkAvailable() {
        if (appContext == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the installed app of packageName; without it a toast says so.
     */
    public static void openApp(Activity activity, String packageName) {
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            activity.startActivity(launchIntent);
        } else {
            Toast.makeText(activity, "App not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The MIME type of the path's extension, e.g. "video/mp4" for a .mp4 file; null when unknown.
     */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT)) : null;
    }

    public static int getRandomFileSize(URL url) {
        return DownloadUtils.INSTANCE.getRandomFileSize(url);
    }

    public static String getNetworkType(FragmentActivity activity) {
        return DownloadUtils.INSTANCE.getNetworkType(activity);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        return DownloadUtils.INSTANCE.isServiceRunning(context, serviceClass);
    }

    public static void withLiveActivity(Fragment fragment, Function1<? super Activity, kotlin.Unit> callback) {
        DownloadUtils.INSTANCE.runIfActivityAlive(fragment, callback);
    }

    /**
     * Starts the download service in the foreground, with no download attached.
     */
    public static void startDownloadService(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, AdvanceDownloaderService.class));
    }
}
