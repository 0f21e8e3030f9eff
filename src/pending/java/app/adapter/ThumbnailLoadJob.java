/*
 * Shows a prepared bitmap in a list row's image view through Glide, as a two-argument coroutine
 * block. create copies the activity, adapter, bitmap and holder into a new instance for a given
 * continuation. invoke builds that copy and runs its invokeSuspend once, which returns without
 * suspending. The load runs only while the activity is not finishing, and it is keyed to the
 * adapter's host.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldeto.allsocial.fastsave.activity.MediaActivity;

/**
 * Suspend block that puts a ready bitmap into the holder's v image view.
 */
public final class ThumbnailLoadJob extends F9.i implements kotlin.jvm.functions.Function2 {
    public final MediaActivity activity;
    /**
     * Its host field is cast to MediaActivity and used as the Glide context, so it must hold a
     * MediaActivity or the cast throws.
     */
    public final MediaAdapter owner;
    public final Bitmap bitmap;
    public final ConstraintItemHolder holder;


    public ThumbnailLoadJob(MediaActivity mediaActivity, MediaAdapter mediaAdapter, Bitmap bitmap, ConstraintItemHolder constraintItemHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mediaActivity;
        this.owner = mediaAdapter;
        this.bitmap = bitmap;
        this.holder = constraintItemHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ConstraintItemHolder constraintItemHolder = this.holder;
        return new ThumbnailLoadJob(activity, owner, bitmap, constraintItemHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThumbnailLoadJob thumbnailLoadJob = (ThumbnailLoadJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        y9.m_2 unit = kotlin.Unit.INSTANCE;
        thumbnailLoadJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MediaActivity mediaActivity = this.activity;
        // Skipped once the activity is finishing, since its views are being torn down.
        if (!mediaActivity.isFinishing()) {
            MediaAdapter mediaAdapter = this.owner;
            // The request is tied to the adapter's host cast to MediaActivity, not to the activity
            // field checked above.
            com.bumptech.glide.j thumbnailRequest = (com.bumptech.glide.j) com.bumptech.glide.b_2.d((MediaActivity) mediaAdapter.host).i(Drawable.class).r(0.1f);
            // Throws a null-check error naming sizeMultiplier(...) if the call taking 0.1 returned
            // null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumbnailRequest, "sizeMultiplier(...)");
            ((com.bumptech.glide.j) com.bumptech.glide.b_2.d((MediaActivity) mediaAdapter.host).l(this.bitmap).K(thumbnailRequest).l(2131231186))
                    .F((ShapeableImageView) this.holder.binding.v);
        }
        return kotlin.Unit.INSTANCE;
    }
}
