/*
 * Turns a collected media URL into a GeneralVideoInfo entry on a MainFragment and, once the
 * expected number of entries is there, stops the fragment's polling work. Each run takes the first
 * URL of the captured list, gets a size for it from DownloadUtils, and appends one entry to
 * pendingLinks. When pendingLinks reaches urlSize while the timer is flagged as running, the timer
 * is cancelled, a PendingLinksTask is launched on the IO dispatcher in the fragment's lifecycle
 * scope, and a FragmentAction is posted to the fragment's view.
 */
package app.ui;

import android.view.View;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import ads.DownloadUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import coroutines.CoroutineLaunch;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InstagramUrlCollector extends F9.i implements Function2 {
    /**
     * The fields starting with $ hold values captured at creation; create copies every one of them
     * into each new instance.
     */
    public final ArrayList $urls;

    public final MainFragment this$0;

    public final String $img;

    public final String $ownerName;

    public final String $subItem;

    /**
     * Number of entries pendingLinks must reach before the timer is stopped.
     */
    public final int $urlSize;

    public final String $videoUrl;

    @Override
    public final Object invokeSuspend(Object p0) {
        try {
            // A failed result passed in is thrown before any work is done.
            kotlin.ResultKt.throwOnFailure(p0);
            Iterator iterator = this.$urls.iterator();
            // Only the first URL is used; an empty list returns Unit with nothing changed.
            if (iterator.hasNext()) {
                String url = (String) iterator.next();
                URL urls = new URL(url);
                int randomFileSize = DownloadUtils.getRandomFileSize(urls);
                MainFragment mainFragment = this.this$0;
                mainFragment.pendingLinks.add(new GeneralVideoInfo(new Integer(randomFileSize), this.$videoUrl, url, url, this.$subItem, false, null, null, this.$img, this.$ownerName, "Instagram", null));
                ArrayList links = mainFragment.pendingLinks;
                // Once every link has been collected, stop the timer and show the results.
                if (links.size() == this.$urlSize && links.size() > 0 && mainFragment.isTimerRunning) {
                    mainFragment.pollTimer.cancel();
                    mainFragment.isTimerRunning = false;
                    CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(mainFragment), kotlinx.coroutines.Dispatchers.getIO(), new PendingLinksTask(mainFragment, null), 2);
                    View localView = mainFragment.getView();
                    if (localView != null) {
                        localView.post(new FragmentAction(mainFragment, 9));
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public InstagramUrlCollector(ArrayList urls, MainFragment mainFragment, String videoUrl, String subItem, String img, String ownerName, int urlSize, Continuation continuation) {
        super(2, continuation);
        this.$urls = urls;
        this.this$0 = mainFragment;
        this.$videoUrl = videoUrl;
        this.$subItem = subItem;
        this.$img = img;
        this.$ownerName = ownerName;
        this.$urlSize = urlSize;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        return new InstagramUrlCollector(this.$urls, this.this$0, this.$videoUrl, this.$subItem, this.$img, this.$ownerName, this.$urlSize, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object continuation) {
        InstagramUrlCollector collector = (InstagramUrlCollector) create(p0, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
