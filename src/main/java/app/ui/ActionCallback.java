/*
 * Handles values passed to invoke on behalf of a SearchResultsFragment, with the kind field
 * choosing which behaviour an instance runs. Kind 0 renames each file in a list of batch entries
 * and updates the view model's records. Kind 1 starts one background delete per batch entry, and
 * kind 2 stores a chosen name. Kind 3 dispatches an integer action code against the fragment's
 * currentItem, currentFile and currentIndex. Every other kind hands its input list to
 * DownloadUtils.shareBatchVideos. Kind 3 creates kind 0 and kind 4 instances itself and feeds them
 * batch lists read from the view model, so the fragment's current selection must be set before an
 * action arrives.
 */
package app.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import app.actions2.AppActions;
import app.download.ui.DispatchLambda;
import app.download.ui.ObserverAdapter;
import app.instagram.DownloadViewModel;
import app.splash.ActionDispatcher;
import app.splash.BottomSheetDismissListener;
import app.splash.SuggestionNameHandler;
import ads.ConfirmClickListener;
import ads.DownloadUtils;
import ads.MultiValueClickListener;
import ui.layout.BottomSheetBinding;
import app.util.ActivityUtils;
import kotlin.text.StringsKt;
import logging.ErrorLogger;
import androidx.viewbinding.ViewBindings;
import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
/**
 * A single Function1 implementation whose behaviour is fixed at construction by kind. Every call
 * returns Unit.INSTANCE, so callers get nothing back, and all effects land on owner, its view
 * model, its preferences or the UI.
 */
public final class ActionCallback implements Function1 {
    /**
     * Read on every invoke. Values 0, 1, 2 and 3 have their own cases; any other value, including
     * the 4 used for batch lists below, falls to the default branch.
     */
    public final int kind;
    /**
     * Most branches call requireActivity, which throws IllegalStateException when the fragment is
     * not attached, so invoke needs owner attached.
     */
    public final SearchResultsFragment owner;

