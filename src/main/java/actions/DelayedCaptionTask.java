package actions;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionSubCategory;

import ui.layout.SettingsHolder;

/**
 * Posted 5 s after ActivityCaptionSubCategory found no captions to show (kind 0: the category
 * list was not loaded, 1: the category has no sub-categories): the loader stops and the
 * no-content view shows.
 */
public final class DelayedCaptionTask implements Runnable {
    public final ActivityCaptionSubCategory activity;
    public final int kind;

    public DelayedCaptionTask(ActivityCaptionSubCategory activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SettingsHolder binding = this.activity.binding;
        if (binding == null) {
            return;
        }
        ((LottieAnimationView) binding.sink).cancelAnimation();
        ((View) binding.sink).setVisibility(View.GONE);
        ((View) binding.source).setVisibility(View.GONE);
        ((View) binding.settingsView).setVisibility(View.VISIBLE);
    }
}
