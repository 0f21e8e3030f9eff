/*
 * Runs a settings screen. onCreateView inflates the settings layout, checks that each expected
 * child view exists, and wraps the views it needs in a SettingsBinding held in the binding field
 * until onDestroyView clears it. onViewCreated fills the engine, language, version and download
 * path texts from the preference store, then gives each option row a click listener; the listeners
 * are HomeClickListener instances told apart by an integer. onResume re-reads the Wi-Fi flag, the
 * saved download location and the engine from the same preferences, then runs an activity callback
 * while the host activity is still usable. Static helpers mark one row of a search engine or theme
 * radio group as selected.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Objects;

import ui.layout.EngineRowsBinding;
import ui.layout.SettingsBinding;
import ui.layout.SettingsHolder;

import ads.DownloadUtils;
import ads.PreferenceStore;
import com.teldeto.allsocial.fastsave.R;
import app.factory.FragmentViewModelInitializer;
import app.listener.ThemeSwitchListener;
import app.splash.ContextSupplier;

/**
 * Its per-view state is the binding, which exists only between onCreateView and onDestroyView. It
 * also holds two lazily built objects that live as long as the fragment instance.
 */
public final class SettingsFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView. Each instance method here that reads it
     * checks for null first, so calls outside the view's lifetime write nothing.
     */
    public SettingsBinding binding;
    /**
     * Elapsed-realtime timestamp in milliseconds, read by isIntervalElapsed. It starts at 0, so
     * the first check passes once the device has been up longer than the debounce window.
     */
    public long lastClickTime;
    /**
     * Debounce window in milliseconds. With lastClickTime 1000, a check at 1400 gives 400, which
     * is not over 500, so false; a check at 1501 gives 501, so true.
     */
    public final int debounceMillis = 500;
    // Lazily created view model delegate
    public final Object viewModelLazy;

    /**
     * Built on the first getPrefs call from a ContextSupplier bound to this fragment. Kotlin's
     * lazy without a mode argument synchronizes that first initialization.
     */
    public final kotlin.Lazy prefsLazy;

    public SettingsFragment() {
        ProviderLambda ownerProducer = new ProviderLambda(this, 13);
        // The owner producer is handed to the view model initializer. NONE mode skips locking, so
        // this delegate must be read from a single thread, normally the main thread.
        this.viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(26, this, ownerProducer));
        this.prefsLazy = kotlin.LazyKt.lazy(new ContextSupplier(this, 13));
    }

    /**
     * Resolves the lazy value, creating it on first access. The cast means a value of any other
     * type would throw ClassCastException here.
     */
    public final PreferenceStore getPrefs() {
        Object value = this.prefsLazy.getValue();
        return (PreferenceStore) value;
    }

    /**
     * Resets all three engine rows to the plain background and unchecked state, then selects the
     * row whose name matches str exactly. Any other string, including an empty one, leaves all
     * three cleared. str must not be null, because its hashCode is taken.
     */
    public static final void updateEngineSelection(EngineRowsBinding rows, String str) {
        ((LinearLayout) rows.llGoogle).setBackgroundResource(2131231324);
        ((LinearLayout) rows.llBing).setBackgroundResource(2131231324);
        ((LinearLayout) rows.llYahoo).setBackgroundResource(2131231324);

        ((MaterialRadioButton) rows.rbGoogle).setChecked(false);
        ((MaterialRadioButton) rows.rbBing).setChecked(false);
        ((MaterialRadioButton) rows.rbYahoo).setChecked(false);

        // Branching on String.hashCode and then confirming with equals gives the same result as
        // comparing the names directly. A different string with a matching hash fails equals and
        // selects nothing.
        int hashCode = str.hashCode();
        if (hashCode != 2070624) {
            if (hashCode != 85186592) {
                if (hashCode == 2138589785 && str.equals("Google")) {
                    ((MaterialRadioButton) rows.rbGoogle).setChecked(true);
                    ((LinearLayout) rows.llGoogle).setBackgroundResource(2131231325);
                }
            } else if (str.equals("Yahoo")) {
                ((MaterialRadioButton) rows.rbYahoo).setChecked(true);
                ((LinearLayout) rows.llYahoo).setBackgroundResource(2131231325);
            }
        } else if (str.equals("Bing")) {
            ((MaterialRadioButton) rows.rbBing).setChecked(true);
            ((LinearLayout) rows.llBing).setBackgroundResource(2131231325);
        }
    }

    /**
     * Resets the three theme rows to the plain background, then gives selectedView the highlighted
     * one. The reset must come first, or the chosen row, being one of the three, would lose its
     * highlight again.
     */
    public static final void highlightOption(SettingsHolder holder, View selectedView) {
        ((LinearLayout) holder.llLightMode).setBackgroundResource(2131231324);
        ((LinearLayout) holder.llDarkMode).setBackgroundResource(2131231324);
        ((LinearLayout) holder.llSystemMode).setBackgroundResource(2131231324);
        selectedView.setBackgroundResource(2131231325);
    }

    /**
     * Stores newTheme in the shared Ref so code holding that Ref sees the latest choice. It then
     * unchecks all three theme buttons and checks the one whose localized label equals newTheme. A
     * null or unmatched value leaves every button unchecked and skips highlightOption, so the row
     * backgrounds keep their previous state.
     */
    public static final void updateThemeSelection(kotlin.jvm.internal.Ref.ObjectRef selectedTheme, SettingsHolder binding,
                                                  SettingsFragment fragment, String newTheme) {
        selectedTheme.element = newTheme;

        ((MaterialRadioButton) binding.rbLightMode).setChecked(false);
        ((MaterialRadioButton) binding.rbDarkMode).setChecked(false);
        ((MaterialRadioButton) binding.rbSystemMode).setChecked(false);

        // Labels come from string resources at call time, so they follow the current locale.
        // Fragment.getString needs the fragment attached to a context and throws
        // IllegalStateException otherwise.
        if (Objects.equals(newTheme, fragment.getString(R.string.light_mode))) {
            ((MaterialRadioButton) binding.rbLightMode).setChecked(true);
            LinearLayout llLight = (LinearLayout) binding.llLightMode;
            highlightOption(binding, llLight);
        } else if (Objects.equals(newTheme, fragment.getString(R.string.dark_mode))) {
            ((MaterialRadioButton) binding.rbDarkMode).setChecked(true);
            LinearLayout llDark = (LinearLayout) binding.llDarkMode;
            highlightOption(binding, llDark);
        } else if (Objects.equals(newTheme, fragment.getString(R.string.system_default))) {
            ((MaterialRadioButton) binding.rbSystemMode).setChecked(true);
            LinearLayout llSystem = (LinearLayout) binding.llSystemMode;
            highlightOption(binding, llSystem);
        }
    }

    // Looks up a child of the inflated layout and fails with its resource name when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChild(View root, int id) {
        // findChildViewById searches the descendants of root and returns null when no view has
        // this id.
        View child = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName turns the id into its package:type/name form, so the message names
            // the missing view instead of a raw number.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked and trusts the type the caller assigns to. If the view is of
        // another class, the error appears as a ClassCastException at the caller's assignment, not
        // here.
        return (T) child;
    }

    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflateView = layoutInflater.inflate(R.layout.fragment_settings, container, false);

        // Every view of the layout is checked in order, only some are kept by the binding.
        requireChild(inflateView, 2131361921);
        AppCompatTextView headerText = requireChild(inflateView, 2131362025);
        ConstraintLayout firstOptionRow = requireChild(inflateView, 2131362065);
        ConstraintLayout secondOptionRow = requireChild(inflateView, 2131362066);
        ConstraintLayout llDarkMode = requireChild(inflateView, 2131362165);
        ConstraintLayout llVideoDownloader = requireChild(inflateView, 2131362166);
        ConstraintLayout llFacebookDownloader = requireChild(inflateView, 2131362273);
        ConstraintLayout llSettingsMenu = requireChild(inflateView, 2131362337);
        ConstraintLayout llLocaleSetting = requireChild(inflateView, 2131362338);
        ConstraintLayout llSettingsOthers = requireChild(inflateView, 2131362339);
        SwitchMaterial switchWifiOnly = requireChild(inflateView, 2131362340);

        // Image views
        requireChild(inflateView, 2131362342);
        requireChild(inflateView, 2131362343);
        requireChild(inflateView, 2131362344);
        requireChild(inflateView, 2131362345);
        requireChild(inflateView, 2131362346);
        requireChild(inflateView, 2131362347);
        requireChild(inflateView, 2131362348);
        requireChild(inflateView, 2131362349);
        requireChild(inflateView, 2131362350);
        requireChild(inflateView, 2131362351);
        requireChild(inflateView, 2131362352);
        requireChild(inflateView, 2131362354);
        requireChild(inflateView, 2131362355);
        requireChild(inflateView, 2131362399);
        requireChild(inflateView, 2131362409);
        requireChild(inflateView, 2131362438);
        requireChild(inflateView, 2131362440);
        requireChild(inflateView, 2131362448);

        ConstraintLayout llFeedback = requireChild(inflateView, 2131362563);
        ConstraintLayout llShare = requireChild(inflateView, 2131362786);
        ConstraintLayout llSettingsTiktokdownloader = requireChild(inflateView, 2131362812);
        ConstraintLayout btnRate = requireChild(inflateView, 2131362944);
        ConstraintLayout llDownloadWifiOnly = requireChild(inflateView, 2131362957);
        ConstraintLayout llSetDownloadLocation = requireChild(inflateView, 2131362959);
        ConstraintLayout llSettingsvideoDownloader = requireChild(inflateView, 2131362968);
        ConstraintLayout llSetLanguage = requireChild(inflateView, 2131362976);
        ConstraintLayout llInstructions = requireChild(inflateView, 2131362977);
        ConstraintLayout llSetSearchEngine = requireChild(inflateView, 2131362979);

        // Scroll view and toolbar
        requireChild(inflateView, 2131363035);
        requireChild(inflateView, 2131363099);

        // Text views
        requireChild(inflateView, 2131363151);
        requireChild(inflateView, 2131363152);
        requireChild(inflateView, 2131363154);
        requireChild(inflateView, 2131363159);
        requireChild(inflateView, 2131363164);
        requireChild(inflateView, 2131363165);
        requireChild(inflateView, 2131363168);
        requireChild(inflateView, 2131363178);
        requireChild(inflateView, 2131363189);
        requireChild(inflateView, 2131363193);
        requireChild(inflateView, 2131363194);
        requireChild(inflateView, 2131363195);
        requireChild(inflateView, 2131363199);
        AppCompatTextView tvDownloadLocation = requireChild(inflateView, 2131363200);
        requireChild(inflateView, 2131363203);
        requireChild(inflateView, 2131363204);
        requireChild(inflateView, 2131363219);
        requireChild(inflateView, 2131363223);
        requireChild(inflateView, 2131363229);
        AppCompatTextView tvSearchEngine = requireChild(inflateView, 2131363230);
        requireChild(inflateView, 2131363234);
        requireChild(inflateView, 2131363246);
        requireChild(inflateView, 2131363263);
        AppCompatTextView tvVersion = requireChild(inflateView, 2131363274);

        // The inflated root is cast directly, so the layout's top element must be a
        // ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflateView;
        // The argument order must match SettingsBinding's constructor. Many arguments share a
        // type, so swapping two would still compile and bind the wrong view to a field.
        binding = new SettingsBinding(root, headerText, firstOptionRow, secondOptionRow,
                llDarkMode, llVideoDownloader, llFacebookDownloader, llSettingsMenu,
                llLocaleSetting, llSettingsOthers, switchWifiOnly, llFeedback,
                llShare, llSettingsTiktokdownloader, btnRate, llDownloadWifiOnly,
                llSetDownloadLocation, llSettingsvideoDownloader, llSetLanguage, llInstructions,
                llSetSearchEngine, tvDownloadLocation, tvSearchEngine, tvVersion);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed view hierarchy be collected while the fragment
        // lives on, for example on the back stack. Later view writes then find null and do
        // nothing.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The switch shows the stored isWifi flag. It defaults to false when the key is absent or
        // the preferences object is null.
        if (binding != null) {
            SwitchCompat switchCompat = binding.switchWifiOnly;
            if (switchCompat != null) {
                SharedPreferences wifiPrefs = getPrefs().preferences;
                switchCompat.setChecked(wifiPrefs != null && wifiPrefs.getBoolean("isWifi", false));
            }
        }

        SharedPreferences prefs = getPrefs().preferences;
        // The location text is replaced only when a saved path is non-empty. Otherwise the path
        // written in onViewCreated stays on screen.
        CharSequence loc = prefs != null ? prefs.getString("downloadLocation", "") : null;
        if (loc != null && ((String) loc).length() > 0 && binding != null) {
            TextView tvDownloadLoc = binding.tvDownloadLocation;
            if (tvDownloadLoc != null) {
                SharedPreferences locationPrefs = getPrefs().preferences;
                tvDownloadLoc.setText(locationPrefs != null
                        ? locationPrefs.getString("downloadLocation", "") : null);
            }
        }

        // A missing or empty selectedEngine shows the localized default engine label. Any other
        // value is shown exactly as stored, the same name form that updateEngineSelection compares
        // against.
        CharSequence engine = getPrefs().preferences.getString("selectedEngine", "");
        if (engine == null || ((String) engine).length() <= 0) {
            String str = getResources().getString(R.string.google_search_engine);
            SettingsBinding binding2 = this.binding;
            if (binding2 != null) {
                TextView tvEngine = binding2.tvSearchEngine;
                if (tvEngine != null) {
                    tvEngine.setText(str);
                }
            }
        } else if (binding != null) {
            TextView tvEngine = binding.tvSearchEngine;
            if (tvEngine != null) {
                tvEngine.setText(engine);
            }
        }

        // Runs the callback only while the hosting activity is alive
        ActivityCallback callback = new ActivityCallback(this, 0);
        Activity activity = getActivity();
        // The callback runs only while the fragment is added and not detached, and its activity is
        // neither finishing nor destroyed. Any exception inside it is printed and swallowed, so
        // onResume always returns normally.
        if (activity != null && isAdded() && !isDetached()) {
            try {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    callback.invoke(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Same engine fallback as in onResume, applied once when the view is first created, before
        // the first resume.
        SharedPreferences prefs = getPrefs().preferences;
        CharSequence engine = prefs != null ? prefs.getString("selectedEngine", "") : null;
        if (engine == null || engine.length() == 0) {
            String str = getResources().getString(R.string.google_search_engine);
            SettingsBinding binding2 = this.binding;
            if (binding2 != null) {
                TextView tvEngine = binding2.tvSearchEngine;
                if (tvEngine != null) {
                    tvEngine.setText(str);
                }
            }
        } else if (binding != null) {
            TextView tvEngine = binding.tvSearchEngine;
            if (tvEngine != null) {
                tvEngine.setText(engine);
            }
        }

        SharedPreferences languagePrefs = getPrefs().preferences;
        String selectedLang = languagePrefs != null ? languagePrefs.getString("selectedLanguage", "") : null;
        // A missing or empty selectedLanguage falls back to the localized English label.
        if (selectedLang == null || selectedLang.length() <= 0) {
            String str = getResources().getString(R.string.english);
            SettingsBinding binding3 = this.binding;
            if (binding3 != null) {
                TextView tvLang = binding3.tvSearchEngine;
                if (tvLang != null) {
                    tvLang.setText(str);
                }
            }
        } else if (binding != null) {
            TextView tvLang = binding.tvSearchEngine;
            if (tvLang != null) {
                tvLang.setText(selectedLang);
            }
        }

        if (binding != null) {
            TextView tvVersion = binding.tvVersion;
            if (tvVersion != null) {
                // The version shown is a fixed literal and is not read from package information at
                // runtime.
                tvVersion.setText("3.0.64");
            }
        }

        // The folder depends on the API level. SDK_INT 30 or higher picks the path under the
        // public Download directory; 29 or lower picks the one directly under shared storage.
        // onResume runs after this and overwrites the text when a non-empty location is saved.
        String downloadPath = Build.VERSION.SDK_INT > 29
                ? "/storage/emulated/0/Download/All Videos Downloader"
                : "/storage/emulated/0/All Videos Downloader";
        SettingsBinding binding5 = this.binding;
        if (binding5 != null) {
            TextView tvDlLocation = binding5.tvDownloadLocation;
            if (tvDlLocation != null) {
                tvDlLocation.setText(downloadPath);
            }
        }

        if (binding != null) {
            View llVideoDownloader = binding.llVideoDownloader;
            if (llVideoDownloader != null) {
                // Each row gets its own HomeClickListener, told apart by an integer. Across the
                // rows below the integers run from 0 to 17, each used once, and the action for
                // each is chosen inside that listener.
                llVideoDownloader.setOnClickListener(new HomeClickListener(this, 9));
            }
        }

        SettingsBinding binding6 = this.binding;
        if (binding6 != null) {
            View llFeedback = binding6.llFeedback;
            if (llFeedback != null) {
                llFeedback.setOnClickListener(new HomeClickListener(this, 1));
            }
        }

        SettingsBinding binding7 = this.binding;
        if (binding7 != null) {
            View btnRate = binding7.btnRate;
            if (btnRate != null) {
                btnRate.setOnClickListener(new HomeClickListener(this, 2));
            }
        }

        SettingsBinding binding8 = this.binding;
        if (binding8 != null) {
            View llDarkMode = binding8.llDarkMode;
            if (llDarkMode != null) {
                llDarkMode.setOnClickListener(new HomeClickListener(this, 3));
            }
        }

        SettingsBinding binding9 = this.binding;
        if (binding9 != null) {
            SwitchCompat switchCompat2 = binding9.switchWifiOnly;
            if (switchCompat2 != null) {
                // The Wi-Fi switch reacts to checked-state changes rather than clicks. When
                // onResume later calls setChecked with a value that differs from the current
                // state, this listener fires too.
                switchCompat2.setOnCheckedChangeListener(new ThemeSwitchListener(this, 1));
            }
        }

        SettingsBinding binding10 = this.binding;
        if (binding10 != null) {
            View llSetDownloadLocation = binding10.llSetDownloadLocation;
            if (llSetDownloadLocation != null) {
                llSetDownloadLocation.setOnClickListener(new HomeClickListener(this, 4));
            }
        }

        SettingsBinding binding11 = this.binding;
        if (binding11 != null) {
            View llSetLanguage = binding11.llSetLanguage;
            if (llSetLanguage != null) {
                llSetLanguage.setOnClickListener(new HomeClickListener(this, 5));
            }
        }

        SettingsBinding binding12 = this.binding;
        if (binding12 != null) {
            View llSetSearchEngine = binding12.llSetSearchEngine;
            if (llSetSearchEngine != null) {
                llSetSearchEngine.setOnClickListener(new HomeClickListener(this, 6));
            }
        }

        SettingsBinding binding13 = this.binding;
        if (binding13 != null) {
            View firstOptionRow = binding13.firstOptionRow;
            if (firstOptionRow != null) {
                firstOptionRow.setOnClickListener(new HomeClickListener(this, 7));
            }
        }

        SettingsBinding binding14 = this.binding;
        if (binding14 != null) {
            View secondOptionRow = binding14.secondOptionRow;
            if (secondOptionRow != null) {
                secondOptionRow.setOnClickListener(new HomeClickListener(this, 8));
            }
        }

        SettingsBinding binding15 = this.binding;
        if (binding15 != null) {
            View llInstructions = binding15.llInstructions;
            if (llInstructions != null) {
                llInstructions.setOnClickListener(new HomeClickListener(this, 10));
            }
        }

        SettingsBinding binding16 = this.binding;
        if (binding16 != null) {
            View llShare = binding16.llShare;
            if (llShare != null) {
                llShare.setOnClickListener(new HomeClickListener(this, 11));
            }
        }

        SettingsBinding binding17 = this.binding;
        if (binding17 != null) {
            View llSettingsvideoDownloader = binding17.llSettingsvideoDownloader;
            if (llSettingsvideoDownloader != null) {
                llSettingsvideoDownloader.setOnClickListener(new HomeClickListener(this, 12));
            }
        }

        SettingsBinding binding18 = this.binding;
        if (binding18 != null) {
            View llFacebookDownloader = binding18.llFacebookDownloader;
            if (llFacebookDownloader != null) {
                llFacebookDownloader.setOnClickListener(new HomeClickListener(this, 13));
            }
        }

        SettingsBinding binding19 = this.binding;
        if (binding19 != null) {
            View llSettingsTiktokdownloader = binding19.llSettingsTiktokdownloader;
            if (llSettingsTiktokdownloader != null) {
                llSettingsTiktokdownloader.setOnClickListener(new HomeClickListener(this, 14));
            }
        }

        SettingsBinding binding20 = this.binding;
        if (binding20 != null) {
            View llSettingsMenu = binding20.llSettingsMenu;
            if (llSettingsMenu != null) {
                llSettingsMenu.setOnClickListener(new HomeClickListener(this, 15));
            }
        }

        SettingsBinding binding21 = this.binding;
        if (binding21 != null) {
            View llLocaleSetting = binding21.llLocaleSetting;
            if (llLocaleSetting != null) {
                llLocaleSetting.setOnClickListener(new HomeClickListener(this, 16));
            }
        }

        SettingsBinding binding22 = this.binding;
        if (binding22 != null) {
            View llSettingsOthers = binding22.llSettingsOthers;
            if (llSettingsOthers != null) {
                llSettingsOthers.setOnClickListener(new HomeClickListener(this, 17));
            }
        }

        SettingsBinding binding23 = this.binding;
        if (binding23 != null) {
            View llDownloadWifiOnly = binding23.llDownloadWifiOnly;
            if (llDownloadWifiOnly != null) {
                // This row gets its own click listener, separate from the change listener on the
                // switch.
                llDownloadWifiOnly.setOnClickListener(new HomeClickListener(this, 0));
            }
        }
    }

    /**
     * True when more than debounceMillis have passed since lastClickTime. elapsedRealtime keeps
     * counting through sleep and ignores wall-clock changes. A gap of exactly 500 returns false.
     */
    public final boolean isIntervalElapsed() {
        return SystemClock.elapsedRealtime() - this.lastClickTime > this.debounceMillis;
    }

    /**
     * Shows the measured cache size (CacheSizeTask) in the settings size text; nothing is written
     * once the binding is gone.
     */
    public final void showCacheSize(long size) {
        // Copying the field to a local makes the null check and the write use the same reference.
        SettingsBinding binding = this.binding;
        if (binding != null) {
            // formatBytesWithUnits turns the raw byte count into the text shown, so callers pass
            // bytes, not a preformatted value.
            binding.sizeText.setText(DownloadUtils.formatBytesWithUnits(size));
        }
    }
}
