package app.ui;

import android.view.View;
import android.webkit.URLUtil;

import ads.DownloadUtils;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.net.URL;

import text.StringQuoter;

/**
 * Builds a single SD GeneralVideoInfo from the parsed page and the meta element. It stores that as
 * the only pending link and posts UiRunnable mode 11.
 */
public final class FacebookVideoCoroutine extends F9.i implements M9.p {
    public final Ea.h_2 document;
    public final Ea.m_2 metaElement;
    public final MainFragment fragment;

    public FacebookVideoCoroutine(MainFragment fragment, Ea.h_2 document, Ea.m_2 metaElement, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.document = document;
        this.metaElement = metaElement;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        return new FacebookVideoCoroutine(this.fragment, this.document, this.metaElement, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FacebookVideoCoroutine job = (FacebookVideoCoroutine) create((X9.A_2) obj, (D9.d_2) obj2);
        y9.m_2 unit = y9.m_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            E9.a_2 coroutineSingletons = E9.a_2.COROUTINE_SUSPENDED;
            ra.l_2.J(obj);
            // The base name is "Facebook-" followed by the current epoch milliseconds. It gets the
            // "_SD" suffix when the item is built.
            String appendSuffix = "Facebook-" + System.currentTimeMillis();
            MainFragment mainFragment = this.fragment;
            // Cleared before parsing, so if anything below throws, pendingLinks is left empty.
            mainFragment.pendingLinks.clear();
            Ea.m_2 document = this.document;
            Ea.r_2 selectFirst = document.S("img");
            String str = null;
            String attr = selectFirst != null ? selectFirst.c("src") : null;
            String concat = "https://m.facebook.com/" + document.R("div[data-video-id]").b("data-video-id");
            Ea.r_2 oGElement = this.metaElement;
            String attr2 = oGElement != null ? oGElement.c("data-video-url") : null;
            // A thumbnail source that is null or not a valid URL is stored as "" rather than null.
            if (!URLUtil.isValidUrl(attr)) {
                attr = "";
            }
            // attr2 is null when no meta element was given. new URL throws on a null or malformed
            // value, and the exception is rethrown unchecked.
            int randomFileSize = DownloadUtils.getRandomFileSize(new URL(attr2));
            mainFragment.pendingLinks.add(new GeneralVideoInfo(new Integer(randomFileSize), StringQuoter.appendSuffix(appendSuffix, "_SD"), attr, attr2, "SD", false, null, null, "MP4_TYPE_URL", concat, "facebook", str, 2272));
            View view = mainFragment.getView();
            if (view != null) {
                view.post(new UiRunnable(mainFragment, 11));
            }
            return y9.m_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from new URL) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
