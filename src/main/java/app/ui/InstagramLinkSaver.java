/*
 * Coroutine body that turns a list of media links into one download entry for the view model. It
 * reads only the first link, asks DownloadUtils for a size from that URL, and builds a
 * GeneralVideoInfo named "Instagram-" plus the current millisecond time, tagged with sourceUrl and
 * the fixed "instagram" label. It then sets the "downloadInsta" flag in the host's tab store and
 * passes the one-item list to addVideos with the view model's pendingBatch.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import ads.DownloadUtils;

import java.net.URL;
import java.util.ArrayList;

public final class InstagramLinkSaver extends F9.i implements kotlin.jvm.functions.Function2 {
    public final String sourceUrl;
    public final ArrayList urls;
    public final BrowserFragment host;

    public InstagramLinkSaver(ArrayList arrayList, String str, BrowserFragment browserFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.urls = arrayList;
        this.sourceUrl = str;
        this.host = browserFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        final String str = this.sourceUrl;
        return new InstagramLinkSaver(urls, str, host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstagramLinkSaver) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // iterator().next() throws NoSuchElementException on an empty list, and a malformed
            // link makes new URL throw; the catch rethrows either one unchanged.
            String link = (String) urls.iterator().next();
            int fileSize = DownloadUtils.getRandomFileSize(new URL(link));
            Integer sizeValue = new Integer(fileSize);
            // The name is "Instagram-" followed by the millisecond count, for example
            // Instagram-1234567, so it changes from one millisecond to the next.
            String fileName = "Instagram-" + System.currentTimeMillis();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileName, "toString(...)");
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            arrayList.add(new GeneralVideoInfo(sizeValue, fileName, link, link, "720", false, null, null, "MP4_TYPE_URL", sourceUrl, "instagram", null, 2272));
            BrowserFragment browserFragment = host;
            // The flag is set before the list is handed to addVideos, so it is already true by the
            // time the view model receives the entry.
            browserFragment.getTabStore().putBoolean("downloadInsta", true);
            if (!arrayList.isEmpty()) {
                browserFragment.getViewModel().addVideos(arrayList, browserFragment.getViewModel().pendingBatch);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
