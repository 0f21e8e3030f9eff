/*
 * Records a download from values captured at launch. It builds one record for the download list
 * and one for the in-progress list, and passes each to the view model's background runner, asking
 * the view model to refresh its downloads between the two. Both records share file name, url,
 * path, total size, start time, item, selected option and tab index. Both take domainName from
 * videoInfo.
 */
package app.ui;

import app.instagram.DownloadViewModel;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import utils.ExecutorUtils;

/**
 * Records a newly started download twice, as a DownloadBucket and as an InProgressDownloadBucket,
 * each written through BottomSheetClickHandler (kinds 15, 16) on a background executor.
 */
public final class SaveDownloadTask extends F9.i implements kotlin.jvm.functions.Function2 {
    public final MainFragment fragment;
    public final String fileName;
    public final String url;
    public final String path;
    public final GeneralVideoInfo videoInfo;
    /**
     * Copied unchanged into both records; the numeric progress fields beside it in each record
     * start at 0.
     */
    public final long totalSize;
    /**
     * Written into both records, so they carry the same start time.
     */
    public final long startTime;
    public final String item;
    public final boolean selectedOption;
    public final int selectedTabIndex;

    public SaveDownloadTask(MainFragment fragment, String fileName, String url, String path, GeneralVideoInfo videoInfo,
            long totalSize, long startTime, String item, boolean selectedOption, int selectedTabIndex,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.fileName = fileName;
        this.url = url;
        this.path = path;
        this.videoInfo = videoInfo;
        this.totalSize = totalSize;
        this.startTime = startTime;
        this.item = item;
        this.selectedOption = selectedOption;
        this.selectedTabIndex = selectedTabIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SaveDownloadTask(this.fragment, this.fileName, this.url, this.path, this.videoInfo, this.totalSize,
                this.startTime, this.item, this.selectedOption, this.selectedTabIndex, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveDownloadTask task = (SaveDownloadTask) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MainFragment fragment = this.fragment;
        // getMainViewModel is called again before each step, so each record goes to whatever view
        // model the fragment returns at that moment.
        DownloadViewModel mainViewModel = fragment.getMainViewModel();
        GeneralVideoInfo videoInfo = this.videoInfo;
        // Apart from totalSize and startTime, every numeric field starts at 0; the true flag,
        // item, option and tab index come from the constructor as given.
        DownloadBucket bucket = new DownloadBucket(0, this.fileName, this.url, this.path, true, videoInfo.domainName,
                new Integer(0), new Long(this.totalSize), new Integer(0), false, new Long(this.startTime), this.item,
                Boolean.valueOf(this.selectedOption), new Integer(this.selectedTabIndex));
        ExecutorUtils.runInBackground(mainViewModel, new BottomSheetClickHandler(15, mainViewModel, bucket));
        fragment.getMainViewModel().refreshDownloads();
        DownloadViewModel mainViewModel2 = fragment.getMainViewModel();
        // The in-progress record starts with status text Queued, its counters and extra long
        // fields at 0, the false flags, an empty string, and the thumbnail taken from videoInfo.
        InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, this.fileName, this.url,
                this.path, Boolean.TRUE, new Integer(0), new Long(this.totalSize), new Integer(0), new Long(0L),
                "Queued", Boolean.FALSE, videoInfo.domainName, Boolean.FALSE, new Long(this.startTime), this.item,
                videoInfo.thumb, new Long(0L), Boolean.FALSE, "", Boolean.valueOf(this.selectedOption),
                new Integer(this.selectedTabIndex));
        ExecutorUtils.runInBackground(mainViewModel2, new BottomSheetClickHandler(16, mainViewModel2, inProgressDownloadBucket));
        return kotlin.Unit.INSTANCE;
    }
}
