package app.adapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwnerKt;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import app.ui.BrowserFragment;
import app.ui.ResolutionsReadyTask;
import coroutines.CoroutineLaunch;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import ui.layout.BrowserBinding;

/**
 * Gets a media link with its size (DownloadUtils.resolveLink). Kind 2: the browser found one video
 * link on a page of site type; it becomes the page's only entry and the download sheet shows it.
 * thumbnail is the page's preview image.
 */
public final class MediaLinkCallback implements Function2<String, Integer, Unit> {
    public final BrowserFragment fragment;
    public final String type;
    public final String thumbnail;
    public final int kind;

    public MediaLinkCallback(BrowserFragment fragment, String type, String thumbnail, int kind) {
        this.fragment = fragment;
        this.type = type;
        this.thumbnail = thumbnail;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(String url, Integer size) {
        BrowserFragment browserFragment = this.fragment;
        BrowserBinding binding = browserFragment.binding;
        String pageUrl = String.valueOf(binding != null ? ((AppCompatEditText) binding.searchField.editText).getText() : null);
        browserFragment.pendingLinks.clear();
        browserFragment.pendingLinks.add(new GeneralVideoInfo(size, this.type + "-" + System.currentTimeMillis() + "_SD",
                this.thumbnail, url, "SD", false, null, null, "MP4_TYPE_URL", pageUrl, this.type, null, 2272));
        CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(browserFragment), Dispatchers.getMain(),
                new ResolutionsReadyTask(browserFragment, null), 2);
        return Unit.INSTANCE;
    }
}
