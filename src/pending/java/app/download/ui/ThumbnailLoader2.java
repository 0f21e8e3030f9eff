/*
 * Coroutine body that loads an already decoded Bitmap into a DownloadOptionsSheet's thumbnail view
 * through Glide. create copies the fragment and bitmap into a fresh instance, invoke runs that
 * instance once, and invokeSuspend does the work without suspending. Since it writes a view, it
 * needs to be resumed on the main thread.
 */
package app.download.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import ui.layout.DownloadOptionsBinding;

public final class ThumbnailLoader2 extends F9.i implements kotlin.jvm.functions.Function2 {
    public final DownloadOptionsSheet fragment;
    public final Bitmap bitmap;

    public ThumbnailLoader2(kotlin.coroutines.Continuation continuation, DownloadOptionsSheet fragment, Bitmap bitmap) {
        super(2, continuation);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each call gets a new instance with the same fragment and bitmap; the value argument is
        // ignored.
        return new ThumbnailLoader2(continuation, fragment, bitmap);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ThumbnailLoader2 loader = (ThumbnailLoader2) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        y9.m_2 result = kotlin.Unit.INSTANCE;
        loader.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E9.a_2 suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        DownloadOptionsSheet fragment = this.fragment;
        Context context = fragment.getContext();
        // Without a context the fragment is detached; nothing is loaded and Unit is returned.
        if (context != null) {
            com.bumptech.glide.j request = com.bumptech.glide.b_2.a(context).x.c(fragment).l(bitmap);
            DownloadOptionsBinding binding = fragment.binding;
            AppCompatImageView thumbView;
            if (binding != null) {
                thumbView = (AppCompatImageView) binding.thumbnailView;
            } else {
                thumbView = null;
            }
            // When a context exists but the view binding has been cleared, this throws instead of
            // loading.
            kotlin.jvm.internal.Intrinsics.checkNotNull(thumbView);
            request.F(thumbView);
        }
        return kotlin.Unit.INSTANCE;
    }
}
