package com.teldeto.allsocial.fastsave.dpcreater.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.DpCreatorCategory;

import java.util.List;

import ads.AdManager;
import app.adapter.CategoryPagerAdapter;
import app.click.ActionClickListener;
import app.factory.LazyFactory;
import app.factory.NavigationTask;
import app.instagram.CreatorDataCallback;
import app.instagram.DownloadViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * DP creator start screen, ported from the old Activity_DP_ScrollableTabs: a banner, then one
 * tab per frame category (CategoryHolder pages). The categories come from the DP creator API
 * through the activity's view model (creatorData); back closes the screen (NavigationTask 22).
 */
public final class ActivityDpTabs extends AppCompatActivity {
    public static final int INITIAL_TAB = 0;
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 23));

    private void retrofit() {
        DownloadViewModel dpViewModel = (DownloadViewModel) this.viewModel.getValue();
        // Both observers are attached before the request below is sent, so they are in place when
        // its callback publishes a result.
        dpViewModel.creatorData.observe(this, this::showCategories);
        dpViewModel.errorMessage.observe(this, message -> {
            findViewById(R.id.dpTabsProgress).setVisibility(View.GONE);
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        });
        dpViewModel.repository.apiService.getDpCreator().enqueue(new CreatorDataCallback(dpViewModel));
    }

    private void showCategories(List categories) {
        findViewById(R.id.dpTabsProgress).setVisibility(View.GONE);
        if (categories == null) {
            return;
        }
        ViewPager2 pager = findViewById(R.id.dpTabsPager);
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(), getLifecycle(), 1);
        adapter.data = categories;
        pager.setAdapter(adapter);
        new TabLayoutMediator((TabLayout) findViewById(R.id.dpTabs), pager,
                (tab, position) -> tab.setText(((DpCreatorCategory) categories.get(position)).getName())).attach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrollabledptabs);

        View layoutBanner = findViewById(R.id.layoutBanner);
        AdManager.loadBannerAd(this, "dp_generator_banner",
                (FrameLayout) layoutBanner.findViewById(R.id.flBanner),
                (AppCompatImageView) layoutBanner.findViewById(R.id.ad_media),
                (AppCompatTextView) layoutBanner.findViewById(R.id.adText)
        );

        // This runs on every onCreate, including recreation, so the request is sent again each
        // time.
        retrofit();

        findViewById(R.id.btnBack).setOnClickListener(new ActionClickListener(this, 6));
        getOnBackPressedDispatcher().addCallback(this, new NavigationTask(22, this, false));
    }
}
