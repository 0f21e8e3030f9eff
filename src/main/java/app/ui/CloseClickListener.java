/*
 * Handles a click on a button in a bottom sheet shown by an InstagramHdFragment, and `kind` picks
 * the action; each action dismisses the sheet, and two of them then start an activity from the
 * fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.activity.ActivityLoginInstagram;

public final class CloseClickListener implements View.OnClickListener {
    public final InstagramHdFragment fragment;
    public final BottomSheetDialog sheet;
    public final int kind;

    /**
     * The two-argument form fixes `kind` to 0, which hides the fragment's progress bar and
     * dismisses the sheet.
     */
    public CloseClickListener(InstagramHdFragment fragParam, BottomSheetDialog sheetParam) {
        this.kind = 0;
        this.fragment = fragParam;
        this.sheet = sheetParam;
    }

    public CloseClickListener(BottomSheetDialog sheetParam, InstagramHdFragment fragParam, int kindParam) {
        this.kind = kindParam;
        this.sheet = sheetParam;
        this.fragment = fragParam;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 1 opens a web page through an ACTION_VIEW intent; any other value, such as 2, goes to
        // the login activity.
        switch (this.kind) {
            case 0:
            fragment.hideProgressBar();
            sheet.dismiss();
            break;
            case 1:
            sheet.dismiss();
            final Uri uriA = Uri.parse("https://policy.example/home");
            final Intent intentA = new Intent("android.intent.action.VIEW", uriA);
            fragment.startActivity(intentA);
            break;
            default:
            sheet.dismiss();
            final Fragment fragmentInstance = fragment;
            final Context ctx = fragmentInstance.getContext();
            final Intent loginIntent = new Intent(ctx, ActivityLoginInstagram.class);
            // Request code 100 is what the fragment's onActivityResult receives, so the login
            // result can be told apart from other requests.
            fragmentInstance.startActivityForResult(loginIntent, 100);
            break;
        }
    }
}
