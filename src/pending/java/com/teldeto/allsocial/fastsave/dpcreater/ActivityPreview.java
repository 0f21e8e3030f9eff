/*
 * Shows a preview screen: a ViewPager2 with a PreviewPagerAdapter, linked to a TabLayout, plus a
 * back button and a back-press callback. The "imageUrl" extra is kept in a static field rather
 * than on the instance.
 */
package com.teldeto.allsocial.fastsave.dpcreater;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.a_2;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.R;

import m7.j_2;

import adapters.TabConfigStrategy;
import adapters.PreviewPagerAdapter;

import app.binding.ActivityPreviewBinding;

public final class ActivityPreview extends AppCompatActivity {
    public ActivityPreviewBinding binding ;
    /**
     * Static, so it is shared by every instance and overwritten by each onCreate.
     */
    public static String imageUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPreviewBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_preview, null, false, null);
        setContentView(binding != null ? binding.getRoot() : null);
        imageUrl = getIntent().getStringExtra("imageUrl");
    // The adapter is built from this activity's fragment manager and lifecycle, so its pages
    // follow this activity.
    if(binding!=null && binding.viewPager!=null) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        j_2.t(supportFragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        j_2.t(lifecycle, "lifecycle");
        binding.viewPager.setAdapter(new PreviewPagerAdapter(supportFragmentManager, lifecycle));
    }
    TabLayout tabLayout = binding != null ? binding.tabLayout : null;
    j_2.q(tabLayout);
    ViewPager2 viewPager = binding != null ? binding.viewPager : null;
    j_2.q(viewPager);
    // Runs after the pager has its adapter. The tab layout, the pager and TabConfigStrategy(6) are
    // passed to w6.n_2, and then a() is called on it.
    new w6.n_2(tabLayout, viewPager, new TabConfigStrategy(6)).a();
     if (binding != null && binding.btnBack != null) binding.btnBack.setOnClickListener(new a_2(7, this));

        // The back-press callback is owned by this activity, so it is tied to the activity's
        // lifecycle.
        getOnBackPressedDispatcher().a(this, new k0_2(ActivityPreview.this, 3));
    }
}
