/*
 * Coroutine body that takes an image URL from `items`, turns it into a GeneralVideoInfo entry,
 * sets the downloadInsta flag in the tab store and hands the entry to the view model's addVideos
 * along with its pending batch. invoke builds a fresh copy through create and runs invokeSuspend
 * at once; the body never suspends, so all the work finishes inside that call and Unit is
 * returned.
 */
package app.ui;

import ads.DownloadUtils;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveImageInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    public final String caption;
    public final BrowserFragment viewModel;

    public SaveImageInfoCoroutine(ArrayList imageList, String cap, BrowserFragment viewModelReceiver, Continuation completion) {
        super(2, completion);
        this.items = imageList;
        this.caption = cap;
        this.viewModel = viewModelReceiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String captionRef = this.caption;
        SaveImageInfoCoroutine coroutine = new SaveImageInfoCoroutine(items, captionRef, viewModel, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        SaveImageInfoCoroutine coroutine = (SaveImageInfoCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {

        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, that failure is rethrown here before
            // any work is done.
            kotlin.ResultKt.throwOnFailure(value);
            Iterator iterator = this.items.iterator();
            if (iterator.hasNext()) {
                Object Obj = iterator.next();
                String imgPath = (String) Obj;
                // A path that is not a valid URL throws MalformedURLException, which rethrow
                // passes on to the caller unchecked.
                URL url = new URL(imgPath);
                int fsize = DownloadUtils.getRandomFileSize(url);
                new Integer(fsize);
                long sourceValue = System.currentTimeMillis();
                StringBuilder builder = new StringBuilder();
                builder.append("Instagram Image- ");
                builder.append(sourceValue);
                // The name is the prefix followed by the current epoch milliseconds, for example
                // "Instagram Image- 1000" at 1000 ms, so calls made in different milliseconds get
                // different names.
                String randomText = builder.toString();
                Intrinsics.checkNotNullExpressionValue(randomText, "toString(...)");
                ArrayList itemList = new ArrayList();
                itemList.clear();
                GeneralVideoInfo genInfo = new GeneralVideoInfo(new Integer(fsize), randomText, imgPath, imgPath, "720", false, null, null, "Image", caption, "instagram", null, 2272);
                itemList.add(genInfo);
                BrowserFragment viewModelRef = this.viewModel;
                // The flag is written before the list is handed over; the list holds the one entry
                // added just above.
                viewModelRef.getTabStore().setBoolean("downloadInsta", true);
                if (!itemList.isEmpty()) {
                    viewModelRef.getViewModel().addVideos(itemList, viewModelRef.getViewModel().pendingBatch);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
