/*
 * Hosts the main download screen and sets up the app-level services around it: a consent request,
 * the consent coroutine once ads may be requested, in-app update checks, a blocking dialog when
 * the remote config marks the build as not live, and intake of links shared into the app. Config
 * values come from ActivitySplash.configData, and persistent flags go through the lazily built
 * PreferenceStore. Text or URIs from an ACTION_SEND or ACTION_VIEW launch, or from a later
 * onNewIntent, are pushed into the view model's sharedUrl. onActivityResult records granted
 * status-folder permissions and also reacts to the update flow started with request code 123. The
 * receiver and install listener acquired in onCreate are released in onDestroy.
 */
package com.teldeto.allsocial.fastsave.activity;

import app.listeners.TaskSuccessListener;

import app.click.ActionClickListener;
import dispatch.ConsentSuccessListener;
import app.dispatch2.ActionRunnable;
import app.dispatch2.RetryPolicy;
import app.instagram.DownloadViewModel;
import app.splash.ClickHandler;
import splash.ConsentCoroutine;
import splash.DialogClickListener;
import splash.InstallStateListener;
import app.factory.LazyFactory;
import app.splash.ProviderFactory;
import splash.UpdateResultHandler;

import ads.DownloadUtils;
import ads.PrefsHolder;
import ads.PreferenceStore;

