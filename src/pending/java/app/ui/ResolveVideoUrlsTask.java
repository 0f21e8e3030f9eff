package app.ui;

import ads.DownloadUtils;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.ResolutionDetail;
import utils.QualityLabelUtils;

import java.net.URL;
import java.util.ArrayList;

/**
 * Fills the fragment's pendingLinks with one GeneralVideoInfo per ResolutionDetail, then hands off
 * to ResolutionsReadyTask in the fragment's lifecycle scope.
 */
public final class ResolveVideoUrlsTask extends F9.i implements M9.p {
    public final BrowserFragment fragment;
    public final ArrayList details;
    public final String title;
    public final String link;

    public ResolveVideoUrlsTask(BrowserFragment fragment, ArrayList details, String title, String link, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.details = details;
        this.title = title;
        this.link = link;
    }

    @Override
    public final D9.d_2 create(Object value, D9.d_2 continuation) {
        return new ResolveVideoUrlsTask(this.fragment, this.details, this.title, this.link, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResolveVideoUrlsTask task = (ResolveVideoUrlsTask) create(scope, (D9.d_2) continuation);
        y9.m_2 unit = y9.m_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            E9.a_2 suspended = E9.a_2.COROUTINE_SUSPENDED;
            ra.l_2.J(result);
            BrowserFragment fragment = this.fragment;
            // The list is rebuilt from scratch. An empty details list leaves it empty and still
            // starts the follow-up task.
            fragment.pendingLinks.clear();
            ArrayList details = this.details;
            int size = details.size();
            for (int i = 0; i < size; i++) {
                String videoQualityURL = ((ResolutionDetail) details.get(i)).getVideoQualityURL();
                // new URL throws for a malformed quality URL. The loop stops there, pendingLinks
                // keeps only the earlier entries, and the follow-up task is not started.
                int fileSize = DownloadUtils.getRandomFileSize(new URL(videoQualityURL));
                ResolutionDetail detail = (ResolutionDetail) details.get(i);
                String qualityCode = QualityLabelUtils.getQualityCode(detail.getFBQualityLabel());
                String qualityName = QualityLabelUtils.getQualityName(detail.getFBQualityLabel());
                // Every entry is tagged "MP4_TYPE_URL" and "facebook" and carries the page title
                // and source link. Both the quality code and the name come from the same FB
                // quality label.
                fragment.pendingLinks.add(new GeneralVideoInfo(new Integer(fileSize), qualityCode, this.title,
                        detail.getVideoQualityURL(), qualityName, false, null, null, "MP4_TYPE_URL", this.link,
                        "facebook", null, 2272));
            }
            androidx.lifecycle.t_2 scope = androidx.lifecycle.X_2.g(fragment);
            ea.e_2 defaultDispatcher = X9.K_2.a;
            // Continue on the main dispatcher once all resolutions are collected.
            X9.C_2.p(scope, ca.o_2.a, new ResolutionsReadyTask(fragment, null), 2);
            return y9.m_2.a;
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
