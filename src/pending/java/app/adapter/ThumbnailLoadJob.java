package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldeto.allsocial.fastsave.activity.MediaActivity;

/**
 * Suspend block that puts a ready bitmap into the holder's v image view.
 */
public final class ThumbnailLoadJob extends F9.i implements M9.p {
    public final MediaActivity activity;
    public final MediaAdapter owner;
    public final Bitmap bitmap;
    public final ConstraintItemHolder holder;


    public ThumbnailLoadJob(MediaActivity mediaActivity, MediaAdapter mediaAdapter, Bitmap bitmap, ConstraintItemHolder constraintItemHolder, D9.d_2 continuation) {
        super(2, continuation);
        this.activity = mediaActivity;
        this.owner = mediaAdapter;
        this.bitmap = bitmap;
        this.holder = constraintItemHolder;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        ConstraintItemHolder constraintItemHolder = this.holder;
        return new ThumbnailLoadJob(activity, owner, bitmap, constraintItemHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThumbnailLoadJob thumbnailLoadJob = (ThumbnailLoadJob) create((X9.A_2) obj, (D9.d_2) obj2);
        y9.m_2 unit = y9.m_2.a;
        thumbnailLoadJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(obj);
        MediaActivity mediaActivity = this.activity;
        // Skipped once the activity is finishing, since its views are being torn down.
        if (!mediaActivity.isFinishing()) {
            MediaAdapter mediaAdapter = this.owner;
            // The request is tied to the adapter's host cast to MediaActivity, not to the activity
            // field checked above.
            com.bumptech.glide.j thumbnailRequest = (com.bumptech.glide.j) com.bumptech.glide.b_2.d((MediaActivity) mediaAdapter.host).i(Drawable.class).r(0.1f);
            N9.j.d(thumbnailRequest, "sizeMultiplier(...)");
            ((com.bumptech.glide.j) com.bumptech.glide.b_2.d((MediaActivity) mediaAdapter.host).l(this.bitmap).K(thumbnailRequest).l(2131231186))
                    .F((ShapeableImageView) this.holder.binding.v);
        }
        return y9.m_2.a;
    }
}
