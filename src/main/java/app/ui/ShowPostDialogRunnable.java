/*
 * Hides the main settings layout of a FragmentHost and opens a DownloadDialog for one Post over
 * the stored activity. Both branches of the kind switch do exactly the same, so kind has no effect
 * on the result.
 */
package app.ui;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldeto.allsocial.fastsave.model.twitterGraph.Post;

import app.download.ui.DownloadDialog;
import ui.layout.SettingsHolder;

public final class ShowPostDialogRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final FragmentHost owner;
    public final Post post;

    public ShowPostDialogRunnable(FragmentHost fragmentHost, Post post, Activity activity, int i) {
        this.kind = i;
        this.owner = fragmentHost;
        this.post = post;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // A null binding only skips hiding the layout; the dialog is still shown.
                SettingsHolder settingsHolder = this.owner.binding;
                if (settingsHolder != null) {
                    ConstraintLayout mainSettingsUi = (ConstraintLayout) settingsHolder.mainLayout;
                    // 8 is View.GONE, so the layout also stops taking up space in its parent.
                    mainSettingsUi.setVisibility(8);
                }
                // The dialog is built on the activity given to the constructor, not on one looked
                // up from the host at run time.
                DownloadDialog postPreviewSheet = new DownloadDialog(this.activity, this.post);
                postPreviewSheet.show();
                break;
            default:
                SettingsHolder settingsHolder2 = this.owner.binding;
                if (settingsHolder2 != null) {
                    ConstraintLayout mainSettingsUi2 = (ConstraintLayout) settingsHolder2.mainLayout;
                    mainSettingsUi2.setVisibility(8);
                }
                DownloadDialog postPreviewSheet2 = new DownloadDialog(this.activity, this.post);
                postPreviewSheet2.show();
                break;
        }
    }
}
