package app.splash;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.activity.ActivityAdultSite;

import ads.SharedState;

/**
 * Dismisses the bottom sheet. Kinds 0, 1, 11, 13 and all kinds above 13 count a click first. Kinds
 * 2-10 and 12 only dismiss.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public BottomSheetDismissListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog dialogInterface = this.dialog;
        switch (this.kind) {
            case 0:
                int i = ActivityAdultSite.REQUEST_CODE;
                SharedState.clickCount++;
                dialogInterface.dismiss();
                return;
            case 1:
                int i2 = ActivityAdultSite.REQUEST_CODE;
                SharedState.clickCount++;
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                SharedState.clickCount++;
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                SharedState.clickCount++;
                dialogInterface.dismiss();
                return;
            default:
                SharedState.clickCount++;
                dialogInterface.dismiss();
                return;
        }
    }
}
