package app.ui;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import ads.DownloadUtils;

import java.net.URL;
import java.util.ArrayList;

/**
 * Coroutine step that queues the first entry of urls as a single 720 MP4 download tagged
 * "instagram" and sets the downloadInsta flag.
 */
public final class InstagramLinkSaver extends F9.i implements M9.p {
    public final String sourceUrl;
    public final ArrayList urls;
    public final BrowserFragment host;

    public InstagramLinkSaver(ArrayList arrayList, String str, BrowserFragment browserFragment, D9.d_2 continuation) {
        super(2, continuation);
        this.urls = arrayList;
        this.sourceUrl = str;
        this.host = browserFragment;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        final String str = this.sourceUrl;
        return new InstagramLinkSaver(urls, str, host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstagramLinkSaver) create((X9.A_2) obj, (D9.d_2) obj2)).invokeSuspend(y9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            E9.a_2 coroutineSingletons = E9.a_2.COROUTINE_SUSPENDED;
            ra.l_2.J(obj);
            // Only the first URL is used. An empty list makes next() throw NoSuchElementException,
            // which propagates out of the coroutine.
            String link = (String) urls.iterator().next();
            int fileSize = DownloadUtils.getRandomFileSize(new URL(link));
            Integer sizeValue = new Integer(fileSize);
            // Two saves within the same millisecond produce the same name.
            String fileName = "Instagram-" + System.currentTimeMillis();
            N9.j.d(fileName, "toString(...)");
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            arrayList.add(new GeneralVideoInfo(sizeValue, fileName, link, link, "720", false, null, null, "MP4_TYPE_URL", sourceUrl, "instagram", null, 2272));
            BrowserFragment browserFragment = host;
            browserFragment.getTabStore().putBoolean("downloadInsta", true);
            if (!arrayList.isEmpty()) {
                browserFragment.getViewModel().addDownloads(arrayList, browserFragment.getViewModel().downloadOptions);
            }
            return y9.m_2.a;
        } catch (Throwable thrown) {
            // new URL throws the checked MalformedURLException. Rethrowing it unchecked keeps
            // invokeSuspend's signature unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
