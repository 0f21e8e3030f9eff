/*
 * Shows a portrait-only screen that plays a Lottie click animation from the assets folder. After
 * 5000 ms it starts HomeActivity as a new task and finishes. Pressing back finishes with a fade
 * instead of waiting.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.R;

public class Animation_Permission_Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_animation);



        LottieAnimationView animationView = findViewById(R.id.animationView);
        animationView.setImageAssetsFolder("click_lottie/images");
        animationView.setAnimation("click_lottie/click.json");
        animationView.d();
        new Handler().postDelayed(() -> {
           Intent intent = new Intent(Animation_Permission_Activity.this, HomeActivity.class);
           // NEW_TASK with CLEAR_TASK empties the back stack, so back from HomeActivity does not
           // return here.
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
           startActivity(intent);
           finish();
        }, 5000);
    }
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
