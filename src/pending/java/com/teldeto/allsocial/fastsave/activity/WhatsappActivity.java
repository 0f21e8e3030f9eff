/*
 * Shows a two-page screen for status items and saved images, with a banner ad at the bottom. Pages
 * switch by swiping or by tapping the two text tabs. onCreate binds the views in FindByIds before
 * initViews, because the listeners that initViews attaches use the Status and saved fields. The
 * pager adapter is built 50 ms later. The active tab's label is red and the other is black; the
 * click handlers, the initial setup and the page listener each set both colours.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.w0_2;
import androidx.viewpager.widget.ViewPager;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.ImagesFragment;
import com.teldeto.allsocial.fastsave.fragment.StatusFragment;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

public class WhatsappActivity extends AppCompatActivity {


    ViewPager viewpager;
    TextView Status, saved;



    private void initViews() {

        // setupPagerLater runs 50 ms later, after onCreate has returned, so the pager has no
        // adapter until then.
        new Handler().postDelayed(this::setupPagerLater, 50);

        findViewById(R.id.imBack).setOnClickListener(this::onBackButtonClick);
        findViewById(R.id.LLOpenWhatsapp).setOnClickListener(this::openWhatsappApp);
        Status.setOnClickListener(this::selectStatusTab);
        saved.setOnClickListener(this::selectSavedTab);
    }

    private void setupPagerLater() {
        setupViewPager(viewpager);
    }

    private void onBackButtonClick(View view) {
        // The count is raised here before delegating, so only this on-screen back button raises
        // AppUtils.clickCount; the system back key calls onBackPressed directly.
        com.teldeto.allsocial.fastsave.util.AppUtils.clickCount++;
        onBackPressed();
    }

    private void openWhatsappApp(View view) {
        // Launches the external app by its package name.
        com.teldeto.allsocial.fastsave.util.AppUtils.openApp(this, "com.whatsapp");
    }

    private void selectStatusTab(View view) {
        // The colours are set directly as well, because selecting the page that is already current
        // does not fire onPageSelected.
        viewpager.setCurrentItem(0);
        Status.setTextColor(Color.parseColor("#f44336"));
        saved.setTextColor(Color.parseColor("#000000"));
    }

    private void selectSavedTab(View view) {
        viewpager.setCurrentItem(1);
        saved.setTextColor(Color.parseColor("#f44336"));
        Status.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.whatsapp_activity);


        AdManager.loadBanner(this, "bottom_banner_whatsapp", findViewById(R.id.flBanner), findViewById(R.id.ad_media), findViewById(R.id.adText));

        FindByIds();

        AppUtils.onScreenCreated();


        initViews();
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), 1);
        // The order of these calls fixes the page indices: Status is page 0 and the saved images
        // are page 1, which the tab handlers and onPageSelected rely on.
        adapter.addFragment(new StatusFragment(), "Status");
        adapter.addFragment(new ImagesFragment(), getResources().getString(R.string.saved));
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating the
        // off-screen one.
        viewPager.setOffscreenPageLimit(2);
        Status.setTextColor(Color.parseColor("#f44336"));
        saved.setTextColor(Color.parseColor("#000000"));
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 is treated as the saved tab; with two pages that can only
                // be 1.
                if (i == 0) {
                    Status.setTextColor(Color.parseColor("#f44336"));
                    saved.setTextColor(Color.parseColor("#000000"));
                } else {
                    saved.setTextColor(Color.parseColor("#f44336"));
                    Status.setTextColor(Color.parseColor("#000000"));
                }
            }
        });
    }

    public void FindByIds() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        Status = (TextView) findViewById(R.id.Status);
        saved = (TextView) findViewById(R.id.saved);
    }

    @Override
    public void onBackPressed() {
        // On the first page, back shows the interstitial and then finishes. On page 1 it only
        // moves to page 0, so leaving from there takes two presses.
        if (viewpager.getCurrentItem() == 0) {
            AdManager.showInterstitial(this, "interstitial_whatsapp_back");
            finish();
            return;
        }
        viewpager.setCurrentItem(0);
    }


    public class ViewPagerAdapter extends w0_2 {
        /**
         * These are parallel lists: the title at an index belongs to the fragment at the same
         * index, and addFragment is the only place that adds to them.
         */
        private final List<Fragment> mFragmentList = new ArrayList();
        private final List<String> mFragmentTitleList = new ArrayList();

        public ViewPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        public void addFragment( Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return this.mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }
}
