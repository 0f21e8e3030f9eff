/*
 * Routes settings-screen actions by an integer kind. Kinds 0 to 8 take the current Activity and do
 * one of four things: open another screen, run a permission check first, start a background task,
 * or build a bottom-sheet picker. The default kind takes a Boolean instead. The three pickers
 * (search engine, theme, language) inflate a sheet, mark the stored choice, and wire row, radio,
 * close and confirm listeners that all point back to the same SettingsFragment. Several kinds
 * build a further callback, either ActionCallback2 or another ActivityCallback of kind 9, and hand
 * it to an ActivityUtils helper as the follow-up step.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity;
import com.teldeto.allsocial.fastsave.activity.MediaActivity;
import com.teldeto.allsocial.fastsave.model.GenericModel;

import java.util.ArrayList;

import ads.DownloadUtils;
import ads.PrefsHolder;
import coroutines.CoroutineLaunch;
import app.splash.ActionClickListener;
import app.splash.ActionHandler;
import app.splash.BottomSheetDismissListener;
import app.splash.MultiTypeAdapter;
import app.util.ActivityUtils;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.layout.BrowserBinding;
import ui.layout.EngineRowsBinding;
import ui.layout.SettingsHolder;

/**
 * Callback for the settings screen. Every kind runs with a live activity, except the
 * last one, which takes a Boolean and clears the cookies when it is true.
 */
