/*
 * Coroutine body that fills a VideoViewHolder2 row's preview: it picks between the audio icon and
 * the thumbnail image by file name and loads the thumbnail with Glide. create builds a fresh copy
 * bound to a new continuation, and invoke runs that copy straight through with Unit, so the body
 * never suspends. Failures in the view or Glide calls are printed and swallowed, leaving the row
 * as it was.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.teldeto.allsocial.fastsave.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoViewHolder2 holder;
    public final String name;
    public final String path;

    /**
     * The arity of 2 passed up matches Function2: a scope and a continuation.
     */
    public ThumbnailLoader(VideoViewHolder2 holder, String name, String path, Continuation completion) {

        super(2, completion);
        this.holder = holder;
        this.name = name;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String name = this.name;
        String path = this.path;
        return new ThumbnailLoader(this.holder, name, path, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The first argument is expected to be a CoroutineScope; any other type fails the cast.
        return ((ThumbnailLoader) this.create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String videoName = this.name;
        View v = this.holder.itemView;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            ImageView thumbnailView = (ImageView) v.findViewById(R.id.thumbnail_image_view);
            ImageView audioView = (ImageView) v.findViewById(R.id.audioIcon);
            // The checks are case-sensitive and run in this order, so a name holding both ".mp3"
            // and ".jpg" takes the audio branch, and ".JPG" falls through to the last branch.
            if (kotlin.text.StringsKt.contains(videoName, ".mp3", false)) {
                thumbnailView.setVisibility(View.GONE);
                audioView.setVisibility(View.VISIBLE);
            } else if (kotlin.text.StringsKt.contains(videoName, ".jpg", false)) {
                audioView.setVisibility(View.GONE);
                thumbnailView.setVisibility(View.VISIBLE);

                // Low-resolution companion request at 0.4 of the target size, passed to thumbnail
                // below.
                BaseRequestOptions sizeOptions = Glide.with(v.getContext())
                        .as(Drawable.class).sizeMultiplier(0.4F);
                Intrinsics.checkNotNullExpressionValue(sizeOptions, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) sizeOptions;
                // For JPEGs the center-cropped load also sets a single drawable resource as both
                // the placeholder and the error image.
                RequestBuilder mainRequest = (RequestBuilder) Glide.with(v.getContext())
                        .as(Drawable.class)
                        .load(this.path)
                        .centerCrop();
                ((RequestBuilder) mainRequest

                        .thumbnail(thumbnailRequest)
                        .placeholder(2131231186)
                        .error(2131231186))
                        .into(thumbnailView);
            } else {
                // Every other name, videos included, goes through the same Glide chain with no
                // placeholder, using DiskCacheStrategy.ALL, which caches both the source data and
                // the resized result.
                audioView.setVisibility(View.GONE);
                thumbnailView.setVisibility(View.VISIBLE);

                BaseRequestOptions sizeOptions = Glide.with(v.getContext())
                        .as(Drawable.class).sizeMultiplier(0.4F);
                Intrinsics.checkNotNullExpressionValue(sizeOptions, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) sizeOptions;
                RequestBuilder mainRequest = (RequestBuilder) Glide.with(v.getContext())
                        .as(Drawable.class)
                        .load(this.path)
                        .centerCrop();

                ((RequestBuilder) mainRequest
                        .thumbnail(thumbnailRequest)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(thumbnailView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns Unit whether or not the load succeeded; the result carries no status.
        return Unit.INSTANCE;
    }
}
