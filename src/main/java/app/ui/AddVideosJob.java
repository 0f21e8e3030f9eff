/*
 * Coroutine body that turns the first video URL of its list into a 720 MP4 GeneralVideoInfo entry
 * on the BrowserFragment's shared pendingLinks, then submits the pending list when its size
 * reaches expectedCount. invoke copies it onto the caller's continuation, and invokeSuspend then
 * runs from start to end with no suspension point. Only the first URL is read; any later URLs in
 * the list are left untouched.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import ads.DownloadUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class AddVideosJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int expectedCount;
    public final ArrayList urls;
    public final BrowserFragment browserFragment;
    public final String platform;
    public final String pageUrl;

    public AddVideosJob(int i, Continuation continuation, BrowserFragment browserFragment, String str, String str2, ArrayList arrayList) {
        super(2, continuation);
        this.urls = arrayList;
        this.browserFragment = browserFragment;
        this.platform = str;
        this.pageUrl = str2;
        this.expectedCount = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddVideosJob addVideosJob = new AddVideosJob(this.expectedCount, continuation, this.browserFragment, this.platform, this.pageUrl, this.urls);
        return addVideosJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddVideosJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Iterator it = this.urls.iterator();
            // An empty URL list adds nothing and skips the submit check entirely.
            if (it.hasNext()) {
                String str = (String) it.next();
                // A malformed URL throws MalformedURLException here, before anything is added, and
                // it leaves through sneakyThrow.
                int randomFileSize = DownloadUtils.getRandomFileSize(new URL(str));
                BrowserFragment browserFragment = this.browserFragment;
                ArrayList arrayList = browserFragment.pendingLinks;
                String str2 = this.platform;
                // The title is the platform, a dash and the current millis, e.g. "Threads-12345".
                arrayList.add(new GeneralVideoInfo(new Integer(randomFileSize), str2 + "-" + System.currentTimeMillis(), str, str, "720", false, null, null, "MP4_TYPE_URL", this.pageUrl, str2, null, 2272));
                if (!browserFragment.pendingLinks.isEmpty()) {
                    ArrayList arrayList2 = browserFragment.pendingLinks;
                    // Submits only on an exact match, and the size includes entries from earlier
                    // runs: with expectedCount 3, the run that brings the list to 3 triggers it,
                    // while a list already past 3 never does.
                    if (arrayList2.size() == this.expectedCount) {
                        browserFragment.submitPendingLinks();
                        // For Threads, the loading state is cleared and the media state refreshed
                        // only after a submit.
                        if (str2.equals("Threads")) {
                            browserFragment.setLoadingState(false);
                            browserFragment.refreshMediaState();
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as a malformed URL) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
