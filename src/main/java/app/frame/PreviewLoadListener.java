package app.frame;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Load listener of a DP editor frame cell (kind 1): the cell's progress bar, shown while the frame
 * loads, goes away once the frame is drawn or has failed. Glide goes on as usual either way.
 */
public final class PreviewLoadListener implements RequestListener<Drawable> {
    public final PreviewHolder holder;
    public final int kind;

    public PreviewLoadListener(PreviewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ((View) holder.binding.progress).setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        ((View) holder.binding.progress).setVisibility(View.GONE);
        return false;
    }
}
