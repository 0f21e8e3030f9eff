package app.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.R;

/**
 * Posted to the main thread when a video could not be moved into the private folder (kind 1):
 * a short toast, while the list is still attached.
 */
public final class RenameFailedTask implements Runnable {
    public final VideoListFragment fragment;
    public final int kind;

    public RenameFailedTask(VideoListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null && this.fragment.isAdded()) {
            Toast.makeText(activity, this.fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
