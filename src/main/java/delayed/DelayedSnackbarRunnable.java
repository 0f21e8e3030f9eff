package delayed;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.ShowSnackBarAfterCompletion;

/**
 * Posted 300 ms after a video download completed (kind 12): once its record is written, the
 * downloads lists and the badge count are loaded again, while the fragment is still attached.
 */
public final class DelayedSnackbarRunnable implements Runnable {
    public final InProgressFragment fragment;
    public final String filename;
    public final ShowSnackBarAfterCompletion event;
    public final int kind;

    public DelayedSnackbarRunnable(InProgressFragment fragment, String filename, ShowSnackBarAfterCompletion event, int kind) {
        this.fragment = fragment;
        this.filename = filename;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.fragment.isAdded()) {
            this.fragment.getViewModel().refreshDownloads();
        }
    }
}
