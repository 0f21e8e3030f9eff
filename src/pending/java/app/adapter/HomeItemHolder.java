package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.p0_2;

import ui.layout.ItemBinding;

/**
 * binding is null after construction; h() assigns it at once.
 */
public final class HomeItemHolder extends p0_2 {
    public ItemBinding binding;

    public HomeItemHolder(View itemView) {
        super(itemView);
    }
}
