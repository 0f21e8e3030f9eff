package app.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.teldeto.allsocial.fastsave.activity.ActivityUserSuggestion;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.dpcreater.ActivityDpShare;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityPreview;

import java.io.File;

import app.ui.SearchResultsFragment;

/**
 * The back and close buttons of several screens; kind picks the screen. 5: the app-suggestion
 * skip text; 6: the image viewer's back button; 8: MainActivity's "Install" (update) action;
 * 9: the media list's back button; 19: the WhatsApp status screen's toolbar back icon (6, 9 and
 * 19 act as the system back key, whose callbacks close those screens); 18: the toolbar back
 * button of the search results, which hands the query back or closes the screen as the system
 * back key does.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 5:
                // The app-suggestion screen's skip text: nothing is saved.
                ((ActivityUserSuggestion) this.owner).openMainActivity();
                return;
            case 8: {
                // "Install" on MainActivity's snackbar: installs the downloaded update.
                AppUpdateManager manager = ((MainActivity) this.owner).appUpdateManager;
                if (manager != null) {
                    manager.completeUpdate();
                }
                return;
            }
            case 6:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 20:
            case 21:
            case 22:
                // 10, 11 bio screens, 13, 14 caption screens, 20-22 hashtag screens: the back
                // button does what the system back key does (their NavigationTask closes them).
                ((ComponentActivity) this.owner).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 16: {
                // The DP preview's "done" image: the picture goes on to the save and share screen.
                Activity activity = (Activity) this.owner;
                String path = ActivityPreview.previewData;
                if (path != null) {
                    Intent intent = new Intent(activity, ActivityDpShare.class);
                    intent.setData(Uri.fromFile(new File(path)));
                    activity.startActivity(intent);
                }
                return;
            }
            case 19:
                ((Fragment) this.owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 18:
                ((SearchResultsFragment) this.owner).handleBack();
                return;
            case 12:
                // The close icon of the downloads menu sheet.
                ((DialogFragment) this.owner).dismiss();
                return;
            default:
                return;
        }
    }
}
