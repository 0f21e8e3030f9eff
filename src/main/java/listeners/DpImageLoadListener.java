/*
 * Hides the DP editor's progress bar once the frame picture load ends, whether the picture arrived
 * or the load failed; both Glide callbacks share hideProgress and return false, leaving the target
 * to act on the result.
 */
package listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpEditor;

import ui.layout.ProgressScreenBinding;

/**
 * Load of the DP editor's frame picture (kind 0): the progress bar goes away once it is shown
 * or has failed; Glide still handles the result.
 */
public final class DpImageLoadListener implements RequestListener<Drawable> {
    public final ActivityDpEditor activity;
    public final int kind;

    public DpImageLoadListener(ActivityDpEditor activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    /**
     * With no binding on the activity the hide is skipped, so a callback arriving then does
     * nothing instead of throwing.
     */
    private void hideProgress() {
        ProgressScreenBinding binding = this.activity.binding;
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }
}
