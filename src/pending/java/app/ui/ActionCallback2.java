package app.ui;

import android.app.Activity;
import android.content.Intent;

import ads.DownloadUtils;

import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.activity.MediaActivity;

import java.io.File;

/**
 * Callback whose behaviour is chosen by mode: 0 applies a language, 1 clears the cache, 2 and 3
 * ask for media permissions, 4 opens MediaActivity, and any other value opens
 * ChangeDownloadLocationActivity.
 */
public final class ActionCallback2 implements M9.l_2 {
    public final int mode;
    public final SettingsFragment fragment;
    public final Activity activity;

    public ActionCallback2(SettingsFragment fragment, Activity activity, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Only the argument order differs from the first constructor; both produce identical state.
     */
    public ActionCallback2(Activity activity, SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                String lang = (String) obj;
                N9.j.e(lang, "lang");
                SettingsFragment fragment = this.fragment;
                // Only acts when the chosen language differs from the stored one, so choosing the
                // current language again does not restart the app.
                if (!N9.j.a(fragment.getPrefs().preferences.getString("selectedLanguage", ""), lang)) {
                    fragment.getPrefs().putString("selectedLanguage", lang);
                    Activity activity = this.activity;
                    // The language and the appRestart flag are both written before MainActivity is
                    // started, so the new activity sees them.
                    activity.finish();
                    fragment.getPrefs().putBoolean("appRestart", true);
                    fragment.startActivity(new Intent(activity, MainActivity.class));
                }
                return y9.m_2.a;
            }
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    Activity activity = this.activity;
                    N9.j.e(activity, "context");
                    File cacheDir = activity.getCacheDir();
                    N9.j.b(cacheDir);
                    // Deletion finishes before CacheSizeTask is launched, so the task measures the
                    // already cleared directory.
                    DownloadUtils.deleteRecursively(cacheDir);
                    X9.C_2.p(X9.C_2.a(X9.K_2.c), null, new CacheSizeTask(activity, this.fragment, null), 3);
                }
                return y9.m_2.a;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    SettingsFragment fragment = this.fragment;
                    Activity activity = this.activity;
                    // Mode 2 chains to mode 5, which is the default branch and opens the download
                    // location screen on a true result. Mode 3 chains to 4 instead.
                    DownloadUtils.requestMediaPermissions(activity, new ActionCallback2(fragment, activity, 5));
                }
                return y9.m_2.a;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    SettingsFragment fragment = this.fragment;
                    Activity activity = this.activity;
                    DownloadUtils.requestMediaPermissions(activity, new ActionCallback2(fragment, activity, 4));
                }
                return y9.m_2.a;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    Intent intent = new Intent(this.activity, MediaActivity.class);
                    this.fragment.startActivity(intent);
                }
                return y9.m_2.a;
            default:
                if (((Boolean) obj).booleanValue()) {
                    Intent intent = new Intent(this.activity, ChangeDownloadLocationActivity.class);
                    this.fragment.startActivity(intent);
                }
                return y9.m_2.a;
        }
    }
}
