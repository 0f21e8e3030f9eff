/*
 * Plays the local video file whose path arrives in the path intent extra, with a banner ad below.
 * onCreate loads the layout, requests the video_view_banner_bottom banner, then init wires the
 * back button, shows the file name and starts the player. onPause releases every player, and since
 * init runs only in onCreate, playback does not restart on resume.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

import ads.AdManager;

public class Video_View extends AppCompatActivity {

    public void init() {
        findViewById(R.id.backvid).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppUtils.clickCount++;
                onBackPressed();
            }
        });
        try {
            String stringExtra = getIntent().getStringExtra("path");
            ((TextView) findViewById(R.id.name)).setText(new File(stringExtra).getName());
            // An empty path shows a toast and leaves the player unset; any exception in this block
            // is only printed.
            if (TextUtils.isEmpty(stringExtra)) {
                Toast.makeText(this, "Something Went Wrong", 0).show();
                return;
            }
            JCVideoPlayerStandard jCVideoPlayerStandard = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
            jCVideoPlayerStandard.setUp(stringExtra, 0, "");
            // The thumbnail is generated from the same file path before playback starts.
            jCVideoPlayerStandard.thumbImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(stringExtra, 1));
            jCVideoPlayerStandard.startVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBackPressed() {
        // The player handles the back press first; only when backPress() returns false is the
        // event logged and the screen closed.
        if (!JCVideoPlayer.backPress()) {
            AdManager.logEvent(this, "video_view_back");
            finish();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.videoview);
        AdManager.showBannerAd(this, "video_view_banner_bottom", (FrameLayout) findViewById(R.id.flBanner), (AppCompatImageView) findViewById(R.id.ad_media), (AppCompatTextView) findViewById(R.id.adText));
        init();
    }

    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
