/*
 * Routes BatchDownloadFragment callbacks through one Function1, with each kind reading its
 * argument as a different type: an Activity, a Boolean, an Integer or a List of GeneralVideoInfo.
 * Kinds 0 and 1 lead to startDownload: kind 0 after network and permission checks, kind 1 when its
 * flag is true. The default kind loads a new list into the fragment's title, videos and adapter.
 */
package app.download.ui;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.util.List;

import ads.DownloadUtils;
import app.actions2.ModuleKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.sort.SortComparator;
import app.util.ActivityUtils;
import viewbinding.BindingHolder;

/**
 * One callback type for BatchDownloadFragment, where kind picks the behaviour: 0 is the network and
 * permission check, 1 a result flag, 2 an index, and any other value the video list.
 */
public final class VideoListHandler implements Function1 {
  public final int kind;
  public final BatchDownloadFragment owner;

  public VideoListHandler(BatchDownloadFragment videoSelectSheet, int kind) {
    this.kind = kind;
    this.owner = videoSelectSheet;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0: {
        Activity requireActivity = (Activity) obj;
        // Without a network the no-internet message shows. With a network and media permissions
        // granted the download starts; otherwise permissions are requested and
        // PermissionResultHandler kind 3 receives the outcome.
        boolean connected = DownloadUtils.isNetworkConnected(requireActivity);
        BatchDownloadFragment videoSelectSheet = this.owner;
        if (connected) {
          if (DownloadUtils.isNetworkConnected(requireActivity)) {
            if (DownloadUtils.hasMediaPermissions(requireActivity)) {
              videoSelectSheet.startDownload();
            } else {
              ActivityUtils.requestPermissions(requireActivity,
                  new PermissionResultHandler(3, requireActivity, videoSelectSheet));
            }
          } else {
            FragmentActivity requireActivity2 = videoSelectSheet.requireActivity();
            ActivityUtils.showNoInternet(requireActivity2);
          }
        } else {
          FragmentActivity requireActivity3 = videoSelectSheet.requireActivity();
          ActivityUtils.showNoInternet(requireActivity3);
        }
        return Unit.INSTANCE;
      }
      case 1:
        // Unboxing means a null flag throws instead of being treated as false.
        if ((Boolean) obj) {
          this.owner.startDownload();
        }
        return Unit.INSTANCE;
      case 2: {
        Integer num = (Integer) obj;
        if (num != null) {
          // The stored index is one past the given value, so 0 becomes 1; a null argument leaves
          // selectedIndex unchanged.
          this.owner.selectedIndex = num.intValue() + 1;
        }
        return Unit.INSTANCE;
      }
      default: {
        List list = (List) obj;
        // An empty list changes nothing, so the previous title, videos and adapter contents stay.
        if (!list.isEmpty()) {
          list = kotlin.collections.CollectionsKt.sortedWith((Iterable) list, new SortComparator(new ModuleKey(14), 3));
          BatchDownloadFragment videoSelectSheet = this.owner;
          // With several entries the deselect-all label shows and the select-all and swipe labels
          // hide; with one entry, only the swipe label is made visible.
          if (list.size() > 1) {
            BindingHolder binding = videoSelectSheet.binding;
            if (binding != null) {
              ((AppCompatTextView) binding.tvDeselectAll).setVisibility(0);
            }
            BindingHolder binding2 = videoSelectSheet.binding;
            if (binding2 != null) {
              ((AppCompatTextView) binding2.tvSelectAll).setVisibility(8);
            }
            BindingHolder binding3 = videoSelectSheet.binding;
            if (binding3 != null) {
              ((AppCompatTextView) binding3.tvSwipe).setVisibility(8);
            }
          } else {
            BindingHolder binding4 = videoSelectSheet.binding;
            if (binding4 != null) {
              ((AppCompatTextView) binding4.tvSwipe).setVisibility(0);
            }
          }
          // The title is the first entry's browserUrl after sorting. Every entry is marked
          // selected before the list replaces videos and goes to the adapter.
          videoSelectSheet.title = ((GeneralVideoInfo) list.get(0)).browserUrl;
          for (GeneralVideoInfo info : (List<GeneralVideoInfo>) list) {
            if (!info.selectedVideo) {
              info.selectedVideo = true;
            }
          }
          videoSelectSheet.videos.clear();
          videoSelectSheet.videos.addAll(list);
          videoSelectSheet.adapter.updateItemsWithHeader(list, true);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
