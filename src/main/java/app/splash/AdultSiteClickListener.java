package app.splash;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivityAdultSite;

import ads.SharedState;

/**
 * Click handler for the site screen. Kind 0 shows an ad, any other kind opens the share bottom
 * sheet. Both count the click first.
 */
public final class AdultSiteClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityAdultSite site;

    public AdultSiteClickListener(ActivityAdultSite activityAdultSite, int i) {
        this.kind = i;
        this.site = activityAdultSite;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityAdultSite activityAdultSite = this.site;
        switch (this.kind) {
            case 0:
                int i = ActivityAdultSite.REQUEST_CODE;
                SharedState.clickCount++;
                activityAdultSite.fbAdHelper.showAd();
                return;
            default:
                int i2 = ActivityAdultSite.REQUEST_CODE;
                SharedState.clickCount++;
                activityAdultSite.getClass();
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activityAdultSite);
                // Inflated without a parent, so the sheet's root layout params come from the
                // dialog.
                View sheetView = activityAdultSite.getLayoutInflater().inflate(R.layout.share_bottom_sheet, (ViewGroup) null, false);
                // Remember which view is looked up so a missing one can be reported
                int i3 = R.id.button_share;
                // Each required view is checked in turn. The first one missing ends the chain, and
                // i3 still holds its id for the error.
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.button_share);
                if (materialButton != null) {
                    i3 = R.id.cancel_button;
                    MaterialButton materialButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.cancel_button);
                    if (materialButton2 != null) {
                        i3 = R.id.ic_close;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.ic_close);
                        if (appCompatImageView != null) {
                            i3 = R.id.line;
                            // line, text_append, text_error and view are only checked for presence
                            // and are not used afterwards.
                            if (androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.line) != null) {
                                i3 = R.id.text_append;
                                if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.text_append)) != null) {
                                    i3 = R.id.text_error;
                                    if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.text_error)) != null) {
                                        i3 = R.id.view;
                                        if (androidx.viewbinding.ViewBindings.findChildViewById(sheetView, R.id.view) != null) {
                                            bottomSheetDialog.setContentView((ConstraintLayout) sheetView);
                                            bottomSheetDialog.show();
                                            // The share button and close icon dismiss the sheet
                                            // and count a click (kinds 0 and 1). The cancel button
                                            // gets ClickHandler kind 0 with the activity.
                                            materialButton.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog, 0));
                                            materialButton2.setOnClickListener(new ClickHandler(0, bottomSheetDialog, activityAdultSite));
                                            appCompatImageView.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog, 1));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message names the resource of that
                // view.
                String resourceName = sheetView.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
