/*
 * Bare holder; VideoListAdapter2 and ThumbnailLoader look up its child views from itemView.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder2 extends RecyclerView.ViewHolder {


    public VideoViewHolder2(View itemView) {
        super(itemView);
    }
}
