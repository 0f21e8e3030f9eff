package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.splash.MultiTypeAdapter;
import kotlin.jvm.functions.Function1;

/**
 * The row and icon clicks of the bookmark and history lists (app.splash.MultiTypeAdapter types 4
 * and 6): both hand the row's current position to the adapter's data callback, which the screen
 * sets (app.callback.ItemHolder: a bookmark opens, a history entry shows its options). mode 0 is
 * the row, 1 its icon. Nothing happens before the screen has set the callback.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int mode;

    public BookmarkClickListener(MultiTypeAdapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = (Function1) adapter.data;
        int position = holder.getBindingAdapterPosition();
        if (callback != null && position != RecyclerView.NO_POSITION) {
            callback.invoke(position);
        }
    }
}
