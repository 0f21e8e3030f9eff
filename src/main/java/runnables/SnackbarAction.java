package runnables;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;

/**
 * Fills the completion snackbar's picture (kind 5) with the finished file itself: an image, or a
 * frame of a video, loaded by Glide while the fragment is attached.
 */
public final class SnackbarAction implements Runnable {
    public final String fileName;
    public final InProgressFragment fragment;
    public final String filePath;
    public final ImageView imageView;
    public final int kind;

    public SnackbarAction(String fileName, InProgressFragment fragment, String filePath, ImageView imageView, int kind) {
        this.fileName = fileName;
        this.fragment = fragment;
        this.filePath = filePath;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.imageView != null && this.filePath != null && this.fragment.isAdded()) {
            Glide.with(this.fragment).load(this.filePath).centerCrop().into(this.imageView);
        }
    }
}
