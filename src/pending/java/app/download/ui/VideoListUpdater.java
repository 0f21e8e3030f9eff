package app.download.ui;

import Ca.ActivityUtils;
import ads.DownloadUtils;
import app.actions2.ModuleKey;
import app.dispatch.DispatchRunnable;
import d.StringQuoter;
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

/**
 * One callback type whose behaviour is chosen by kind. Kind 0 takes a Boolean, kind 1 takes the
 * media list, and any other kind takes the host Activity for a download click.
 */
public final class VideoListUpdater implements M9.l_2 {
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
                // Starts DownloadSelectedVideosTask only when the value is true; false does
                // nothing.
                if ((Boolean) value) {
                    DownloadOptionsSheet fragment = this.fragment;
                    fragment.getClass();
                    X9.C_2.p(X9.C_2.a(X9.K_2.c), null, new DownloadSelectedVideosTask(fragment, null), 3);
                }
                return y9.m_2.a;
            case 1:
                List items = (List) value;
                N9.j.b(items);
                // An empty list changes nothing, and the loading layout stays visible.
                if (!((Collection) items).isEmpty()) {
                    DownloadOptionsSheet fragment = this.fragment;
                    ArrayList videoList = new ArrayList();
                    ArrayList uniqueVideoList = new ArrayList();
                    int size = items.size();
                    // Keep only the first entry for each resolution
                    for (int i = 0; i < size; i++) {
                        GeneralVideoInfo item = (GeneralVideoInfo) items.get(i);
                        // For example, resolutions [720p, 720p, 480p] keep the first 720p entry
                        // and the 480p entry.
                        if (!videoList.contains(item.videoResolution)) {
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
                        // Sorted before the first entry is read, so link, thumb and currentUrl
                        // come from the first entry after sorting.
                        z9.n_2.U(uniqueVideoList, new H0.SortComparator(key, 2));
                        Object first = uniqueVideoList.get(0);
                        N9.j.d(first, "get(...)");
                        GeneralVideoInfo firstVideo = (GeneralVideoInfo) first;
                        String videoLink = firstVideo.videoLink;
                        String thumb = firstVideo.thumb;
                        fragment.currentUrl = firstVideo.browserUrl;
                        N9.j.b(thumb);
                        // A thumb matching "http" is loaded through Glide into thumbnailView.
                        // Otherwise, a link matching "mp4" starts InProgressItemHolder.
                        boolean isHttp = V9.m_2.Y(thumb, "http", false);
                        AppCompatImageView thumbView = null;
                        if (!isHttp) {
                            N9.j.b(videoLink);
                            if (V9.e_2.Z(videoLink, "mp4", false)) {
                                X9.C_2.p(X9.C_2.a(X9.K_2.c), null, new InProgressItemHolder(videoLink,
                                            fragment, null), 3);
                            }
                        } else {
                            com.bumptech.glide.j request = (com.bumptech.glide.j) ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.b(fragment
                                        .getContext()).c(fragment).i(Drawable.class).J(thumb).e(N2.k_2.d)).t(false)).b();
                            DownloadOptionsBinding binding = fragment.binding;
                            if (binding != null) {
                                thumbView = (AppCompatImageView) binding.thumbnailView;
                            }
                            N9.j.b(thumbView);
                            request.F(thumbView);
                        }
                        // Shows name and size for each selected entry; when several are selected,
                        // the last one's text remains.
                        Iterator it = uniqueVideoList.iterator();
                        N9.j.d(it, "iterator(...)");
                        boolean isAnySelected = false;
                        while (it.hasNext()) {
                            Object next = it.next();
                            N9.j.d(next, "next(...)");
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
                        // Default selection when none is set: index 2 when there are more than two
                        // entries, otherwise index 0. For example, 3 entries select the third, and
                        // 2 entries select the first.
                        if (!isAnySelected) {
                            if (uniqueVideoList.size() > 2) {
                                ((GeneralVideoInfo) StringQuoter.getElement(2, uniqueVideoList)).selectedVideo = true;
                                DownloadOptionsBinding binding4 = fragment.binding;
                                if (binding4 != null) {
                                    ((AppCompatTextView) binding4.titleText).setText(((GeneralVideoInfo) StringQuoter.getElement(2,
                                            uniqueVideoList)).videoName);
                                }
                                DownloadOptionsBinding binding5 = fragment.binding;
                                if (binding5 != null) {
                                    ((AppCompatTextView) binding5.sizeText).setText(DownloadUtils.formatBytesWithUnits(((GeneralVideoInfo)
                                            StringQuoter.getElement(2, uniqueVideoList)).videoSize.intValue()));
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
                        // The existing videos list object is refilled rather than replaced.
                        ArrayList videos = fragment.videos;
                        videos.clear();
                        videos.addAll(uniqueVideoList);
                        fragment.adapter.setItems(uniqueVideoList);
                        // Fires only when there are more than four entries and index 2 is
                        // selected; DispatchRunnable then runs on the main thread after 800 ms.
                        if (uniqueVideoList.size() > 4 && ((GeneralVideoInfo) StringQuoter.getElement(2, uniqueVideoList))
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
                return y9.m_2.a;
            // Download click: hides the keyboard, then needs both network and media permissions.
            // Without permissions, DispatchLambda is handed to the permission request; without
            // network, the no-internet dialog is shown.
            default:
                Activity activity = (Activity) value;
                N9.j.e(activity, "isLive");
                DownloadOptionsSheet fragment = this.fragment;
                DownloadOptionsBinding binding = fragment.binding;
                DownloadUtils.hideKeyboard(binding != null ? (LinearLayout) binding.downloadButton : null);
                if (DownloadUtils.isNetworkConnected(activity)) {
                    if (DownloadUtils.isNetworkConnected(activity)) {
                        if (DownloadUtils.hasMediaPermissions(activity)) {
                            X9.C_2.p(X9.C_2.a(X9.K_2.c), null, new DownloadSelectedVideosTask(fragment, null), 3);
                        } else {
                            ActivityUtils.requestMediaPermissions(activity, new DispatchLambda(2, activity, fragment));
                        }
                    } else {
                        FragmentActivity hostActivity = fragment.requireActivity();
                        N9.j.d(hostActivity, "requireActivity(...)");
                        ActivityUtils.showNoInternetDialog(hostActivity);
                    }
                } else {
                    FragmentActivity hostActivity = fragment.requireActivity();
                    N9.j.d(hostActivity, "requireActivity(...)");
                    ActivityUtils.showNoInternetDialog(hostActivity);
                }
                return y9.m_2.a;
        }
    }
}
