/*
 * Coroutine body that turns a list of image URLs into GeneralVideoInfo entries appended to the
 * BrowserFragment's shared pendingLinks list. Once that list holds exactly the expected number of
 * entries, it hands them off for download. A caller builds it with the URLs, platform name and
 * page URL, and invoke copies it onto a new continuation and runs invokeSuspend straight through
 * with no suspension point. Because pendingLinks lives on the fragment and persists between runs,
 * entries left over from earlier calls count toward the expected total.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import app.download.ui.DownloadSheet;
import app.instagram.DownloadViewModel;
import ads.DownloadUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class AddImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String platform;
    /**
     * The total that the whole pendingLinks list must reach before anything is submitted; it is
     * compared with the list size, not with urls.size().
     */
    public final int expectedCount;
    public final ArrayList urls;
    public final String pageUrl;
    public final BrowserFragment browserFragment;

    public AddImagesJob(int i, Continuation continuation, BrowserFragment browserFragment, String str, String str2, ArrayList arrayList) {
        super(2, continuation);
        this.urls = arrayList;
        this.platform = str;
        this.browserFragment = browserFragment;
        this.pageUrl = str2;
        this.expectedCount = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddImagesJob addImagesJob = new AddImagesJob(this.expectedCount, continuation, this.browserFragment, this.platform, this.pageUrl, this.urls);
        return addImagesJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the caller's continuation, passing Unit as the resume value.
        return ((AddImagesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure Result, so a failed start never
            // adds links.
            ResultKt.throwOnFailure(obj);
            Iterator it = this.urls.iterator();
            BrowserFragment browserFragment = this.browserFragment;
            String str2 = this.platform;
            while (it.hasNext()) {
                String str = (String) it.next();
                // new URL throws MalformedURLException for a bad entry; that ends the loop and
                // escapes through sneakyThrow, leaving the entries added for earlier URLs in
                // pendingLinks.
                int randomFileSize = DownloadUtils.getRandomFileSize(new URL(str));
                ArrayList arrayList = browserFragment.pendingLinks;
                // The title is the platform, " Image- " and the current millis, e.g. "Threads
                // Image- 12345"; images added within the same millisecond share a title.
                StringBuilder titleBuilder = new StringBuilder(str2).append(" Image- ");
                titleBuilder.append(System.currentTimeMillis());
                arrayList.add(new GeneralVideoInfo(new Integer(randomFileSize), titleBuilder.toString(), str, str, "Image", false, null, null, "Image", this.pageUrl, str2, null, 2272));
            }
            if (!browserFragment.pendingLinks.isEmpty()) {
                ArrayList arrayList2 = browserFragment.pendingLinks;
                // Example: expectedCount 2, an empty pendingLinks and two URLs give size 2 and a
                // submit; if one stale entry was already pending, size 3 never equals 2 and
                // nothing is sent.
                if (arrayList2.size() == this.expectedCount) {
                    // Several entries go through submitPendingLinks; a single entry is submitted
                    // to the view model here, and the download sheet is opened directly.
                    if (arrayList2.size() > 1) {
                        browserFragment.submitPendingLinks();
                    } else {
                        DownloadViewModel viewModel = browserFragment.getViewModel();
                        viewModel.getClass();
                        Intrinsics.checkNotNullParameter(arrayList2, "list");
                        viewModel.submitLinks(arrayList2);
                        FragmentActivity activity = browserFragment.getActivity();
                        if (activity != null) {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            // Showing a dialog after state is saved would make the fragment
                            // transaction throw IllegalStateException, so the sheet is skipped
                            // then, while the view model still keeps the link.
                            if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                                new DownloadSheet().show(fragmentManager, "DialogBottomSheetFragment");
                            }
                        }
                        new Handler(Looper.getMainLooper()).post(new ActionRunnable(browserFragment, 9));
                    }
                    // Threads pages get an extra main-thread action and a media-state refresh
                    // after either submit path.
                    if (str2.equals("Threads")) {
                        new Handler(Looper.getMainLooper()).post(new ActionRunnable(browserFragment, 10));
                        browserFragment.refreshMediaState();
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
