package app.dispatch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Runnables posted to a view or handler, picked by kind. Kind 29 closes the add-to-private list
 * (VideoListFragment, target) in its activity (owner), as the back step after the private folder's
 * card is shown again. Kind 19 scrolls DownloadOptionsSheet's list to its preselected third entry.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DispatchRunnable(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 29: {
                FragmentActivity activity = (FragmentActivity) this.owner;
                // A null activity (the list was already detached) closes nothing.
                if (activity == null) {
                    return;
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    fragmentManager.beginTransaction().remove((Fragment) this.target).commitAllowingStateLoss();
                    fragmentManager.popBackStack();
                }
                return;
            }
            case 19: {
                // DownloadOptionsSheet (owner) opened with its third quality ticked in a list
                // longer than the sheet shows: the list scrolls to it.
                app.download.ui.DownloadOptionsSheet sheet = (app.download.ui.DownloadOptionsSheet) this.owner;
                if (sheet.binding != null) {
                    ((androidx.recyclerview.widget.RecyclerView) sheet.binding.videoList).scrollToPosition(2);
                }
                return;
            }
            default:
                return;
        }
    }
}
