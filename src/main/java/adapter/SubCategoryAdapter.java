/*
 * Lists a caption category's sub-categories as chips, marks the one at selectedPosition, and
 * passes row taps to onItemClick; the screen replaces items and calls selectPosition to move the
 * mark.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.ModelCaption;

import java.util.ArrayList;
import java.util.List;

import ads.RecyclerTouchListener;

/**
 * The sub-category chips of a caption category (ActivityCaptionSubCategory); the selected one
 * is marked, and a tap is handed to onItemClick with its position.
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ChipHolder> {
    /**
     * Starts empty, so the list shows nothing until the screen assigns the loaded sub-categories.
     */
    public List<ModelCaption.NewSubCategory> items = new ArrayList<>();
    public RecyclerTouchListener.ClickListener onItemClick;
    /**
     * Defaults to 0, so the first chip is marked before selectPosition is ever called.
     */
    public int selectedPosition;

    public final void selectPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound so both the old and the new chip update; for example,
        // selectPosition(2) leaves only row 2 selected.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.caption_chip_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(ChipHolder holder, int position) {
        holder.name.setText(this.items.get(position).getName());
        holder.itemView.setSelected(position == this.selectedPosition);
        // As in the caption list, the tapped row's position is read at click time rather than at
        // bind time.
        holder.itemView.setOnClickListener(v -> {
            if (this.onItemClick != null) {
                this.onItemClick.onClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ChipHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.captionChipName);
        }
    }
}
