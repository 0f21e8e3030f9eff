package app.ui;

import android.widget.RadioGroup;

import com.teldeto.allsocial.fastsave.R;

import ui.layout.EngineRowsBinding;
import ui.layout.SettingsHolder;

/**
 * The search-engine sheet's radio group: the checked engine is stored and shown as selected
 * (MultiActionCallback's selectEngine body), sharing one choice holder with the sheet's rows and
 * Apply button.
 * The second constructor serves the settings theme sheet (ActivityCallback kind 6): the checked
 * theme's label goes to SettingsFragment.updateThemeSelection, as the sheet's rows do.
 */
public final class EngineChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final kotlin.jvm.internal.Ref.ObjectRef selectedEngine;
    public final SearchFragment fragment;
    public final EngineRowsBinding binding;
    public final SettingsFragment settingsFragment;
    public final SettingsHolder themeBinding;

    public EngineChangeListener(kotlin.jvm.internal.Ref.ObjectRef selectedEngine, SearchFragment fragment, EngineRowsBinding binding) {
        this.selectedEngine = selectedEngine;
        this.fragment = fragment;
        this.binding = binding;
        this.settingsFragment = null;
        this.themeBinding = null;
    }

    public EngineChangeListener(SettingsFragment fragment, kotlin.jvm.internal.Ref.ObjectRef selectedTheme, SettingsHolder themeBinding) {
        this.selectedEngine = selectedTheme;
        this.fragment = null;
        this.binding = null;
        this.settingsFragment = fragment;
        this.themeBinding = themeBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (themeBinding != null) {
            int label;
            if (checkedId == ((android.view.View) themeBinding.rbLightMode).getId()) {
                label = R.string.light_mode;
            } else if (checkedId == ((android.view.View) themeBinding.rbDarkMode).getId()) {
                label = R.string.dark_mode;
            } else if (checkedId == ((android.view.View) themeBinding.rbSystemMode).getId()) {
                label = R.string.system_default;
            } else {
                return;
            }
            String theme = settingsFragment.getString(label);
            if (!theme.equals(selectedEngine.element)) {
                SettingsFragment.updateThemeSelection(selectedEngine, themeBinding, settingsFragment, theme);
            }
            return;
        }
        String engine;
        if (checkedId == binding.bingRadio.getId()) {
            engine = "Bing";
        } else if (checkedId == binding.yahooRadio.getId()) {
            engine = "Yahoo";
        } else if (checkedId == binding.googleRadio.getId()) {
            engine = "Google";
        } else {
            return;
        }
        // Each radio is re-checked by selectEngine, so only a change of choice is passed on.
        if (!engine.equals(selectedEngine.element)) {
            MultiActionCallback.selectEngine$lambda$3(selectedEngine, fragment, binding, engine);
        }
    }
}
