/*
 * Handles clicks on a VideoListAdapter2 row in one of two modes chosen by constructor: the one
 * taking File before VideoDetailsBucket sets mode 0, and the other sets mode 1. Every click
 * increments SharedState.clickCount. Mode 0 asks the adapter's listener to show file options; mode
 * 1 toggles the row while the adapter is selecting and otherwise reports an item click. Outside
 * selection, a click counts only if at least adapter.lastTapTime milliseconds have passed since
 * adapter.lastUpdateTime.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

import ads.ItemClickListener;
import ads.SharedState;

public final class ItemClickListener2 implements View.OnClickListener {
   public final VideoListAdapter2 adapter;

    public final VideoViewHolder2 holder;

  public final  VideoDetailsBucket item;

   public final  File file;

   public final  int mode;
    public ItemClickListener2(VideoListAdapter2 videoListAdapter2, VideoViewHolder2 videoViewHolder2,File file, VideoDetailsBucket videoDetailsBucket) {
        this.mode = 0;
        this.adapter = videoListAdapter2;
        this.holder = videoViewHolder2;
        this.item = videoDetailsBucket;
        this.file = file;
    }

    public ItemClickListener2(VideoListAdapter2 videoListAdapter2, VideoViewHolder2 videoViewHolder2, VideoDetailsBucket videoDetailsBucket, File file2) {
        this.mode = 1;
        this.adapter = videoListAdapter2;
        this.holder = videoViewHolder2;
        this.item = videoDetailsBucket;
        this.file = file2;
    }

    @Override public final void onClick(View view) {
        switch (this.mode) {
       
        default:
        SharedState.clickCount++;
    // Selection toggles skip the time gate and leave lastUpdateTime as it was.
    if (this.adapter.selecting) {
        this.adapter.toggleItem(this.holder.getAdapterPosition());
    } else if (SystemClock.elapsedRealtime() - this.adapter.lastUpdateTime >= this.adapter.lastTapTime) {
        ItemClickListener itemClickListener = this.adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(this.holder.getAdapterPosition(), this.item, this.file);
            adapter.lastUpdateTime = SystemClock.elapsedRealtime();
        } else {
            // A null listener raises Kotlin's UninitializedPropertyAccessException naming
            // recyclerViewClickInterface, so the throw null after it is not reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
            throw null;
        }
    }
        
        return;
        case 0:
        SharedState.clickCount++;
    // If lastTapTime were 800 and the last handled click came at 10,000 ms, a click at 10,500 ms
    // would be ignored and one at 10,800 ms would pass.
    if (SystemClock.elapsedRealtime() - this.adapter.lastUpdateTime >= this.adapter.lastTapTime) {
        ItemClickListener itemClickListener = this.adapter.listener;

        String str = null;
        if (itemClickListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
            throw null;
        }
        VideoViewHolder2 videoViewHolder = this.holder;
        View view2 = videoViewHolder.itemView;
        // Reads the name text from the row; if that view is absent or has no text, null is passed
        // as the name.
        AppCompatTextView videoNameView = (AppCompatTextView) view2.findViewById(2131363250);
        if (videoNameView != null) {
            CharSequence text = videoNameView.getText();
            if (text != null) {
                str = text.toString();
            }
        }
        itemClickListener.showFileOptions(str, this.file, this.item, videoViewHolder.getAdapterPosition());

        // Stamped only after showFileOptions returns, so a throwing callback leaves the gate open.
        adapter.lastUpdateTime = SystemClock.elapsedRealtime();
    }
        return;
    
        }
        
    }

   

}
