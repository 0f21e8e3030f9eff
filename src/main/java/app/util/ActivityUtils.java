package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.DownloadUtils;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.MainActivity;

import app.ui.SettingsFragment;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The screens' shared dialogs and small activity helpers. A dialog that asks something answers its
 * callback with true for the positive button and false for the negative one.
 */
public final class ActivityUtils {
    /**
     * The custom dialog shown last; its buttons close it through this field.
     */
    public static AlertDialog dialog;

    private static final long CLICK_INTERVAL_MS = 1000L;
    private static long lastClickTime;

    private ActivityUtils() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // No internet: one dialog, under the names the screens use.

    public static void showNoInternet(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_no_internet_title)
                .setMessage(R.string.dialog_no_internet_message)
                .setPositiveButton(R.string.dialog_button_ok, null)
                .show();
    }

    public static void showNoInternetDialog(Activity activity) {
        showNoInternet(activity);
    }

    public static void showNoNetworkDialog(Activity activity) {
        showNoInternet(activity);
    }

    public static void showNoConnection(Activity activity) {
        showNoInternet(activity);
    }

    public static void showRateDialog(Activity activity) {
        showNoInternet(activity);
    }

    // A link or search of an adult site while those sites are off.

    public static void showUnsupportedSite(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_unsupported_site_message)
                .setPositiveButton(R.string.dialog_button_ok, null)
                .show();
    }

    public static void showUnsupportedDialog(Activity activity) {
        showUnsupportedSite(activity);
    }

    public static void openPrimaryScreen(Activity activity) {
        showUnsupportedSite(activity);
    }

    /**
     * The settings screen (home popup menu): loaded into the main screen's page container under
     * the tag "loadSettings", as the home screen loads its other pages. Nothing opens outside
     * MainActivity or before the main screen's container exists.
     */
    public static void openSecondaryScreen(Activity activity) {
        if (!(activity instanceof MainActivity)) {
            return;
        }
        FrameLayout container = activity.findViewById(R.id.fragmentContainer);
        if (container == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        DownloadUtils.loadWebFragment((MainActivity) activity, container, new SettingsFragment(), true, "Settings", "loadSettings");
    }

    // Why storage access is needed, asked before the system permission request.

    public static void requestStoragePermission(Activity activity, Function1<? super Boolean, ?> callback) {
        ask(activity, R.string.dialog_permission_title, activity.getString(R.string.dialog_storage_permission_message),
                R.string.dialog_button_allow, R.string.dialog_button_cancel, callback);
    }

    public static void showStoragePermissionDialog(Activity activity, Function1<? super Boolean, ?> callback) {
        requestStoragePermission(activity, callback);
    }

    public static void requestPermissionThen(Activity activity, Function1<? super Boolean, ?> callback) {
        requestStoragePermission(activity, callback);
    }

    public static void requestPermissions(Activity activity, Function1<? super Boolean, ?> callback) {
        requestStoragePermission(activity, callback);
    }

    public static void requestMediaPermissions(Activity activity, Function1<? super Boolean, ?> callback) {
        requestStoragePermission(activity, callback);
    }

    public static void requestNetworkAccess(Activity activity, Function1<? super Boolean, ?> callback) {
        requestStoragePermission(activity, callback);
    }

    /**
     * Asks for the WhatsApp status folder (isWhatsapp true) or the WhatsApp Business one.
     */
    public static void showWhatsappAccessDialog(Activity activity, boolean isWhatsapp, Function1<? super Boolean, ?> callback) {
        int message = isWhatsapp ? R.string.dialog_whatsapp_access_message : R.string.dialog_whatsapp_business_access_message;
        ask(activity, R.string.dialog_permission_title, activity.getString(message),
                R.string.dialog_button_allow, R.string.dialog_button_cancel, callback);
    }

    // The network is mobile data while downloads are set to Wi-Fi only.

    public static void showMobileDataDialog(Activity activity, Function1<? super Boolean, ?> callback) {
        ask(activity, R.string.dialog_mobile_data_title, activity.getString(R.string.dialog_mobile_data_message),
                R.string.dialog_button_yes, R.string.dialog_button_no, callback);
    }

    public static void showMobileDataWarning(Activity activity, Function1<? super Boolean, ?> callback) {
        showMobileDataDialog(activity, callback);
    }

    public static void requestMobileData(Activity activity, Function1<? super Boolean, ?> callback) {
        showMobileDataDialog(activity, callback);
    }

    public static void showNetworkChoice(Activity activity, Function1<? super Boolean, ?> callback) {
        showMobileDataDialog(activity, callback);
    }

    public static void showInterstitialAd(Activity activity, Function1<? super Boolean, ?> callback) {
        showMobileDataDialog(activity, callback);
    }

    public static void openWifiSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * Shows the loaded interstitial, if there is one.
     */
    public static void showInterstitialAd(Activity activity) {
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.show(activity);
        }
    }

    // Confirmations before clearing or deleting.

    public static void checkPermissionThen(Activity activity, Function1<? super Boolean, ?> callback) {
        confirm(activity, activity.getString(R.string.dialog_confirm_message), callback);
    }

    public static void checkAndRequestPermissions(Activity activity, Function1<? super Boolean, ?> callback) {
        confirm(activity, activity.getString(R.string.dialog_delete_selected_message), callback);
    }

    public static void onActivityReady(Activity activity, Function1<? super Boolean, ?> callback) {
        confirm(activity, activity.getString(R.string.dialog_delete_selected_message), callback);
    }

    /**
     * Asks before clearing the history (isHistory true) or the bookmarks.
     */
    public static void whenActivityReady(Activity activity, boolean isHistory, Function1<? super Boolean, ?> callback) {
        int message = isHistory ? R.string.dialog_clear_history_message : R.string.dialog_clear_bookmarks_message;
        confirm(activity, activity.getString(message), callback);
    }

    /**
     * The options of a history entry; the callback gets 2 open, 3 share, 4 copy or 5 delete.
     */
    public static void runWithActivity(Activity activity, final Function1<? super Integer, ?> callback) {
        String[] options = {
                activity.getString(R.string.history_menu_open),
                activity.getString(R.string.history_menu_share),
                activity.getString(R.string.history_menu_copy),
                activity.getString(R.string.history_menu_delete)
        };
        new AlertDialog.Builder(activity)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.invoke(which + 2);
                    }
                })
                .show();
    }

    /**
     * Renames file to the typed name, keeping its extension, and answers (renamed, new file name).
     */
    public static void showRenameDialog(final Activity activity, String name, final File file, final Function2<? super Boolean, ? super String, ?> callback) {
        final String extension = StringsKt.substringAfterLast(file.getName(), '.', "");
        final AppCompatEditText input = new AppCompatEditText(activity);
        input.setSingleLine(true);
        input.setText(StringsKt.substringBeforeLast(name, ".", name));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_rename_title)
                .setView(input)
                .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        String baseName = String.valueOf(input.getText()).trim();
                        String newName = extension.isEmpty() ? baseName : baseName + "." + extension;
                        // Up to API 29 renameMediaFile adds the extension itself.
                        boolean renamed = Build.VERSION.SDK_INT <= 29
                                ? DownloadUtils.INSTANCE.renameMediaFile(activity, file, baseName, false)
                                : DownloadUtils.INSTANCE.renameFile(activity, file, newName);
                        callback.invoke(renamed, newName);
                    }
                })
                .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.invoke(false, "");
                    }
                })
                .show();
    }

    public static void shareWithName(Activity activity, String name, File file, Function2<? super Boolean, ? super String, ?> callback) {
        showRenameDialog(activity, name, file, callback);
    }

    /**
     * Shows where the file is stored; OK answers true.
     */
    public static void showConfirmDialog(Activity activity, String path, final Function1<? super Boolean, ?> callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_file_location_title)
                .setMessage(path)
                .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.invoke(true);
                    }
                })
                .show();
    }

    public static void deleteVideo(Activity activity, String path, Function1<? super Boolean, ?> callback) {
        showConfirmDialog(activity, path, callback);
    }

    /**
     * The history suggestions under the search box: an empty list in a popup as wide as the box.
     * The popup does not take focus, so typing goes on; the caller gets the popup and its list.
     */
    public static void showHistoryPopup(Context context, View anchor, Function2<? super PopupWindow, ? super RecyclerView, ?> callback) {
        RecyclerView recyclerView = new RecyclerView(context);
        int width = anchor != null ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        PopupWindow popupWindow = new PopupWindow(recyclerView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        }
        callback.invoke(popupWindow, recyclerView);
    }

    /**
     * Runs action unless another accepted click came less than a second ago.
     */
    public static void isFirstClickAllowed(Function0<?> action) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= CLICK_INTERVAL_MS) {
            lastClickTime = now;
            action.invoke();
        }
    }

    /**
     * Whether the content URI names an existing document. A plain file path is no content URI and
     * gives false.
     */
    public static boolean uriExists(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The display name of the content URI, e.g. "clip.mp4"; null when it has none.
     */
    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void confirm(Activity activity, String message, Function1<? super Boolean, ?> callback) {
        ask(activity, 0, message, R.string.dialog_button_yes, R.string.dialog_button_no, callback);
    }

    /**
     * Callers ask from background work too (the download check runs on the IO dispatcher); the
     * dialog is shown on the main thread.
     */
    private static void ask(final Activity activity, final int title, final String message, final int positive, final int negative, final Function1<? super Boolean, ?> callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ask(activity, title, message, positive, negative, callback);
                }
            });
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.invoke(Boolean.TRUE);
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.invoke(Boolean.FALSE);
                    }
                })
                .show();
    }
}
