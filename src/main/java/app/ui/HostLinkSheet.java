/*
 * Two-mode callback built around a tab's host URL. Variant 0 takes an Activity, builds and shows a
 * bottom sheet that displays the URL, and connects its button and image to a variant 1 instance of
 * this class. Variant 1 takes a Boolean and opens the URL in the search fragment when the value is
 * true. The URL is read from the tab on each call, so both modes see its current value.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.model.NewTabs;

import ads.ToggleDismissClickListener;

public final class HostLinkSheet implements kotlin.jvm.functions.Function1 {
    /**
     * Set only by the constructors; which one runs depends on the order of the arguments.
     */
    public final int variant;
    public final SearchFragment fragment;
    public final NewTabs tab;

    /**
     * Passing the fragment first selects variant 1, the confirmation handler.
     */
    public HostLinkSheet(SearchFragment fragment, NewTabs tab) {
        this.variant = 1;
        this.fragment = fragment;
        this.tab = tab;
    }

    // Variant 0 shows the host link sheet; variant 1 opens the host URL once confirmed.
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Activity activity = (Activity) obj;
                String hostUrl = this.tab.getHostUrl();
                // The callback handed to the sheet is a variant 1 instance with the same fragment
                // and tab, so a confirmed choice ends in fragment.openUrl.
                HostLinkSheet openCallback = new HostLinkSheet(this.fragment, this.tab);
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                View inflate = activity.getLayoutInflater().inflate(2131558504, null, false);
                // i always holds the id being checked, so when a lookup returns null the exception
                // names that view. Each lookup has to succeed before the next one runs.
                int i = 2131361996;
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361996);
                if (materialButton != null) {
                    i = 2131362394;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362394);
                    if (appCompatImageView != null) {
                        i = 2131362529;
                        if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362529) != null) {
                            i = 2131363224;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363224);
                            if (appCompatTextView != null) {
                                i = 2131363248;
                                if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363248) != null) {
                                    i = 2131363279;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363279) != null) {
                                        // The content is set only after every lookup has passed,
                                        // so a missing view never produces a partly built sheet.
                                        dialog.setContentView((ConstraintLayout) inflate);
                                        dialog.show();
                                        appCompatTextView.setText(hostUrl);
                                        // Both controls get the same dialog and callback and
                                        // differ only in the mode value passed to
                                        // ToggleDismissClickListener.
                                        materialButton.setOnClickListener(new ToggleDismissClickListener(dialog, openCallback, 0));
                                        appCompatImageView.setOnClickListener(new ToggleDismissClickListener(dialog, openCallback, 1));
                                        return kotlin.Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name for the message;
                // this line is reached only when one of the lookups failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            default:
                // A false value does nothing, and Unit is returned either way.
                if (((Boolean) obj).booleanValue()) {
                    String hostUrl = this.tab.getHostUrl();
                    this.fragment.openUrl(hostUrl);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Passing the tab first selects variant 0, the sheet builder.
     */
    public HostLinkSheet(NewTabs tab, SearchFragment fragment) {
        this.variant = 0;
        this.tab = tab;
        this.fragment = fragment;
    }
}
