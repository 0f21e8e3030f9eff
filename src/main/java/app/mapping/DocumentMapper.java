package app.mapping;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import app.ui.FacebookFragment;
import ui.layout.ToolbarScreenBinding;

/**
 * End of a story saved from the Facebook screen (kind 8, P/ActionHandler kind 1): the header
 * progress bar goes away and a toast tells whether the file was saved.
 */
public final class DocumentMapper implements OnDownloadListener {
    public final Activity activity;
    public final String fileName;
    public final FacebookFragment fragment;
    public final int kind;

    public DocumentMapper(Activity activity, String fileName, FacebookFragment fragment, int kind) {
        this.activity = activity;
        this.fileName = fileName;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDownloadComplete() {
        hideProgress();
        Toast.makeText(this.activity, "Saved " + this.fileName, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Error error) {
        hideProgress();
        Toast.makeText(this.activity, "Download failed", Toast.LENGTH_SHORT).show();
    }

    private void hideProgress() {
        ToolbarScreenBinding binding = this.fragment.getBinding();
        if (binding != null && binding.pbHeaderLoading != null) {
            binding.pbHeaderLoading.setVisibility(View.GONE);
        }
    }
}
