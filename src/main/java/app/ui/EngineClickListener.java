/*
 * Click handler whose modes differ only in which string resource they load. Mode 0 and mode 1 each
 * load their own resource, and every other mode loads a third. Each mode passes that string, the
 * shared engineSetting ref and the holder to SettingsFragment.updateThemeSelection.
 */
package app.ui;

import android.view.View;

import ui.layout.SettingsHolder;

public final class EngineClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;
    /**
     * A Kotlin Ref.ObjectRef, a mutable box whose contents are shared by reference with whoever
     * created this listener.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef engineSetting;
    public final SettingsHolder binding;

    public EngineClickListener(SettingsFragment fragment, kotlin.jvm.internal.Ref.ObjectRef engineSetting, SettingsHolder settingsHolder, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.engineSetting = engineSetting;
        this.binding = settingsHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SettingsFragment fragment = this.fragment;
                // getString resolves the resource in the fragment's current configuration, so the
                // text passed on follows the app language. It needs the fragment to be attached to
                // a context.
                String termQuery = fragment.getString(2132017512);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(termQuery, "getString(...)");
                SettingsFragment.updateThemeSelection(engineSetting, binding, fragment, termQuery);
                return;
            case 1:
                SettingsFragment fragment2 = this.fragment;
                String termQuery2 = fragment2.getString(2132017289);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(termQuery2, "getString(...)");
                SettingsFragment.updateThemeSelection(engineSetting, binding, fragment2, termQuery2);
                return;
            default:
                SettingsFragment fragment3 = this.fragment;
                String termQuery3 = fragment3.getString(2132017797);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(termQuery3, "getString(...)");
                SettingsFragment.updateThemeSelection(engineSetting, binding, fragment3, termQuery3);
                return;
        }
    }
}
