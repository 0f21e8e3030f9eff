/*
 * Coroutine that records one Pinterest link as a downloadable MP4 entry in the browser fragment.
 * It measures the link with DownloadUtils.getRandomFileSize and wraps the result in a
 * GeneralVideoInfo tagged with the current search-box text. The entry is appended to pendingLinks.
 * The media state is then refreshed when the search box still shows the value held in the
 * fragment's imageLink. invoke runs the body at once, since it has no suspension points.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import ads.DownloadUtils;
import ui.layout.BrowserBinding;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;

public final class PinterestInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final BrowserFragment fragment;
    public final String title;

    public PinterestInfoLoader(Continuation continuation, BrowserFragment browserFragment, String str, String str2) {
        super(2, continuation);
        this.url = str;
        this.fragment = browserFragment;
        this.title = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PinterestInfoLoader(continuation, this.fragment, this.url, this.title);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PinterestInfoLoader pinterestInfoLoader = (PinterestInfoLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pinterestInfoLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            String str = this.url;
            // new URL throws MalformedURLException for an unparsable link; the catch below
            // rethrows it unchecked, and no entry is added.
            int randomFileSize = DownloadUtils.getRandomFileSize(new URL(str));
            BrowserFragment browserFragment = this.fragment;
            ArrayList arrayList = browserFragment.pendingLinks;
            Integer num = new Integer(randomFileSize);
            BrowserBinding browserBinding = browserFragment.binding;
            // The fixed fields are quality "720", type "MP4_TYPE_URL" and source "Pinterest", and
            // the link fills two argument positions. Without a binding, the recorded search text
            // is the literal "null".
            arrayList.add(new GeneralVideoInfo(num, this.title, str, str, "720", false, null, null, "MP4_TYPE_URL", String.valueOf(browserBinding != null ? ((AppCompatEditText) browserBinding.searchLayout.input).getText() : null), "Pinterest", null, 2272));
            String str2 = browserFragment.imageLink;
            BrowserBinding browserBinding2 = browserFragment.binding;
            // The refresh runs only when imageLink equals the search text exactly; otherwise the
            // entry is still added, but nothing is refreshed.
            if (Intrinsics.areEqual(str2, String.valueOf(browserBinding2 != null ? ((AppCompatEditText) browserBinding2.searchLayout.input).getText() : null))) {
                browserFragment.refreshMediaState();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