    public ActionCallback(SearchResultsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The input is a list of BatchDetailsBucket. A null list does nothing and an empty
                // one just returns.
                List batchList = (List) obj;
                if (batchList != null) {
                    Iterator it = batchList.iterator();
                    while (it.hasNext()) {
                        BatchDetailsBucket bucket = (BatchDetailsBucket) it.next();
                        // Rename, record updates and notification cancel run once per entry, in
                        // list order.
                        File file = new File(bucket.getVideoPath());
                        String fileName = bucket.getVideoName();
                        SearchResultsFragment owner = this.owner;
                        // The video id and path come from owner.currentItem, not from the entry,
                        // so every entry in one call updates the same video record. With no
                        // current item the path is null and the id falls back to 0 below.
                        VideoDetailsBucket item = owner.currentItem;
                        String videoPath = item != null ? item.getVideoPath() : null;
                        VideoDetailsBucket item2 = owner.currentItem;
                        Integer videoId = item2 != null ? item2.getId() : null;
                        int batchId = bucket.getId();
                        // substringBeforeLast returns the text before the last dot, or the whole
                        // string when there is none. For example, "clip.mp4" gives "clip" and
                        // "clip" stays "clip"; that base name is what the file is renamed to.
                        String substringAfterLast = StringsKt.substringBeforeLast(fileName, ".", fileName);
                        boolean fileRenamed;
                        // API 29 and below use renameMediaFile with the extra true flag, and newer
                        // releases use renameFile. Both return a boolean that gates the record
                        // updates below.
                        if (Build.VERSION.SDK_INT <= 29) {
                            FragmentActivity activity = owner.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                            fileRenamed = DownloadUtils.renameMediaFile(activity, file, substringAfterLast, true);
                        } else {
                            FragmentActivity activity = owner.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                            fileRenamed = DownloadUtils.renameFile(activity, file, substringAfterLast);
                        }
                        String substringAfterLast2 = videoPath != null ? StringsKt.substringBeforeLast(videoPath, ".", videoPath) : null;
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        // The path of the File built from the entry, cut at its last dot, so
                        // "/dl/a.mp4" becomes "/dl/a". A java.io.File keeps the path it was built
                        // with, so this string does not change whatever the rename did.
                        String substringAfterLast3 = StringsKt.substringBeforeLast(absolutePath, ".", absolutePath);
                        DownloadViewModel viewModel = owner.getViewModel();
                        // Stays 0 when there is no current item.
                        int id2 = 0;
                        if (videoId != null) {
                            id2 = videoId.intValue();
                        }
                        // The video record is updated before the batch entry's file record. Both
                        // run only when the rename above reports success.
                        if (fileRenamed) {
                            // String.valueOf turns a null path into the text "null", so
                            // updateVideo always receives a non-null string.
                            viewModel.updateVideo(String.valueOf(substringAfterLast2), id2, true);
                            owner.getViewModel().updateVideoFile(batchId, substringAfterLast3);
                        }
                        Context context = owner.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                        // Notifications are cleared for every entry, whether or not its rename
                        // succeeded. Any exception is printed and the loop moves on to the next
                        // entry.
                        try {
                            NotificationManager notificationManager = null;
                            // From API 26 the service is fetched by class. Older releases look it
                            // up by name and keep it only if it really is a NotificationManager; a
                            // null result just skips cancelAll.
                            if (Build.VERSION.SDK_INT >= 26) {
                                notificationManager = context.getSystemService(NotificationManager.class);
                            } else {
                                Object systemService = context.getSystemService("notification");
                                if (systemService instanceof NotificationManager) {
                                    notificationManager = (NotificationManager) systemService;
                                }
                            }
                            if (notificationManager != null) {
                                notificationManager.cancelAll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The input is a list of BatchDetailsBucket to delete, and null means no work.
                List<BatchDetailsBucket> deleteList = (List) obj;
                if (deleteList != null) {
                    Iterator<BatchDetailsBucket> it = deleteList.iterator();
                    while (it.hasNext()) {
                        BatchDetailsBucket next = it.next();
                        SearchResultsFragment owner2 = this.owner;
                        // Each entry gets its own coroutine, launched with the fragment's
                        // lifecycleScope and the IO dispatcher, that runs BatchFileDeleter for
                        // that entry. next is a fresh local on each pass, so each lambda holds its
                        // own entry. Nothing here waits for the coroutines or orders their
                        // completion.
                        CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner2), Dispatchers.getIO(), (scope, continuation) -> new BatchFileDeleter(next, owner2).run(continuation), 2);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                String name = (String) obj;
                // A null name throws NullPointerException before selectedSite is touched.
                Intrinsics.checkNotNullParameter(name, "name");
                // Only stores the chosen name on the fragment.
                this.owner.selectedSite = name;
                return Unit.INSTANCE;
            case 3:
                // The input is an action code. Null and 0 both return without doing anything,
                // which includes skipping the progressState reset at the end.
                Integer action = (Integer) obj;
                if (action != null) {
                    int intValue = action.intValue();
                    if (intValue != 0) {
                        SearchResultsFragment owner3 = this.owner;
                        // For action 6, a batch item reads its batch's entries from the view model
                        // and passes them on, while a single item sends the current file to
                        // DownloadUtils.shareVideo.
                        if (intValue == 6) {
                            boolean isBatch = false;
                            VideoDetailsBucket item3 = owner3.currentItem;
                            if (item3 != null) {
                                // getBatch may be null, and areEqual against TRUE treats null the
                                // same as false.
                                isBatch = Intrinsics.areEqual(item3.getBatch(), Boolean.TRUE);
                            }
                            if (isBatch) {
                                Integer batchId = null;
                                VideoDetailsBucket item4 = owner3.currentItem;
                                if (item4 != null) {
                                    batchId = item4.getBatchId();
                                }
                                // A batch item without a batch id does nothing for this action.
                                if (batchId != null) {
                                    // Each observer removes itself after its first delivery and
                                    // is bound to the view lifecycle.
                                    ObserverAdapter shareObserver = new ObserverAdapter(11, new ActionCallback(owner3, 4));
                                    LiveData batchVideos = owner3.getViewModel().getBatchVideos(batchId);
                                    batchVideos.observe(owner3.getViewLifecycleOwner(), new Observer() {
                                        @Override
                                        public void onChanged(Object value) {
                                            // Removing the observer before forwarding means no
                                            // second emission reaches it, even one caused by the
                                            // forwarded work.
                                            batchVideos.removeObserver(this);
                                            ((Observer) shareObserver).onChanged(value);
                                        }
                                    });
                                }
                            } else {
                                FragmentActivity activity = owner3.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                File file2 = owner3.currentFile;
                                // checkNotNull throws when there is no current file, so a
                                // non-batch item needs currentFile set for action 6.
                                Intrinsics.checkNotNull(file2);
                                DownloadUtils.shareVideo(activity, file2);
                            }
                        } else if (intValue == 8) {
                            File file3 = owner3.currentFile;
                            if (file3 != null) {
                                FragmentActivity activity = owner3.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                String videoName = null;
                                VideoDetailsBucket item5 = owner3.currentItem;
                                if (item5 != null) {
                                    videoName = item5.getVideoName();
                                }
                                ActivityUtils.showRenameDialog(activity, videoName != null ? videoName : "", file3, new SuggestionNameHandler(owner3, 1));
                            }
                        } else if (action.intValue() == 9) {
                            VideoDetailsBucket item6 = owner3.currentItem;
                            String videoPath;
                            Activity activity;
                            // Action 9 runs only when the item has a path and the fragment is
                            // added, not detached and still has an activity. The activity must
                            // also not be finishing or destroyed, so an action arriving after the
                            // screen closes shows no dialog.
                            if (item6 != null && (videoPath = item6.getVideoPath()) != null && (activity = owner3.getActivity()) != null && owner3.isAdded() && !owner3.isDetached()) {
                                try {
                                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                                        ActivityUtils.showConfirmDialog(activity, videoPath, new AppActions(9));
                                    }
                                } catch (Exception e) {
                                    // A failure while showing the dialog is printed and swallowed.
                                    e.printStackTrace();
                                }
                            }
                        } else if (action.intValue() == 7) {
                            // Action 7 shows a bottom sheet with the item's video name and two
                            // buttons. The buttons share one DispatchLambda and differ only in the
                            // MultiValueClickListener kind, 2 or 4.
                            VideoDetailsBucket item7 = owner3.currentItem;
                            if (item7 != null) {
                                Activity activity2 = owner3.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                                String fileName2 = item7.getVideoName();
                                DispatchLambda callback = new DispatchLambda(12, owner3, item7);
                                // Throws NullPointerException when the item has no video name,
                                // before any dialog is built.
                                Intrinsics.checkNotNullParameter(fileName2, "filename");
                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity2);
                                BottomSheetBinding binding = BottomSheetBinding.inflate(activity2.getLayoutInflater());
                                bottomSheetDialog.setContentView(binding.root);
                                bottomSheetDialog.show();
                                binding.fileNameText.setText(fileName2);
                                binding.primaryButton.setOnClickListener(new MultiValueClickListener(callback, bottomSheetDialog, 2));
                                binding.secondaryButton.setOnClickListener(new MultiValueClickListener(callback, bottomSheetDialog, 4));
                            }
                        } else if (action.intValue() == 10) {
                            File file4 = owner3.currentFile;
                            if (file4 != null) {
                                // Action 10 repeats the item click with the stored index, item and
                                // file. Without a current file nothing happens.
                                owner3.onItemClicked(owner3.currentIndex, owner3.currentItem, file4);
                            }
                        } else if (action.intValue() == 11) {
                            // For action 11, a non-empty "dbPin" preference short-circuits
                            // everything else and only posts true to pinVerified. The rename paths
                            // below run only when no pin is stored.
                            String pin = owner3.getPreferences().prefs.getString("dbPin", "");
                            if (pin != null && pin.length() != 0) {
                                owner3.getViewModel().pinVerified.postValue(Boolean.TRUE);
                            } else {
                                boolean isBatch = false;
                                VideoDetailsBucket item8 = owner3.currentItem;
                                if (item8 != null) {
                                    isBatch = Intrinsics.areEqual(item8.getBatch(), Boolean.TRUE);
                                }
                                if (isBatch) {
                                    VideoDetailsBucket item9 = owner3.currentItem;
                                    // A batch item with no batch id does nothing.
                                    if ((item9 != null ? item9.getBatchId() : null) != null) {
                                        DownloadViewModel viewModel2 = owner3.getViewModel();
                                        VideoDetailsBucket item10 = owner3.currentItem;
                                        Integer batchId;
                                        int batchValue;
                                        if (item10 != null && (batchId = item10.getBatchId()) != null) {
                                            batchValue = batchId;
                                        } else {
                                            batchValue = 0;
                                        }
                                        // Each batch list delivered for this id goes through
                                        // ObserverAdapter to a kind 0 ActionCallback, which
                                        // renames the entries and updates their records.
                                        viewModel2.getBatchVideos(batchValue).observe(owner3.getViewLifecycleOwner(), new ObserverAdapter(11, new ActionCallback(owner3, 0)));
                                    }
                                } else {
                                    File file5 = owner3.currentFile;
                                    if (file5 != null) {
                                        // A missing file makes the fragment reload the item by id
                                        // instead of renaming; the id is null when there is no
                                        // current item.
                                        if (file5.exists()) {
                                            FragmentActivity activity = owner3.requireActivity();
                                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                            // Notifications are cancelled before the rename, so
                                            // they are cleared even when the rename then fails.
                                            DownloadUtils.cancelAllNotifications(activity);
                                            VideoDetailsBucket item11 = owner3.currentItem;
                                            String fileName3 = item11 != null ? item11.getVideoName() : null;
                                            String extension = fileName3 != null ? StringsKt.substringBeforeLast(fileName3, ".", fileName3) : null;
                                            // The new name is the item's video name cut at its
                                            // last dot, or empty when the item or name is missing.
                                            // API 29 and below use renameMediaFile, later releases
                                            // renameFile.
                                            boolean renamed = Build.VERSION.SDK_INT <= 29 ? DownloadUtils.renameMediaFile(owner3.requireActivity(), file5, extension != null ? extension : "", true) : DownloadUtils.renameFile(owner3.requireActivity(), file5, extension != null ? extension : "");
                                            if (renamed) {
                                                DownloadViewModel viewModel3 = owner3.getViewModel();
                                                VideoDetailsBucket item12 = owner3.currentItem;
                                                // Only the video record is updated here, with no
                                                // updateVideoFile call as in the batch path. The id
                                                // is 0 without a current item.
                                                int videoId = item12 != null ? item12.getId() : 0;
                                                String pathExtension = null;
                                                VideoDetailsBucket item13 = owner3.currentItem;
                                                String videoPath3;
                                                if (item13 != null && (videoPath3 = item13.getVideoPath()) != null) {
                                                    pathExtension = StringsKt.substringBeforeLast(videoPath3, ".", videoPath3);
                                                }
                                                viewModel3.updateVideo(String.valueOf(pathExtension), videoId, true);
                                            } else {
                                                FragmentActivity toastActivity = owner3.requireActivity();
                                                Intrinsics.checkNotNullExpressionValue(toastActivity, "requireActivity(...)");
                                                // A failed rename shows a toast built from a string
                                                // resource and leaves the records untouched.
                                                String string = owner3.getString(2132017784);
                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                DownloadUtils.showToast(toastActivity, string);
                                            }
                                        } else {
                                            VideoDetailsBucket item14 = owner3.currentItem;
                                            owner3.reloadItem(item14 != null ? item14.getId() : null);
                                        }
                                    }
                                }
                            }
                        } else if (action.intValue() == 4) {
                            // Action 4 copies the item's browser URL. Without an item or a URL
                            // nothing happens.
                            VideoDetailsBucket item15 = owner3.currentItem;
                            String browserUrl;
                            if (item15 != null && (browserUrl = item15.getBrowserUrl()) != null) {
                                Context context = owner3.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                                try {
                                    ClipboardManager clipboardManager = null;
                                    Object systemService = context.getSystemService("clipboard");
                                    if (systemService instanceof ClipboardManager) {
                                        clipboardManager = (ClipboardManager) systemService;
                                    }
                                    // Any exception from the clipboard is dropped. The URL is
                                    // still saved and the toast still shown below, even if the
                                    // copy did not happen.
                                    ClipData newPlainText = ClipData.newPlainText("label", browserUrl);
                                    if (clipboardManager != null) {
                                        clipboardManager.setPrimaryClip(newPlainText);
                                    }
                                } catch (Exception ignored) {
                                }
                                // The URL is also saved in the app preferences under
                                // "copiedTextSaved".
                                owner3.getPreferences().putString("copiedTextSaved", browserUrl);
                                String string2 = owner3.getString(2132017284);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                FragmentActivity activity = owner3.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                // A duration of 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(activity, string2, 0).show();
                            }
                        } else if (action.intValue() == 20) {
                            VideoDetailsBucket item16 = owner3.currentItem;
                            String browserUrl;
                            // Action 20 needs a non-empty browser URL.
                            if (item16 != null && (browserUrl = item16.getBrowserUrl()) != null && browserUrl.length() > 0) {
                                // setValue delivers synchronously and must run on the main thread,
                                // unlike the postValue calls elsewhere in this method.
                                owner3.getViewModel().pendingBrowserUrl.setValue(browserUrl);
                                owner3.getViewModel().browserVisible.setValue(Boolean.TRUE);
                                MainActivity mainActivity = null;
                                if (owner3.getActivity() instanceof MainActivity) {
                                    mainActivity = (MainActivity) owner3.getActivity();
                                }
                                if (mainActivity != null) {
                                    FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    // The fragment is removed and the back stack popped only when
                                    // there is an entry to pop. Otherwise the transaction is never
                                    // committed and the fragment stays.
                                    if (fragmentManager.getBackStackEntryCount() > 0) {
                                        transaction.remove(owner3);
                                        transaction.commitAllowingStateLoss();
                                        fragmentManager.popBackStack();
                                    }
                                }
                            }
                        } else if (owner3.currentFile != null) {
                            // A Ref.ObjectRef holds the name, so the ActionDispatcher below gets a
                            // shared mutable holder rather than a copy of the string.
                            Ref.ObjectRef stringRef = new Ref.ObjectRef();
                            VideoDetailsBucket item17 = owner3.currentItem;
                            stringRef.element = item17 != null ? item17.getVideoName() : null;
                            VideoDetailsBucket item18 = owner3.currentItem;
                            String videoName = item18 != null ? item18.getVideoName() : null;
                            // Cuts the video name at its last dot, so "clip.mp4" gives "clip". A
                            // null video name leaves the element null.
                            stringRef.element = videoName != null ? StringsKt.substringBeforeLast(videoName, ".", videoName) : null;
                            // ErrorLogger.concat receives the base name and the "_Audio.mp3"
                            // suffix. Its result is the name that getOutputFile and the dispatcher
                            // use.
                            stringRef.element = ErrorLogger.concat(new StringBuilder(), (String) stringRef.element, "_Audio.mp3");
                            File downloadDir;
                            // Above API 29, the "downloadLocation" preference is used when set,
                            // otherwise a named folder under the public Downloads directory, and
                            // the chosen folder is created if it is missing. API 29 and below
                            // leave lookup and creation to DownloadUtils.getOrCreateDirectory.
                            if (Build.VERSION.SDK_INT > 29) {
                                String location = String.valueOf(owner3.getPreferences().prefs.getString("downloadLocation", ""));
                                if (location.length() > 0 && !location.equals("")) {
                                    downloadDir = new File(location);
                                } else {
                                    downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Videos Downloader");
                                }
                                if (!downloadDir.exists()) {
                                    downloadDir.mkdirs();
                                }
                            } else {
                                downloadDir = DownloadUtils.getOrCreateDirectory(String.valueOf(owner3.getPreferences().prefs.getString("downloadLocation", "")));
                            }
                            Object element = stringRef.element;
                            // Throws NullPointerException if the name is null at this point.
                            Intrinsics.checkNotNullExpressionValue(element, "element");
                            String absolutePath2 = downloadDir.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                            File outputFile = DownloadUtils.getOutputFile((String) element, absolutePath2);
                            // An existing output file only triggers a toast from a string
                            // resource. The sheet appears only when the file is not there yet.
                            if (outputFile.exists()) {
                                FragmentActivity activity = owner3.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                String string3 = owner3.getString(2132017211);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                DownloadUtils.showToast(activity, string3);
                            } else {
                                Activity sheetActivity = owner3.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(sheetActivity, "requireActivity(...)");
                                // The dispatcher gets the fragment, the target file and the name
                                // holder. The yes and no buttons pass it, with the dialog, to
                                // ConfirmClickListener kinds 0 and 1.
                                ActionDispatcher actionDispatcher = new ActionDispatcher(owner3, outputFile, stringRef, 6);
                                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(sheetActivity);
                                View sheetView = sheetActivity.getLayoutInflater().inflate(2131558487, null, false);
                                // missingId is set to each ID just before it is looked up. On the
                                // first view not found it therefore holds that view's ID for the
                                // error message.
                                int missingId = 2131361995;
                                // Leaves the block once every required view was found and the sheet is shown
                                sheetBound:
                                {
                                    MaterialButton noButton = (MaterialButton) ViewBindings.findChildViewById(sheetView, 2131361995);
                                    if (noButton != null) {
                                        missingId = 2131362009;
                                        MaterialButton yesButton = (MaterialButton) ViewBindings.findChildViewById(sheetView, 2131362009);
                                        if (yesButton != null) {
                                            missingId = 2131362067;
                                            // These views are checked for presence only, and no
                                            // reference to them is kept.
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(sheetView, 2131362067) != null) {
                                                missingId = 2131362394;
                                                AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(sheetView, 2131362394);
                                                if (closeButton != null) {
                                                    missingId = 2131362529;
                                                    if (ViewBindings.findChildViewById(sheetView, 2131362529) != null) {
                                                        missingId = 2131363226;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(sheetView, 2131363226) != null) {
                                                            missingId = 2131363279;
                                                            if (ViewBindings.findChildViewById(sheetView, 2131363279) != null) {
                                                                bottomSheetDialog2.setContentView((ConstraintLayout) sheetView);
                                                                bottomSheetDialog2.show();
                                                                yesButton.setOnClickListener(new ConfirmClickListener(actionDispatcher, bottomSheetDialog2, 0));
                                                                noButton.setOnClickListener(new ConfirmClickListener(actionDispatcher, bottomSheetDialog2, 1));
                                                                // The close icon dismisses through
                                                                // BottomSheetDismissListener kind 10, using the same
                                                                // dialog.
                                                                closeButton.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog2, 10));
                                                                break sheetBound;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when a lookup returned null, and the dialog has
                                    // not been shown at that point. getResourceName turns the ID
                                    // into its package:type/entry name for the exception text.
                                    String resourceName = sheetView.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }
                        // Runs after every nonzero action code, including branches that did
                        // nothing. postValue hands the 0 to the main thread asynchronously, so
                        // observers see it after this call returns.
                        owner3.getViewModel().progressState.postValue(0);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Handles the default kinds, including 4. A null value does nothing; any other
                // value must be a List, since the cast throws ClassCastException otherwise.
                if (obj != null) {
                    FragmentActivity activity = this.owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    List urls = (List) obj;
                    DownloadUtils.shareBatchVideos(activity, urls);
                }
                return Unit.INSTANCE;
        }
    }
}
