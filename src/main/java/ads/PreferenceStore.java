package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file ("selectedEngine", "isWifi", "downloadLocation", "isThemeEnable", ...).
 * Every instance, however it is obtained, reads and writes the same file, so a value written by
 * one screen is seen by the next. sharedPreferences, prefs, preferences and sharedPrefs are the
 * same SharedPreferences under the names the screens use.
 */
public final class PreferenceStore {
    private static final String PREFS_NAME = "preference_store";

    private static PreferenceStore instance;

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPrefs;

    public PreferenceStore(Context context) {
        this(context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    /**
     * Opens the file of the store that MyApp creates with getInstance(Context) at start.
     */
    public PreferenceStore() {
        this(getInstance().sharedPreferences);
    }

    private PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.prefs = sharedPreferences;
        this.preferences = sharedPreferences;
        this.sharedPrefs = sharedPreferences;
    }

    /**
     * The one shared store, created on the first call.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /**
     * The shared store created by getInstance(Context); MyApp creates it before any screen runs.
     */
    public static synchronized PreferenceStore getInstance() {
        return instance;
    }

    public static PreferenceStore from(Context context) {
        return getInstance(context);
    }

    public final void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public final void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public final void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public final void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public final void putValue(String key, String value) {
        putString(key, value);
    }

    public final void putInt(int value, String key) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public final void saveInt(int value, String key) {
        putInt(value, key);
    }

    public final void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * The theme label saved by DownloadUtils.applyThemeMode ("System default", "Light mode" or
     * "Dark mode"), or null when none was chosen yet.
     */
    public final String getThemeMode() {
        return sharedPreferences.getString("isThemeEnable", null);
    }

    /**
     * The saved theme label that MyApp applies at start; null when none was chosen.
     */
    public final String getKey() {
        return getThemeMode();
    }

    /**
     * The saved theme label the theme sheet starts from; null when none was chosen.
     */
    public final String getEngine() {
        return getThemeMode();
    }
}
