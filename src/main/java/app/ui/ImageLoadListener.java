/*
 * Reacts to Glide's load results for one image view: a ready image is left for Glide to display,
 * and a failed load gets a fixed fallback drawable set straight on the view.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import util.ButtonIdBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image-load callback bound to one image view. `kind` only decides which drawable `onLoadFailed` shows.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * onLoadFailed writes to this view directly, not through Glide's target.
     */
    public final AppCompatImageView imageView;
    public final int kind;

    public ImageLoadListener(AppCompatImageView imgView, int kindVal) {
        this.kind = kindVal;
        this.imageView = imgView;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ButtonIdBuilder.checkParameterNotNull(dataSource, "dataSource");
                return false;
            }
            case 1: {
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ButtonIdBuilder.checkParameterNotNull(dataSource, "dataSource");
                return false;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                ButtonIdBuilder.checkParameterNotNull(dataSource, "dataSource");
                return false;
            }
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
            Intrinsics.checkNotNullParameter(target, "target");
            this.imageView.setImageResource(2131231106);
            break;
            case 1:
            Intrinsics.checkNotNullParameter(target, "target");
            this.imageView.setImageResource(2131230860);
            break;
            default:
            Intrinsics.checkNotNullParameter(target, "target");
            AppCompatImageView viewA = this.imageView;
            // Unlike kinds 0 and 1, this branch checks the view for null and then sets nothing.
            if (viewA != null) {
                viewA.setImageResource(2131231349);
            }
            break;
        }
        // false: Glide goes on as usual (an error drawable set on the request still applies).
        return false;
    }
}
