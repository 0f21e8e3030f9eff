package app.frame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityPreviewBinding;

/**
 * A frame cell of the DP editor (app.adapter.MultiTypeAdapter type 5); the adapter sets its
 * binding (ActivityPreviewBinding kind 12) right after building it.
 */
public final class PreviewHolder extends RecyclerView.ViewHolder {
    public ActivityPreviewBinding binding;

    public PreviewHolder(View view) {
        super(view);
    }
}
