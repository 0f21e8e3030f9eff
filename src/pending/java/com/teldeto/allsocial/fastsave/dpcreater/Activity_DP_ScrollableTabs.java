/*
 * Shows a banner and loads the DP creator data over the network. retrofit() reuses or creates one
 * shared RetrofitService, wraps it in a remote data source and repository to get a DpViewModel,
 * observes its data and status, and then starts the getDpCreator request with a DpCallback. Back
 * presses, from the system or from btnBack, leave the screen after an interstitial is requested.
 */
package com.teldeto.allsocial.fastsave.dpcreater;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.internal.ads.vp1;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.ads.RetrofitService;

import viewmodel.DpViewModel;

import m7.j_2;

import network.RetrofitHolder;

import tf.a_2;

import ads.AdManager;

import bindings.ActivityScrollableTabsBinding;

import listeners.DpObserver;

import repository.DpRepository;

import remote.DpRemoteDataSource;

import viewmodel.DpCallback;

public class Activity_DP_ScrollableTabs extends AppCompatActivity {

    public ActivityScrollableTabsBinding binding;
    public static final int INITIAL_TAB = 0;

    @Override
    public final void onBackPressed() {
        // finish runs straight after the interstitial call and does not wait for the ad to close.
        AdManager.showInterstitial(
                Activity_DP_ScrollableTabs.this,
                "dp_generator_back"
        );
        finish();
    }

    private void retrofit() {
        // The service is created only when the static holder is empty, so later activities reuse
        // the same instance and base URL.
        if (RetrofitHolder.service== null) {
            vp1 builder = new vp1();
            builder.b("https://api.example/api/");
            builder.a(a_2.c());
            RetrofitHolder.service = (com.teldeto.allsocial.fastsave.ads.RetrofitService) builder.c().b(com.teldeto.allsocial.fastsave.ads.RetrofitService.class);
        }
        final RetrofitService retrofitService = RetrofitHolder.service;
        j_2.q(retrofitService);
        // The view model comes from an e_2 built with this activity and a repository that wraps
        // the shared service.
        final DpViewModel dpViewModel = (DpViewModel)
                new androidx.appcompat.app.e_2(this, new DpRepository(new DpRemoteDataSource(retrofitService)))
                        .p(DpViewModel.class);
        dpViewModel.data.d(
                this,
                new DpObserver(this, 0)
        );
        // Both observers use this activity as lifecycle owner and are registered before the
        // request is started below, with DpObserver indexes 0 and 1 telling them apart.
        dpViewModel.status.d(
                this,
                new DpObserver(this, 1)
        );
        ((RetrofitService) dpViewModel.dataSource.service).getDpCreator().u(
                new DpCallback(dpViewModel, 0)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityScrollableTabsBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_scrollabledptabs, null, false, null);
        setContentView(binding.getRoot());

        AdManager.showBanner(this, "dp_generator_banner",
                (FrameLayout) binding.layoutBanner.findViewById(R.id.flBanner),
                (AppCompatImageView) binding.layoutBanner.findViewById(R.id.ad_media),
                (AppCompatTextView) binding.layoutBanner.findViewById(R.id.adText)
        );

        // Runs after setContentView, so the observers exist once the request is started.
        retrofit();

        binding.btnBack.setOnClickListener(new com.akexorcist.roundcornerprogressbar.a_2(8, this));
    }
}
