/*
 * Shows the hashtag list screen. onCreate inflates the layout, places a banner ad and makes sure
 * the shared service in ApiClient exists. It then builds the view model around a repository that
 * wraps that service, attaches observers to the view model's hashTags and loadingState data, and
 * starts the hashtag request. Finally it hooks up the back icon and back-press handling. The
 * request at the end goes through viewModel.repository.service, which is the same service
 * instance.
 */
package com.teldeto.allsocial.fastsave.hashtag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.f_2;
import androidx.databinding.n_2;
import androidx.fragment.app.k0_2;
import androidx.lifecycle.d0_2;

import hashtagui.HashTagListener;
import hashtagui.HashTagObserver;

import com.google.android.gms.internal.ads.vp1;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.ads.RetrofitService;

import factory.HashTagViewModelFactory;

import m7.j_2;

import network.ApiClient;

import observer.ObserverWrapper;

import repository.HashTagRepository;

import tf.a_2;

import adutils.AdManager;

import viewbinding.ActivityHashtagBinding;

import viewmodel.HashTagCallback;
import viewmodel.HashTagViewModel;

public final class ActivityHashTag extends AppCompatActivity implements HashTagListener {

    public ActivityHashtagBinding binding;
    public HashTagViewModel viewModel;

    /**
     * Index handed to the HashTagObserver on hashTags. The loadingState observer gets 1 instead,
     * so the two observers differ only by this index.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutId = ActivityHashtagBinding.LAYOUT_ID;
        DataBinderMapperImpl mapper = f_2.a;
        binding = (ActivityHashtagBinding) n_2.c(layoutInflater, R.layout.activity_hashtag, null, false, null);

        setContentView(binding == null ? null : binding.x);
        // These views are looked up after setContentView, because findViewById returns null before
        // the activity has a content view.
        AdManager.showBanner(this, "ht_home_banner", (FrameLayout) findViewById(R.id.flBanner),
                (AppCompatImageView) findViewById(R.id.ad_media), (AppCompatTextView) findViewById(R.id.adText));


        // ApiClient.retrofitService is static and shared. The first visit builds it with the
        // hashtag base URL; later visits reuse it and skip this block.
        if (ApiClient.retrofitService == null) {
            vp1 builder = new vp1();
            builder.b("https://hashtag.example/api/");
            builder.a(a_2.c());
            ApiClient.retrofitService = (RetrofitService) builder.c().b(RetrofitService.class);
        }

        RetrofitService retrofitService = ApiClient.retrofitService;
        j_2.q(retrofitService);
        HashTagViewModel viewModel = (HashTagViewModel) new androidx.appcompat.app.e_2(this,
                new HashTagViewModelFactory(new HashTagRepository(retrofitService))).p(HashTagViewModel.class);
        this.viewModel = viewModel;

        d0_2 apiData = viewModel.hashTags;
        // Each observer is registered only when its data object exists, and always with this
        // activity as its owner.
        if (apiData != null) {
            final HashTagObserver observer = new HashTagObserver(this, DEFAULT_INDEX);
            apiData.d(this, new ObserverWrapper(1, observer));
        }

        viewModel = this.viewModel;
        // Check if the viewModel is not null before using it
        if (viewModel != null) {
            apiData = viewModel.loadingState;

            // Check if the apiData is not null before using it
            if (apiData != null) {
                final HashTagObserver observer = new HashTagObserver(this, 1);
                apiData.d(this, new ObserverWrapper(1, observer));
            }
        }

        // load the hashtags and hand the result to the view model
        viewModel = this.viewModel;
        if (viewModel != null) {
            ((RetrofitService) viewModel.repository.service).getHashTag().u(new HashTagCallback(viewModel, 1));
        }

        // Binding
        View backView = null;
        if (binding != null) {
            backView = binding.ivBack;
        }
        // The back icon is optional in the binding. Without it no click handler is set, but the
        // back-press callback below is always added.
        if (backView != null) {
            backView.setOnClickListener(new com.akexorcist.roundcornerprogressbar.a_2(11, this));
        }
        getOnBackPressedDispatcher().addCallback(this, new k0_2(this, 4));
    }
}
