package app.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapter.InfoPagerAdapter;
import app.dispatch2.FragmentWhatsappBinding;

/**
 * The Instagram how-to sheet of the settings screen: the two Instagram pages of InfoPagerAdapter
 * (mode 1) with their dots; next moves on (and closes on the last page), skip and finish close.
 * It is PagerSheetFragment's sheet with the other pages.
 */
public final class InstaOnboardingFragment extends BottomSheetDialogFragment {
    public FragmentWhatsappBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        this.binding = FragmentWhatsappBinding.inflate(inflater, group);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentWhatsappBinding binding = this.binding;
        ViewPager2 pager = (ViewPager2) binding.pager;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            pager.setAdapter(new InfoPagerAdapter(activity, activity, 1));
        }
        new TabLayoutMediator((TabLayout) binding.tabLayout, pager, (tab, position) -> { }).attach();
        ((MaterialButton) binding.skipButton).setOnClickListener(v -> dismiss());
        ((MaterialButton) binding.finishButton).setOnClickListener(v -> dismiss());
        ((MaterialButton) binding.nextButton).setOnClickListener(v -> {
            if (pager.getCurrentItem() == 1) {
                dismiss();
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            }
        });
    }
}
