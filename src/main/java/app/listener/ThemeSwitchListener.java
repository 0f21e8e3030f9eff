package app.listener;

import android.widget.CompoundButton;

import app.ui.SettingsFragment;

/**
 * Switch listener of the settings screen (kind 1: the "download over Wi-Fi only" switch): the new
 * state is stored under "isWifi", the key the row's click handler and the download checks use.
 */
public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int kind;

    public ThemeSwitchListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.getPrefs().putBoolean("isWifi", isChecked);
    }
}
