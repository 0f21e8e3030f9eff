/*
 * Shows a tutorial pager inside a bottom sheet that opens fully expanded. The lifecycle methods
 * split the setup: onCreate registers a back-press callback, onCreateDialog builds the expanded
 * sheet, onCreateView inflates and stores the binding, onActivityCreated sets the window
 * animation, and onViewCreated wires the pager, tabs and buttons. The binding field is read by
 * TutorialClickListener at click time, whose Next action closes the sheet on page index 4 and
 * whose Finish action may show an ad first.
 */
package app.download.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ads.PrefsHolder;
import com.google.android.material.tabs.TabLayoutMediator;
import app.adapter.OnboardingPagerAdapter;
import app.dispatch2.FragmentWhatsappBinding;
import app.factory.NavigationTask;
import app.splash.PageChangeDispatcher;
import androidx.activity.OnBackPressedDispatcher;
import app.dispatch2.RetryPolicy;

public final class TutorialSheetFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView; TutorialClickListener reads the pager through it, so it must be
     * set before any button is clicked.
     */
    public FragmentWhatsappBinding binding;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Set here because the dialog window exists only after onCreateDialog, which runs before
        // this step.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes;
                if ((attributes = window.getAttributes()) != null) {
                    attributes.windowAnimations = 2132082982;
                }
            }

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment is the lifecycle owner, so the back callback is removed when the fragment
        // is destroyed.
        NavigationTask backCallback = new NavigationTask(14, this, false);
        FragmentActivity activity;
        if ((activity = this.getActivity()) != null) {
            OnBackPressedDispatcher dispatcher;
            if ((dispatcher = activity.getOnBackPressedDispatcher()) != null) {
                dispatcher.addCallback(this, backCallback);
            }
        }

    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The binding is stored while it is returned, so later steps and the click listener share
        // this view tree.
        return (RelativeLayout) (this.binding = FragmentWhatsappBinding.inflate(inflater, group)).root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity;
        if ((activity = this.getActivity()) != null) {
            // All pager and tab wiring depends on an attached activity; without one, the pager
            // stays empty and only the buttons are wired.
            OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(activity, activity, false);
            FragmentWhatsappBinding current;
            if ((current = this.binding) != null) {
                ((ViewPager2) current.pager).setAdapter(adapter);
            }

            if ((current = this.binding) != null) {
                ((ViewPager2) current.pager).setPageTransformer(new PrefsHolder());
            }

            if ((current = this.binding) != null) {
                ((ViewPager2) current.pager).registerOnPageChangeCallback(new PageChangeDispatcher(this, 4));
            }

            // Unlike the info sheet, the tab mediator here is built only when an activity is
            // present, together with its pager.
            current = this.binding;
            TabLayout tabLayout;
            if (current != null) {
                tabLayout = (TabLayout) current.tabLayout;
            } else {
                tabLayout = null;
            }

            current = this.binding;
            ViewPager2 pager = null;
            if (current != null) {
                pager = (ViewPager2) current.pager;
            }

            RetryPolicy tabConfig = new RetryPolicy(8);
            // attach keeps the tabs and pager pages in sync, and the config object sets up each
            // tab.
            new TabLayoutMediator(tabLayout, pager, tabConfig).attach();
        }

        FragmentWhatsappBinding buttons;
        // Skip uses action 0 (dismiss), Next action 1 (advance or close on the last page), and
        // Finish action 2 (the ad-gated follow-up action).
        if ((buttons = this.binding) != null) {
            ((MaterialButton) buttons.skipButton).setOnClickListener(new TutorialClickListener(this, 0));
        }

        if ((buttons = this.binding) != null) {
            ((MaterialButton) buttons.nextButton).setOnClickListener(new TutorialClickListener(this, 1));
        }

        if ((buttons = this.binding) != null) {
            ((MaterialButton) buttons.finishButton).setOnClickListener(new TutorialClickListener(this, 2));
        }

    }

}
