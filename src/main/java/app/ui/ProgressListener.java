package app.ui;

import android.view.View;

import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import ui.layout.ToolbarScreenBinding;

/**
 * Progress of a story saved from the Facebook screen (P/ActionHandler kind 1): the header
 * progress bar shows while the file downloads and follows its percentage.
 */
public final class ProgressListener implements OnProgressListener, OnStartOrResumeListener {
    public final FacebookFragment fragment;

    public ProgressListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartOrResume() {
        ToolbarScreenBinding binding = this.fragment.getBinding();
        if (binding != null && binding.pbHeaderLoading != null) {
            binding.pbHeaderLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onProgress(Progress progress) {
        ToolbarScreenBinding binding = this.fragment.getBinding();
        if (binding != null && binding.pbHeaderLoading != null && progress.totalBytes > 0) {
            binding.pbHeaderLoading.setProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
        }
    }
}
