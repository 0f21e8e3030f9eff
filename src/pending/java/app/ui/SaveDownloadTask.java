package app.ui;

import app.instagram.DownloadViewModel;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import executor.ExecutorUtils;

/**
 * Records a newly started download twice, as a DownloadBucket and as an InProgressDownloadBucket,
 * each written through DownloadDbTask on a background executor.
 */
public final class SaveDownloadTask extends F9.i implements M9.p {
    public final MainFragment fragment;
    public final String fileName;
    public final String url;
    public final String path;
    public final GeneralVideoInfo videoInfo;
    public final long totalSize;
    public final long startTime;
    public final String item;
    public final boolean selectedOption;
    public final int selectedTabIndex;

    public SaveDownloadTask(MainFragment fragment, String fileName, String url, String path, GeneralVideoInfo videoInfo,
            long totalSize, long startTime, String item, boolean selectedOption, int selectedTabIndex,
            D9.d_2 continuation) {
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
    public final D9.d_2 create(Object value, D9.d_2 continuation) {
        return new SaveDownloadTask(this.fragment, this.fileName, this.url, this.path, this.videoInfo, this.totalSize,
                this.startTime, this.item, this.selectedOption, this.selectedTabIndex, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveDownloadTask task = (SaveDownloadTask) create(scope, (D9.d_2) continuation);
        y9.m_2 unit = y9.m_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E9.a_2 suspended = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(result);
        MainFragment fragment = this.fragment;
        DownloadViewModel mainViewModel = fragment.getMainViewModel();
        GeneralVideoInfo videoInfo = this.videoInfo;
        // Id 0 and zeroed counters. The fileName, url, path, totalSize, startTime, item,
        // selectedOption and selectedTabIndex must match the in-progress record below, so that
        // both describe the same download.
        DownloadBucket bucket = new DownloadBucket(0, this.fileName, this.url, this.path, true, videoInfo.domainName,
                new Integer(0), new Long(this.totalSize), new Integer(0), false, new Long(this.startTime), this.item,
                Boolean.valueOf(this.selectedOption), new Integer(this.selectedTabIndex));
        ExecutorUtils.runInBackground(mainViewModel, new DownloadDbTask(15, mainViewModel, bucket));
        fragment.getMainViewModel().refreshDownloads();
        DownloadViewModel mainViewModel2 = fragment.getMainViewModel();
        // The download starts in the "Queued" state with zero progress and the video's thumbnail.
        // The empty string and FALSE flags are its initial values.
        InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, this.fileName, this.url,
                this.path, Boolean.TRUE, new Integer(0), new Long(this.totalSize), new Integer(0), new Long(0L),
                "Queued", Boolean.FALSE, videoInfo.domainName, Boolean.FALSE, new Long(this.startTime), this.item,
                videoInfo.thumb, new Long(0L), Boolean.FALSE, "", Boolean.valueOf(this.selectedOption),
                new Integer(this.selectedTabIndex));
        ExecutorUtils.runInBackground(mainViewModel2, new DownloadDbTask(16, mainViewModel2, inProgressDownloadBucket));
        return y9.m_2.a;
    }
}
