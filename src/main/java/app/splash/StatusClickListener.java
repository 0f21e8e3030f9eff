/*
 * Handles taps on the status viewer's buttons, with one listener class whose action code picks the
 * behaviour: share, open an options sheet, go back, scan, save to storage, or delete. Every branch
 * reads and writes state held on the activity, such as its view binding, mediaPaths list,
 * mediaType, animation, debounce timestamp, shared view model and permission launcher. It uses the
 * pager's current item as the index into mediaPaths. Saving and deleting split on API level 30:
 * below it, the code copies and shows a delete dialog on plain file paths. From it on, saving
 * reads through the content resolver and deleting goes through MediaStore delete requests.
 * Copying, scanning and recording the download are handed to coroutines or the repository's
 * executor rather than done in the click.
 */
package app.splash;

import app.status.DeleteStatusAction;
import app.status.SaveDownloadAction;
import app.status.StatusRepository;
import ads.DownloadUtils;
import ads.MultiValueClickListener;
import ads.SharedState;
import ads.SingleValueClickListener;
import ads.CopyFileCoroutine;
import kotlinx.coroutines.Dispatchers;
import ads.PreferenceStore;
import ui.layout.BottomSheetBinding;
import ui.layout.TabPagerBinding;
import kotlin.io.CloseableKt;
import utils.ExecutorUtils;
import coroutines.CoroutineLaunch;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StatusClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 shares, 1 opens the options sheet, 2 goes back, 3 scans, 4
     * saves, 5 deletes, and any other value shares with the share-button animation.
     */
    public final int action;
    /**
     * Holds all state this listener reads or changes, so one activity can own several listeners
     * that differ only in action.
     */
    public final ShowWhatsappData activity;

    public StatusClickListener(ShowWhatsappData showWhatsappData, int action) {
        this.action = action;
        this.activity = showWhatsappData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays 0 when the binding is null, so case 5 and the default branch then act on the first
        // entry of mediaPaths.
        int position = 0;
        ShowWhatsappData activity = this.activity;
        switch (this.action) {
            case 0: {
                TabPagerBinding binding = activity.binding;
                // With no binding the index falls back to 0, which is valid whenever the list is
                // non-empty, the only condition checked before the get below.
                int currentItem = binding != null ? binding.viewPager.getCurrentItem() : 0;
                if (activity.mediaPaths.isEmpty()) {
                    return;
                }
                String path = (String) activity.mediaPaths.get(currentItem);
                DownloadUtils.shareFile(activity, new File(path));
                return;
            }
            case 1: {
                TabPagerBinding binding = activity.binding;
                int currentItem = binding != null ? binding.viewPager.getCurrentItem() : 0;
                TabPagerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.moreButton.startAnimation(activity.animation);
                }
                // The index is captured at tap time, so paging after the sheet opens does not
                // change which item the sheet's actions use.
                StatusOptionsAction optionsAction = new StatusOptionsAction(activity, currentItem);
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_bottomsheet, null, false);
                // id always names the view being checked, so when the chain stops, the exception
                // below reports the first missing view. For example, if imageView21 is absent, the
                // message names imageView21.
                int id = R.id.imageView20;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageView20)) != null) {
                    id = R.id.imageView21;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageView21)) != null) {
                        id = R.id.textView7;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textView7)) != null) {
                            id = R.id.textView8;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textView8)) != null) {
                                id = R.id.txt_delete_statusbottomshseet;
                                RelativeLayout deleteLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.txt_delete_statusbottomshseet);
                                if (deleteLayout != null) {
                                    id = R.id.txt_share_statusbottomshseet;
                                    RelativeLayout shareLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.txt_share_statusbottomshseet);
                                    if (shareLayout != null) {
                                        id = R.id.view5;
                                        if (ViewBindings.findChildViewById(inflate, R.id.view5) != null) {
                                            // The inflated root is attached only after every
                                            // required child is found, so a broken layout never
                                            // gets shown half-built.
                                            dialog.setContentView((ConstraintLayout) inflate);
                                            dialog.show();
                                            // The third argument selects the listener's behaviour:
                                            // the share row gets 1 and the delete row gets 0, and
                                            // both receive the dialog and the captured options
                                            // action.
                                            shareLayout.setOnClickListener(new MultiValueClickListener(optionsAction, dialog, 1));
                                            deleteLayout.setOnClickListener(new MultiValueClickListener(optionsAction, dialog, 0));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the required children in the layout is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            case 2:
                activity.onBackPressed();
                return;
            case 3: {
                // The same shared counter is bumped by actions 3, 4 and 5.
                SharedState.clickCount++;
                // A "download" media type scans the history list; every other type scans the
                // download list.
                List items = Intrinsics.areEqual(activity.mediaType, "download") ? SharedState.historyItems : SharedState.downloadItems;
                // The lifecycle scope cancels the scan if the activity is destroyed before it
                // finishes.
                CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new ScanCoroutine(items, activity, null), 3);
                return;
            }
            case 4: {
                SharedState.clickCount++;
                TabPagerBinding binding = activity.binding;
                if (binding != null) {
                    binding.downloadView.startAnimation(activity.animation);
                }
                // Below API 30, mediaPaths entries are filesystem paths and the file is copied
                // directly. From API 30 on they are parsed as content Uris.
                if (Build.VERSION.SDK_INT < 30) {
                    if (!activity.mediaPaths.isEmpty()) {
                        TabPagerBinding binding2 = activity.binding;
                        int currentItem = binding2 != null ? binding2.viewPager.getCurrentItem() : 0;
                        // The range check keeps a pager index that no longer matches the list from
                        // reaching get.
                        if (currentItem >= 0 && currentItem < activity.mediaPaths.size()) {
                            String path = (String) activity.mediaPaths.get(currentItem);
                            // Takes the part after the last '/', for example "/sdcard/x/abc.jpg"
                            // gives "abc.jpg". A path without '/' is used whole.
                            String name = StringsKt.substringAfterLast(path, '/', path);
                            String filename = (String) activity.mediaPaths.get(currentItem);
                            String type = activity.mediaType;
                            File source = new File(filename);
                            String targetPath;
                            // Only image and video types get a target, so any other media type
                            // makes the tap do nothing beyond the animation.
                            if (!type.equals("image") && !type.equals("video")) {
                                targetPath = null;
                            } else {
                                targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                                        + "All Videos Downloader/status/" + name;
                            }
                            if (targetPath != null) {
                                File target = new File(targetPath);
                                // A directory occupying the target name is removed first; the walk
                                // visits children before parents so each directory is empty when
                                // deleted. The deleted flag is accumulated but not read
                                // afterwards.
                                if (target.exists() && target.isDirectory()) {
                                    // Remove a directory in the way, deepest entries first
                                    Iterator<File> iterator = FilesKt.walk(target, FileWalkDirection.BOTTOM_UP).iterator();
                                    boolean deleted = true;
                                    while (iterator.hasNext()) {
                                        File child = iterator.next();
                                        deleted = (child.delete() || !child.exists()) && deleted;
                                    }
                                }
                                // An existing file counts as already saved, so nothing is copied,
                                // shown or recorded again.
                                if (!target.exists()) {
                                    File parentFile = target.getParentFile();
                                    if (parentFile != null) {
                                        parentFile.mkdirs();
                                    }
                                    try {
                                        // Overwrite is false, so copyTo throws if the target
                                        // appears in the meantime. 8192 is the copy buffer size.
                                        FilesKt.copyTo(source, target, false, 8192);
                                        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{target.toString()}, null, null);
                                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                        intent.setData(Uri.fromFile(target));
                                        activity.sendBroadcast(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    // Built from the same root, folder and name as target, so it
                                    // refers to the copied file.
                                    File saved = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + "/All Videos Downloader/status/" + name);
                                    Context applicationContext = activity.getApplicationContext();
                                    MediaScannerConnection.scanFile(applicationContext, new String[]{saved.toString()}, null, null);
                                    Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    intent2.setData(Uri.fromFile(saved));
                                    activity.sendBroadcast(intent2);
                                    // 8 and 0 are View.GONE and View.VISIBLE: the download icon is
                                    // hidden and the downloaded marker is shown.
                                    TabPagerBinding binding3 = activity.binding;
                                    if (binding3 != null) {
                                        binding3.downloadView.setVisibility(8);
                                    }
                                    TabPagerBinding binding4 = activity.binding;
                                    if (binding4 != null) {
                                        binding4.downloadedView.setVisibility(0);
                                    }
                                    // Takes the text after the last dot, for example "abc.mp4"
                                    // gives "mp4". A name without a dot is used whole.
                                    String extension = StringsKt.substringAfterLast(name, '.', name);
                                    String format;
                                    // The record name is a prefix, the current time in
                                    // milliseconds and the extension. A stored value of "wb" gives
                                    // the business prefix; "w", an empty string or anything else
                                    // gives the plain prefix.
                                    if (Intrinsics.areEqual(((PreferenceStore) activity.sharedViewModel.getValue()).sharedPreferences.getString("whatsapp", ""), "w")) {
                                        format = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                    } else if (Intrinsics.areEqual(((PreferenceStore) activity.sharedViewModel.getValue()).sharedPreferences.getString("whatsapp", ""), "wb")) {
                                        format = "WhatsappBusiness-" + System.currentTimeMillis() + "." + extension;
                                    } else {
                                        format = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                    }
                                    // Any type other than "image" is recorded as "mp4".
                                    String mediaKind = Intrinsics.areEqual(activity.mediaType, "image") ? "image" : "mp4";
                                    StatusRepository repository = activity.getViewModel().repository;
                                    long length = saved.length();
                                    // Recording runs on the repository's executor, using the
                                    // length of the copied file on disk.
                                    ExecutorUtils.execute(repository, new SaveDownloadAction(format, length, repository, saved, mediaKind));
                                }
                            }
                        }
                    }
                } else {
                    TabPagerBinding binding2 = activity.binding;
                    int currentItem = binding2 != null ? binding2.viewPager.getCurrentItem() : 0;
                    if (!activity.mediaPaths.isEmpty() && currentItem >= 0 && currentItem < activity.mediaPaths.size()) {
                        Uri uri = Uri.parse((String) activity.mediaPaths.get(currentItem));
                        // The first query reads only the display name, to decide the target file
                        // and whether it already exists.
                        Cursor query = activity.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                        if (query != null) {
                            boolean alreadySaved = false;
                            try {
                                // An empty cursor leaves alreadySaved false, so the flow still
                                // continues to the UI update below.
                                if (query.moveToFirst()) {
                                    String string = query.getString(query.getColumnIndex("_display_name"));
                                    File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Videos Downloader");
                                    appDir.mkdirs();
                                    File statusDir = new File(appDir, "Status");
                                    statusDir.mkdirs();
                                    // Below API 30 the target is under the external storage root;
                                    // here it is the Status folder inside the public Downloads
                                    // directory.
                                    File target = new File(statusDir, string);
                                    if (!target.exists()) {
                                        // The copy is launched in a scope made from
                                        // the IO dispatcher, not the activity's
                                        // lifecycle scope used by action 3.
                                        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(Dispatchers.getIO()), null, new CopyFileCoroutine(activity, uri, target, null), 3);
                                    } else {
                                        // The cursor is closed first, and the flag then makes the
                                        // method return with the UI unchanged.
                                        alreadySaved = true;
                                    }
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(query, th);
                                }
                            }
                            CloseableKt.closeFinally(query, null);
                            if (alreadySaved) {
                                return;
                            }
                        }
                        // Reached when the copy was launched or the cursor was null, so the
                        // downloaded marker appears without waiting for the copy coroutine to
                        // finish.
                        TabPagerBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            binding3.downloadView.setVisibility(8);
                        }
                        TabPagerBinding binding4 = activity.binding;
                        if (binding4 != null) {
                            binding4.downloadedView.setVisibility(0);
                        }
                        // The size is taken from the provider, not from the target file, because
                        // the copy may still be running.
                        Cursor query2 = activity.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null);
                        if (query2 != null) {
                            try {
                                if (query2.moveToFirst()) {
                                    String displayName = query2.getString(query2.getColumnIndex("_display_name"));
                                    String size = query2.getString(query2.getColumnIndex("_size"));
                                    File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Videos Downloader");
                                    appDir.mkdirs();
                                    File statusDir = new File(appDir, "Status");
                                    statusDir.mkdirs();
                                    File saved = new File(statusDir, displayName);
                                    String extension = StringsKt.substringAfterLast(displayName, '.', displayName);
                                    String format;
                                    if (Intrinsics.areEqual(((PreferenceStore) activity.sharedViewModel.getValue()).sharedPreferences.getString("whatsapp", ""), "w")) {
                                        format = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                    } else if (Intrinsics.areEqual(((PreferenceStore) activity.sharedViewModel.getValue()).sharedPreferences.getString("whatsapp", ""), "wb")) {
                                        format = "WhatsappBusiness-" + System.currentTimeMillis() + "." + extension;
                                    } else {
                                        format = "Whatsapp-" + System.currentTimeMillis() + "." + extension;
                                    }
                                    String mediaKind = Intrinsics.areEqual(activity.mediaType, "image") ? "image" : "mp4";
                                    StatusRepository repository = activity.getViewModel().repository;
                                    // A null or non-numeric size makes parseLong throw, which the
                                    // catch below rethrows after closing the cursor.
                                    long parseLong = Long.parseLong(size);
                                    // The record points at the target path in the Status folder,
                                    // whether or not the copy has completed.
                                    ExecutorUtils.execute(repository, new SaveDownloadAction(format, parseLong, repository, saved, mediaKind));
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(query2, th);
                                }
                            }
                            CloseableKt.closeFinally(query2, null);
                        }
                    }
                }
                return;
            }
            case 5: {
                // The counter is incremented before the debounce check, so ignored rapid taps are
                // still counted.
                SharedState.clickCount++;
                // Taps closer together than debounceMs are ignored. For example, with debounceMs
                // 1000, a last launch at 5000 and now 5600, the difference is 600, so the tap
                // returns.
                if (SystemClock.elapsedRealtime() - activity.lastLaunchTime < activity.debounceMs) {
                    return;
                }
                // The timestamp only moves on accepted taps, so a stream of fast taps cannot keep
                // pushing the window forward.
                activity.lastLaunchTime = SystemClock.elapsedRealtime();
                TabPagerBinding binding = activity.binding;
                if (binding != null) {
                    binding.deleteButton.startAnimation(activity.animation);
                }
                if (Build.VERSION.SDK_INT < 30) {
                    if (!activity.mediaPaths.isEmpty()) {
                        TabPagerBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            position = binding2.viewPager.getCurrentItem();
                        }
                        String filename = (String) activity.mediaPaths.get(position);
                        // The delete action is bound to the file name and index at tap time, so
                        // paging while the sheet is open does not change what gets deleted.
                        DeleteStatusAction deleteAction = new DeleteStatusAction(filename, activity, position);
                        BottomSheetDialog dialog = new BottomSheetDialog(activity);
                        BottomSheetBinding dialogBinding = BottomSheetBinding.inflate(activity.getLayoutInflater());
                        dialog.setContentView(dialogBinding.root);
                        dialog.show();
                        dialogBinding.fileNameText.setText(filename);
                        // The third argument selects the listener's behaviour: 2 for the delete
                        // button and 4 for cancel, both with the dialog and the same delete
                        // action.
                        dialogBinding.deleteButton.setOnClickListener(new SingleValueClickListener(deleteAction, dialog, 2));
                        dialogBinding.cancelButton.setOnClickListener(new SingleValueClickListener(deleteAction, dialog, 4));
                    }
                    return;
                }
                TabPagerBinding binding2 = activity.binding;
                int currentItem = binding2 != null ? binding2.viewPager.getCurrentItem() : 0;
                if (activity.mediaPaths.isEmpty()) {
                    return;
                }
                String path = (String) activity.mediaPaths.get(currentItem);
                // The suffix match is case-sensitive, so a file ending in ".MP4" is looked up in
                // the Images collection instead of Video.
                if (StringsKt.endsWith(path, ".mp4", false)) {
                    File file = new File(path);
                    // A path with no file on disk produces no query and no dialog.
                    if (file.exists()) {
                        // Matches rows whose stored data path equals the file's absolute path.
                        Cursor query3 = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, "_data=?", new String[]{file.getAbsolutePath()}, null);
                        if (query3 != null) {
                            try {
                                // Ask the user to confirm deletion of the first matching media entry
                                while (query3.moveToNext()) {
                                    String id = query3.getString(query3.getColumnIndex("_id"));
                                    // The row id is parsed to a long to build the item Uri that
                                    // the delete request needs.
                                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                                    IntentSender intentSender;
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        try {
                                            // The returned PendingIntent's sender shows the system
                                            // confirmation dialog for deleting that one item.
                                            intentSender = MediaStore.createDeleteRequest(activity.getContentResolver(), (Collection) CollectionsKt.listOf(withAppendedId)).getIntentSender();
                                        } catch (SecurityException e) {
                                            // Only the recoverable form carries a user action to
                                            // launch; any other SecurityException propagates and
                                            // closes the cursor on the way out.
                                            if (!(e instanceof RecoverableSecurityException)) {
                                                throw e;
                                            }
                                            intentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                                        }
                                    } else {
                                        intentSender = null;
                                    }
                                    if (intentSender != null) {
                                        // The user's answer arrives through the callback
                                        // registered with the activity's permissionLauncher, not
                                        // in this method.
                                        activity.permissionLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                                        break;
                                    }
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(query3, th);
                                }
                            }
                            CloseableKt.closeFinally(query3, null);
                        }
                    }
                } else {
                    File file = new File(path);
                    if (file.exists()) {
                        Cursor query4 = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, "_data=?", new String[]{file.getAbsolutePath()}, null);
                        if (query4 != null) {
                            try {
                                // Ask the user to confirm deletion of the first matching media entry
                                while (query4.moveToNext()) {
                                    String id = query4.getString(query4.getColumnIndex("_id"));
                                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                                    // Builds the same one-item list as the video branch, here as
                                    // an explicit ArrayList.
                                    ArrayList<Uri> uris = new ArrayList<>();
                                    uris.add(withAppendedId);
                                    IntentSender intentSender;
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        try {
                                            intentSender = MediaStore.createDeleteRequest(activity.getContentResolver(), uris).getIntentSender();
                                        } catch (SecurityException e) {
                                            if (!(e instanceof RecoverableSecurityException)) {
                                                throw e;
                                            }
                                            intentSender = ((RecoverableSecurityException) e).getUserAction().getActionIntent().getIntentSender();
                                        }
                                    } else {
                                        intentSender = null;
                                    }
                                    if (intentSender != null) {
                                        activity.permissionLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                                        break;
                                    }
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(query4, th);
                                }
                            }
                            CloseableKt.closeFinally(query4, null);
                        }
                    }
                }
                return;
            }
            // Any action code not listed above ends up here.
            default: {
                TabPagerBinding binding = activity.binding;
                if (binding != null) {
                    binding.shareButton.startAnimation(activity.animation);
                }
                TabPagerBinding binding2 = activity.binding;
                if (binding2 != null) {
                    position = binding2.viewPager.getCurrentItem();
                }
                // With an empty list the share-button animation still plays but nothing is shared.
                if (!activity.mediaPaths.isEmpty()) {
                    String path = (String) activity.mediaPaths.get(position);
                    DownloadUtils.shareFile(activity, new File(path));
                }
                return;
            }
        }
    }
}
