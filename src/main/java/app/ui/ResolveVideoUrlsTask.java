/*
 * Turns a list of ResolutionDetail entries into GeneralVideoInfo download choices on the
 * BrowserFragment, then hands control to ResolutionsReadyTask on the main dispatcher within the
 * fragment's lifecycle scope. pendingLinks is shared state: it is cleared, filled here in the same
 * order as details, and read after the hand-off. Each entry gets a size from
 * DownloadUtils.getRandomFileSize, plus a quality code and name from its quality label.
 */
package app.ui;

import ads.DownloadUtils;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.ResolutionDetail;
import utils.QualityLabelUtils;

import java.net.URL;
import java.util.ArrayList;

public final class ResolveVideoUrlsTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BrowserFragment fragment;
    /**
     * Elements are cast to ResolutionDetail, so any other element type fails with
     * ClassCastException.
     */
    public final ArrayList details;
    public final String title;
    public final String link;

    public ResolveVideoUrlsTask(BrowserFragment fragment, ArrayList details, String title, String link, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.details = details;
        this.title = title;
        this.link = link;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ResolveVideoUrlsTask(this.fragment, this.details, this.title, this.link, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResolveVideoUrlsTask task = (ResolveVideoUrlsTask) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            BrowserFragment fragment = this.fragment;
            // Clearing first keeps links from an earlier run out of the new list.
            fragment.pendingLinks.clear();
            ArrayList details = this.details;
            int size = details.size();
            for (int i = 0; i < size; i++) {
                String videoQualityURL = ((ResolutionDetail) details.get(i)).getVideoQualityURL();
                // new URL throws for a malformed address. That throw escapes through rethrow, so
                // pendingLinks stays partly filled and ResolutionsReadyTask is never launched.
                int fileSize = DownloadUtils.getRandomFileSize(new URL(videoQualityURL));
                ResolutionDetail detail = (ResolutionDetail) details.get(i);
                String qualityCode = QualityLabelUtils.getQualityCode(detail.getFBQualityLabel());
                String qualityName = QualityLabelUtils.getQualityName(detail.getFBQualityLabel());
                // title and link are the same for every entry; only size, quality code, quality
                // name and URL vary per resolution.
                fragment.pendingLinks.add(new GeneralVideoInfo(new Integer(fileSize), qualityCode, this.title,
                        detail.getVideoQualityURL(), qualityName, false, null, null, "MP4_TYPE_URL", this.link,
                        "facebook", null, 2272));
            }
            // With an empty details list the loop is skipped, and ResolutionsReadyTask still runs
            // with an empty pendingLinks.
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // Continue on the main dispatcher once all resolutions are collected.
            coroutines.CoroutineLaunch.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), new ResolutionsReadyTask(fragment, null), 2);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a malformed URL) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
