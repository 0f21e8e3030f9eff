/*
 * Shows one hashtag group. onCreate inflates the details layout, places a banner ad inside the
 * layout's banner container, and fills three text views from the launching intent: tag_name for
 * the title, and tag_name_detail both for the tag text and for a count of its '#' characters. Four
 * action views each get a TagActionClickListener; all four share one ActionHelper and differ only
 * by index, 0 to 3. Every binding view is null-checked before use.
 */
package com.teldeto.allsocial.fastsave.hashtag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.f_2;
import androidx.databinding.n_2;
import androidx.fragment.app.k0_2;

import hashtagui.TagActionClickListener;

import com.akexorcist.roundcornerprogressbar.a_2;
import com.teldeto.allsocial.fastsave.R;

import helper.ActionHelper;

import adutils.AdManager;

import viewbinding.ActivityTagDetailsBinding;

public final class ActivityHashTagDetails extends AppCompatActivity {

    public ActivityTagDetailsBinding binding;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutId = ActivityTagDetailsBinding.LAYOUT_ID;
        DataBinderMapperImpl mapper = f_2.a;
        binding = (ActivityTagDetailsBinding) n_2.c(layoutInflater, R.layout.activity_tag_details, null, false, null);
        setContentView(binding == null ? null : binding.x);
        // The banner views are searched inside bannerLayout, not the whole activity. When
        // bannerLayout is missing, showBanner receives null for all three views.
        View bannerView = binding != null ? binding.bannerLayout : null;
        AdManager.showBanner(this, "ht_details_banner",
                bannerView != null ? (FrameLayout) bannerView.findViewById(R.id.flBanner) : null,
                bannerView != null ? (AppCompatImageView) bannerView.findViewById(R.id.ad_media) : null,
                bannerView != null ? (AppCompatTextView) bannerView.findViewById(R.id.adText) : null);
        final TextView textView1 = binding != null ? binding.tvTagName : null;
        if (textView1 != null) {
            Intent intent = getIntent();
            // A missing intent or extra yields null, which TextView shows as empty text.
            textView1.setText(intent != null ? intent.getStringExtra("tag_name") : null);
        }

        final ActionHelper actionHelper = new ActionHelper(17);
        TextView textView = binding != null ? binding.tvHashtagCount : null;
        if (textView != null) {
            // the hashtag count is the number of '#' characters in the tag text
            String tagText = getIntent().getStringExtra("tag_name_detail");
            // Requires the intent to carry tag_name_detail, because length() is called on it
            // directly. Example: "#a #b c" counts 2, and "##x" also counts 2, since every '#' is
            // counted whether adjacent or not.
            int length = tagText.length();
            int count = 0;
            for (int i = 0; i < length; i++) {
                if (tagText.charAt(i) == '#') {
                    count++;
                }
            }
            // The count is passed as a string argument to the hashtag_count resource.
            textView.setText(getString(R.string.hashtag_count, new Object[]{String.valueOf(count)}));
        }
        TextView textView2 = binding != null ? binding.tvTags : null;
        if (textView2 != null) {
            // Shows the same tag_name_detail text that was counted above.
            textView2.setText(getIntent().getStringExtra("tag_name_detail"));
        }
        View view2 = binding != null ? binding.ivBack : null;
        if (view2 != null) {
            view2.setOnClickListener(new a_2(12, this));
        }
        View actionView1 = binding != null ? binding.firstAction : null;
        if (actionView1 != null) {
            // All four listeners share the actionHelper built above, and DEFAULT_INDEX (0) marks
            // the first action.
            actionView1.setOnClickListener(new TagActionClickListener(actionHelper, this, DEFAULT_INDEX));
        }
        View actionView2 = binding != null ? binding.secondAction : null;
        if (actionView2 != null) {
            actionView2.setOnClickListener(new TagActionClickListener(actionHelper, this, 1));
        }
        View actionView3 = binding != null ? binding.thirdAction : null;
        if (actionView3 != null) {
            actionView3.setOnClickListener(new TagActionClickListener(actionHelper, this, 2));
        }
        View actionView4 = binding != null ? binding.fourthAction : null;
        if (actionView4 != null) {
            actionView4.setOnClickListener(new TagActionClickListener(actionHelper, this, 3));
        }
        this.getOnBackPressedDispatcher().addCallback(this, new k0_2(this, 5));
    }
}
