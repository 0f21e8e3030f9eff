package adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import ads.DownloadUtils;
import app.adapter.MultiTypeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answer of a saved story's options: TRUE shares the saved file, FALSE deletes it and rebinds its
 * row, which then shows the download button again. kind 0 = a Facebook story row (CardItemHolder,
 * the options sheet), kind 1 = an Instagram story row (OwnedBindingHolder, the story dialog); both
 * do the same.
 */
public final class StoryFileAction implements Function1<Object, Unit> {
    public final File file;
    public final RecyclerView.ViewHolder holder;
    public final MultiTypeAdapter adapter;
    public final int kind;

    public StoryFileAction(File file, RecyclerView.ViewHolder holder, MultiTypeAdapter adapter, int kind) {
        this.file = file;
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object answer) {
        Context context = (Context) this.adapter.context;
        if (Boolean.TRUE.equals(answer)) {
            DownloadUtils.shareFile(context, this.file);
        } else {
            if (this.file.exists()) {
                this.file.delete();
            }
            int position = this.holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                this.adapter.notifyItemChanged(position);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
