/*
 * Coroutine body that replaces the browser fragment's pending links with a single image entry for
 * one url. It looks up a size for the url through DownloadUtils. It then records the title, the
 * url, an "Image" type and the text currently in the address field. The media state is refreshed
 * only if the fragment's imageLink still equals that address text.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatEditText;

import ads.DownloadUtils;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import ui.layout.BrowserBinding;

import java.net.URL;

public final class SavePinterestInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the BrowserFragment whose pendingLinks, binding and imageLink the job reads and
     * writes.
     */
    final BrowserFragment viewModel;
    final String title;
    final String url;

    public SavePinterestInfoJob(Continuation continuation, BrowserFragment browserFragment, String str, String str2) {
        super(2, continuation);
        this.viewModel =browserFragment;
        this.url =str;
        this.title=str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePinterestInfoJob(continuation, this.viewModel,this.url,this.title);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePinterestInfoJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
           // The list is cleared before the size lookup, so a failing lookup below still leaves it
           // empty.
           this.viewModel.pendingLinks.clear();
          // new URL throws MalformedURLException for a malformed url; the catch rethrows it
          // unchecked, and nothing is added.
          int imgSize = DownloadUtils.getRandomFileSize(new URL(url));
            BrowserBinding binding = this.viewModel.binding;
           // With a null binding, String.valueOf gives the text "null", so the stored address text
           // is never a null reference.
           this.viewModel.pendingLinks.add(new GeneralVideoInfo(new Integer(imgSize),this.title,url,url,"Image",false,null,null,"Image",String.valueOf(binding != null ? ((AppCompatEditText)binding.urlInputLayout.urlEditText).getText() : null),"Pinterest",null,2272));
            BrowserBinding currentBinding = this.viewModel.binding;
            // The binding is read again here; if it is null by now, the text "null" is compared
            // against imageLink.
            if (Intrinsics.areEqual(this.viewModel.imageLink, String.valueOf(currentBinding != null ? ((AppCompatEditText)currentBinding.urlInputLayout.urlEditText).getText() : null))) {
                this.viewModel.refreshMediaState();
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