import com.google.android.material.snackbar.Snackbar;
import logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBindings;
import com.teldeto.allsocial.fastsave.R;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MainActivity extends AppCompatActivity {
    public static boolean staticFlag;
    /**
     * Static, so every instance shares it and its value outlives activity recreation within the
     * process. onCreate and onNewIntent set it to true whenever they accept shared text or a
     * viewed URI, and nothing in this class clears it.
     */
    public static boolean hasSharedText;

    /**
     * Stays null until setupAppUpdate runs, which happens only when the app is live and
     * updatedStatus is true, so every use below checks it for null.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Kept so that onDestroy can unregister the same listener object that setupAppUpdate
     * registered.
     */
    public InstallStateListener installStateListener;
    public ConsentInformation consentInformation;
    /**
     * Built on the first getValue. onCreate registers this instance and onDestroy unregisters the
     * same one, which is what lets unregisterReceiver match it.
     */
    public final Lazy connectivityReceiver;
    /**
     * Compared with requestCode in onActivityResult. A matching status-folder URI is written to
     * preferences only when the request came back with its own code: 444 here, and 555 for the
     * business folder.
     */
    public final int whatsappRequestCode;
    public final int whatsappBusinessRequestCode;
    /**
     * Declared as Object, but it always holds the Lazy built in the constructor, and getViewModel
     * casts it back.
     */
    public final Object mainViewModelLazy;
    public final Lazy preferencesLazy;
    /**
     * Flipped once with getAndSet in onCreate, so only the first check that sees false launches
     * the consent coroutine for this instance.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);

    /**
     * Each Lazy and lazy value is created only on its first getValue, so the constructor
     * never touches the context. The view model lazy uses LazyThreadSafetyMode.NONE, so read it
     * only from the main thread.
     */
    public MainActivity() {
        ProviderFactory receiverFactory = new ProviderFactory(4);
        connectivityReceiver = LazyKt.lazy(receiverFactory);
        whatsappRequestCode = 444;
        whatsappBusinessRequestCode = 555;
        mainViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 6));
        ProviderFactory preferencesFactory = new ProviderFactory(5);
        preferencesLazy = LazyKt.lazy(preferencesFactory);
    }

    /**
     * Casts the stored Lazy back to its real type. The first call builds the view model through
     * the LazyFactory created in the constructor.
     */
    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) ((Lazy) mainViewModelLazy).getValue();
    }

    public final PreferenceStore getPreferences() {
        return (PreferenceStore) preferencesLazy.getValue();
    }

    /**
     * Creates the update manager and registers the install-state listener. It then asks for update
     * info and attaches an UpdateResultHandler whose mode follows the remote updatedType: mode 0
     * when updatedType is 0, and mode 1 for any other value. The info arrives asynchronously
     * through the Task, so this method returns before any update decision is made.
     */
    public final void setupAppUpdate() {
        Context context = getApplicationContext();
        AppUpdateManager manager = AppUpdateManagerFactory.create(context);
        this.appUpdateManager = manager;
        InstallStateListener installStateUpdatedListener = new InstallStateListener(this);
        this.installStateListener = installStateUpdatedListener;
        if (manager != null) {
            manager.registerListener(installStateUpdatedListener);
        }
        int updatedType = ActivitySplash.configData.getUpdatedType();
        Task task = null;
        if (updatedType == 0) {
            AppUpdateManager appUpdateManager3 = this.appUpdateManager;
            if (appUpdateManager3 != null) {
                task = appUpdateManager3.getAppUpdateInfo();
            }
            if (task != null) {
                task.addOnSuccessListener(new TaskSuccessListener(new UpdateResultHandler(this, 0), 4));
            }
        } else {
            AppUpdateManager appUpdateManager4 = this.appUpdateManager;
            if (appUpdateManager4 != null) {
                task = appUpdateManager4.getAppUpdateInfo();
            }
            if (task != null) {
                task.addOnSuccessListener(new TaskSuccessListener(new UpdateResultHandler(this, 1), 5));
            }
        }
    }

    /**
     * Starts the update flow with request code 123, which onActivityResult watches for. It does
     * nothing when the manager or the info is null, and a SendIntentException is only printed, so
     * the activity carries on without updating.
     */
    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo, int updateType) {
        try {
            if (this.appUpdateManager != null) {
                AppUpdateOptions options = AppUpdateOptions.defaultOptions(updateType);
                if (appUpdateInfo != null) {
                    this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this, options, 123);
                }
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a Snackbar on the view with id main that stays until dismissed (-2 is
     * LENGTH_INDEFINITE), with an Install action handled by ActionClickListener.
     */
    public final void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.main), "New app is ready!", -2);
        snackbar.setAction("Install", new ActionClickListener(this, 8));
        // Relies on the Snackbar view's first child being a SnackbarContentLayout in order to
        // reach the action button and tint its text.
        SnackbarContentLayout snackBarView = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        snackBarView.getActionView().setTextColor(getColor(R.color.progress_background));
        snackbar.show();
    }

    /**
     * Handles two separate results in one call: a tree URI the user picked for a status folder,
     * and the outcome of the update flow (request code 123). The folder check runs first, for any
     * request code, and the update check follows regardless of what it found.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Task task;
        Task task2;
        super.onActivityResult(requestCode, resultCode, data);
        // Entered when the result is RESULT_OK (-1) or carries data. With RESULT_OK and no data,
        // the URI is null and nothing is saved.
        if (resultCode == -1 || data != null) {
            try {
                Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    // Only these two exact tree URIs are accepted, and any other folder the user
                    // picks is ignored. The read grant (flag 1) is persisted before the request
                    // code is checked, so it is kept even when the code does not match.
                    if (Intrinsics.areEqual(uri.toString(), "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses")) {
                        getContentResolver().takePersistableUriPermission(uri, 1);
                        // For code 555 the choice is recorded under four keys: the selected
                        // variant as "wb", two booleans, and the URI string for later reads.
                        if (requestCode == whatsappBusinessRequestCode) {
                            getPreferences().putString("whatsapp", "wb");
                            getPreferences().putBoolean("whatsappBusiness", true);
                            getPreferences().putBoolean("WHATSAPP_BUSINESS_STATUS", true);
                            getPreferences().putString("WHATSAPP_BUSINESS_FOLDER_URI", uri.toString());
                        }
                    } else if (Intrinsics.areEqual(uri.toString(), "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")) {
                        getContentResolver().takePersistableUriPermission(uri, 1);
                        if (requestCode == whatsappRequestCode) {
                            getPreferences().putString("whatsapp", "w");
                            getPreferences().putBoolean("whatsapp11", true);
                            getPreferences().putBoolean("WHATSAPP_STATUS", true);
                            getPreferences().putString("FOLDER_URI", uri.toString());
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here, such as a SecurityException when no persistable grant exists, is
                // logged, and the update-result handling below still runs.
                ErrorLogger.logError(e, new StringBuilder("onActivityResult "), "MainActivity__");
            }
        }
        // Outcome of startUpdateFlow. RESULT_OK (-1) shows a wait message, RESULT_CANCELED (0)
        // depends on updatedType, and any other code is treated as a failure.
        if (requestCode == 123) {
            if (resultCode != -1) {
                if (resultCode != 0) {
                    Toast.makeText(getApplicationContext(), "Update Failed!", 1).show();
                    // After a failure, the update info is fetched again with the same handler mode
                    // choice as in setupAppUpdate, so the check is repeated.
                    if (ActivitySplash.configData.getUpdatedType() == 0) {
                        AppUpdateManager appUpdateManager2 = this.appUpdateManager;
                        if (appUpdateManager2 == null) {
                            task2 = null;
                        } else {
                            task2 = appUpdateManager2.getAppUpdateInfo();
                        }
                        if (task2 != null) {
                            task2.addOnSuccessListener(new TaskSuccessListener(new UpdateResultHandler(this, 0), 4));
                        }
                    } else {
                        AppUpdateManager appUpdateManager3 = this.appUpdateManager;
                        if (appUpdateManager3 == null) {
                            task = null;
                        } else {
                            task = appUpdateManager3.getAppUpdateInfo();
                        }
                        if (task != null) {
                            task.addOnSuccessListener(new TaskSuccessListener(new UpdateResultHandler(this, 1), 5));
                        }
                    }
                } else if (ActivitySplash.configData.getUpdatedType() == 1) {
                    View inflate = getLayoutInflater().inflate(R.layout.dialog_new_version_exception, null, false);
                    // i tracks the id of the view being checked, so the exception at the end names
                    // the first required view that the layout lacks.
                    int i = R.id.dialog_later;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.dialog_later);
                    if (appCompatTextView != null) {
                        i = R.id.dialog_update_app_btn;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.dialog_update_app_btn);
                        if (materialButton != null) {
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dialog_update_app_img)) != null) {
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.dialog_update_app_intro)) != null) {
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.dialog_updated_app_txt)) != null) {
                                        // Reached only when all five views exist. The inflated
                                        // root is then used as the dialog's content.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        Dialog dialog = new Dialog(this, R.style.Theme_FastSave);
                                        dialog.requestWindowFeature(1);
                                        dialog.setContentView(constraintLayout);
                                        // Copies the window's current attributes and overrides
                                        // them: width MATCH_PARENT (-1), height WRAP_CONTENT (-2),
                                        // and gravity 17 (CENTER). The transparent background lets
                                        // only the layout's own shape show.
                                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                        Window window = dialog.getWindow();
                                        layoutParams.copyFrom(window == null ? null : window.getAttributes());
                                        layoutParams.width = -1;
                                        layoutParams.height = -2;
                                        layoutParams.gravity = 17;
                                        Window window2 = dialog.getWindow();
                                        if (window2 != null) {
                                            window2.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        Window window3 = dialog.getWindow();
                                        if (window3 != null) {
                                            window3.setAttributes(layoutParams);
                                        }
                                        // Back presses and taps outside do not dismiss the dialog,
                                        // so only its two click listeners can act on it.
                                        dialog.setCancelable(false);
                                        dialog.show();
                                        appCompatTextView.setOnClickListener(new DialogClickListener(dialog, this, 0));
                                        materialButton.setOnClickListener(new DialogClickListener(dialog, this, 1));
                                        // Returns so that the missing-view exception below is
                                        // skipped.
                                        return;
                                    } else {
                                        i = R.id.dialog_updated_app_txt;
                                    }
                                } else {
                                    i = R.id.dialog_update_app_intro;
                                }
                            } else {
                                i = R.id.dialog_update_app_img;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                } else {
                    // On cancel with any updatedType other than 1, only a toast is shown and
                    // nothing is retried.
                    Toast.makeText(getApplicationContext(), "Update cancel", 1).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Update running in the background please wait!", 1).show();
            }
        }
    }

    /**
     * Runs in a fixed order: the layout is checked and set, consent is requested, the live and
     * update checks run, the launching intent is read, and finally the receiver is registered and
     * the percentage extra is saved.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Uri dataString;
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_download, null, false);
        // The layout must contain the download fragment container. Without it, the activity fails
        // at start with an exception naming that id.
        if (((FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.download_fragment_over_restricted)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.download_fragment_over_restricted)));
        }
        setContentView((ConstraintLayout) inflate);

        // Request consent info update
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The consent update is asynchronous, and ConsentSuccessListener and RetryPolicy receive
        // its success and failure callbacks.
        ConsentInformation manager = UserMessagingPlatform.getConsentInformation(this);
        this.consentInformation = manager;
        if (manager != null) {
            manager.requestConsentInfoUpdate(this, params, new ConsentSuccessListener(this, 15), new RetryPolicy(22));
        }

        // Checked right away as well, against the consent state the SDK already has stored, so a
        // user whose earlier consent allows ads does not wait for the update callback.
        ConsentInformation info = this.consentInformation;
        if (info != null && info.canRequestAds() && !this.adsRequested.getAndSet(true)) {
            CoroutineLaunch.launch$default(CoroutineLaunch.createScope(Dispatchers.getMain()), null, new ConsentCoroutine(this, null), 3);
        }

        // Labeled block. When the config marks the app as not live, a blocking dialog is shown and
        // break skips the update check. Otherwise setupAppUpdate runs only if updatedStatus is
        // true.
        appStatusCheck:
        {
            if (!ActivitySplash.configData.getAppLiveStatus()) {
                // Read before inflating so that the button's ClickHandler can carry the package
                // name the config points to.
                String newPackageName = ActivitySplash.configData.getNewPackage();
                View inflate2 = getLayoutInflater().inflate(R.layout.dialog_app_outdated, null, false);
                // i2 tracks the id being checked, so the throw below names the first missing view.
                int i2 = R.id.dialog_update_btn;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate2, R.id.dialog_update_btn);
                if (materialButton != null) {
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.dialog_update_app_img)) != null) {
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.dialog_update_app_intro)) != null) {
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.dialog_updated_app_txt)) != null) {
                                if (ViewBindings.findChildViewById(inflate2, R.id.dialog_updated_app_txt_icon) != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                                    Dialog dialog = new Dialog(this, R.style.Theme_FastSave);
                                    dialog.requestWindowFeature(1);
                                    dialog.setContentView(constraintLayout2);
                                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                                    Window window4 = dialog.getWindow();
                                    layoutParams2.copyFrom(window4 == null ? null : window4.getAttributes());
                                    layoutParams2.width = -1;
                                    layoutParams2.height = -2;
                                    layoutParams2.gravity = 17;
                                    Window window5 = dialog.getWindow();
                                    if (window5 != null) {
                                        window5.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                    Window window6 = dialog.getWindow();
                                    if (window6 != null) {
                                        window6.setAttributes(layoutParams2);
                                    }
                                    // Not cancelable, and break only leaves the labeled block, so
                                    // the rest of onCreate, including intent handling, still runs
                                    // behind the dialog.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    materialButton.setOnClickListener(new ClickHandler(5, this, newPackageName));
                                    break appStatusCheck;
                                } else {
                                    i2 = R.id.dialog_updated_app_txt_icon;
                                }
                            } else {
                                i2 = R.id.dialog_updated_app_txt;
                            }
                        } else {
                            i2 = R.id.dialog_update_app_intro;
                        }
                    } else {
                        i2 = R.id.dialog_update_app_img;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            }
            if (ActivitySplash.configData.getUpdatedStatus()) {
                setupAppUpdate();
            }
        }

        // Defaults to an empty string, so a SEND intent without text sets sharedUrl to "" rather
        // than null.
        String sharedText = getIntent().getStringExtra("android.intent.extra.TEXT");
        if (sharedText == null) {
            sharedText = "";
        }
        // StringsKt.equals with ignoreCase false is a null-safe exact comparison, so a null action
        // simply fails the test.
        if (StringsKt.equals(getIntent().getAction(), "android.intent.action.SEND", false)) {
            String type = getIntent().getType();
            if (type != null && StringsKt.startsWith(type, "text/", false)) {
                hasSharedText = true;
                try {
                    ClipboardManager clipboardManager2 = null;
                    Object systemService = getSystemService("clipboard");
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager2 = (ClipboardManager) systemService;
                    }
                    // Replaces the clipboard with an empty plain-text clip before the shared value
                    // is posted. A failure here is ignored and the value is still posted.
                    ClipData newPlainText = ClipData.newPlainText("label", "");
                    if (clipboardManager2 != null) {
                        clipboardManager2.setPrimaryClip(newPlainText);
                    }
                } catch (Exception ignored) {
                }
                getViewModel().sharedUrl.setValue(sharedText);
            }
        } else if (getIntent() != null && StringsKt.equals(getIntent().getAction(), "android.intent.action.VIEW", false) && (dataString = getIntent().getData()) != null) {
            hasSharedText = true;
            try {
                ClipboardManager clipboardManager = null;
                Object systemService2 = getSystemService("clipboard");
                if (systemService2 instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService2;
                }
                ClipData newPlainText2 = ClipData.newPlainText("label", "");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText2);
                }
            } catch (Exception ignored) {
            }
            getViewModel().sharedUrl.setValue(dataString.toString());
        }
        // The same Lazy instance is fetched here for registration and in onDestroy for
        // unregistration, with the connectivity-change broadcast as the filter.
        Lazy receiverHolder = this.connectivityReceiver;
        registerReceiver((BroadcastReceiver) receiverHolder.getValue(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        registerReceiver((BroadcastReceiver) receiverHolder.getValue(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Only the exact values "66" and "100" are stored. A null or any other value leaves the
        // saved percentage unchanged.
        String intentPercentage = getIntent().getStringExtra("percentage");
        if (StringsKt.equals(intentPercentage, "66", false) || StringsKt.equals(intentPercentage, "100", false)) {
            getPreferences().putString("percentage", intentPercentage);
        }
    }

    /**
     * Deletes the whole cache directory on every destroy, including one caused by a
     * configuration-change recreate. It then releases the receiver and the install listener.
     */
    @Override
    public final void onDestroy() {
        File cacheDir = getCacheDir();
        DownloadUtils.deleteRecursively(cacheDir);
        unregisterReceiver((BroadcastReceiver) this.connectivityReceiver.getValue());
        // Both are null when setupAppUpdate never ran, for example when the app is not live or
        // updatedStatus is false.
        if (this.appUpdateManager != null && this.installStateListener != null) {
            this.appUpdateManager.unregisterListener(this.installStateListener);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the one that started the
        // activity.
        setIntent(intent);
        // Besides storing the value as onCreate does, sets percentageReady so that view-model
        // observers react without a restart.
        String newPercentage = intent.getStringExtra("percentage");
        if (StringsKt.equals(newPercentage, "66", false) || StringsKt.equals(newPercentage, "100", false)) {
            getPreferences().putString("percentage", newPercentage);
            getViewModel().percentageReady.setValue(Boolean.TRUE);
        }
        // Requires both the TEXT extra and the exact type text/plain. The clipboard is cleared the
        // same way as in onCreate before sharedUrl is updated.
        if (intent.hasExtra("android.intent.extra.TEXT") && StringsKt.equals(intent.getType(), "text/plain", false)) {
            String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
            hasSharedText = true;
            try {
                Object systemService = getSystemService("clipboard");
                ClipboardManager clipboardManager2;
                if (systemService instanceof ClipboardManager) {
                    clipboardManager2 = (ClipboardManager) systemService;
                } else {
                    clipboardManager2 = null;
                }
                ClipData newPlainText = ClipData.newPlainText("label", "");
                if (clipboardManager2 != null) {
                    clipboardManager2.setPrimaryClip(newPlainText);
                }
            } catch (Exception ignored) {
            }
            getViewModel().sharedUrl.setValue(stringExtra);
        }
    }

    @Override
    public final void onResume() {
        // Posts ActionRunnable mode 9 to the main looper with a 1000 ms delay, so it runs about
        // one second after every resume.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 9), 1000L);
        super.onResume();
    }

    /**
     * Reads the language code saved under isLanguageWebBrowserInstaDownload and applies it as the
     * default locale and resource configuration. It falls back to "en" when the preferences holder
     * is unset or the value is null.
     */
    @Override
    public final void onStart() {
        super.onStart();
        SharedPreferences preferences = PrefsHolder.prefs;
        String lang = "en";
        String savedLang;
        if (preferences == null || (savedLang = preferences.getString("isLanguageWebBrowserInstaDownload", "en")) == null) {
            savedLang = "en";
        }
        Locale locale = new Locale(savedLang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Reads the value again and writes it back, so after a start with preferences available
        // the key always exists. For example, with nothing stored yet, "en" is read and then
        // saved.
        SharedPreferences preferences2 = PrefsHolder.prefs;
        if (preferences2 != null) {
            String storedLang = preferences2.getString("isLanguageWebBrowserInstaDownload", "en");
            if (storedLang != null) {
                lang = storedLang;
            }
        }
        SharedPreferences preferences3 = PrefsHolder.prefs;
        if (preferences3 != null) {
            SharedPreferences.Editor edit = preferences3.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString("isLanguageWebBrowserInstaDownload", lang);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    @Override
    public final void recreate() {
        // Requests the slide transition just before super.recreate rebuilds the activity.
        overridePendingTransition(R.anim.slide_from_right_fade_in, R.anim.slide_to_left_fade_out);
        super.recreate();
    }
}
