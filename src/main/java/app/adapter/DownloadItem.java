/*
 * Bundles one VideoDetailsBucket with two display flags, a click listener and a position into a
 * value object that is compared, hashed and printed field by field over all five fields.
 */
package app.adapter;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import ads.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItem {

    public final VideoDetailsBucket downObj;
    public final boolean gridView;
    public final ItemClickListener recyclerViewClickInterface;
    public final boolean fromSearch;
    public final int pos;

    /**
     * downObj and recyclerViewClickInterface are checked and throw NullPointerException at
     * construction when null; the booleans and pos need no check.
     */
    public DownloadItem(@org.jetbrains.annotations.NotNull VideoDetailsBucket videoDetailsBucket, boolean z, @org.jetbrains.annotations.NotNull ItemClickListener itemClickListener, boolean z2, int i) {
        Intrinsics.checkNotNullParameter(videoDetailsBucket, "downObj");
        Intrinsics.checkNotNullParameter(itemClickListener, "recyclerViewClickInterface");

        this.downObj = videoDetailsBucket;
        this.gridView = z;
        this.recyclerViewClickInterface = itemClickListener;
        this.fromSearch = z2;
        this.pos = i;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadItem)) {
            return false;
        }
        DownloadItem downloadItem = (DownloadItem) obj;
        // Two items are equal only when all five fields match; the listener is compared with its
        // own equals, so distinct listener instances make items unequal unless that class
        // overrides equals.
        if (Intrinsics.areEqual(this.downObj, downloadItem.downObj)) {
            if (this.gridView == downloadItem.gridView) {
                if (Intrinsics.areEqual(this.recyclerViewClickInterface, downloadItem.recyclerViewClickInterface)) {
                    if (this.fromSearch == downloadItem.fromSearch) {
                        if (this.pos == downloadItem.pos) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31:
        // ((((downObj*31+gridView)*31+listener)*31+fromSearch)*31+pos. Int overflow wraps, which
        // does not matter for a hash.
        int hashCode = (Boolean.hashCode(this.gridView) + (this.downObj.hashCode() * 31)) * 31;
        int combined = (Boolean.hashCode(this.fromSearch) + (this.recyclerViewClickInterface.hashCode() + hashCode) * 31) * 31;

        return Integer.hashCode(this.pos) + combined;
    }

    @Override
    public String toString() {
        return "DownloadItem(downObj=" + this.downObj + ", gridView=" + this.gridView + ", recyclerViewClickInterface=" + this.recyclerViewClickInterface + ", fromSearch=" + this.fromSearch + ", pos=" + this.pos + ")";
    }
}
