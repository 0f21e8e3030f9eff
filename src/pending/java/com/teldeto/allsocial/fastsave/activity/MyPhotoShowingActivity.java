/*
 * Full-screen viewer that pages through the same static path list the grid screen filled, starting
 * at MyPhotoCreationActivity.currentposition. bindControls takes that list by reference, titles
 * each page with the file's base name, and leaves when the list is empty; clickEvent then sets the
 * PhotoPagerAdapter and click wires the delete, share, back and play controls. The listener
 * callback onItemClick hides the pager and plays the file in the VideoView, with a Handler loop
 * keeping the seek bar and time labels current until back or destroy clears it. Deleting removes
 * the current path from the shared list and restarts this activity so the pages are rebuilt.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.km0;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

import ads.AdManager;
import files.FileNames;

public class MyPhotoShowingActivity extends AppCompatActivity implements listeners.VideoItemListener {
    /**
     * Kept so dialogs, the media scanner and other code can use this activity as a context.
     */
    final Activity activity = this;
    adapters.PhotoPagerAdapter pagerAdapetr;
    ArrayList<String> images = new ArrayList<>();
    TextView total, current;
    ImageView pause;
    VideoView videoview;
    LinearLayout llseek, llvideo;
    SeekBar seekbar;
    /**
     * current_pos and total_duration are milliseconds from the VideoView; currentPosition is the
     * pager index used by share and delete.
     */
    int current_pos, total_duration, currentPosition;
    TextView txtmainname;
    ViewPager vp;
    /**
     * Runs the progress updates on the main thread; its queue is cleared on back from the player,
     * on destroy, and before each new progress chain.
     */
    private final Handler progressHandler = new Handler();

    @SuppressLint({"WrongConstant"})
    private void bindControls() {
        // Aliases the static list instead of copying it, so removals here also change the grid
        // screen's data.
        this.images = MyPhotoCreationActivity.strings;
        this.txtmainname = (TextView) findViewById(R.id.txtmainname);
        this.vp = (ViewPager) findViewById(R.id.vp);
        this.total = (TextView) findViewById(R.id.total);
        this.seekbar = (SeekBar) findViewById(R.id.seekbar);
        this.current = (TextView) findViewById(R.id.current);
        this.pause = (ImageView) findViewById(R.id.pause);
        this.llseek = (LinearLayout) findViewById(R.id.llseek);
        this.videoview = (VideoView) findViewById(R.id.videoview);
        this.llvideo = (LinearLayout) findViewById(R.id.llvideo);
        if (this.images.size() != 0) {
            // The adapter is not set yet, so getCurrentItem is 0 and this first title names the
            // first path; onPageSelected updates it when clickEvent moves to another page.
            String baseName = FileNames.baseName(this.images.get(this.vp.getCurrentItem()));
            this.txtmainname.setText(baseName);
        } else {
            finish();
        }
        this.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                String baseName = FileNames.baseName(MyPhotoShowingActivity.this.images.get(MyPhotoShowingActivity.this.vp.getCurrentItem()));
                MyPhotoShowingActivity.this.txtmainname.setText(baseName);
            }
        });
        // Empty list: show no_data, close this screen and open Creation_Activity; flag 67108864 is
        // FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing Creation_Activity.
        if (this.images.size() == 0) {
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            finish();
            Intent intent = new Intent(getApplicationContext(), Creation_Activity.class);
            intent.addFlags(67108864);
            startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
        }
    }

    /**
     * The adapter is built only for a non-empty list, and the page is set after the adapter so the
     * index applies; an index past the end is clamped by ViewPager to the last page.
     */
    private void clickEvent() {
        if (this.images.size() != 0) {
            this.pagerAdapetr = new adapters.PhotoPagerAdapter(this.images, this, this);
            this.vp.setAdapter(this.pagerAdapetr);
            this.vp.setCurrentItem(MyPhotoCreationActivity.currentposition);
        }
    }

    public static void onBackClicked(MyPhotoShowingActivity activity, View view) {
        activity.backClick(view);
    }

    private void backClick(View view) {
        AppUtils.clickCount++;
        onBackPressed();
    }

    public static void onPlayPauseClick(MyPhotoShowingActivity activity, View view) {
        activity.togglePlay(view);
    }

    public static void onScanCompleted(Uri uri, String path) {
        scanDone(path, uri);
    }

    public static void onShareClick(MyPhotoShowingActivity activity, View view) {
        activity.shareCurrent(view);
    }

    public static void onDeleteRequest(MyPhotoShowingActivity activity, View view) {
        activity.showDeleteDialog(view);
    }

    public static void onDeleteConfirm(MyPhotoShowingActivity activity, DialogInterface dialog, int which) {
        activity.deleteCurrent(dialog, which);
    }

    public static void onDeleteCancelled(MyPhotoShowingActivity activity, DialogInterface dialog, int which) {
        activity.cancelDelete(dialog, which);
    }

    public static void onVideoPrepared(MyPhotoShowingActivity activity, MediaPlayer player) {
        activity.prepareProgress(player);
    }

    private static void scanDone(String path, Uri uri) {
    }

    /**
     * Toggles playback and swaps the icon to show what the next tap will do.
     */
    private void togglePlay(View view) {
        if (this.videoview.isPlaying()) {
            this.videoview.pause();
            this.pause.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
            return;
        }
        this.videoview.start();
        this.pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
    }

    /**
     * Shares the file on the current page, using the same FileProvider authority and MIME lookup
     * as the grid screen.
     */
    private void shareCurrent(final View view) {
        this.currentPosition = this.vp.getCurrentItem();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.images.get(this.currentPosition)));
        try {
            String mimeType = AppUtils.getMimeType(this.images.get(this.currentPosition));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM", uri);
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDeleteDialog(final View view) {
        // No dialog is built once the list is empty.
        if (this.images.size() != 0) {
            km0 dialog = new km0(this.activity);
            dialog.q();
            // One listener class serves both buttons: code 0 for confirm and code 1 for cancel.
            dialog.s(new DeleteDialogListener(this, 0));
            dialog.r(new DeleteDialogListener(this, 1));
            dialog.p();
            if (!isFinishing()) {
                dialog.t();
            }
        }
    }

    /**
     * The path is removed from the shared list even when the file is already gone; the media
     * rescan runs only when a file existed.
     */
    private void deleteCurrent(DialogInterface dialogInterface, int i) {
        this.currentPosition = this.vp.getCurrentItem();
        File file = new File(this.images.get(this.currentPosition));
        if (file.exists()) {
            file.delete();
            callBroadCast(String.valueOf(file));
        }
        this.images.remove(this.currentPosition);
        PagerAdapter pagerAdapter = this.pagerAdapetr;
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        // Restart the screen without animation to rebuild the pager
        finish();
        overridePendingTransition(0, 0);
        // The new instance opens at currentposition, the index tapped on the grid, which ViewPager
        // clamps if it is now past the end; if the list is empty, its bindControls closes it.
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    private void cancelDelete(DialogInterface dialogInterface, int i) {
        if (!isFinishing()) {
            dialogInterface.dismiss();
        }
    }

    public void callBroadCast(String str) {
        // Rescanning the deleted path lets the media store drop its entry for the file.
        MediaScannerConnection.scanFile(this.activity, new String[]{str}, null, new ScanCompletedListener(1));
    }

    @Override
    public void onBackPressed() {
        // While the player is showing, back only closes it, stops the progress loop and returns to
        // the pager; the interstitial and finish run only from the pager view.
        if (this.llvideo.getVisibility() == View.VISIBLE) {
            this.llvideo.setVisibility(View.GONE);
            this.videoview.setVisibility(View.GONE);
            this.vp.setVisibility(View.VISIBLE);
            this.llseek.setVisibility(View.GONE);
            this.progressHandler.removeCallbacksAndMessages(null);
            if (this.videoview.isPlaying()) {
                this.videoview.stopPlayback();
                return;
            }
            return;
        }
        AdManager.showInterstitial(this, "photo_showing_back");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fianl_shaoe_activity_my_photo_gallery);
        AdManager.showBanner(this, "photo_showing_banner_bottom", (FrameLayout) findViewById(R.id.flBanner), (AppCompatImageView) findViewById(R.id.ad_media), (AppCompatTextView) findViewById(R.id.adText));
        bindControls();
        clickEvent();
        click();
    }

    @Override
    protected void onDestroy() {
        // Drops pending progress updates so the runnable does not touch views after the activity
        // is gone.
        this.progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void click() {
        findViewById(R.id.menu_delete).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.menu_share).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new MenuClickListener(this, 2));
        this.pause.setOnClickListener(new MenuClickListener(this, 3));
    }

    /**
     * Switches from pager to player. PreparedListener receives this activity, and onVideoPrepared
     * is the hook that forwards to prepareProgress once the duration is known.
     */
    @Override
    public void onItemClick(String path) {
        this.llvideo.setVisibility(View.VISIBLE);
        this.videoview.setVisibility(View.VISIBLE);
        this.llseek.setVisibility(View.VISIBLE);
        this.vp.setVisibility(View.GONE);
        // playVideo sets the source again from the parsed path before starting.
        this.videoview.setVideoPath(path);
        this.videoview.setOnPreparedListener(new PreparedListener(this, 0));
        final MyPhotoShowingActivity activity = this;
        this.videoview.setOnCompletionListener(player -> activity.resetPlayIcon(player));
        playVideo(path);
    }

    private void resetPlayIcon(MediaPlayer p) {
        this.pause.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
    }

    private void prepareProgress(MediaPlayer p) {
        setVideoProgress();
    }

    private void playVideo(String path) {
        try {
            this.videoview.setVideoURI(Uri.parse(path));
            this.videoview.start();
            this.pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing the bundle after the superclass fills it discards saved view and fragment
        // state, so a recreated screen rebuilds from the layout and the static list.
        bundle.clear();
    }

    /**
     * Runs once the video is prepared, when the duration is known. Each call replaces any earlier
     * once-a-second update chain with a new one.
     */
    public void setVideoProgress() {
        this.current_pos = this.videoview.getCurrentPosition();
        this.total_duration = this.videoview.getDuration();
        this.total.setText(timeConversion((long) this.total_duration));
        this.current.setText(timeConversion((long) this.current_pos));
        // Seek bar units are milliseconds, the same units used by getCurrentPosition and seekTo.
        this.seekbar.setMax(this.total_duration);
        final Handler handler = this.progressHandler;
        handler.removeCallbacksAndMessages(null);
        // Update the elapsed time and seek bar once per second
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    MyPhotoShowingActivity.this.current_pos = MyPhotoShowingActivity.this.videoview.getCurrentPosition();
                    MyPhotoShowingActivity.this.current.setText(MyPhotoShowingActivity.this.timeConversion((long) MyPhotoShowingActivity.this.current_pos));
                    MyPhotoShowingActivity.this.seekbar.setProgress(MyPhotoShowingActivity.this.current_pos);
                    // Reschedules itself every second; an IllegalStateException from the player
                    // ends the chain because no new post is made.
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
        this.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger lifts, not on every progress change.
                MyPhotoShowingActivity.this.current_pos = seekBar.getProgress();
                MyPhotoShowingActivity.this.videoview.seekTo(MyPhotoShowingActivity.this.current_pos);
            }
        });
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour up: 3725000 gives 01:02:05 and
     * 95000 gives 01:35. The cast to int limits input to about 24.8 days.
     */
    public String timeConversion(long value) {
        int dur = (int) value;
        int hrs = dur / 3600000;
        int mns = (dur / 60000) % 60;
        int scs = (dur % 60000) / 1000;
        if (hrs > 0) {
            return String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hrs), Integer.valueOf(mns), Integer.valueOf(scs)});
        }
        return String.format("%02d:%02d", new Object[]{Integer.valueOf(mns), Integer.valueOf(scs)});
    }
}
