/*
 * Lists bio strings, one bio_text_row per entry of items. Each bind attaches two click handlers
 * that both start ActivityBioEditShare through openShare with the bio as SHARE_TEXT. The row
 * itself sends IS_FROM_EDIT false and the edit view sends true.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioEditShare;

import java.util.List;

/**
 * The bios of one category (ActivityBioSubCategory). A row opens the bio in the share screen;
 * its edit icon opens it there ready for editing (IS_FROM_EDIT).
 */
public final class BioCategoryAdapter extends RecyclerView.Adapter<BioCategoryAdapter.BioTextHolder> {
    public final Context context;
    /**
     * The caller's list is kept as given and read on every count and bind, so later changes show
     * only after the adapter is notified.
     */
    public final List<String> items;

    public BioCategoryAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final BioTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BioTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bio_text_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(BioTextHolder holder, int position) {
        // Each bind captures this position's bio and replaces the listeners a recycled holder had
        // for its previous row.
        final String bio = this.items.get(position);
        holder.text.setText(bio);
        holder.itemView.setOnClickListener(v -> openShare(bio, false));
        holder.edit.setOnClickListener(v -> openShare(bio, true));
    }

    public final void openShare(String bio, boolean edit) {
        Intent intent = new Intent(this.context, ActivityBioEditShare.class);
        intent.putExtra("SHARE_TEXT", bio);
        intent.putExtra("IS_FROM_EDIT", edit);
        this.context.startActivity(intent);
    }

    public static final class BioTextHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View edit;

        public BioTextHolder(View view) {
            super(view);
            // Both ids are looked up once per holder; if either is missing from bio_text_row, the
            // field is null and binding fails on it.
            this.text = view.findViewById(R.id.bioText);
            this.edit = view.findViewById(R.id.bioEdit);
        }
    }
}
