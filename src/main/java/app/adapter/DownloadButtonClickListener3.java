package app.adapter;

import android.app.Activity;
import android.view.View;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import ads.SharedState;
import app.ui.InProgressCallback;
import app.util.ActivityUtils;

/**
 * The resume button of an in-progress row. With no network the no-internet dialog shows; on mobile
 * data while "isWifi" (Wi-Fi only) is set the user is asked whether to use mobile data; otherwise
 * the row's download is started again. isWifi and networkStatus are the values of the last bind.
 */
public final class DownloadButtonClickListener3 implements View.OnClickListener {
    public final InProgressAdapter adapter;
    public final boolean isWifi;
    public final String networkStatus;
    public final CheckViewHolder holder;
    public final InProgressDownloadBucket bucket;

    public DownloadButtonClickListener3(InProgressAdapter adapter, boolean isWifi, String networkStatus, CheckViewHolder holder, InProgressDownloadBucket bucket) {
        this.adapter = adapter;
        this.isWifi = isWifi;
        this.networkStatus = networkStatus;
        this.holder = holder;
        this.bucket = bucket;
    }

    @Override
    public void onClick(View view) {
        SharedState.clickCount++;
        InProgressFragment fragment = this.adapter.fragment;
        if (fragment == null) {
            return;
        }
        if ("noNetwork".equals(this.networkStatus)) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                ActivityUtils.showNoInternet(activity);
            }
        } else if (this.isWifi && !"wifi".equals(this.networkStatus)) {
            AppUtils.withLiveActivity(fragment, new InProgressCallback(fragment, 3));
        } else {
            fragment.retryDownloadTask(String.valueOf(this.bucket.getVideoName()), this.bucket.getVideoType());
        }
    }
}
