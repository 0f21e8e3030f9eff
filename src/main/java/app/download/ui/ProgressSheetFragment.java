/*
 * Shows the onboarding pager in a bottom sheet. onCreateView stores the inflated binding in a
 * field, and onViewCreated then reads that field to wire the pager, tab dots and buttons, so the
 * two must run in that order. The back callback is tied to this fragment's lifecycle.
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
import app.adapter.CategoryPagerAdapter;
import app.dispatch2.FragmentWhatsappBinding;
import app.dispatch2.RetryPolicy;
import app.factory.NavigationTask;
import app.splash.PageChangeDispatcher;

/**
 * The generic onboarding sheet shown on the first visit to a site screen (three pages, CategoryPagerAdapter mode 0). Built like PagerSheetFragment: a pager with tab dots and skip, next and finish buttons
 * (PageChangeDispatcher kind 2 swaps them on the last page); back closes it (NavigationTask
 * kind 13).
 */
public final class ProgressSheetFragment extends BottomSheetDialogFragment {
    public FragmentWhatsappBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // With this fragment as the lifecycle owner, the callback is active only while the
            // fragment is started, and it is removed once the fragment is destroyed.
            activity.getOnBackPressedDispatcher().addCallback(this, new NavigationTask(13, this, false));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height instead
        // of at its peek height.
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
        // The adapter uses the activity's fragment manager and lifecycle, not the fragment's own,
        // so the page fragments are hosted by the activity.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), 0);
        adapter.data = activity;
        pager.setAdapter(adapter);
        pager.setPageTransformer(new PrefsHolder());
        pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 2));
        // This must come after setAdapter, because TabLayoutMediator reads the pager's adapter to
        // make one tab dot per page.
        new TabLayoutMediator((TabLayout) binding.tabLayout, pager, new RetryPolicy(8)).attach();
        // The 2 is the index of the last of the three pages. On pages 0 and 1, Next moves one page
        // forward without animation, and on page 2 it closes the sheet, as Skip and Finish always
        // do.
        binding.skipButton.setOnClickListener(new SheetClickListener(this, binding, 2, 0));
        binding.nextButton.setOnClickListener(new SheetClickListener(this, binding, 2, 1));
        binding.finishButton.setOnClickListener(new SheetClickListener(this, binding, 2, 2));
    }
}
