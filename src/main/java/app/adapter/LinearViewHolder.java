/*
 * Holds a row whose root is the DialogBinding's LinearLayout, keeping the binding so binders reach
 * its resolution and size views.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogBinding;

public final class LinearViewHolder extends  RecyclerView.ViewHolder {

public final DialogBinding binding;

    public LinearViewHolder(DialogBinding dialogBinding) {
        super((LinearLayout) dialogBinding.root);
        this.binding = dialogBinding;
    }

   
}
