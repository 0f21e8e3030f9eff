/*
 * Shows an info pager inside a bottom sheet that opens fully expanded. Each lifecycle step does
 * one part of the setup: onCreate registers a back-press callback, onCreateDialog builds the
 * expanded sheet, onCreateView inflates and stores the binding, onActivityCreated sets the window
 * animation, and onViewCreated wires the pager, tabs and buttons. The binding field is shared with
 * PagerClickListener, which reads the pager position from it when a button is clicked.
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
import app.adapter.InfoPagerAdapter;
import app.dispatch2.FragmentWhatsappBinding;
import app.factory.NavigationTask;
import app.splash.PageChangeDispatcher;
import androidx.activity.OnBackPressedDispatcher;
import app.dispatch2.RetryPolicy;

public final class PagerSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and read by PagerClickListener, so it must be non-null before any button
     * is clicked.
     */
    public FragmentWhatsappBinding binding;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The dialog window exists only after onCreateDialog has run, which is why the animation
        // style is set at this later lifecycle step.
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
        // Registering with the fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so it is removed when the fragment is destroyed.
        NavigationTask backCallback = new NavigationTask(15, this, false);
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
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height instead
        // of peeking.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Stores the binding as a side effect of the return, so every later step reads the same
        // view tree.
        return (RelativeLayout) (this.binding = FragmentWhatsappBinding.inflate(inflater, group)).root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity;
        if ((activity = this.getActivity()) != null) {
            // The adapter, page transformer and page-change callback are set only while the
            // fragment is attached to an activity.
            InfoPagerAdapter adapter = new InfoPagerAdapter(activity, activity, 2);
            FragmentWhatsappBinding current;
            if ((current = this.binding) != null) {
                ((ViewPager2) current.pager).setAdapter(adapter);
            }

            if ((current = this.binding) != null) {
                ((ViewPager2) current.pager).setPageTransformer(new PrefsHolder());
            }

            if ((current = this.binding) != null) {
                ((ViewPager2) current.pager).registerOnPageChangeCallback(new PageChangeDispatcher(this, 5));
            }
        }

        // Unlike the pager setup above, the tab wiring runs even with no activity; a null binding
        // would give the mediator null views.
        FragmentWhatsappBinding tabBinding = this.binding;
        TabLayout tabLayout;
        if (tabBinding != null) {
            tabLayout = (TabLayout) tabBinding.tabLayout;
        } else {
            tabLayout = null;
        }

        tabBinding = this.binding;
        ViewPager2 pager = null;
        if (tabBinding != null) {
            pager = (ViewPager2) tabBinding.pager;
        }

        RetryPolicy tabConfig = new RetryPolicy(8);
        // attach links each tab to a pager page and keeps the selected tab and the current page in
        // sync; the config object supplies each tab's setup.
        new TabLayoutMediator(tabLayout, pager, tabConfig).attach();

        FragmentWhatsappBinding buttons;
        // Skip uses action 0, Next action 1 and Finish action 2; both 0 and 2 close the sheet.
        if ((buttons = this.binding) != null) {
            ((MaterialButton) buttons.skipButton).setOnClickListener(new PagerClickListener(this, 0));
        }

        if ((buttons = this.binding) != null) {
            ((MaterialButton) buttons.nextButton).setOnClickListener(new PagerClickListener(this, 1));
        }

        if ((buttons = this.binding) != null) {
            ((MaterialButton) buttons.finishButton).setOnClickListener(new PagerClickListener(this, 2));
        }

    }
}
