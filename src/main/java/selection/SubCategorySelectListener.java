/*
 * Forwards a tap on a row straight to the activity. Long presses do nothing.
 */
package selection;

import android.view.View;

import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptionSubCategory;

import ads.RecyclerTouchListener;

/**
 * A caption sub-category chip was tapped (kind 9): its captions are shown.
 */
public final class SubCategorySelectListener implements RecyclerTouchListener.ClickListener {
    public final ActivityCaptionSubCategory activity;
    public final int kind;

    public SubCategorySelectListener(ActivityCaptionSubCategory activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view, int position) {
        // position must index the same list that showSubCategory reads; the listener passes it on
        // unchanged.
        this.activity.showSubCategory(position);
    }

    @Override
    public final void onLongClick(View view, int position) {
    }
}
