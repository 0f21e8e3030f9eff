package splash;

import androidx.viewpager.widget.ViewPager;

import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;

import ads.SharedState;

/**
 * Page changes of the status/media pager (ShowWhatsappData); kind picks the listener.
 * 1 (added with the adapter in setupPager): the name, size and info views follow the page.
 * 0 (added once in onCreate): the save/saved state of a status page, and the batch button of a
 * private or downloaded video, follow the page.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ShowWhatsappData activity;
    public final int kind;

    public PageChangeListener(ShowWhatsappData activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        ShowWhatsappData activity = this.activity;
        if (this.kind == 1) {
            activity.updateItemInfo(position);
            return;
        }
        String type = activity.mediaType;
        if (type.equals("image") || type.equals("video")) {
            activity.updateStatusButtons();
        } else if (type.equals("private")) {
            activity.updateBatchButton(position, SharedState.downloadItems);
        } else if (type.equals("download")) {
            activity.updateBatchButton(position, SharedState.historyItems);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }
}
