/*
 * Full-screen cross-promotion ad filled from the static SplashScreen.interstitialAdsData, which
 * must already be set when this activity starts. The close button clears AdController's showingAd
 * and finishes the activity. The info button and the ad image each start an activity for a URL
 * taken from that data.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.ads.tf0;
import com.teldeto.allsocial.fastsave.MyApplication;
import com.teldeto.allsocial.fastsave.R;

public class ActivityCrossInterstitial extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cross_promotion_interstitial_ad_layout);

        findViewById(R.id.closeAds).setOnClickListener(view -> {
            // Only this button resets showingAd; leaving by the back key does not, because back
            // handling is not overridden here.
            MyApplication.appComponent.showingAd=false;
            finish();
        });

        findViewById(R.id.information).setOnClickListener(view -> {
            Intent openUrl = tf0.o(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            openUrl.setData(Uri.parse(SplashScreen.interstitialAdsData.getInfoUrl()));
            startActivity(openUrl);
        });

        if(getIntent()!=null){
            com.bumptech.glide.b_2.b(this).c(ActivityCrossInterstitial.this).o(SplashScreen.interstitialAdsData.getAdMedia())
                    .F(((AppCompatImageView) findViewById(R.id.interstitialImg)));
        }
        findViewById(R.id.interstitialImg).setOnClickListener(view -> {
            Intent openUrlForApp = tf0.o(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Uses the call-to-action URL, which is separate from the info URL used by the
            // information button.
            openUrlForApp.setData(Uri.parse(SplashScreen.interstitialAdsData.getAdCallToActionUrl()));
            startActivity(openUrlForApp);
        });

    }
}
