package app.dispatch2;

import android.view.View;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import app.adapter.CardItemHolder;
import app.adapter.MultiTypeAdapter;

/**
 * The end of one download; kind picks the owner. Kind 2: a Facebook story row
 * (app.adapter.MultiTypeAdapter type 0, startDownload) -- once the story is saved the row shows
 * its saved mark instead of the download icon, as a bind does for a story file that exists; after
 * an error the row keeps its download icon.
 */
public final class DownloadCallback implements OnDownloadListener {
    public final CardItemHolder holder;
    public final MultiTypeAdapter adapter;
    public final int position;
    public final int kind;

    public DownloadCallback(CardItemHolder holder, MultiTypeAdapter adapter, int position, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onDownloadComplete() {
        ((View) holder.binding.sink).setVisibility(View.VISIBLE);
        ((View) holder.binding.reference).setVisibility(View.GONE);
    }

    @Override
    public void onError(Error error) {
        ((View) holder.binding.reference).setVisibility(View.VISIBLE);
        ((View) holder.binding.sink).setVisibility(View.GONE);
    }
}
