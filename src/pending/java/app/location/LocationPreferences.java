/*
 * Saves and reads one timestamp as a long in a preference store, under a fixed group name and key.
 */
package app.location;

import com.onesignal.core.internal.preferences.impl.c_2;

import location.LocationStore;

import preferences.PreferenceStore;

public final class LocationPreferences implements LocationStore {
  private final PreferenceStore _prefs;

  public LocationPreferences(PreferenceStore _prefs) {
    this._prefs = _prefs;
  }

  @Override
  public long getLastLocationTime() {
    // The default when nothing is saved is -10 * 60 * 1000 = -600000. The store is cast to c_2, so
    // any other PreferenceStore throws ClassCastException.
    Long lastLocationTime = ((c_2) _prefs).getLong("OneSignal", "OS_LAST_LOCATION_TIME", -10L * 60 * 1000);
    return lastLocationTime;
  }

  @Override
  public void setLastLocationTime(long time) {
    ((c_2) _prefs).saveLong("OneSignal", "OS_LAST_LOCATION_TIME", Long.valueOf(time));
  }
}
