/*
 * Shows an onboarding pager inside a bottom sheet that opens expanded. The lifecycle order
 * matters: onCreate hooks back handling, onCreateDialog expands the sheet, onCreateView inflates
 * and keeps the binding, and onViewCreated wires the pager, its tab dots and the three buttons
 * through that binding.
 */
package app.download.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ads.PrefsHolder;
import app.adapter.InfoPagerAdapter;
import app.dispatch2.FragmentWhatsappBinding;
import app.dispatch2.RetryPolicy;
import app.factory.NavigationTask;
import app.splash.PageChangeDispatcher;

/**
 * The Instagram onboarding sheet (two pages, InfoPagerAdapter mode 1). Built like PagerSheetFragment: a pager with tab dots and skip, next and finish buttons
 * (PageChangeDispatcher kind 3 swaps them on the last page); back closes it (NavigationTask
 * kind 12).
 */
public final class ConfirmSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and read in onViewCreated, so it is null until the view exists.
     */
    public FragmentWhatsappBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // The fragment is the lifecycle owner, so the callback goes away when the fragment is
            // destroyed and leaves back handling on other screens alone.
            activity.getOnBackPressedDispatcher().addCallback(this, new NavigationTask(12, this, false));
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
        this.binding = FragmentWhatsappBinding.inflate(inflater, group);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentWhatsappBinding binding = this.binding;
        ViewPager2 pager = (ViewPager2) binding.pager;
        FragmentActivity activity = this.requireActivity();
        // Mode 1 selects the page set this sheet shows; the activity is passed both as the
        // adapter's host and as its second argument.
        pager.setAdapter(new InfoPagerAdapter(activity, activity, 1));
        pager.setPageTransformer(new PrefsHolder());
        pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 3));
        // attach() requires the pager to have an adapter already, which is why this comes after
        // setAdapter; RetryPolicy(8) is the strategy that sets up each tab dot.
        new TabLayoutMediator((TabLayout) binding.tabLayout, pager, new RetryPolicy(8)).attach();
        // All three buttons share kind 1 and differ only by action: 0 for skip, 1 for next, 2 for
        // finish.
        binding.skipButton.setOnClickListener(new SheetClickListener(this, binding, 1, 0));
        binding.nextButton.setOnClickListener(new SheetClickListener(this, binding, 1, 1));
        binding.finishButton.setOnClickListener(new SheetClickListener(this, binding, 1, 2));
    }
}
