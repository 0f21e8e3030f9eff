/*
 * Serves two OnboardingFragment pages to a ViewPager2 for each of three content sets, chosen by
 * mode: 0, 1, or any other value. The first constructor argument supplies the FragmentManager and
 * Lifecycle; the second becomes the Context used to read title and description strings when a page
 * is created. In every mode the first page uses one title string and the second page another,
 * while the description string and the param3 int are chosen per mode.
 */
package app.adapter;

import app.ui.OnboardingFragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
public final class InfoPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Picks the content set in createFragment; getItemCount returns 2 in every branch, so mode has
     * no effect on the page count.
     */
    public final int mode;



    /**
     * The host activity, used only as the Context for getString when pages are built.
     */
    public final FragmentActivity context;

    public InfoPagerAdapter(FragmentActivity fragmentManager, FragmentActivity host, int mode) {
        // The pager attaches to the first activity's fragment manager and lifecycle, which need
        // not be the same object as host.
        super(fragmentManager.getSupportFragmentManager(), fragmentManager.getLifecycle());
        this.mode = mode;
        // Each branch stores host, so context equals host whatever the mode; every path must
        // assign the final field exactly once.
        switch (mode) {
            case 1:
                this.context = host;
                break;
            case 2:
                this.context = host;
                break;
            default:
                this.context = host;

        }
    }



    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return 2;
            case 1:
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        Context context = this.context;
        // Java matches arms by label, not by their order, so this default arm, though written
        // first, runs only for modes other than 0 and 1.
        switch (this.mode) {
            default:
                // Position 0 gives the first page; any other position, in practice 1 given the
                // count of two, gives the second.
                if (position == 0) {
                    String title = context.getString(2132017681);
                    String description = context.getString(2132017258);
                    OnboardingFragment  fragment = new OnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", title);
                    bundle.putString("param2", description);
                    bundle.putInt("param3", 2131231352);
                    // param4 is false for every page in this adapter, unlike
                    // OnboardingPagerAdapter, where the caller's flag is passed through.
                    bundle.putBoolean("param4", false);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    String title = context.getString(2132017813);
                    String description = context.getString(2132017413);
                    OnboardingFragment  fragment = new OnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", title);
                    bundle.putString("param2", description);
                    bundle.putInt("param3", 2131231353);
                    bundle.putBoolean("param4", false);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            // Mode 1 keeps the same two titles and the same bundle layout, but with its own
            // description ids and param3 values.
            case 1:
                if (position == 0) {
                    String title = context.getString(2132017681);
                    String description = context.getString(2132017475);
                    OnboardingFragment  fragment = new OnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", title);
                    bundle.putString("param2", description);
                    bundle.putInt("param3", 2131231194);
                    bundle.putBoolean("param4", false);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    String title = context.getString(2132017813);
                    String description = context.getString(2132017480);
                    OnboardingFragment  fragment = new OnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", title);
                    bundle.putString("param2", description);
                    bundle.putInt("param3", 2131231195);
                    bundle.putBoolean("param4", false);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            // Mode 0 shares its second-page description id with the default arm; its first-page
            // description and both param3 values are its own.
            case 0:
                if (position == 0) {
                    String title = context.getString(2132017681);
                    String description = context.getString(2132017412);
                    OnboardingFragment  fragment = new OnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", title);
                    bundle.putString("param2", description);
                    bundle.putInt("param3", 2131230995);
                    bundle.putBoolean("param4", false);
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    String title = context.getString(2132017813);
                    String description = context.getString(2132017413);
                    OnboardingFragment  fragment = new OnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", title);
                    bundle.putString("param2", description);
                    bundle.putInt("param3", 2131230996);
                    bundle.putBoolean("param4", false);
                    fragment.setArguments(bundle);
                    return fragment;
                }
        }
    }

}
