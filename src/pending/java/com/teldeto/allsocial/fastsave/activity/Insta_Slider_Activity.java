/*
 * Shows a four-page image walkthrough in a pager, with a tab strip as page indicator, a
 * Next/Finish button and a back button. onCreate sets up the adapter, the indicator and the
 * listeners. The page-change listener stores the selected page in vPos and relabels the button.
 * onNextClicked reads vPos to either advance the pager or close the activity. Both click handlers
 * increment the shared AppUtils.clickCount before acting.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

public class Insta_Slider_Activity extends AppCompatActivity {
    public ViewPager viewpager;
    public TabLayout pageIndicator;
    public AppCompatButton btnNext;
    /**
     * Mirrors the pager's selected page and is written only by onPageSelected, so it stays 0 until
     * the first page change.
     */
    public int vPos = 0;

    public static void onBackClicked(Insta_Slider_Activity insta_slider_activity, View view) {
        AppUtils.clickCount++;
        insta_slider_activity.onBackPressed();
    }

    /**
     * Positions 0 to 2 scroll one page forward with animation, while 3 (the last of the four
     * images) closes the activity. Example: on page 2 a tap moves to page 3, onPageSelected sets
     * vPos to 3 and the label to Finish, and the next tap finishes.
     */
    public static void onNextClicked(Insta_Slider_Activity insta_slider_activity, View view) {
        AppUtils.clickCount++;
        switch (insta_slider_activity.vPos) {
            case 0:
            case 1:
            case 2:
                insta_slider_activity.viewpager.setCurrentItem(insta_slider_activity.viewpager.getCurrentItem() + 1, true);
                return;
            case 3:
                insta_slider_activity.onBackPressed();
                return;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.slider_activitry);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // White status bar drawn by the app, with dark icons where supported
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(8192);
        }
        this.viewpager = (ViewPager) findViewById(R.id.viewpager);
        this.pageIndicator = (TabLayout) findViewById(R.id.pageIndicator);
        this.btnNext = (AppCompatButton) findViewById(R.id.btnNext);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        this.viewpager.setAdapter(viewPagerAdapter);
        // Builds one tab per adapter page, so it must run after setAdapter for the indicator to
        // show four tabs.
        this.pageIndicator.setupWithViewPager(this.viewpager);
        this.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                Insta_Slider_Activity insta_slider_activity = Insta_Slider_Activity.this;
                insta_slider_activity.vPos = i;
                // Case 0 falls through into case 1, and cases 0 to 2 reach the Next label after
                // the switch. Only case 3 sets Finish and returns, so moving back from the last
                // page restores Next.
                switch (i) {
                    case 0:
                        insta_slider_activity.btnNext.setText(insta_slider_activity.getString(R.string.next));
                    case 1:
                        insta_slider_activity.btnNext.setText(insta_slider_activity.getString(R.string.next));
                        insta_slider_activity = Insta_Slider_Activity.this;
                        break;
                    case 2:
                        insta_slider_activity = Insta_Slider_Activity.this;
                        break;
                    case 3:
                        insta_slider_activity.btnNext.setText(insta_slider_activity.getString(R.string.finish));
                        return;
                    default:
                        return;
                }
                insta_slider_activity.btnNext.setText(insta_slider_activity.getString(R.string.next));
            }
        });
        this.btnNext.setOnClickListener(view -> onNextClicked(this, view));
        findViewById(R.id.imBack).setOnClickListener(view -> onBackClicked(this, view));
    }

    public static class ViewPagerAdapter extends PagerAdapter {
        /**
         * The page count and page order come from this array, but onNextClicked and onPageSelected
         * hard-code 3 as the last position.
         */
        public final int[] images = {R.drawable.use_insta_one, R.drawable.use_insta_two, R.drawable.use_insta_three, R.drawable.use_insta_four};

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        @Override
        public int getCount() {
            return this.images.length;
        }

        @Override
        public int getItemPosition(Object obj) {
            // -2 is PagerAdapter.POSITION_NONE
            return this.images[((Integer) obj).intValue()] != -1 ? this.images[((Integer) obj).intValue()] : -2;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // check matches it, and destroyItem removes that same view.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // Inflating with attachToRoot false and then calling addView adds the page exactly
            // once. Glide then loads the drawable for position i into its image view.
            View inflate = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.image_slider_layout_item, viewGroup, false);
            viewGroup.addView(inflate);
            Glide.with(viewGroup.getContext()).load(this.images[i]).into((AppCompatImageView) inflate.findViewById(R.id.iv_auto_image_slider));
            return inflate;
        }
    }
}
