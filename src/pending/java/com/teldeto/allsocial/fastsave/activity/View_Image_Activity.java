/*
 * Shows one image whose file path arrives in the "path" intent extra, with back, share and repost
 * buttons wired in init through ImageActionListener codes 0, 1 and 2, which reach the private
 * handlers through the static handle methods. Share offers the file in a chooser as a content URI
 * from the app's ".provider" FileProvider, while repost sends it to one fixed package. When the
 * "check" extra equals "insta", both sending buttons are hidden.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.io.File;

public class View_Image_Activity extends AppCompatActivity {
    /**
     * Replaced in init by the "path" extra, which is null when the extra is absent; both send
     * actions build their File from it.
     */
    String imgpah = "";

    // Entry points used by ImageActionListener.
    public static void handleShareClick(View_Image_Activity activity, View view) {
        activity.shareImage(view);
    }

    public static void handleRepostClick(View_Image_Activity activity, View view) {
        activity.repostToWhatsapp(view);
    }

    public static void handleBackClick(View_Image_Activity activity, View view) {
        activity.onBackClicked(view);
    }

    private void init() {
        this.imgpah = getIntent().getStringExtra("path");
        try {
            // If the "check" extra is absent, equals is called on null and throws; the catch
            // swallows it and both buttons keep their layout visibility. 8 is View.GONE and 0 is
            // View.VISIBLE.
            if (getIntent().getStringExtra("check").equals("insta")) {
                findViewById(R.id.repost).setVisibility(8);
                findViewById(R.id.shareimg).setVisibility(8);
            } else {
                findViewById(R.id.shareimg).setVisibility(0);
                findViewById(R.id.repost).setVisibility(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.bumptech.glide.b_2.b(this).c(this).o(this.imgpah).F((ImageView) findViewById(R.id.img));
        findViewById(R.id.back).setOnClickListener(new ImageActionListener(this, 0));
        findViewById(R.id.shareimg).setOnClickListener(new ImageActionListener(this, 1));
        findViewById(R.id.repost).setOnClickListener(new ImageActionListener(this, 2));
    }

    private void onBackClicked(View view) {
        // Each back tap counts toward the shared AppUtils.clickCount.
        AppUtils.clickCount++;
        onBackPressed();
    }

    private void shareImage(View view) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            // The MIME type is derived from the path here, while repost always declares
            // image/jpeg.
            share.setType(AppUtils.getMimeType(this.imgpah));
            File file = new File(this.imgpah);
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; the catch covers that as well as a failed chooser start.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            startActivity(Intent.createChooser(share, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void repostToWhatsapp(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.whatsapp");
        // Here the URI lookup sits outside the try, so only ActivityNotFoundException from
        // startActivity reaches the toast.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.imgpah)));
        share.setType("image/jpeg");
        // Lets the receiving app read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_image_activity);
        init();
    }
}
