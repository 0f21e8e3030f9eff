/*
 * Handles a yes or no result about downloading a video. On true it turns off the isWifi preference
 * and then enqueues the captured video through the main fragment. Both variants do exactly the
 * same thing, and false does nothing.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

public final class WifiResultHandler implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final MainFragment fragment;
    public final GeneralVideoInfo videoInfo;

    public WifiResultHandler(MainFragment fragment, GeneralVideoInfo videoInfo, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.videoInfo = videoInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    final MainFragment mainFragment = this.fragment;
                    // The preference is written before the download is enqueued.
                    mainFragment.getPreferences().setBoolean("isWifi", false);
                    mainFragment.enqueueDownload(this.videoInfo);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // The same steps as variant 0, for any other variant value.
                if (((Boolean) obj).booleanValue()) {
                    final MainFragment mainFragment = this.fragment;
                    mainFragment.getPreferences().setBoolean("isWifi", false);
                    mainFragment.enqueueDownload(this.videoInfo);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
