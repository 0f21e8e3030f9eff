/*
 * Feeds a ViewPager2 a fixed run of five OnboardingFragment pages. The first constructor argument
 * supplies the FragmentManager and Lifecycle, the second serves as the Context for title and
 * description strings, and the showDark flag is copied into every page's arguments. Each position
 * maps to its own pair of string ids and a param3 int.
 */
package app.adapter;

import app.ui.OnboardingFragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
public final class OnboardingPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {



    /**
     * Holds the host activity given as the second argument and serves only as the Context for
     * getString in createFragment.
     */
    public final FragmentActivity fragmentManager;

    /**
     * Passed unchanged as param4 to every page, so all five pages share one setting.
     */
    public final boolean showDark;
    public OnboardingPagerAdapter(FragmentActivity fragmentManager, FragmentActivity host, boolean showDark) {
        super(fragmentManager.getSupportFragmentManager(), fragmentManager.getLifecycle());
        this.fragmentManager = host;
        this.showDark = showDark;
    }


    @Override
    public final int getItemCount() {
        // Always five, so createFragment is asked only for positions 0 through 4.
        return 5;
    }


    @Override
    public final Fragment createFragment(int position) {

        Context context = this.fragmentManager;
        boolean showDark = this.showDark;
        // Positions 0 to 3 have their own cases, and position 4 takes default.
        switch (position) {
            case 0: {
                String title = context.getString(2132017437);
                String description = context.getString(2132017489);
                OnboardingFragment  fragment = new OnboardingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", title);
                bundle.putString("param2", description);
                // The bundle layout matches the other onboarding adapters: param1 title, param2
                // description, param3 an int, param4 the flag.
                bundle.putInt("param3", 2131231275);
                bundle.putBoolean("param4", showDark);
                fragment.setArguments(bundle);
                return (Fragment)fragment;
            }
            case 1: {
                String title = context.getString(2132017492);
                String description = context.getString(2132017493);
                OnboardingFragment  fragment = new OnboardingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", title);
                bundle.putString("param2", description);
                bundle.putInt("param3", 2131231274);
                bundle.putBoolean("param4", showDark);
                fragment.setArguments(bundle);
                return (Fragment)fragment;
            }
            case 2: {
                String title = context.getString(2132017490);
                String description = context.getString(2132017491);
                OnboardingFragment  fragment = new OnboardingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", title);
                bundle.putString("param2", description);
                bundle.putInt("param3", 2131231305);
                bundle.putBoolean("param4", showDark);
                fragment.setArguments(bundle);
                return (Fragment)fragment;
            }
            case 3: {
                String title = context.getString(2132017487);
                String description = context.getString(2132017488);
                OnboardingFragment  fragment = new OnboardingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", title);
                bundle.putString("param2", description);
                bundle.putInt("param3", 2131231273);
                bundle.putBoolean("param4", showDark);
                fragment.setArguments(bundle);
                return (Fragment)fragment;
            }
            // The final page reuses position 0's param3 value, but with different title and
            // description strings.
            default: {
                String title = context.getString(2132017301);
                String description = context.getString(2132017680);
                OnboardingFragment  fragment = new OnboardingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", title);
                bundle.putString("param2", description);
                bundle.putInt("param3", 2131231275);
                bundle.putBoolean("param4", showDark);
                fragment.setArguments(bundle);
                return (Fragment)fragment;
            }
        }
    }
}
