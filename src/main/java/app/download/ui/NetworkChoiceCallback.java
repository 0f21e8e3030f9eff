/*
 * Two-step callback for the mobile-data prompt: mode 0 receives the activity and shows the network
 * choice, handing over a mode 1 copy of itself; mode 1 receives a Boolean answer and either starts
 * the download or only dismisses the sheet.
 */
package app.download.ui;

import android.app.Activity;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.ActivityUtils;

public final class NetworkChoiceCallback implements Function1 {
    public final int mode;
    public final DownloadSheet sheet;
    public final GeneralVideoInfo videoInfo;

    public NetworkChoiceCallback(DownloadSheet downloadSheet, GeneralVideoInfo generalVideoInfo, int mode) {
        this.mode = mode;
        this.sheet = downloadSheet;
        videoInfo = generalVideoInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ActivityUtils.showNetworkChoice((Activity) obj, new NetworkChoiceCallback(this.sheet, videoInfo, 1));
                break;
            default:
                // An argument that is not a Boolean throws ClassCastException, and a null one
                // throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DownloadSheet downloadSheet = this.sheet;
                if (booleanValue) {
                    // Accepting stores false under isWifi; pendingVideo is set ahead of
                    // startLoading because StartDownloadCoroutine reads the video from it.
                    downloadSheet.getPreferences().putBoolean("isWifi", false);
                    downloadSheet.pendingVideo = this.videoInfo;
                    DownloadSheet.startLoading(downloadSheet);
                    downloadSheet.dismiss();
                    break;
                } else {
                    downloadSheet.dismiss();
                    break;
                }
        }
        return unit;
    }
}
