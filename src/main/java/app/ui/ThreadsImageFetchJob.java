/*
 * Replaces the browser fragment's pending links with a single image entry for the given URL. The
 * job turns on the loading state, clears the list, and asks DownloadUtils for the content length
 * over the network. It then appends a GeneralVideoInfo carrying that size, a timestamped title and
 * the current address-bar text, and refreshes the fragment's media state. Unless the fragment is
 * paused, it also schedules a loading update.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatEditText;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import ads.DownloadUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.layout.BrowserBinding;

public final class ThreadsImageFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment owner;
    public final String url;

    public ThreadsImageFetchJob(Continuation continuation, BrowserFragment browserFragment, String str) {
        super(2, continuation);
        this.owner = browserFragment;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThreadsImageFetchJob(continuation, this.owner, this.url);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BrowserFragment browserFragment = this.owner;
        // Loading is shown before the blocking length request so the UI reflects the wait.
        browserFragment.setLoadingState(true);
        ArrayList arrayList = browserFragment.pendingLinks;
        // Clearing first means the list holds exactly this one entry when the refresh below runs.
        arrayList.clear();
        String str = this.url;
        URL link;
        try {
            link = new URL(str);
        } catch (MalformedURLException e) {
            // A malformed URL propagates unchanged and leaves the loading state on.
            throw sneakyThrow(e);
        }
        int fileSize = DownloadUtils.getContentLength(link);
        new Integer(fileSize);
        BrowserBinding browserBinding = browserFragment.binding;
        // The url fills both link fields. Without a binding the page text becomes the string
        // "null", and the title gets the current time in milliseconds so repeated fetches stay
        // distinct.
        arrayList.add(new GeneralVideoInfo(new Integer(fileSize), "Threads Image-" + System.currentTimeMillis(), str, str, "Image", false, null, null, "Image", String.valueOf(browserBinding != null ? ((AppCompatEditText) browserBinding.inputBar.editText).getText() : null), "Threads", null, 2272));
        browserFragment.refreshMediaState();
        // While paused, the media state is refreshed but no loading update is scheduled.
        if (!browserFragment.paused) {
            browserFragment.scheduleLoadingUpdate();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThreadsImageFetchJob threadsImageFetchJob = (ThreadsImageFetchJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        threadsImageFetchJob.invokeSuspend(unit);
        return unit;
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
