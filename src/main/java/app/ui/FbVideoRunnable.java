package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.teldeto.allsocial.fastsave.model.ResolutionDetail;

import java.util.ArrayList;

import ads.DownloadUtils;
import coroutines.CoroutineLaunch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

/**
 * A Facebook video found on a page as a DASH manifest: reads its qualities and, when there are
 * any, has ResolveVideoUrlsTask turn them into the page's links. kind 1 gets (thumbnail, fragment,
 * manifest, watch URL), kind 2 (watch URL, fragment, manifest, post URL); the four-argument form
 * (kind 0) gets the watch URL and the manifest.
 */
public final class FbVideoRunnable implements Runnable, Function1<ArrayList<ResolutionDetail>, Unit> {
    public final String first;
    public final BrowserFragment fragment;
    public final String manifest;
    public final String second;
    public final int kind;

    public FbVideoRunnable(String first, BrowserFragment fragment, String manifest, String second, int kind) {
        this.first = first;
        this.fragment = fragment;
        this.manifest = manifest;
        this.second = second;
        this.kind = kind;
    }

    public FbVideoRunnable(BrowserFragment fragment, String videoId, String manifest, String title) {
        this("", fragment, manifest, videoId, 0);
    }

    @Override
    public final void run() {
        this.fragment.setProgressVisible(true);
        DownloadUtils.parseDashResolutions(this.manifest, this);
    }

    @Override
    public final Unit invoke(ArrayList<ResolutionDetail> resolutions) {
        BrowserFragment browserFragment = this.fragment;
        if (resolutions.isEmpty()) {
            browserFragment.setProgressVisible(false);
            return Unit.INSTANCE;
        }
        // The thumbnail and the page each entry links back to.
        String thumbnail = this.kind == 1 ? this.first : "";
        String link = this.kind == 2 ? this.first : this.second;
        CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(browserFragment), Dispatchers.getIO(),
                new ResolveVideoUrlsTask(browserFragment, resolutions, thumbnail != null ? thumbnail : "", link, null), 2);
        return Unit.INSTANCE;
    }
}
