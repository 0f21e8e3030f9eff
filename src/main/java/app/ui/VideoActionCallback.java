/*
 * Function1 that handles taps and menu choices on saved media, with type choosing among three
 * behaviours. Type 0 receives an Activity and opens an item from CompletedFragment: images through
 * an ActivityAction and other non-batch files through a PlayerLaunchAction, both passed to the
 * interstitial helper. A missing file gets a toast and its record is deleted instead. Type 1
 * receives a menu choice for a History entry in HistoryFragment and opens, shares, copies or
 * deletes its host URL. Type 2, set by the four-argument constructor, shows a bottom sheet with
 * share, rename and delete actions for a file in PinLockFragment. The meaning of source, item and
 * owner changes with type.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;
import ads.SharedState;
import app.action.ActivityAction;
import app.adapter.RenameClickListener;
import utils.ExecutorUtils;
import app.instagram.DownloadViewModel;
import com.google.gson.Gson;
import app.player.PlayerLaunchAction;
import app.splash.MultiTypeAdapter;
import app.status.RepositoryTask;
import app.status.DeleteByUrlTask;
import app.status.StatusRepository;
import kotlin.text.StringsKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.History;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.SearchListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class VideoActionCallback implements Function1 {
    /**
     * Only 0 and 1 have their own branch, and any other value takes the bottom-sheet branch. The
     * five-argument constructor stores whatever it is given, while the four-argument one always
     * sets 2.
     */
    public final int type;
    /**
     * Untyped slots that are cast in invoke. For type 0, source is the bucket, item the file and
     * owner the CompletedFragment. For type 1, source is the HistoryFragment, item the History and
     * owner the Activity.
     */
    public final Object source;
    public final Object item;
    public final Object owner;
    /**
     * Adapter position of the tapped item. It is passed to the launch actions, and type 1 uses it
     * to remove the row.
     */
    public final int position;

    /**
     * The argument order differs from the field order: position comes first and type second.
     */
    public VideoActionCallback(int position, int type, Object source, Object item, Object owner) {
        this.type = type;
        this.source = source;
        this.item = item;
        this.owner = owner;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "it");
                VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) this.source;
                File file = (File) this.item;
                CompletedFragment completedFragment = (CompletedFragment) this.owner;
                int i = this.position;
                String videoName;
                String videoName1;
                String videoName2;
                // True unless the name ends in .jpg, .png or .jpeg, compared case-sensitively, so
                // "A.JPG" counts as a video. A null bucket or name also counts as not an image.
                if ((videoDetailsBucket == null || (videoName = videoDetailsBucket.getVideoName()) == null || !StringsKt.endsWith(videoName, ".jpg", false)) && ((videoDetailsBucket == null || (videoName1 = videoDetailsBucket.getVideoName()) == null || !StringsKt.endsWith(videoName1, ".png", false)) && (videoDetailsBucket == null || (videoName2 = videoDetailsBucket.getVideoName()) == null || !StringsKt.endsWith(videoName2, ".jpeg", false)))) {
                    Boolean batch = videoDetailsBucket != null ? videoDetailsBucket.getBatch() : null;
                    Boolean bool = Boolean.TRUE;
                    // A batch value of TRUE ends the tap with no action, not even the missing-file
                    // check. Null or false continue.
                    if (!Intrinsics.areEqual(batch, bool)) {
                        if (file == null || !file.exists()) {
                            StringBuilder sb = new StringBuilder("Cannot open, video not found in ");
                            String videoPath = videoDetailsBucket != null ? videoDetailsBucket.getVideoPath() : null;
                            // Only the folder part is shown, e.g. "/a/b/v.mp4" gives "/a/b". A
                            // null bucket makes the builder append "null".
                            sb.append(videoPath != null ? StringsKt.substringBeforeLast(videoPath, "/", videoPath) : null);
                            String message = sb.toString();
                            Intrinsics.checkNotNullParameter(message, "message");
                            Toast.makeText(activity, message, 0).show();
                            // With a null bucket, id 0 is passed.
                            completedFragment.deleteById(videoDetailsBucket != null ? videoDetailsBucket.getId() : 0);
                        } else {
                            // The player is only reached when the shared history list is set.
                            // Otherwise the tap does nothing and the item keeps its new mark.
                            List historyItems = SharedState.historyItems;
                            if (historyItems != null) {
                                // The whole history list is serialised to JSON and handed to the
                                // player action.
                                String json = new Gson().toJson(historyItems);
                                // AdManager.showInterstitial gets the app config's ad flag and the
                                // PlayerLaunchAction in mode 1. The item is marked seen straight
                                // after this call, without waiting for the player.
                                AdManager.showInterstitial(activity, ActivitySplash.appConfig.getEnableAds(), new PlayerLaunchAction(activity, videoDetailsBucket, i, json, completedFragment, 1));
                                if (videoDetailsBucket != null ? Intrinsics.areEqual(videoDetailsBucket.isNewVideo(), bool) : false) {
                                    completedFragment.getViewModel().repository.markAsSeen(videoDetailsBucket.getId());
                                }
                            }
                        }
                    }
                } else if (file == null || !file.exists()) {
                    // The bucket is used here without a null check, because a null bucket or name
                    // always makes the test above true and never reaches this image branch.
                    StringBuilder sb2 = new StringBuilder("Cannot open, Image not found in ");
                    sb2.append(StringsKt.substringBeforeLast(videoDetailsBucket.getVideoPath(), "/", videoDetailsBucket.getVideoPath()));
                    String message2 = sb2.toString();
                    Intrinsics.checkNotNullParameter(message2, "message");
                    Toast.makeText(activity, message2, 0).show();
                    completedFragment.deleteById(videoDetailsBucket.getId());
                } else {
                    // Images open through ActivityAction with mode 4 and the position, passed
                    // through the same interstitial helper.
                    AdManager.showInterstitial(activity, ActivitySplash.appConfig.getEnableAds(), new ActivityAction(activity, i, completedFragment, 4));
                    if (Intrinsics.areEqual(videoDetailsBucket.isNewVideo(), Boolean.TRUE)) {
                        completedFragment.getViewModel().repository.markAsSeen(videoDetailsBucket.getId());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The Integer is the chosen menu entry: 2 opens, 3 shares, 4 copies and 5 deletes.
                // Any other value does nothing.
                int intValue = ((Integer) obj).intValue();
                History history = (History) this.item;
                HistoryFragment historyFragment = (HistoryFragment) this.source;
                if (intValue != 2) {
                    Activity activity2 = (Activity) this.owner;
                    if (intValue != 3) {
                        if (intValue != 4) {
                            if (intValue == 5) {
                                String hostUrl = history.getHostUrl();
                                // With the title "History", only the stored record is deleted,
                                // using task mode 2, and the list is left untouched here. Other
                                // titles use task mode 0 and also update the adapter.
                                if (Intrinsics.areEqual(historyFragment.title, "History")) {
                                    StatusRepository statusRepository = historyFragment.getViewModel().repository;
                                    statusRepository.getClass();
                                    Intrinsics.checkNotNullParameter(hostUrl, "str");
                                    ExecutorUtils.execute(statusRepository, new DeleteByUrlTask(statusRepository, hostUrl, 2));
                                } else {
                                    DownloadViewModel viewModel = historyFragment.getViewModel();
                                    viewModel.getClass();
                                    Intrinsics.checkNotNullParameter(hostUrl, "hostUrl");
                                    StatusRepository statusRepository2 = viewModel.repository;
                                    statusRepository2.getClass();
                                    ExecutorUtils.execute(statusRepository2, new DeleteByUrlTask(statusRepository2, hostUrl, 0));
                                    MultiTypeAdapter multiTypeAdapter = historyFragment.adapter;
                                    ((ArrayList) multiTypeAdapter.items).remove(this.position);
                                    // The row is removed from the backing list first, and then the
                                    // adapter is told that one item went at that index.
                                    multiTypeAdapter.notifyItemRangeRemoved(this.position, 1);
                                    // historyTabIndex acts as a row count. When it reaches 0, e.g.
                                    // after deleting the last of 1 rows, a RepositoryTask in mode
                                    // 1 runs and the fragment clears its history view.
                                    historyFragment.historyTabIndex--;
                                    if (historyFragment.historyTabIndex == 0) {
                                        StatusRepository statusRepository3 = historyFragment.getViewModel().repository;
                                        statusRepository3.getClass();
                                        ExecutorUtils.execute(statusRepository3, new RepositoryTask(statusRepository3, 1));
                                        historyFragment.clearHistory();
                                    }
                                }
                            }
                        } else {
                            String hostUrl2 = history.getHostUrl();
                            Intrinsics.checkNotNullParameter(activity2, "context");
                            Intrinsics.checkNotNullParameter(hostUrl2, "charSequence");
                            try {
                                // A missing clipboard service is skipped and any exception is
                                // swallowed, so the toast below is shown either way.
                                Object systemService = activity2.getSystemService("clipboard");
                                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                                ClipData newPlainText = ClipData.newPlainText("label", hostUrl2);
                                if (clipboardManager != null) {
                                    clipboardManager.setPrimaryClip(newPlainText);
                                }
                            } catch (Exception e) {
                            }
                            String string = historyFragment.getString(R.string.link_copied_to_clipboard);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            Toast.makeText(activity2, string, 0).show();
                        }
                    } else {
                        String hostUrl3 = history.getHostUrl();
                        Intrinsics.checkNotNullParameter(activity2, "activity");
                        Intrinsics.checkNotNullParameter(hostUrl3, "link");
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", activity2.getString(R.string.share));
                        // setFlags replaces any flags already on the intent rather than adding to
                        // them.
                        intent.setFlags(402653184);
                        intent.putExtra("android.intent.extra.TEXT", hostUrl3);
                        // Started from the owner Activity with a fixed chooser title.
                        activity2.startActivity(Intent.createChooser(intent, "Choose one"));
                    }
                } else {
                    // The URL is posted to urlToOpen before the search is cleared and the input
                    // hidden. A null binding skips the view steps.
                    historyFragment.getViewModel().urlToOpen.postValue(history.getHostUrl());
                    historyFragment.clearSearch();
                    SearchListBinding progressDialogHolder = historyFragment.binding;
                    if (progressDialogHolder != null) {
                        Editable text = progressDialogHolder.searchInput.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                    SearchListBinding progressDialogHolder2 = historyFragment.binding;
                    if (progressDialogHolder2 != null) {
                        // 8 is View.GONE, so the input is hidden and gives up its layout space.
                        progressDialogHolder2.searchInput.setVisibility(8);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Other modes: item is the file, source the bucket and owner the PrivateFragment.
                // A missing file gets a toast and its record is deleted (DownloadViewModel.deleteVideo)
                // instead of showing the sheet.
                Activity activity3 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity3, "isLive");
                // item must be a non-null File in this mode, and it is checked for existence
                // before anything else.
                boolean exists = ((File) this.item).exists();
                VideoDetailsBucket videoDetailsBucket2 = (VideoDetailsBucket) this.source;
                PinLockFragment privateFragment = (PinLockFragment) this.owner;
                if (exists) {
                    // The case-sensitive .mp4 or .mp3 ending picks the title and icon below.
                    boolean isVideoOrAudio = StringsKt.endsWith(videoDetailsBucket2.getVideoName(), ".mp4", false) || StringsKt.endsWith(videoDetailsBucket2.getVideoName(), ".mp3", false);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity3);
                    // Inflated without a parent, then each required child is looked up in turn. i2
                    // tracks the id being checked so that the error below can name it.
                    View inflate = activity3.getLayoutInflater().inflate(R.layout.layout_private_action, (ViewGroup) null, false);
                    int i2 = R.id.iv_icon;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
                    if (appCompatImageView3 != null) {
                        i2 = R.id.iv_share;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_share)) != null) {
                            i2 = R.id.iv_trash;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_trash)) != null) {
                                i2 = R.id.tv_title;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                if (appCompatTextView4 != null) {
                                    i2 = R.id.tv_txt_rename;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_txt_rename)) != null) {
                                        i2 = R.id.tv_txt_share;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_txt_share)) != null) {
                                            i2 = R.id.view_rename;
                                            View view = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.view_rename);
                                            if (view != null) {
                                                i2 = R.id.view_share;
                                                View view2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.view_share);
                                                if (view2 != null) {
                                                    i2 = R.id.view_trash;
                                                    View view3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.view_trash);
                                                    if (view3 != null) {
                                                        i2 = R.id.view3;
                                                        if (ViewBindings.findChildViewById(inflate, R.id.view3) != null) {
                                                            // Reached only when every lookup above found its
                                                            // view. The sheet is shown before its text and
                                                            // listeners are set.
                                                            bottomSheetDialog.setContentView((ConstraintLayout) inflate);
                                                            bottomSheetDialog.show();
                                                            appCompatTextView4.setText(privateFragment.getString(isVideoOrAudio ? R.string.lbl_shorts_options : R.string.lbl_reels_options));
                                                            appCompatImageView3.setImageResource(isVideoOrAudio ? R.drawable.ic_reels_audio : R.drawable.logo);
                                                            // Share and delete use two BrowserFragment
                                                            // constructors of BottomSheetClickListener that are
                                                            // told apart by argument order. Rename also gets the
                                                            // position.
                                                            view2.setOnClickListener(new BottomSheetClickListener(privateFragment, activity3, videoDetailsBucket2, bottomSheetDialog, (File) this.item));
                                                            view.setOnClickListener(new RenameClickListener(privateFragment, videoDetailsBucket2, (File) this.item, activity3, bottomSheetDialog, this.position));
                                                            view3.setOnClickListener(new BottomSheetClickListener(activity3, privateFragment, bottomSheetDialog, videoDetailsBucket2, (File) this.item));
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
                    // Any missing child ends here with a NullPointerException that names the
                    // resource of the first id not found.
                    String resourceName = inflate.getResources().getResourceName(i2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String videoPath2 = videoDetailsBucket2.getVideoPath();
                // Only the part before the last "/" is shown, e.g. "/x/y/clip.mp4" gives
                // "/x/y"; a path with no "/" is shown whole.
                String str = "Cannot open, file not found in ".concat(StringsKt.substringBeforeLast(videoPath2, "/", videoPath2));
                Intrinsics.checkNotNullParameter(str, "message");
                Toast.makeText(activity3, str, 0).show();
                privateFragment.getViewModel().deleteVideo(videoDetailsBucket2.getId());
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets type 2, so invoke takes the bottom-sheet branch. The arguments come in a different
     * order from the other constructor: item, source, owner, then position.
     */
    public VideoActionCallback(File item, VideoDetailsBucket source, PinLockFragment owner, int position) {
        this.type = 2;
        this.item = item;
        this.source = source;
        this.owner = owner;
        this.position = position;
    }
}
