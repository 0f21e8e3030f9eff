/*
 * Loads the given bitmap into the download sheet's thumbnail image with Glide, running its
 * coroutine body straight through without suspending. It does the same work as PreviewLoader: a
 * sheet without a context is skipped, while a missing binding or thumbnail view makes checkNotNull
 * throw.
 */
package app.download.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ui.layout.DownloadOptionsBinding;

public final class ThumbnailLoader extends SuspendLambda implements Function2 {
    public final DownloadSheet fragment;
    public final Bitmap bitmap;

    public ThumbnailLoader(DownloadSheet downloadSheet, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.fragment = downloadSheet;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Creates a new instance holding the same sheet and bitmap for the given continuation.
        return new ThumbnailLoader(this.fragment, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThumbnailLoader thumbnailLoader = (ThumbnailLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        thumbnailLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppCompatImageView appCompatImageView;
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result the coroutine was resumed with, before the sheet is touched.
        ResultKt.throwOnFailure(obj);
        DownloadSheet downloadSheet = this.fragment;
        Context context = downloadSheet.getContext();
        // A null context means the fragment is not attached, so no request is made.
        if (context != null) {
            com.bumptech.glide.j request = com.bumptech.glide.b_2.a(context).x.c(downloadSheet).l(bitmap);
            DownloadOptionsBinding downloadOptionsBinding = downloadSheet.binding;
            if (downloadOptionsBinding != null) {
                appCompatImageView = (AppCompatImageView) downloadOptionsBinding.thumbnail;
            } else {
                appCompatImageView = null;
            }
            // appCompatImageView stays null when the binding is null, and checkNotNull then throws
            // NullPointerException rather than passing null on to the request.
            Intrinsics.checkNotNull(appCompatImageView);
            request.F(appCompatImageView);
        }
        return Unit.INSTANCE;
    }
}
