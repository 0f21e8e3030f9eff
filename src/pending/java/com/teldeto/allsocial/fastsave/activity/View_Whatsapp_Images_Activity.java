/*
 * Pages through the image files in the static ImagesFragment.imageList, opening at the "pos"
 * intent extra and showing the current file name in txtmainname. The list is shared by reference,
 * not copied, so a delete here also removes the entry from the fragment's list. Share sends the
 * current file as a FileProvider content URI. Delete asks for confirmation, removes the file and
 * its list entry, asks the media scanner to rescan the path, and restarts the screen with the same
 * intent. An empty list ends the screen and opens Creation_Activity.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import adapter.ImagePagerAdapter;

import com.google.android.gms.internal.ads.km0;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.ImagesFragment;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class View_Whatsapp_Images_Activity extends AppCompatActivity {

    ArrayList<File> images = new ArrayList<>();
    ViewPager vp;
    int currentPosition;

    private void bindControls() {
        images = ImagesFragment.imageList;
        currentPosition = getIntent().getIntExtra("pos", 0);
        vp = findViewById(R.id.vp);
        // With an empty list, finish is called here and again below.
        if (images.size() != 0) {
            ((TextView) findViewById(R.id.txtmainname)).setText(images.get(vp.getCurrentItem()).getName());
        } else {
            finish();
        }

        // Keeps the title in step with each page the user swipes to.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((TextView) findViewById(R.id.txtmainname)).setText(images.get(vp.getCurrentItem()).getName());
            }

        });
        findViewById(R.id.back).setOnClickListener(new ImagesActionListener(this, 0));
        // The empty case also shows no_data and opens Creation_Activity with CLEAR_TOP, so an
        // instance already in the task is brought forward, using fade animations.
        if (images.size() == 0) {
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            finish();
            Intent i2 = new Intent(getApplicationContext(), Creation_Activity.class);
            i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i2, ActivityOptions.makeCustomAnimation(this,
                    R.anim.fade_in,
                    R.anim.fade_out).toBundle());
        }
        // The adapter and start page are set only when there are images.
        if (images.size() != 0) {
            vp.setAdapter(new ImagePagerAdapter(this, images));
            // currentPosition holds the "pos" extra until share or delete overwrites it with the
            // visible page.
            vp.setCurrentItem(currentPosition);
        }
    }

    // Entry points used by the listener classes of this screen.
    public static void handleDeleteClick(View_Whatsapp_Images_Activity activity, View view) {
        activity.showDeleteDialog(view);
    }

    public static void handleShareClick(View_Whatsapp_Images_Activity activity, View view) {
        activity.shareCurrentImage(view);
    }

    public static void handleDismissClick(View_Whatsapp_Images_Activity activity, DialogInterface di, int which) {
        activity.dismissDialog(di, which);
    }

    public static void handleBackClick(View_Whatsapp_Images_Activity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void handleScanCompleted(Uri uri, String path) {
        onScanFinished(path, uri);
    }

    public static void handleDeleteConfirm(View_Whatsapp_Images_Activity activity, DialogInterface di, int which) {
        activity.deleteCurrentImage(di, which);
    }

    private void shareCurrentImage(View view) {
        Uri uri;
        // Reads the page at tap time, since the user may have swiped after opening.
        currentPosition = vp.getCurrentItem();
        File file = new File(images.get(currentPosition).getAbsolutePath());
        uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType(AppUtils.getMimeType(images.get(currentPosition).getName()));
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteCurrentImage(DialogInterface di, int x) {
        // Targets the page visible when the delete is confirmed.
        currentPosition = vp.getCurrentItem();
        File fdelete = new File(images.get(currentPosition).getAbsolutePath());
        // The rescan runs only when the file existed, but the list entry is removed either way.
        // Example: with three images and page 1 deleted, the list keeps the former pages 0 and 2.
        if (fdelete.exists()) {
            fdelete.delete();
            callBroadCast(String.valueOf(fdelete));
        }
        images.remove(currentPosition);

        // Restarting with getIntent rebuilds pager and adapter from the shortened list and reads
        // the original "pos" extra again; the zero transitions keep the swap from animating. If
        // the list is now empty, the restart takes the Creation_Activity path.
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    private void dismissDialog(DialogInterface alertDialog, int buttonId) {
        // Dismissal is skipped once the activity is finishing.
        if (!isFinishing()) {
            alertDialog.dismiss();
        }
    }

    private void showDeleteDialog(View view) {
        km0 dialog = new km0(this);
        dialog.q();
        dialog.s(new DeleteDialogListener(this, 0));
        dialog.r(new DeleteDialogListener(this, 1));
        dialog.p();
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            dialog.t();
        }
    }

    public void callBroadCast(String path) {
        // Lets the media scanner update its record for the deleted path; handleScanCompleted
        // forwards to onScanFinished, which does nothing.
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new ScanCompletedListener(2));
    }

    public void click() {
        // Delete and share use listener codes 1 and 2, beside code 0 for back in bindControls.
        findViewById(R.id.menu_delete).setOnClickListener(new ImagesActionListener(this, 1));
        findViewById(R.id.menu_share).setOnClickListener(new ImagesActionListener(this, 2));
    }

    private void onBackClicked(View view) {
        AppUtils.clickCount++;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fianl_shaoe_activity_my_photo_gallery);
        bindControls();
        click();

    }
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing after super discards all saved state, so a recreated screen starts again from
        // the static list and the intent.
        bundle.clear();
    }

    // Nothing to do once the media scan has finished.
    private static void onScanFinished(String path, Uri uri) {
    }
}
