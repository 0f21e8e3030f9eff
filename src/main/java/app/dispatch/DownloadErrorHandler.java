package app.dispatch;

import android.view.View;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import app.adapter.CardItemHolder;
import ui.layout.SettingsHolder;

/**
 * Progress of a story download started from a story row; kind picks the row: 19 a Facebook story
 * row (a CardItemHolder), 20 an Instagram story row (its SettingsHolder). While bytes arrive the
 * row's download icon is hidden, so it is not tapped twice; the end of the download shows the
 * saved mark, or the icon again after an error (DialogBinding 5, DownloadCallback 2).
 */
public final class DownloadErrorHandler implements OnProgressListener {
    public final Object holder;
    public final int kind;

    public DownloadErrorHandler(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onProgress(Progress progress) {
        SettingsHolder binding = this.kind == 19 ? ((CardItemHolder) this.holder).binding : (SettingsHolder) this.holder;
        ((View) binding.reference).setVisibility(View.GONE);
    }
}
