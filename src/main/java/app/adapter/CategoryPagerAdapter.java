/*
 * Supplies pages to a ViewPager2 in one of two modes fixed at construction. In mode 0 the untyped
 * data field holds a Context, and the adapter yields three OnboardingFragment pages whose title
 * and description strings it reads from that Context. In any other mode data holds a List of
 * DpCreatorCategory, and each page is a CategoryHolder fragment given its category id. The pager
 * calls getItemCount and createFragment, so data must be set, with a type that matches mode,
 * before the pager first asks for items.
 */
package app.adapter;

import app.ui.OnboardingFragment;

import category.CategoryHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import com.teldeto.allsocial.fastsave.model.DpCreatorCategory;

import java.util.List;

public final class CategoryPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * A Context in mode 0 and a List of DpCreatorCategory otherwise. In mode 0 a null or wrong
     * value fails only when createFragment casts it; in other modes getItemCount already casts it
     * to List.
     */
    public Object data;
    public final int mode;

    public CategoryPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle, int mode) {
        super(fragmentManager, lifecycle);
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 always has three pages; otherwise the count is the list size, so an empty list
        // gives a pager with no pages.
        switch (this.mode) {
            case 0:
                return 3;
            default:
                return ((List)this.data).size();
        }
    }




    @Override
    public final Fragment createFragment(int position) {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.data;
                // Position 0 takes the last branch below and position 1 the middle one; any other
                // position, in practice 2 given the count of three, takes this first branch.
                if (position != 0) {
                    if (position != 1) {
                        String title = context.getString(2132017806);
                        String description = context.getString(2132017413);
                        // Every branch fills the bundle the same way (param1 title, param2
                        // description, param3 an int, param4 false); only the ids differ.
                        OnboardingFragment  fragment = new OnboardingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", title);
                        bundle.putString("param2", description);
                        bundle.putInt("param3", 2131231025);
                        bundle.putBoolean("param4", false);
                        fragment.setArguments(bundle);
                        return (Fragment)fragment;
                    } else {
                        String title = context.getString(2132017813);
                        String description = context.getString(2132017430);
                        OnboardingFragment  fragment = new OnboardingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("param1", title);
                        bundle.putString("param2", description);
                        bundle.putInt("param3", 2131231026);
                        bundle.putBoolean("param4", false);
                        fragment.setArguments(bundle);
                        return (Fragment)fragment;
                    }
                } else {
                    String title = context.getString(2132017681);
                    String description = context.getString(2132017429);
                    OnboardingFragment  fragment = new OnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", title);
                    bundle.putString("param2", description);
                    bundle.putInt("param3", 2131231024);
                    bundle.putBoolean("param4", false);
                    fragment.setArguments(bundle);
                    return (Fragment)fragment;
                }
            default:
                // Looks up the category by pager position, so the position must lie within the
                // list or List.get throws.
                String categoryId = ((DpCreatorCategory)((List)this.data).get(position)).getId();
                Fragment categoryFragment = (Fragment)(new CategoryHolder());
                Bundle arguments = new Bundle();
                // Only the id string goes into the arguments under "category", not the
                // DpCreatorCategory object itself.
                arguments.putString("category", categoryId);
                categoryFragment.setArguments(arguments);
                return categoryFragment;
        }
    }
}
