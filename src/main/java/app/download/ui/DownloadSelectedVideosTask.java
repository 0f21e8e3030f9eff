/*
 * Builds the download queue for DownloadOptionsSheet from the videos the user selected, then
 * starts the downloads. A selected non-audio entry is queued, together with every audio entry in
 * the list, only if neither of its two possible .mp4 output files exists. A selected audio entry
 * is queued if its .mp3 file does not exist, and any file found already on disk posts a
 * DismissRunnable to the main thread instead. When anything was queued, the queue is reversed,
 * posted to the sheet's DownloadViewModel and run through ExecutorUtils, and the sheet is
 * dismissed. The body never suspends.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import ads.DownloadUtils;
import app.instagram.DownloadViewModel;
import app.ui.BottomSheetClickHandler;
import utils.ExecutorUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import logging.ErrorLogger;

public final class DownloadSelectedVideosTask extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * The sheet whose videos, downloadQueue, prefs and view model this task reads and writes.
   */
  public final DownloadOptionsSheet this$0;

  public DownloadSelectedVideosTask(DownloadOptionsSheet downloadOptionsSheet, Continuation cVar) {
    super(2, cVar);
    this.this$0 = downloadOptionsSheet;
  }

  @Override
  public final Continuation create(Object obj, Continuation cVar) {
    return new DownloadSelectedVideosTask(this.this$0, cVar);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Builds a fresh task through create and runs its body at once with Unit; the scope argument
    // is only cast.
    DownloadSelectedVideosTask task =
        (DownloadSelectedVideosTask) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Clearing first means each run queues only what this pass finds. An empty videos list leaves
    // the queue empty, so nothing is started.
    this.this$0.downloadQueue.clear();
    if (!this.this$0.videos.isEmpty()) {
      Iterator it = this.this$0.videos.iterator();
      while (it.hasNext()) {
        GeneralVideoInfo info = (GeneralVideoInfo) it.next();
        if (info.selectedVideo && !Intrinsics.areEqual(info.videoResolution, "Audio")) {
          // The .mp4 name inserts "1_" at the last underscore, so "clip_720" becomes "clip" + "1_"
          // + "720" = "clip1_720". With no underscore both halves fall back to the whole name, so
          // "abc" becomes "abc1_abc", and a null name gives just "1_".
          StringBuilder builder =
              new StringBuilder()
                  .append(info.videoName != null
                              ? kotlin.text.StringsKt.substringBeforeLast(info.videoName, "_", info.videoName)
                              : "")
                  .append("1_");
          String str = info.videoName;
          String fileName = builder.append(str != null ? kotlin.text.StringsKt.substringAfterLast(str, "_", str) : "")
                             .toString();
          int sdkInt = Build.VERSION.SDK_INT;
          SharedPreferences preferences = this.this$0.prefs().sharedPreferences;
          String location;
          if (preferences == null || (location = preferences.getString("downloadLocation", "")) == null) {
            location = "";
          }
          String absolutePath = DownloadUtils.getOrCreateDirectory(location).getAbsolutePath();
          if (absolutePath == null) {
            absolutePath = "";
          }
          File theFile;
          // Below API 30 the file goes in the folder from getOrCreateDirectory, and from API 30 on
          // in the one from getDownloadsDirectory. Both read the stored "downloadLocation", which
          // is empty when the preferences or the value are missing.
          if (sdkInt < 30) {
            theFile = new File(absolutePath + "/" + fileName + ".mp4");
          } else {
            SharedPreferences preferences2 = this.this$0.prefs().sharedPreferences;
            String location2;
            if (preferences2 == null || (location2 = preferences2.getString("downloadLocation", "")) == null) {
              location2 = "";
            }
            theFile = new File(new StringBuilder()
                                   .append(DownloadUtils.getDownloadsDirectory(location2).getAbsolutePath())
                                   .append('/')
                                   .append(fileName)
                                   .append(".mp4")
                                   .toString());
          }
          SharedPreferences preferences3 = this.this$0.prefs().sharedPreferences;
          String location3;
          if (preferences3 == null || (location3 = preferences3.getString("downloadLocation", "")) == null) {
            location3 = "";
          }
          String absolutePath2 = DownloadUtils.getOrCreateDirectory(location3).getAbsolutePath();
          if (absolutePath2 == null) {
            absolutePath2 = "";
          }
          // A second candidate uses the unmodified video name, so a file under either name counts
          // as already downloaded.
          File theFile2;
          if (sdkInt < 30) {
            theFile2 = new File(ErrorLogger.appendPath(
                new StringBuilder().append(absolutePath2).append('/'), info.videoName, ".mp4"));
          } else {
            SharedPreferences preferences4 = this.this$0.prefs().sharedPreferences;
            String location4;
            if (preferences4 == null || (location4 = preferences4.getString("downloadLocation", "")) == null) {
              location4 = "";
            }
            theFile2 = new File(ErrorLogger.appendPath(
                new StringBuilder()
                    .append(DownloadUtils.getDownloadsDirectory(location4).getAbsolutePath())
                    .append('/'),
                info.videoName, ".mp4"));
          }
          // Queue the video (and every audio track) only when neither output file exists yet
          if (!theFile.exists() && !theFile2.exists()) {
            ArrayList arrayList = this.this$0.downloadQueue;
            Integer num = info.videoSize;
            String str4 = info.videoName;
            String str5 = info.thumb;
            String str6 = info.videoLink;
            String str7 = info.videoResolution;
            String str8 = info.videoType;
            String str9 = info.browserUrl;
            String str10 = info.domainName;
            arrayList.add(new GeneralVideoInfo(
                num, str4, str5, str6, str7, false, null, null, str8, str9, str10, null, 2272));
            // videoSize must be non-null here because toString is called on it. Each queued item
            // overwrites "downloadfbSize", so the last one wins.
            this.this$0.prefs().putString("downloadfbSize", info.videoSize.toString());
            Iterator it2 = this.this$0.videos.iterator();
            while (it2.hasNext()) {
              GeneralVideoInfo audioInfo = (GeneralVideoInfo) it2.next();
              // Every audio entry is queued for each video that gets queued, whether or not the
              // audio was selected. It is named "temp" + video name + ".m4a", so video "clip"
              // gives "tempclip.m4a", and it takes the video's thumbnail.
              if (Intrinsics.areEqual(audioInfo.videoResolution, "Audio")) {
                String string = "temp" + info.videoName + ".m4a";
                ArrayList arrayList2 = this.this$0.downloadQueue;
                Integer num2 = audioInfo.videoSize;
                String str11 = info.thumb;
                String str12 = audioInfo.videoLink;
                // A missing audio link becomes an empty string.
                if (str12 == null) {
                  str12 = "";
                }
                String str13 = audioInfo.videoResolution;
                String str14 = audioInfo.videoType;
                String str15 = audioInfo.browserUrl;
                String str16 = audioInfo.domainName;
                arrayList2.add(new GeneralVideoInfo(num2,
                                                    string,
                                                    str11,
                                                    str12,
                                                    str13,
                                                    false,
                                                    null,
                                                    null,
                                                    str14,
                                                    str15,
                                                    str16,
                                                    null,
                                                    2272));
              }
            }
          } else {
            Handler handler = new Handler(Looper.getMainLooper());
            // An existing file posts DismissRunnable kind 0 to the main looper instead of
            // queueing; the remaining selected entries are still processed.
            handler.post(new DismissRunnable(this.this$0, 0));
          }
        } else if (info.selectedVideo && Intrinsics.areEqual(info.videoResolution, "Audio")) {
          SharedPreferences preferences = this.this$0.prefs().sharedPreferences;
          String location;
          if (preferences == null || (location = preferences.getString("downloadLocation", "")) == null) {
            location = "";
          }
          String absolutePath = DownloadUtils.getOrCreateDirectory(location).getAbsolutePath();
          if (absolutePath == null) {
            absolutePath = "";
          }
          File theFile3;
          // Audio checks a single .mp3 path in the same folder, chosen by API level, with no "1_"
          // variant.
          if (Build.VERSION.SDK_INT < 30) {
            theFile3 = new File(ErrorLogger.appendPath(
                new StringBuilder().append(absolutePath).append('/'), info.videoName, ".mp3"));
          } else {
            SharedPreferences preferences2 = this.this$0.prefs().sharedPreferences;
            String location2;
            if (preferences2 == null || (location2 = preferences2.getString("downloadLocation", "")) == null) {
              location2 = "";
            }
            theFile3 = new File(ErrorLogger.appendPath(
                new StringBuilder()
                    .append(DownloadUtils.getDownloadsDirectory(location2).getAbsolutePath())
                    .append('/'),
                info.videoName, ".mp3"));
          }
          if (theFile3.exists()) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Kind 1 here tells an existing audio file apart from the existing-video case above.
            handler.post(new DismissRunnable(this.this$0, 1));
          } else {
            ArrayList arrayList3 = this.this$0.downloadQueue;
            Integer num3 = info.videoSize;
            String str17 = info.videoName;
            String thumb = info.thumb;
            String str18 = info.videoLink;
            if (str18 == null) {
              str18 = "";
            }
            String str19 = info.videoResolution;
            String str20 = info.videoType;
            String str21 = info.browserUrl;
            String str22 = info.domainName;
            arrayList3.add(new GeneralVideoInfo(
                num3, str17, thumb, str18, str19, false, null, null, str20, str21, str22, null, 2272));
            this.this$0.prefs().putString("downloadfbSize", info.videoSize.toString());
          }
        }
      }
      ArrayList downloadQueue = this.this$0.downloadQueue;
      // With an empty queue nothing is saved, started or dismissed, and the sheet stays open.
      if (!downloadQueue.isEmpty()) {
        // Records in the "downloadFacebook" preference that a download was started.
        this.this$0.prefs().putBoolean("downloadFacebook", true);
        if (!downloadQueue.isEmpty()) {
          DownloadViewModel downloadViewModel =
              (DownloadViewModel) ((Lazy) this.this$0.viewModelLazy).getValue();
          // Reversing puts the last queued item first, so [A, A's audio, B] becomes [B, A's audio,
          // A].
          java.util.List videoList = kotlin.collections.CollectionsKt.reversed(downloadQueue);
          // postValue can be called off the main thread and delivers the list to observers there.
          // The executor call then hands the same list and view model to BottomSheetClickHandler
          // kind 13.
          downloadViewModel.downloadQueue.postValue(videoList);
          ExecutorUtils.execute(downloadViewModel,
                                new BottomSheetClickHandler(13, videoList, downloadViewModel));
        }
        this.this$0.dismiss();
        // The sheet is dismissed at once, and DismissRunnable kind 2 follows 1.5 seconds later on
        // the main thread.
        new Handler(Looper.getMainLooper())
                .postDelayed(new DismissRunnable(this.this$0, 2), 1500L);
      }
    }
    return Unit.INSTANCE;
  }
}
