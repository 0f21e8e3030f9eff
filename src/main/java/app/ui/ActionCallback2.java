/*
 * Kotlin Function1 callback whose action is chosen by mode. Mode 0 takes a language string; every
 * other mode takes a Boolean and acts only when it is true. Mode 0 stores a changed language, sets
 * appRestart and relaunches MainActivity. Mode 1 empties the cache directory and then recomputes
 * its size on the IO dispatcher with CacheSizeTask. Modes 2 and 3 ask DownloadUtils for media
 * permissions and pass a new ActionCallback2 in mode 5 or 4 as the result handler. Mode 4 opens
 * MediaActivity and mode 5 opens ChangeDownloadLocationActivity, both started from the fragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import ads.DownloadUtils;
import coroutines.CoroutineLaunch;

import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.activity.MediaActivity;

import java.io.File;

public final class ActionCallback2 implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final SettingsFragment fragment;
    public final Activity activity;

    public ActionCallback2(SettingsFragment fragment, Activity activity, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Sets the same three fields as the other constructor; only the parameter order differs.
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lang, "lang");
                SettingsFragment fragment = this.fragment;
                // The stored selectedLanguage defaults to an empty string when unset. Picking the
                // language that is already stored does nothing, so the app is not restarted.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(fragment.getPrefs().preferences.getString("selectedLanguage", ""), lang)) {
                    fragment.getPrefs().putString("selectedLanguage", lang);
                    Activity activity = this.activity;
                    // The current activity is finished before appRestart is set and MainActivity
                    // is started. The Intent still uses this activity as its context.
                    activity.finish();
                    fragment.getPrefs().putBoolean("appRestart", true);
                    fragment.startActivity(new Intent(activity, MainActivity.class));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    Activity activity = this.activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
                    File cacheDir = activity.getCacheDir();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cacheDir);
                    // The cache is deleted on the calling thread first, so CacheSizeTask is
                    // launched only after the deletion.
                    DownloadUtils.deleteRecursively(cacheDir);
                    CoroutineLaunch.launch$default(CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, (scope, continuation) -> new CacheSizeTask(this.fragment, activity).run(continuation), 3);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    SettingsFragment fragment = this.fragment;
                    Activity activity = this.activity;
                    // When the permission result is true, mode 5 opens
                    // ChangeDownloadLocationActivity.
                    DownloadUtils.requestMediaPermissions(activity, new ActionCallback2(fragment, activity, 5));
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    SettingsFragment fragment = this.fragment;
                    Activity activity = this.activity;
                    // When the permission result is true, mode 4 opens MediaActivity.
                    DownloadUtils.requestMediaPermissions(activity, new ActionCallback2(fragment, activity, 4));
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    Intent intent = new Intent(this.activity, MediaActivity.class);
                    this.fragment.startActivity(intent);
                }
                return kotlin.Unit.INSTANCE;
            // Reached for mode 5 and for any other value not listed above.
            default:
                if (((Boolean) obj).booleanValue()) {
                    Intent intent = new Intent(this.activity, ChangeDownloadLocationActivity.class);
                    this.fragment.startActivity(intent);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
