/*
 * Starts the download of the video in the sheet's pendingVideo and does nothing when it is null.
 * An HLS playlist link is remuxed into an MP4 in a fixed Download subfolder with FFmpeg, after
 * posting DownloadDialogTask mode 1 to show the progress dialog and registering a statistics
 * callback; the output path is kept in fileName. Any other link becomes a DownloadBucket record
 * and an InProgressDownloadBucket marked Queued, each handed to ExecutorUtils.execute with a
 * BottomSheetClickHandler, with a refresh of the view model between them. The body never suspends.
 */
package app.download.ui;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.ResultCallback;
import app.dispatch2.DocumentFilter;
import app.instagram.DownloadViewModel;
import app.ui.BottomSheetClickHandler;
import logging.ErrorLogger;
import utils.ExecutorUtils;
import kotlin.text.StringsKt;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;

import java.io.File;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadSheet fragment;

    public StartDownloadCoroutine(DownloadSheet downloadSheet, Continuation continuation) {
        super(2, continuation);
        this.fragment = downloadSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the sheet is captured; the scope argument is not used.
        return new StartDownloadCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartDownloadCoroutine startDownloadCoroutine = (StartDownloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startDownloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadSheet downloadSheet = this.fragment;
        // pendingVideo is read here for the null check and read again for each field below, so
        // every value comes from the sheet's field as it stands at that point.
        GeneralVideoInfo generalVideoInfo = downloadSheet.pendingVideo;
        if (generalVideoInfo != null) {
            String videoLink = generalVideoInfo.videoLink;
            // endsWith with ignoreCase false is case-sensitive: a link ending in .M3U8 takes the
            // direct download branch instead.
            if (videoLink != null && StringsKt.endsWith(videoLink, ".m3u8", false)) {
                // HLS streams are remuxed into an MP4 file with FFmpeg
                GeneralVideoInfo videoInfo = downloadSheet.pendingVideo;
                String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Videos Downloader/";
                File folder = new File(folderPath);
                // The folder, with any missing parents, is created only when absent.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // StringBuilder.append(null) writes the text null, so a missing name gives the
                // prefix null_ passed to ErrorLogger.buildFileName along with the resolution and
                // .mp4.
                String name = ErrorLogger.buildFileName(new StringBuilder().append(videoInfo != null ? videoInfo.videoName : null).append('_'),
                        videoInfo != null ? videoInfo.videoResolution : null, ".mp4");
                // The absolute output path is also stored in fileName, which the player action of
                // DownloadActionListener later sends to PlayerActivity.
                String outputPath = downloadSheet.fileName = new File(folder, name).getAbsolutePath();
                // -c copy copies the streams without re-encoding, and the aac_adtstoasc bitstream
                // filter rewrites ADTS AAC audio into the form the MP4 container needs.
                String[] arguments = {"-i", videoInfo != null ? videoInfo.videoLink : null, "-c", "copy", "-bsf:a", "aac_adtstoasc",
                        outputPath};
                Looper mainLooper = Looper.getMainLooper();
                // Posting to the main looper keeps the dialog change on the UI thread whichever
                // thread this coroutine runs on.
                new Handler(mainLooper).post(new DownloadDialogTask(downloadSheet, 1));
                // The statistics callback is registered through Config before executeAsync, so it
                // is in place when this run begins reporting.
                Config.enableStatisticsCallback(new DocumentFilter(7, downloadSheet, videoInfo));
                ResultCallback resultCallback = new ResultCallback(downloadSheet, 29);
                // Each conversion gets the next execution id; it runs off the main thread and
                // reports to resultCallback when done.
                long executionId = FFmpeg.executeAsync(arguments, resultCallback);
            } else {
                Object sharedViewModel = downloadSheet.sharedViewModel;
                // sharedViewModel is held as Object and cast to Lazy; getValue returns the same
                // view model instance on every call once it has been created.
                DownloadViewModel downloadViewModel = (DownloadViewModel) ((Lazy) sharedViewModel).getValue();
                GeneralVideoInfo info = downloadSheet.pendingVideo;
                // String.valueOf turns a missing value into the text null, so these DownloadBucket
                // fields are never null, unlike the nullable fields of the queued entry below.
                String link = String.valueOf(info != null ? info.videoLink : null);
                info = downloadSheet.pendingVideo;
                String name = String.valueOf(info != null ? info.videoName : null);
                info = downloadSheet.pendingVideo;
                String type = String.valueOf(info != null ? info.videoType : null);
                info = downloadSheet.pendingVideo;
                String domain = String.valueOf(info != null ? info.domainName : null);
                info = downloadSheet.pendingVideo;
                Integer bandwidth = info != null ? info.videoBandwidth : null;
                Integer videoSize;
                Long size;
                if (info != null && (videoSize = info.videoSize) != null) {
                    // The Integer size is widened to Long; a missing size stays null.
                    size = new Long(videoSize.intValue());
                } else {
                    size = null;
                }
                info = downloadSheet.pendingVideo;
                Integer urlCount = info != null ? info.urlCount : null;
                // Creation time in milliseconds since the epoch; the queued entry takes its own
                // timestamp a moment later, so the two can differ.
                Long createdAt = new Long(System.currentTimeMillis());
                info = downloadSheet.pendingVideo;
                String browserUrl = info != null ? info.browserUrl : null;
                DownloadBucket downloadBucket = new DownloadBucket(0, link, name, type, true, domain, bandwidth, size, urlCount, false,
                        createdAt, browserUrl, Boolean.FALSE, null);
                // getClass() dereferences the view model, so a null value throws
                // NullPointerException here before any work is handed to the executor.
                downloadViewModel.getClass();
                ExecutorUtils.execute(downloadViewModel, new BottomSheetClickHandler(15, downloadViewModel, downloadBucket));
                ((DownloadViewModel) ((Lazy) sharedViewModel).getValue()).refresh();
                // Queue the video as an in-progress download
                DownloadViewModel queueViewModel = (DownloadViewModel) ((Lazy) sharedViewModel).getValue();
                info = downloadSheet.pendingVideo;
                String queuedLink = info != null ? info.videoLink : null;
                String queuedName = info != null ? info.videoName : null;
                String queuedType = info != null ? info.videoType : null;
                Integer queuedBandwidth = info != null ? info.videoBandwidth : null;
                Long queuedSize;
                if (info != null && (videoSize = info.videoSize) != null) {
                    queuedSize = new Long(videoSize.intValue());
                } else {
                    queuedSize = null;
                }
                info = downloadSheet.pendingVideo;
                Integer queuedUrlCount = info != null ? info.urlCount : null;
                String queuedDomain = info != null ? info.domainName : null;
                Long queuedAt = new Long(System.currentTimeMillis());
                info = downloadSheet.pendingVideo;
                String queuedBrowserUrl = info != null ? info.browserUrl : null;
                String thumb = info != null ? info.thumb : null;
                // The queued entry has status Queued and copies link, name, type, bandwidth, size,
                // URL count, domain, browser URL and thumbnail from pendingVideo as they are,
                // nulls included.
                InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, queuedLink, queuedName, queuedType,
                        Boolean.TRUE, queuedBandwidth, queuedSize, queuedUrlCount, null, "Queued", Boolean.FALSE, queuedDomain,
                        Boolean.FALSE, queuedAt, queuedBrowserUrl, thumb, null, null, null, Boolean.FALSE, null);
                queueViewModel.getClass();
                // Handed to ExecutorUtils.execute like the DownloadBucket above, with handler mode
                // 16 instead of 15.
                ExecutorUtils.execute(queueViewModel, new BottomSheetClickHandler(16, queueViewModel, inProgressDownloadBucket));
            }
        }
        return Unit.INSTANCE;
    }
}
