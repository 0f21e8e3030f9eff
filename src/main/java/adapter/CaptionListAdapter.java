/*
 * Shows a list of caption strings, one text row each, and reports row taps to whichever click
 * listener the screen has assigned to onItemClick.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.R;

import java.util.List;

import ads.RecyclerTouchListener;

/**
 * The captions of one sub-category (ActivityCaptionSubCategory); a tap is handed to onItemClick
 * with its position.
 */
public final class CaptionListAdapter extends RecyclerView.Adapter<CaptionListAdapter.CaptionHolder> {
    /**
     * Kept by reference, so the row count and texts follow this list once the adapter is notified
     * of a change.
     */
    public final List<String> items;
    public RecyclerTouchListener.ClickListener onItemClick;

    public CaptionListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final CaptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.caption_text_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(CaptionHolder holder, int position) {
        holder.text.setText(this.items.get(position));
        // A listener is set on every bind. The position is read when the row is tapped, not
        // captured now, so it stays right after rows shift. A tap before onItemClick is set does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (this.onItemClick != null) {
                this.onItemClick.onClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class CaptionHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CaptionHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.captionText);
        }
    }
}
