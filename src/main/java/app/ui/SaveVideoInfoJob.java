/*
 * Coroutine body that builds one GeneralVideoInfo from values gathered in shared Ref holders and
 * stores it as the only new entry in the browser fragment's pending links. The url, title,
 * thumbnail and size holders are read when the job runs, not when it is built, so later writes to
 * them are seen. After the add, it posts ActionRunnable with mode 8 to the fragment's view if a
 * view exists.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import ads.DownloadUtils;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import ui.layout.BrowserBinding;

import java.net.URL;
import java.util.ArrayList;

public final class SaveVideoInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    final String fileName;
    final BrowserFragment fragment;
    /**
     * Ref holders are shared objects, so a copy made by create still points at the same holders as
     * the original job.
     */
    final Ref.ObjectRef thumbHolder;
    final Ref.ObjectRef titleHolder;

    final String sourceName;
    final Ref.ObjectRef sizeHolder;
    final Ref.ObjectRef urlHolder;

    public SaveVideoInfoJob(Ref.ObjectRef urlHolder, BrowserFragment fragment, Ref.ObjectRef titleHolder, String str, Ref.ObjectRef thumbHolder, Ref.ObjectRef sizeHolder, String sourceName, Continuation continuation) {
        super(2, continuation);
        this.urlHolder = urlHolder;
        this.fragment = fragment;
        this.titleHolder = titleHolder;
        this.fileName = str;
        this.thumbHolder = thumbHolder;
        this.sizeHolder = sizeHolder;
        this.sourceName = sourceName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVideoInfoJob(this.urlHolder, this.fragment, this.titleHolder, this.fileName, this.thumbHolder, this.sizeHolder, this.sourceName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveVideoInfoJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // Size of the file behind the URL
            int v = DownloadUtils.getRandomFileSize(new URL((String) this.urlHolder.element));
            // The size lookup comes before the clear, so a failing lookup or bad url leaves the
            // previous pending links in place.
            this.fragment.pendingLinks.clear();
            ArrayList imageLinks = this.fragment.pendingLinks;
            Integer num = new Integer(v);
            String str = (String) this.titleHolder.element;
            String str2 = this.fileName;
            String str3 = (String) this.urlHolder.element;
            String str4 = (String) this.thumbHolder.element;
            String str5 = (String) this.sizeHolder.element;
            BrowserBinding browserBinding = this.fragment.binding;
            // Fills the same slots that SavePinterestInfoJob fills, with the file name, thumbnail,
            // size text and source name taking the place of its fixed strings; a null binding
            // stores the address text as "null".
            imageLinks.add(new GeneralVideoInfo(num, str, str2, str3, str4, false, null, null, str5, String.valueOf(browserBinding != null ? ((AppCompatEditText) browserBinding.urlInputLayout.urlEditText).getText() : null), this.sourceName, null, 2272));
            View view = this.fragment.getView();
            // Without a view, the entry is still stored but no follow-up runnable is posted.
            if (view != null) {
                view.post(new ActionRunnable(this.fragment, 8));
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
