package app.splash;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityPreviewBinding;

/**
 * A folder row of the download-location picker (MultiTypeAdapter type 0); its item view is the
 * binding's root.
 */
public final class DirectoryViewHolder extends RecyclerView.ViewHolder {
    public final ActivityPreviewBinding binding;

    public DirectoryViewHolder(ActivityPreviewBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
