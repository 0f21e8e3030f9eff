/*
 * Binds each DpCreatorImage in images to an inflated dp_frame_row and loads its preview with
 * Glide. It also sets a click that starts ActivityDpEditor. images is public and starts empty.
 * Code that changes it must notify the adapter, since nothing here does.
 */
package store;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpEditor;
import com.teldeto.allsocial.fastsave.model.DpCreatorImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames of one DP creator category (a CategoryHolder page). A tapped frame opens the editor
 * with it ("link") and its category ("dpId"). categories keeps the last category list loaded,
 * which the editor searches for the category's other frames.
 */
public final class CreatorImagesAdapter extends RecyclerView.Adapter<CreatorImagesAdapter.FrameHolder> {
    /**
     * This list is static, so every adapter instance shares it for the life of the process. This
     * class never writes it.
     */
    public static List categories = new ArrayList();
    public List<DpCreatorImage> images = new ArrayList<>();
    public final String categoryId;

    public CreatorImagesAdapter(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dp_frame_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(FrameHolder holder, int position) {
        // The listener is set again on every bind, and it captures the image bound at this
        // position. A recycled holder therefore opens its current frame.
        final DpCreatorImage image = this.images.get(position);
        Glide.with(holder.itemView.getContext()).load(image.getPreview()).into(holder.preview);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ActivityDpEditor.class);
            // The editor gets the preview URL itself as "link".
            intent.putExtra("link", image.getPreview());
            // categoryId goes to the editor exactly as given to the constructor, including null.
            intent.putExtra("dpId", this.categoryId);
            v.getContext().startActivity(intent);
        });
    }

    public static final class FrameHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;

        public FrameHolder(View view) {
            super(view);
            // The lookup runs once per holder, so binds do not search the row again.
            this.preview = view.findViewById(R.id.dpFramePreview);
        }
    }
}
