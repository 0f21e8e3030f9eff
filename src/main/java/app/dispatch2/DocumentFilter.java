package app.dispatch2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import ads.Action;
import ads.DownloadUtils;
import app.download.ui.DownloadSheet;
import app.download.ui.ProgressTextUpdater;
import app.ui.SearchFragment;
import app.ui.StatusTabsFragment;

/**
 * Merged callback; kind picks the step and what first and second are. As an {@link Action} it is
 * what runs after an interstitial.
 * Kind 18: SearchFragment, the typed query or shortcut -- handed on as the page to open
 * (openPageEvent, which the search screen turns into a page or a browser tab).
 * Kind 19: MainActivity, MainFragment -- the WhatsApp status screen is loaded into the main
 * screen's page container under the tag "loadWhatsapp".
 */
public final class DocumentFilter implements Action, StatisticsCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public DocumentFilter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 18:
                ((SearchFragment) first).getViewModel().openPageEvent.setValue((String) second);
                break;
            case 19: {
                MainActivity activity = (MainActivity) first;
                MainFragment fragment = (MainFragment) second;
                FrameLayout container = fragment.binding != null ? (FrameLayout) fragment.binding.fragmentContainer : null;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                DownloadUtils.loadWebFragment(activity, container, new StatusTabsFragment(), true, "Whatsapp", "loadWhatsapp");
                break;
            }
            default:
                break;
        }
    }

    /**
     * FFmpeg progress. Kind 7: DownloadSheet (first) remuxing an HLS video (second, a
     * GeneralVideoInfo); the share done is the time reached against the video's length, estimated
     * as its size over its bandwidth (bits per second). Without both no share is shown.
     */
    @Override
    public final void apply(Statistics statistics) {
        if (kind == 7) {
            GeneralVideoInfo video = (GeneralVideoInfo) second;
            if (video == null || video.videoSize == null || video.videoBandwidth == null || video.videoBandwidth <= 0) {
                return;
            }
            float durationMs = video.videoSize * 8000f / video.videoBandwidth;
            float progress = Math.min(99f, statistics.getTime() * 100f / durationMs);
            new Handler(Looper.getMainLooper()).post(new ProgressTextUpdater((DownloadSheet) first, progress));
        }
    }
}
