/*
 * Runs as a coroutine body with no suspension point: invoke builds a fresh copy bound to the given
 * continuation and runs invokeSuspend straight through. pendingLinks is cleared first, so entries
 * from an earlier run do not remain. Each entry gets its size from DownloadUtils and its quality
 * name and code from QualityLabelUtils. sourceUrl fills two of the entry's fields.
 */
package app.ui;

import android.view.View;

import ads.DownloadUtils;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.ResolutionDetail;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import utils.QualityLabelUtils;

/**
 * Coroutine body that turns each ResolutionDetail into a GeneralVideoInfo in
 * MainFragment.pendingLinks, then posts FragmentAction mode 10 to the view.
 */
public final class CollectResolutionsJob extends F9.i implements kotlin.jvm.functions.Function2 {
    public final ArrayList list;
    public final MainFragment fragment;
    public final String sourceUrl;

    public CollectResolutionsJob(MainFragment fragment, ArrayList list, String sourceUrl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.list = list;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the captured fragment, list and sourceUrl, so every run starts from the
        // same inputs.
        return new CollectResolutionsJob(this.fragment, this.list, this.sourceUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollectResolutionsJob job = (CollectResolutionsJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value returned by invokeSuspend is ignored and Unit is returned. This holds because
        // invokeSuspend never suspends.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when the coroutine was resumed with a failure result.
            kotlin.ResultKt.throwOnFailure(obj);
            MainFragment mainFragment = this.fragment;
            mainFragment.pendingLinks.clear();
            Iterator it = this.list.iterator();
            while (it.hasNext()) {
                ResolutionDetail resolutionDetail = (ResolutionDetail) it.next();
                // new URL throws MalformedURLException on a bad address, and the catch rethrows it
                // unchecked. One bad entry therefore ends the job with pendingLinks partly filled
                // and nothing posted.
                int randomFileSize = DownloadUtils.getRandomFileSize(new URL(resolutionDetail.getVideoQualityURL()));
                String parseQualityName = QualityLabelUtils.getQualityName(resolutionDetail.getFBQualityLabel());
                String parseQualityCode = QualityLabelUtils.getQualityCode(resolutionDetail.getFBQualityLabel());
                mainFragment.pendingLinks.add(new GeneralVideoInfo(new Integer(randomFileSize), parseQualityName, this.sourceUrl, resolutionDetail.getVideoQualityURL(), parseQualityCode, false, null, null, "MP4_TYPE_URL", this.sourceUrl, "facebook", null));
            }
            View view = mainFragment.getView();
            // getView() is null once the fragment has no view. The post is then skipped, but the
            // collected links stay in pendingLinks.
            if (view != null) {
                view.post(new FragmentAction(mainFragment, 10));
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from new URL) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
