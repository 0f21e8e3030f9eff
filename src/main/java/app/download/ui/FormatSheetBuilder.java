/*
 * Function1 that, given a live Activity, shows a bottom-sheet dialog with save, send and
 * open-as-webpage actions for one NewTabs entry at a given position. It builds an IndexCallback
 * from the stored fields, inflates the link layout and checks every required child. It then wires
 * the three text views to IndexClickListener instances sharing the same callback and dialog, with
 * codes 0, 1 and 2. When hideButton is true the open-as-webpage entry is hidden.
 */
package app.download.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.NewTabs;

import ads.IndexClickListener;

public final class FormatSheetBuilder implements kotlin.jvm.functions.Function1 {
    public final DownloadSheetFragment fragment;
    public final boolean hideButton;
    public final int position;
    public final NewTabs newTabs;

    public FormatSheetBuilder(DownloadSheetFragment fragment, boolean hideButton, int position, NewTabs newTabs) {
        this.fragment = fragment;
        this.hideButton = hideButton;
        this.position = position;
        this.newTabs = newTabs;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "isLive");
        DownloadSheetFragment fragment = this.fragment;
        int size = fragment.items.size();

        // One IndexCallback is shared by all three listeners; only the action code differs.
        IndexCallback index = new IndexCallback(this.position, this.newTabs, fragment, this.hideButton, activity);

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.custom_bottom_sheet_link, null, false);

        // id tracks the child being checked, so the exception at the end names the first missing
        // one; the divider, scroll, layout and texts views must exist but are not kept.
        int id = R.id.category_divider;
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.category_divider) != null) {
            id = R.id.category_scroll;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.category_scroll) != null) {
                id = R.id.cateogry_layout;
                if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cateogry_layout) != null) {
                    id = R.id.open_as_webpage;
                    AppCompatTextView openAsWebpage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.open_as_webpage);
                    if (openAsWebpage != null) {
                        id = R.id.save_link;
                        AppCompatTextView saveLink = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.save_link);
                        if (saveLink != null) {
                            id = R.id.send_link;
                            AppCompatTextView sendLink = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.send_link);
                            if (sendLink != null) {
                                id = R.id.texts;
                                if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.texts) != null) {
                                    // The dialog is shown first; visibility and listeners are set
                                    // right after within the same call.
                                    dialog.setContentView((ConstraintLayout) view);
                                    dialog.show();
                                    if (this.hideButton) {
                                        // 8 is View.GONE.
                                        openAsWebpage.setVisibility(8);
                                    }
                                    // Each listener also receives the dialog.
                                    saveLink.setOnClickListener(new IndexClickListener(index, dialog, 0));
                                    sendLink.setOnClickListener(new IndexClickListener(index, dialog, 1));
                                    openAsWebpage.setOnClickListener(new IndexClickListener(index, dialog, 2));
                                    return kotlin.Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
