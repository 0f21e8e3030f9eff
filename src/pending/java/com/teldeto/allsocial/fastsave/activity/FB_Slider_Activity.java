/*
 * Shows a four-page image walkthrough in a ViewPager with a tab indicator and a button that steps
 * forward, then closes the screen on the last page. The page-change listener stores the selected
 * index in vPos, and the button handler reads vPos to choose between scrolling one page on and
 * closing. The static adapter inflates one image layout per drawable and loads the drawable into
 * it with Glide. The button and the back control both add to AppUtils.clickCount before leaving.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

public class FB_Slider_Activity extends AppCompatActivity {

    public ViewPager viewpager;
    public TabLayout pageIndicator;
    public AppCompatButton btnNext;
    /**
     * Starts at 0 to match the first page shown, because it is only updated from onPageSelected
     * when the user moves between pages.
     */
    public int vPos = 0;

    @Override
    public void onBackPressed() {
        // Fade animations for the close; both click handlers also end here, so every exit path
        // uses the same transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_activitry);
        Window window = getWindow();
        View decorview = getWindow().getDecorView();
        // The status bar is drawn white, and on API 23 and above the light-status-bar flag
        // switches its icons to dark so they stay visible on white.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= 23) {
            decorview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        viewpager = findViewById(R.id.viewpager);
        pageIndicator = findViewById(R.id.pageIndicator);
        btnNext = findViewById(R.id.btnNext);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        viewpager.setAdapter(viewPagerAdapter);
        // Builds one tab per adapter page, four with the current images array, and keeps the
        // selected tab in step with swipes.
        pageIndicator.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept so the button handler knows the current page without asking the pager.
                vPos = position;
                switch (position) {
                    case 0:
                        btnNext.setText(getString(R.string.next));
                        btnNext.setText(getString(R.string.next));
                        break;
                    case 1:
                        btnNext.setText(getString(R.string.next));
                        break;
                    // Pages 0 to 2 set the label back to next, so swiping back from the last page
                    // undoes the finish label.
                    case 2:
                        btnNext.setText(getString(R.string.next));
                        break;
                    case 3:
                        btnNext.setText(getString(R.string.finish));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnNext.setOnClickListener(this::advance);
        findViewById(R.id.imBack).setOnClickListener(this::closeSlider);

    }

    /**
     * For vPos 0, 1 or 2 it smooth-scrolls to the following page, e.g. vPos 1 moves to page 2; for
     * vPos 3 it closes the screen; any other value does nothing.
     */
    private void advance(View view) {
        AppUtils.clickCount++;
        switch (vPos) {
            case 0:
            case 1:
            case 2:
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
                break;
            case 3:
                onBackPressed();
                break;
        }
    }

    private void closeSlider(View view) {
        AppUtils.clickCount++;
        onBackPressed();
    }

    public static class ViewPagerAdapter extends PagerAdapter {

        /**
         * The array length sets the page count, while onPageSelected and advance only handle
         * indexes 0 to 3, so a fifth image would get no label change and an inert button.
         */
        public final int[] images = {
                R.drawable.use_fb_one,
                R.drawable.use_fb_two,
                R.drawable.use_fb_three,
                R.drawable.use_fb_four,
        };

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public int getItemPosition(Object object) {
            Integer item = images[(Integer) object];
            if (item == -1) {
                return POSITION_NONE;
            } else {
                return item;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough here.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without attaching so it can be added explicitly below; destroyItem later
            // removes this same view.
            View view = inflater.inflate(R.layout.image_slider_layout_item, container, false);

            container.addView(view);
            Glide.with(container.getContext()).load(images[position]).into((AppCompatImageView) view.findViewById(R.id.iv_auto_image_slider));
            return view;
        }
    }
}
