/*
 * Coroutine body that runs without suspending: invoke makes a copy bound to the continuation and
 * runs invokeSuspend directly. From the jsoup document it takes the first img element's src. It
 * builds a page URL from the data-video-id attribute and reads the video URL from the meta
 * element's data-video-url. The entry's name is a timestamp label with "_SD" appended.
 */
package app.ui;

import android.view.View;
import android.webkit.URLUtil;

import ads.DownloadUtils;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.net.URL;


/**
 * Builds a single SD GeneralVideoInfo from the parsed page and the meta element. It stores that as
 * the only pending link and posts FragmentAction mode 11.
 */
public final class FacebookVideoCoroutine extends F9.i implements kotlin.jvm.functions.Function2 {
    public final org.jsoup.nodes.Document document;
    public final org.jsoup.nodes.Element metaElement;
    public final MainFragment fragment;

    public FacebookVideoCoroutine(MainFragment fragment, org.jsoup.nodes.Document document, org.jsoup.nodes.Element metaElement, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.document = document;
        this.metaElement = metaElement;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FacebookVideoCoroutine(this.fragment, this.document, this.metaElement, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FacebookVideoCoroutine job = (FacebookVideoCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // The label uses wall-clock milliseconds, so a clock value of 12345 gives
            // "Facebook-12345" and the stored name "Facebook-12345_SD".
            String appendSuffix = "Facebook-" + System.currentTimeMillis();
            MainFragment mainFragment = this.fragment;
            // Cleared before the checks below, so an early return leaves pendingLinks empty.
            mainFragment.pendingLinks.clear();
            org.jsoup.nodes.Document document = this.document;
            org.jsoup.nodes.Element selectFirst = document.selectFirst("img");
            String str = null;
            // attr is null when the document has no img element.
            String attr = selectFirst != null ? selectFirst.attr("src") : null;
            // Elements.attr returns the value from the first matching element that has the
            // attribute, or an empty string when none matches. With no match the result is just
            // the base URL.
            String concat = "https://m.facebook.com/" + document.select("div[data-video-id]").attr("data-video-id");
            org.jsoup.nodes.Element oGElement = this.metaElement;
            String attr2 = oGElement != null ? oGElement.attr("data-video-url") : null;
            // URLUtil.isValidUrl is false for null, so a missing or invalid src becomes an empty
            // string rather than null.
            if (!URLUtil.isValidUrl(attr)) {
                attr = "";
            }
            // attr2 is null when no meta element was given, and empty when it lacks the attribute;
            // nothing is added then. new URL throws on a malformed value, rethrown unchecked.
            if (attr2 == null || attr2.isEmpty()) {
                return kotlin.Unit.INSTANCE;
            }
            int randomFileSize = DownloadUtils.getRandomFileSize(new URL(attr2));
            // str is null at this point and fills the last field of the entry.
            mainFragment.pendingLinks.add(new GeneralVideoInfo(new Integer(randomFileSize), appendSuffix + "_SD", attr, attr2, "SD", false, null, null, "MP4_TYPE_URL", concat, "facebook", str));
            View view = mainFragment.getView();
            if (view != null) {
                // Reached only after an entry was added; the early return above posts nothing.
                view.post(new FragmentAction(mainFragment, 11));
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
