/*
 * Function1 whose mode, fixed at construction, picks one of four behaviours around a
 * DownloadSheet. Mode 0 handles a download click: it debounces, hides the keyboard, then
 * downloads, asks for storage permission, or calls runOnMainThread when offline. Mode 1 receives
 * the permission result and downloads on true. Mode 2 takes the found videos, drops repeated
 * resolutions, sorts them, loads a thumbnail, makes sure one entry is selected and hands the list
 * to the sheet's adapter. Any other mode opens a rename dialog seeded with the selected video's
 * name.
 */
package app.download.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.p1;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.DownloadUtils;
import app.actions2.ModuleKey;
import app.click.ClickActionHandler;
import app.sort.SortComparator;
import app.util.ActivityUtils;
import ui.layout.DownloadOptionsBinding;

public final class DownloadResultHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke; 0, 1 and 2 have their own cases and every other value opens
     * the rename dialog.
     */
    public final int mode;
    public final DownloadSheet sheet;

    public DownloadResultHandler(DownloadSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object firstArg) {
        Iterator iterator;
        switch (this.mode) {
            case 0:
                Activity activity = (Activity) firstArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "isLive");
                DownloadSheet sheet = this.sheet;
                // getClass only forces a null check on the sheet before its fields are read.
                sheet.getClass();
                // Ignore clicks that come faster than the sheet's delay
                if (SystemClock.elapsedRealtime() - sheet.timestamp > sheet.delayMs) {
                    // The timestamp moves only for accepted clicks; with a 1000 ms delay, a click
                    // 600 ms after the last accepted one is dropped and the window still counts
                    // from the earlier click.
                    sheet.timestamp = SystemClock.elapsedRealtime();
                    DownloadOptionsBinding binding = sheet.binding;
                    // Without a binding, null is passed on to hideKeyboard instead of skipping the
                    // call.
                    DownloadUtils.hideKeyboard(binding != null ? (ConstraintLayout) binding.contentLayout : null);
                    if (DownloadUtils.isNetworkConnected(activity)) {
                        if (DownloadUtils.hasMediaPermissions(activity)) {
                            sheet.downloadSelected();
                        } else {
                            // The download is left to the permission flow instead of being started
                            // here.
                            PermissionResultHandler mPermissionListener = new PermissionResultHandler(1, activity, sheet);
                            ActivityUtils.requestStoragePermission(activity, mPermissionListener);
                        }
                    } else {
                        // Offline, no download is attempted; runOnMainThread is the only reaction.
                        sheet.runOnMainThread();
                    }
                }
                return kotlin.Unit.INSTANCE;

            case 1:
                // Only a true result starts the download; false leaves the sheet unchanged.
                if (((Boolean) firstArg).booleanValue()) {
                    this.sheet.downloadSelected();
                }
                return kotlin.Unit.INSTANCE;

            case 2:
                List list = (List) firstArg;
                DownloadSheet sheet2 = this.sheet;
                // A null or empty list returns without touching the sheet.
                if (list != null) {
                    ArrayList uniqueList = new ArrayList();
                    ArrayList filteredList = new ArrayList();
                    // The cast requires an ArrayList at runtime; any other List type throws
                    // ClassCastException here.
                    Iterator it = ((ArrayList) list).iterator();

                    // Keep one entry per resolution
                    while (it.hasNext()) {
                        Object nextItem = it.next();
                        GeneralVideoInfo video = (GeneralVideoInfo) nextItem;
                        String resolution = video.videoResolution;
                        // contains uses equals, so the first video for each resolution wins;
                        // resolutions 720, 360, 720 keep the first two entries, and a null
                        // resolution is kept once.
                        if (!uniqueList.contains(resolution)) {
                            uniqueList.add(resolution);
                            filteredList.add(video);
                        }
                    }

                    if (!filteredList.isEmpty()) {
                        // ModuleKey(12) wrapped by SortComparator mode 1 sets the order; the first
                        // sorted entry supplies the link, thumbnail and browser URL below.
                        ModuleKey comparator = new ModuleKey(12);
                        kotlin.collections.CollectionsKt.sortWith(filteredList, new SortComparator(comparator, 1));

                        Object firstObj = filteredList.get(0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstObj, "get(...)");
                        GeneralVideoInfo firstVideo = (GeneralVideoInfo) firstObj;

                        String videoLink = firstVideo.videoLink;
                        String thumb = firstVideo.thumb;
                        // downloadUrl comes from the first sorted entry, not from the selected
                        // one.
                        sheet2.downloadUrl = firstVideo.browserUrl;

                        // With no thumbnail, a ThumbnailCoroutine is launched on the default
                        // dispatcher with the video link.
                        if (thumb == null) {
                            coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getDefault()), null, new ThumbnailCoroutine(videoLink, sheet2, null), 3);
                        } else if (!kotlin.text.StringsKt.startsWith(thumb, "http", false)) {
                            kotlin.jvm.internal.Intrinsics.checkNotNull(videoLink);
                            if (kotlin.text.StringsKt.contains(videoLink, "mp4", true)) {
                                coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getDefault()), null, new ThumbnailCoroutine(videoLink, sheet2, null), 3);
                            }
                        } else {
                            // An http thumbnail is loaded by Glide with full disk caching and
                            // centre crop; checkNotNull throws if the binding is already gone.
                            RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                                    .with(sheet2)
                                    .load(thumb)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(false)).centerCrop();

                            DownloadOptionsBinding binding2 = sheet2.binding;
                            AppCompatImageView download = binding2 == null ? null : (AppCompatImageView) binding2.thumbnail;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(download);
                            request.into(download);
                        }

                        // Each selected entry writes name and size, so with several selected the
                        // last one in sorted order is shown; a null size is shown as 0.
                        boolean foundSelected = false;
                        for (Object obj : filteredList) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "next(...)");
                            GeneralVideoInfo videoObj = (GeneralVideoInfo) obj;
                            if (videoObj.selectedVideo) {
                                foundSelected = true;
                                DownloadOptionsBinding binding3 = sheet2.binding;
                                if (binding3 != null) {
                                    ((AppCompatTextView) binding3.nameText).setText(videoObj.videoName);
                                }
                                DownloadOptionsBinding binding4 = sheet2.binding;
                                if (binding4 != null) {
                                    Integer size = videoObj.videoSize;
                                    ((AppCompatTextView) binding4.sizeText).setText(DownloadUtils.formatBytesWithUnits(size != null ? size.intValue() : 0L));
                                }
                            }
                        }

                        // Nothing selected yet: pick the second-to-last entry, or the first one for short lists
                        if (!foundSelected) {
                            // With 4 entries, index 2 is chosen; with 1 or 2 entries, index 0. The
                            // flag is set on the list's own object, so the adapter sees the same
                            // selection.
                            if (filteredList.size() > 2) {
                                Object secondToLast = filteredList.get(filteredList.size() - 2);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(secondToLast, "get(...)");
                                GeneralVideoInfo videoObj = (GeneralVideoInfo) secondToLast;
                                videoObj.selectedVideo = true;
                                DownloadOptionsBinding binding5 = sheet2.binding;
                                if (binding5 != null) {
                                    ((AppCompatTextView) binding5.nameText).setText(videoObj.videoName);
                                }
                                DownloadOptionsBinding binding6 = sheet2.binding;
                                if (binding6 != null) {
                                    Integer size = videoObj.videoSize;
                                    ((AppCompatTextView) binding6.sizeText).setText(DownloadUtils.formatBytesWithUnits(size != null ? size.intValue() : 0L));
                                }
                            } else {
                                Object first = filteredList.get(0);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                                GeneralVideoInfo videoObj = (GeneralVideoInfo) first;
                                videoObj.selectedVideo = true;
                                DownloadOptionsBinding binding7 = sheet2.binding;
                                if (binding7 != null) {
                                    ((AppCompatTextView) binding7.nameText).setText(videoObj.videoName);
                                }
                                DownloadOptionsBinding binding8 = sheet2.binding;
                                if (binding8 != null) {
                                    Integer size = videoObj.videoSize;
                                    ((AppCompatTextView) binding8.sizeText).setText(DownloadUtils.formatBytesWithUnits(size != null ? size.intValue() : 0L));
                                }
                            }
                        }

                        DownloadOptionsBinding binding9 = sheet2.binding;
                        // The title tested is the text now shown in nameText; with no binding it
                        // becomes the string "null", which passes all three checks.
                        CharSequence text = binding9 == null ? null : ((AppCompatTextView) binding9.nameText).getText();
                        String title = String.valueOf(text);
                        if (!kotlin.text.StringsKt.contains(title, "Facebook", false) &&
                                !kotlin.text.StringsKt.startsWith(title, "Pinterest Image-", false) &&
                                !kotlin.text.StringsKt.contains(title, "Tiktok-", false)) {

                            SharedPreferences prefs = sheet2.getPreferences().preferences;
                            // Read with default false; checkNotNull throws when the preferences
                            // object is null.
                            Boolean isPremium = prefs != null ? prefs.getBoolean("facebook", false) : null;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(isPremium);
                            // This branch does the same steps as the code after the if, then
                            // returns early.
                            if (!isPremium) {
                                DownloadOptionsBinding binding10 = sheet2.binding;
                                if (binding10 != null) {
                                    ((LinearLayout) binding10.loadingLayout).setVisibility(8);
                                }
                                // videoList is replaced rather than appended, so it holds the same
                                // entries as the adapter.
                                sheet2.videoList.clear();
                                sheet2.videoList.addAll(filteredList);
                                sheet2.adapter.setItems(filteredList);
                                return kotlin.Unit.INSTANCE;
                            }
                        }

                        DownloadOptionsBinding binding11 = sheet2.binding;
                        if (binding11 != null) {
                            ((LinearLayout) binding11.loadingLayout).setVisibility(8);
                        }

                        sheet2.videoList.clear();
                        sheet2.videoList.addAll(filteredList);
                        sheet2.adapter.setItems(filteredList);
                    }
                }

                return kotlin.Unit.INSTANCE;
            default:
                Activity activity3 = (Activity) firstArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity3, "isLive");
                BottomSheetDialog dialog = new BottomSheetDialog(activity3);
                DownloadSheet sheet3 = this.sheet;
                p1 binding = p1.d(sheet3.getLayoutInflater());
                dialog.setContentView((ConstraintLayout) binding.u);
                dialog.show();
                // The focus runnable is posted on the sheet's handler 200 ms after the dialog is
                // shown.
                sheet3.handler.postDelayed(new FocusRunnable(binding, 0), 200L);

                // Each selected video overwrites the text, so the last selected one wins; the name
                // is cut at its last underscore, so clip_720 becomes clip, and a name without an
                // underscore is kept whole.
                iterator = sheet3.videoList.iterator();

                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    GeneralVideoInfo video = (GeneralVideoInfo) obj;
                    if (video.selectedVideo) {
                        String title = video.videoName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "videoName");
                        String replaced = kotlin.text.StringsKt.substringBeforeLast(title, "_", title);
                        TextInputEditText editText = (TextInputEditText) binding.x;
                        editText.setText(replaced, TextView.BufferType.EDITABLE);
                        // Puts the cursor at the end of the inserted name.
                        editText.setSelection(editText.length());
                        editText.requestFocus();
                    }
                }

                ClearInputListener listener = new ClearInputListener(binding, 0);
                ((AppCompatImageView) binding.y).setOnClickListener(listener);

                // strRef holds the field's text as it is when the dialog opens; ClickActionHandler
                // mode 2 gets this holder together with the binding, sheet and dialog.
                kotlin.jvm.internal.Ref.ObjectRef strRef = new kotlin.jvm.internal.Ref.ObjectRef();
                TextInputEditText editText2 = (TextInputEditText) binding.x;
                CharSequence text = editText2.getText();
                strRef.element = text == null ? null : text.toString();

                ClickActionHandler action = new ClickActionHandler(binding, sheet3, strRef, dialog, 2);
                MaterialButton MaterialButton2 = (MaterialButton) binding.w;
                MaterialButton2.setOnClickListener(action);
                return kotlin.Unit.INSTANCE;
        }
    }
}
