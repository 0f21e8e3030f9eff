/*
 * Function object whose invoke does one of three jobs on a DownloadOptionsSheet, picked by kind;
 * every branch returns Unit. Kind 0 takes a Boolean and, when it is true, launches
 * DownloadSelectedVideosTask. Kind 1 takes a list of GeneralVideoInfo, keeps one entry per
 * resolution, sorts the result, loads a thumbnail, makes sure one entry is selected, and fills the
 * titles, the adapter and the fragment's videos list. Because kind 1 writes views, it needs the
 * main thread. Any other kind takes an Activity and either starts the same download task, requests
 * media permission or shows a no-internet dialog.
 */
package app.download.ui;

import app.util.ActivityUtils;
import ads.DownloadUtils;
import app.actions2.ModuleKey;
import app.sort.SortComparator;
import app.dispatch.DispatchRunnable;
import ui.layout.DownloadOptionsBinding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class VideoListUpdater implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final DownloadOptionsSheet fragment;

    public VideoListUpdater(DownloadOptionsSheet fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                if ((Boolean) value) {
                    DownloadOptionsSheet fragment = this.fragment;
                    fragment.getClass();
                    // The scope is built from the IO dispatcher rather than from the fragment's
                    // lifecycle scope.
                    coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new DownloadSelectedVideosTask(fragment, null), 3);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                List items = (List) value;
                // A null list throws; an empty list leaves the sheet untouched, including its
                // loading layout.
                kotlin.jvm.internal.Intrinsics.checkNotNull(items);
                if (!((Collection) items).isEmpty()) {
                    DownloadOptionsSheet fragment = this.fragment;
                    ArrayList videoList = new ArrayList();
                    ArrayList uniqueVideoList = new ArrayList();
                    int size = items.size();
                    // Keep only the first entry for each resolution
                    for (int i = 0; i < size; i++) {
                        GeneralVideoInfo item = (GeneralVideoInfo) items.get(i);
                        // A null resolution is keyed as "". For example, resolutions 720p, 720p,
                        // 480p, null keep the first 720p, the 480p and the null entry, in that
                        // order.
                        if (!videoList.contains(item.videoResolution != null ? item.videoResolution : "")) {
                            String videoResolution = item.videoResolution;
                            if (videoResolution == null) {
                                videoResolution = "";
                            }
                            videoList.add(videoResolution);
                            uniqueVideoList.add(item);
                        }
                    }
                    if (!uniqueVideoList.isEmpty()) {
                        ModuleKey key = new ModuleKey(13);
                        kotlin.collections.CollectionsKt.sortWith(uniqueVideoList, new SortComparator(key, 2));
                        // After sorting, the entry at index 0 supplies the page url, the video
                        // link and the thumbnail.
                        Object first = uniqueVideoList.get(0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                        GeneralVideoInfo firstVideo = (GeneralVideoInfo) first;
                        String videoLink = firstVideo.videoLink;
                        String thumb = firstVideo.thumb;
                        // currentUrl is what the share and copy clicks in FragmentClickListener
                        // use.
                        fragment.currentUrl = firstVideo.browserUrl;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(thumb);
                        // A thumb matching "http" is loaded through Glide into thumbnailView.
                        // Otherwise, a link matching "mp4" starts ThumbnailCoroutine.
                        boolean isHttp = kotlin.text.StringsKt.startsWith(thumb, "http", false);
                        AppCompatImageView thumbView = null;
                        if (!isHttp) {
                            kotlin.jvm.internal.Intrinsics.checkNotNull(videoLink);
                            if (kotlin.text.StringsKt.contains(videoLink, "mp4", false)) {
                                coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new ThumbnailCoroutine(videoLink,
                                            fragment, null), 3);
                            }
                        } else {
                            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(fragment
                                        ).as(Drawable.class).load(thumb).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(false)).centerCrop();
                            DownloadOptionsBinding binding = fragment.binding;
                            if (binding != null) {
                                thumbView = (AppCompatImageView) binding.thumbnailView;
                            }
                            // Throws if the view binding has already been cleared.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(thumbView);
                            request.into(thumbView);
                        }
                        Iterator it = uniqueVideoList.iterator();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                        boolean isAnySelected = false;
                        // Every selected entry overwrites the title and size, so the last selected
                        // entry wins; with entries 1 and 3 selected, entry 3 is shown.
                        while (it.hasNext()) {
                            Object next = it.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            GeneralVideoInfo video = (GeneralVideoInfo) next;
                            if (video.selectedVideo) {
                                DownloadOptionsBinding binding2 = fragment.binding;
                                if (binding2 != null) {
                                    ((AppCompatTextView) binding2.titleText).setText(video.videoName);
                                }
                                DownloadOptionsBinding binding3 = fragment.binding;
                                if (binding3 != null) {
                                    ((AppCompatTextView) binding3.sizeText).setText(DownloadUtils.formatBytesWithUnits(video
                                            .videoSize.intValue()));
                                }
                                isAnySelected = true;
                            }
                        }
                        if (!isAnySelected) {
                            // The default pick is the third entry when there are more than two,
                            // otherwise the first: five entries select index 2, two entries select
                            // index 0.
                            if (uniqueVideoList.size() > 2) {
                                ((GeneralVideoInfo) kotlin.collections.CollectionsKt.getOrNull(uniqueVideoList, 2)).selectedVideo = true;
                                DownloadOptionsBinding binding4 = fragment.binding;
                                if (binding4 != null) {
                                    ((AppCompatTextView) binding4.titleText).setText(((GeneralVideoInfo) kotlin.collections.CollectionsKt.getOrNull(
                                            uniqueVideoList, 2)).videoName);
                                }
                                DownloadOptionsBinding binding5 = fragment.binding;
                                if (binding5 != null) {
                                    ((AppCompatTextView) binding5.sizeText).setText(DownloadUtils.formatBytesWithUnits(((GeneralVideoInfo)
                                            kotlin.collections.CollectionsKt.getOrNull(uniqueVideoList, 2)).videoSize.intValue()));
                                }
                            } else {
                                ((GeneralVideoInfo) uniqueVideoList.get(0)).selectedVideo = true;
                                DownloadOptionsBinding binding6 = fragment.binding;
                                if (binding6 != null) {
                                    ((AppCompatTextView) binding6.titleText).setText(((GeneralVideoInfo) uniqueVideoList
                                            .get(0)).videoName);
                                }
                                DownloadOptionsBinding binding7 = fragment.binding;
                                if (binding7 != null) {
                                    ((AppCompatTextView) binding7.sizeText).setText(DownloadUtils.formatBytesWithUnits(((GeneralVideoInfo)
                                            uniqueVideoList.get(0)).videoSize.intValue()));
                                }
                            }
                        }
                        ArrayList videos = fragment.videos;
                        // The fragment's list is refilled in place, so code holding that same list
                        // reference sees the new contents.
                        videos.clear();
                        videos.addAll(uniqueVideoList);
                        fragment.adapter.setItems(uniqueVideoList);
                        // Only when there are more than four entries and index 2 is selected is
                        // the DispatchRunnable posted, after 800 ms.
                        if (uniqueVideoList.size() > 4 && ((GeneralVideoInfo) kotlin.collections.CollectionsKt.getOrNull(uniqueVideoList, 2))
                                    .selectedVideo) {
                            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(19, fragment, uniqueVideoList),
                                    800L);
                        }
                        DownloadOptionsBinding binding8 = fragment.binding;
                        if (binding8 != null) {
                            ((LinearLayout) binding8.loadingLayout).setVisibility(8);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Activity activity = (Activity) value;
                // A null activity throws before any work is done.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "isLive");
                DownloadOptionsSheet fragment = this.fragment;
                DownloadOptionsBinding binding = fragment.binding;
                // The keyboard is hidden using the download button's view; a null binding passes
                // null.
                DownloadUtils.hideKeyboard(binding != null ? (LinearLayout) binding.downloadButton : null);
                if (DownloadUtils.isNetworkConnected(activity)) {
                    if (DownloadUtils.isNetworkConnected(activity)) {
                        // Without media permission, the request gets a DispatchLambda holding the
                        // activity and the fragment as its callback.
                        if (DownloadUtils.hasMediaPermissions(activity)) {
                            coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new DownloadSelectedVideosTask(fragment, null), 3);
                        } else {
                            ActivityUtils.requestMediaPermissions(activity, new DispatchLambda(2, activity, fragment));
                        }
                    } else {
                        FragmentActivity hostActivity = fragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                        ActivityUtils.showNoInternetDialog(hostActivity);
                    }
                } else {
                    FragmentActivity hostActivity = fragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                    ActivityUtils.showNoInternetDialog(hostActivity);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