public final class ActivityCallback implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 to 8 have explicit cases, and every other value takes
     * the default Boolean branch, including the 9 that case 4 creates.
     */
    public final int kind;

    /**
     * The branches use this fragment's prefs, click timestamp, startActivity and host activity. It
     * is also passed on to every callback and listener created here, so they all act on the same
     * fragment.
     */
    public final SettingsFragment fragment;

    public ActivityCallback(SettingsFragment fragmentRef, int kind) {
        this.kind = kind;
        this.fragment = fragmentRef;
    }

    /**
     * Casts ctx by kind: to Activity for cases 0 to 8 and to Boolean for the default, so an
     * argument of the wrong type throws ClassCastException before any work is done. Returns
     * Unit.INSTANCE, except in cases 6 and 8, which throw NullPointerException when the inflated
     * layout lacks a required child view.
     */
    @Override
    public final Object invoke(Object ctx) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) ctx;
                // checkNotNullParameter throws if the activity is null, so no branch body runs
                // without one. The string is only the parameter name reported in that exception,
                // and each case below repeats the same check.
                Intrinsics.checkNotNullParameter(activity, "isLive");
                // CacheSizeTask runs on a scope bound to the IO dispatcher. The launch is not
                // awaited, so invoke returns before the task finishes.
                CoroutineLaunch.launch$default(CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null,
                        (scope, continuation) -> new CacheSizeTask(this.fragment, activity).run(continuation), 3);
                return Unit.INSTANCE;
            case 1:
                Activity activity2 = (Activity) ctx;
                Intrinsics.checkNotNullParameter(activity2, "isLive");
                // Throttles interstitial ads. The timestamp is written only when the interval has
                // elapsed, so a second tap inside the interval shows no ad and does not push the
                // window forward.
                if (this.fragment.isIntervalElapsed()) {
                    // elapsedRealtime is monotonic and keeps counting through sleep, so changing
                    // the wall clock cannot shorten or lengthen the throttle.
                    this.fragment.lastClickTime = SystemClock.elapsedRealtime();
                    ActivityUtils.showInterstitialAd(activity2);
                }
                return Unit.INSTANCE;
            case 2:
                Activity context = (Activity) ctx;
                Intrinsics.checkNotNullParameter(context, "isLive");
                // When media permissions are already granted, MediaActivity opens at once.
                // Otherwise ActionCallback2 kind 3 is handed to requestStoragePermission, and
                // nothing is opened on this path.
                if (DownloadUtils.hasMediaPermissions(context)) {
                    this.fragment.startActivity(new Intent(context, MediaActivity.class));
                } else {
                    ActivityUtils.requestStoragePermission(context, new ActionCallback2(context, this.fragment, 3));
                }
                return Unit.INSTANCE;
            case 3:
                Activity activity3 = (Activity) ctx;
                Intrinsics.checkNotNullParameter(activity3, "isLive");
                // Search-engine picker. The sheet is shown first and then initialised from the
                // stored selectedEngine value.
                BottomSheetDialog sheet = new BottomSheetDialog(activity3);
                EngineRowsBinding dialogBinding = EngineRowsBinding.inflate(activity3.getLayoutInflater());
                sheet.setContentView((ConstraintLayout) dialogBinding.root);
                sheet.show();
                SettingsFragment settingsFragment = this.fragment;
                SharedPreferences sharedPreferences = settingsFragment.getPrefs().preferences;
                // A missing key falls back to "Google". A null preferences object leaves string
                // null, so no row is pre-selected.
                String string = sharedPreferences != null ? sharedPreferences.getString("selectedEngine", "Google") : null;
                if (string != null) {
                    SettingsFragment.updateEngineSelection(dialogBinding, string);
                }
                // The radio listener and the three row listeners (indices 0 to 2) all receive the
                // same binding, so tapping a row and checking a radio act on one set of views.
                SearchEngineRadioListener radioListener = new SearchEngineRadioListener(dialogBinding);
                ((RadioGroup) dialogBinding.engineGroup).setOnCheckedChangeListener(radioListener);
                SearchEngineClickListener firstOptionListener = new SearchEngineClickListener(dialogBinding, 0);
                ((LinearLayout) dialogBinding.optionFirst).setOnClickListener(firstOptionListener);
                SearchEngineClickListener secondOptionListener = new SearchEngineClickListener(dialogBinding, 1);
                ((LinearLayout) dialogBinding.optionSecond).setOnClickListener(secondOptionListener);
                SearchEngineClickListener thirdOptionListener = new SearchEngineClickListener(dialogBinding, 2);
                ((LinearLayout) dialogBinding.optionThird).setOnClickListener(thirdOptionListener);
                // Confirm and close are the only listeners given the sheet itself. The row and
                // radio listeners above receive just the binding.
                ActionClickListener confirmListener = new ActionClickListener(dialogBinding, settingsFragment, sheet, 11);
                ((MaterialButton) dialogBinding.confirmButton).setOnClickListener(confirmListener);
                BottomSheetDismissListener closeListener = new BottomSheetDismissListener(sheet, 7);
                ((AppCompatImageView) dialogBinding.closeButton).setOnClickListener(closeListener);
                return Unit.INSTANCE;
            case 4:
                Activity activity5 = (Activity) ctx;
                Intrinsics.checkNotNullParameter(activity5, "isLive");
                // Kind 9 has no case of its own, so when the helper invokes this callback the
                // default branch runs and casts its argument to Boolean. Clearing cookies
                // therefore relies on checkPermissionThen passing a Boolean.
                ActivityUtils.checkPermissionThen(activity5, new ActivityCallback(this.fragment, 9));
                return Unit.INSTANCE;
            case 5:
                Activity activity6 = (Activity) ctx;
                Intrinsics.checkNotNullParameter(activity6, "isLive");
                // Same permission gate as case 4, but the follow-up is ActionCallback2 kind 1,
                // built with the activity first and the fragment second.
                ActivityUtils.checkPermissionThen(activity6, new ActionCallback2(activity6, this.fragment, 1));
                return Unit.INSTANCE;
            case 6:
                Activity activity4 = (Activity) ctx;
                Intrinsics.checkNotNullParameter(activity4, "isLive");
                // Theme picker with hand-written view lookups. themeViewId is reassigned before
                // each findChildViewById call, so at the throw below it always holds the id whose
                // lookup failed.
                BottomSheetDialog sheet2 = new BottomSheetDialog(activity4);
                // Inflated with a null parent and attachToRoot false, so the root stays detached
                // until setContentView places it in the sheet.
                View themeView = activity4.getLayoutInflater().inflate(2131558511, null, false);
                int themeViewId = 2131361978;
                MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(themeView, 2131361978);
                // A missing child at any level skips the rest of the nested chain and falls
                // through to the throw after the block.
                if (doneButton != null) {
                    themeViewId = R.id.ivCross;
                    AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(themeView, R.id.ivCross);
                    if (closeButton != null) {
                        themeViewId = R.id.separator;
                        View separator = ViewBindings.findChildViewById(themeView, R.id.separator);
                        if (separator != null) {
                            themeViewId = 2131362554;
                            LinearLayout optionDark = (LinearLayout) ViewBindings.findChildViewById(themeView, 2131362554);
                            if (optionDark != null) {
                                themeViewId = 2131362562;
                                LinearLayout optionLight = (LinearLayout) ViewBindings.findChildViewById(themeView, 2131362562);
                                if (optionLight != null) {
                                    themeViewId = 2131362566;
                                    LinearLayout optionSystem = (LinearLayout) ViewBindings.findChildViewById(themeView, 2131362566);
                                    if (optionSystem != null) {
                                        themeViewId = 2131362818;
                                        MaterialRadioButton firstRadio = (MaterialRadioButton) ViewBindings.findChildViewById(themeView, 2131362818);
                                        if (firstRadio != null) {
                                            themeViewId = 2131362821;
                                            MaterialRadioButton secondRadio = (MaterialRadioButton) ViewBindings.findChildViewById(themeView, 2131362821);
                                            if (secondRadio != null) {
                                                themeViewId = 2131362822;
                                                MaterialRadioButton thirdRadio = (MaterialRadioButton) ViewBindings.findChildViewById(themeView, 2131362822);
                                                if (thirdRadio != null) {
                                                    themeViewId = 2131362845;
                                                    RadioGroup themeGroup = (RadioGroup) ViewBindings.findChildViewById(themeView, 2131362845);
                                                    if (themeGroup != null) {
                                                        themeViewId = R.id.tvTitle;
                                                        // The title is only checked for presence and is not
                                                        // passed into SettingsHolder.
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(themeView, R.id.tvTitle) != null) {
                                                            themeViewId = R.id.upper_section;
                                                            View upperSection = ViewBindings.findChildViewById(themeView, R.id.upper_section);
                                                            if (upperSection != null) {
                                                                // The inflated root must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException.
                                                                ConstraintLayout themeRoot = (ConstraintLayout) themeView;
                                                                // Argument order must match the SettingsHolder
                                                                // constructor. The three LinearLayouts and the three
                                                                // radio buttons share a type each, so swapping two
                                                                // of them would still compile.
                                                                SettingsHolder themeBinding = new SettingsHolder(separator, upperSection,
                                                                        optionDark, optionLight, optionSystem, themeGroup, closeButton,
                                                                        themeRoot, doneButton, firstRadio, secondRadio, thirdRadio);
                                                                sheet2.setContentView(themeRoot);
                                                                sheet2.show();
                                                                // One mutable box holds the current choice. The
                                                                // group listener, the three row listeners and the
                                                                // done button all share it, so a change made through
                                                                // one is seen by the others.
                                                                Ref.ObjectRef selectedTheme = new Ref.ObjectRef();
                                                                selectedTheme.element = this.fragment.getPrefs().getEngine();
                                                                // Below API 29 the sheet is still shown, but the
                                                                // system option row and its radio are set to GONE.
                                                                optionSystem.setVisibility(Build.VERSION.SDK_INT >= 29 ? View.VISIBLE : View.GONE);
                                                                thirdRadio.setVisibility(Build.VERSION.SDK_INT >= 29 ? View.VISIBLE : View.GONE);
                                                                Object currentTheme = selectedTheme.element;
                                                                // Nothing is pre-selected when no value is stored.
                                                                if (currentTheme != null) {
                                                                    SettingsFragment.updateThemeSelection(selectedTheme, themeBinding, this.fragment, (String) currentTheme);
                                                                }
                                                                themeGroup.setOnCheckedChangeListener(new EngineChangeListener(this.fragment, selectedTheme, themeBinding));
                                                                // Row indices 0, 1 and 2 go to optionLight,
                                                                // optionDark and optionSystem in that order. This
                                                                // differs from the lookup order above (dark, light,
                                                                // system), so keep both in mind when changing
                                                                // either.
                                                                optionLight.setOnClickListener(new EngineClickListener(this.fragment, selectedTheme, themeBinding, 0));
                                                                optionDark.setOnClickListener(new EngineClickListener(this.fragment, selectedTheme, themeBinding, 1));
                                                                optionSystem.setOnClickListener(new EngineClickListener(this.fragment, selectedTheme, themeBinding, 2));
                                                                // Close only dismisses sheet2. The done button is
                                                                // the only listener given both selectedTheme and the
                                                                // sheet.
                                                                closeButton.setOnClickListener(new BottomSheetDismissListener(sheet2, 6));
                                                                doneButton.setOnClickListener(new ActionClickListener(selectedTheme, this.fragment, sheet2));
                                                                return Unit.INSTANCE;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed. getResourceName turns the last id tried into
                // its resource name for the exception message.
                String themeMissing = themeView.getResources().getResourceName(themeViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(themeMissing));
            case 7:
                Activity activity7 = (Activity) ctx;
                Intrinsics.checkNotNullParameter(activity7, "isLive");
                if (DownloadUtils.hasMediaPermissions(activity7)) {
                    this.fragment.startActivity(new Intent(activity7, ChangeDownloadLocationActivity.class));
                } else {
                    ActivityUtils.requestStoragePermission(activity7, new ActionCallback2(activity7, this.fragment, 2));
                }
                return Unit.INSTANCE;
            case 8:
                Activity context2 = (Activity) ctx;
                Intrinsics.checkNotNullParameter(context2, "isLive");
                // This ActionCallback2 constructor takes the fragment first, unlike the
                // activity-first form used in cases 2, 5 and 7. The same instance is later given
                // to the adapter's ActionHandler.
                final ActionCallback2 actionCallback2 = new ActionCallback2(this.fragment, context2, 0);
                BottomSheetDialog dialog1 = new BottomSheetDialog(context2);
                View inflated = context2.getLayoutInflater().inflate(R.layout.popup_web_browser_language, null, false);
                // Same pattern as case 6: i is reassigned before each lookup so the throw below
                // names the view that was missing.
                int i = R.id.ivCross;
                AppCompatImageView imageView = ViewBindings.findChildViewById(inflated, R.id.ivCross);
                if (imageView != null) {
                    i = R.id.separator;
                    // The separator, title and upper section are only checked for presence. Only
                    // the close icon and the list are used afterwards.
                    if (ViewBindings.findChildViewById(inflated, R.id.separator) != null) {
                        i = R.id.rvLanguage;
                        final RecyclerView languageList = ViewBindings.findChildViewById(inflated, R.id.rvLanguage);
                        if (languageList != null) {
                            i = R.id.tvTitle;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(inflated, R.id.tvTitle) != null) {
                                i = R.id.upper_section;
                                if (ViewBindings.findChildViewById(inflated, R.id.upper_section) != null) {
                                    dialog1.setContentView((ConstraintLayout) inflated);
                                    dialog1.show();
                                    // Names and codes are parallel arrays, with entry k of one
                                    // pairing with entry k of the other. The loop below indexes
                                    // codes by each name's position, so a shorter code array
                                    // throws ArrayIndexOutOfBoundsException.
                                    final String[] stringArray = context2.getResources().getStringArray(R.array.languagelangListName);
                                    Intrinsics.checkNotNullExpressionValue(stringArray,
                                            "getStringArray(...)");
                                    final String[] stringArray2 = context2.getResources().getStringArray(R.array.languagelangListCode);
                                    Intrinsics.checkNotNullExpressionValue(stringArray2,
                                            "getStringArray(...)");
                                    // The stored code falls back to "en" both when the shared
                                    // prefs are null and when the key is missing.
                                    SharedPreferences languagePrefs = PrefsHolder.prefs;
                                    String languageCode = "en";
                                    if (languagePrefs != null) {
                                        String storedCode = languagePrefs.getString("isLanguageWebBrowserInstaDownload", "en");
                                        if (storedCode != null) {
                                            languageCode = storedCode;
                                        }
                                    }
                                    // indexOf returns -1 when the stored code is absent from the
                                    // code array. In that case no row is marked selected and no
                                    // scroll happens.
                                    int i2 = ArraysKt.indexOf(stringArray2, languageCode);
                                    final ArrayList arrayList = new ArrayList(stringArray.length);
                                    int i3 = 0;
                                    for (String otherName : stringArray) {
                                        // Only the row whose position equals i2 is marked
                                        // selected. For example, with i2 = 9 only the tenth row
                                        // gets true, and with i2 = -1 none do.
                                        arrayList.add(new GenericModel(otherName, stringArray2[i3], i3 == i2));
                                        i3++;
                                    }
                                    final MultiTypeAdapter languageAdapter = new MultiTypeAdapter(arrayList,
                                            new ActionHandler(stringArray2, actionCallback2, stringArray, dialog1, 3), 8);
                                    languageList.setAdapter(languageAdapter);
                                    // Only an index above 6 triggers scrollToPosition. For rows 0 to 6 the list
                                    // stays where the adapter put it.
                                    if (i2 > 6) {
                                        languageList.scrollToPosition(i2);
                                    }
                                    // Only the close icon is wired here. Rows react through the
                                    // ActionHandler given to the adapter.
                                    imageView.setOnClickListener(new BottomSheetDismissListener(dialog1, 12));
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }
                String name = inflated.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            default:
                // A non-Boolean argument throws ClassCastException here. A null would throw
                // NullPointerException when it is unboxed in the test below.
                Boolean bool = (Boolean) ctx;
                if (!(!bool)) {
                    // removeAllCookies runs asynchronously with no completion callback, and flush
                    // then asks CookieManager to persist its current state.
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookies(null);
                    CookieManager.getInstance().flush();
                    // The reload is best-effort. With no activity, no fragment tagged loadWebView,
                    // a fragment of another type, or a null binding, nothing is reloaded, but the
                    // cookies are still cleared.
                    FragmentActivity activity9 = this.fragment.getActivity();
                    FragmentManager fragmentManager = activity9 != null ? activity9.getSupportFragmentManager() : null;
                    Fragment webFragment = fragmentManager != null ? fragmentManager.findFragmentByTag("loadWebView") : null;
                    if (!(webFragment instanceof BrowserFragment)) {
                        webFragment = null;
                    }
                    BrowserFragment mainView = (BrowserFragment) webFragment;
                    if (mainView != null) {
                        BrowserBinding browserBinding = mainView.binding;
                        if (browserBinding != null) {
                            browserBinding.webView.reload();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
