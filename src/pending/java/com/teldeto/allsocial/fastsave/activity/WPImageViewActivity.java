/*
 * Shows a swipeable pager of status items taken from StatusStore.statusList, starting at the
 * intent's "pos" extra, and lets the user save, delete or share the current item, or send it
 * straight to one app package. onCreate inflates the layout, then FindIdsCallAndClicks reads the
 * extras, binds views and wires click handlers, and only then SetPagerAdapter builds the pages;
 * that order matters because the pager setup reads mStrDel, mIntPosition and model_statuses. The
 * "del" extra decides whether item paths are read as plain file paths or as encoded strings whose
 * file name is the text after the last "%". Pages call back through onItemClick to swap the pager
 * for an inline video player, whose seek bar is refreshed once a second through mProgressHandler.
 * Above API 29 items are copied through the content resolver, and older versions copy them as
 * files; saving and deleting set Utils.refreshStatusList and Utils.refreshSavedList.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.km0;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.StatusViewFragment;
import com.teldeto.allsocial.fastsave.model.Demo_Model;
import com.teldeto.allsocial.fastsave.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import adapter.StatusStore;
import adapter.ViewPagerAdapter;
import callback.ItemClickListener;

/**
 * Implements ItemClickListener so the pager's fragments can hand a video path to onItemClick.
 */
public class WPImageViewActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Set to this in FindIdsCallAndClicks, so it refers to the most recently created instance.
     */
    public static WPImageViewActivity wpImageViewedActivity;
    ViewPager viewPager;
    /**
     * LLDownload and mDeleteLayout act as a pair: every place in this class that shows one of them
     * hides the other.
     */
    LinearLayout LLDownload, mDeleteLayout, mDownloadLayout, mLayoutvideo, mLayoutProgress;
    ImageView Pause;
    VideoView videoView;
    /**
     * Ends with "/" so a file name can be appended by plain concatenation, as in str_SaveFilePath
     * + name.
     */
    public final String str_SaveFilePath = Utils.saveFolderPath + "/";
    SeekBar seekBar;
    TextView mName, mCurrent;
    /**
     * mIntPosition is the start page from the "pos" extra (default 0), mIntPos is the page last
     * reported by onPageSelected, and mIntCurrentPos and mIntTextTotalDuration are milliseconds
     * read from the VideoView.
     */
    int mIntCurrentPos, mIntTextTotalDuration, mIntPos, mIntPosition;
    boolean mIsSavedBool;
    String mStrDel;
    /**
     * Starts empty and is replaced by the StatusStore.statusList object itself when that list is
     * non-empty, so removals in onDeleteConfirmed also change the shared store.
     */
    private ArrayList<Demo_Model> model_statuses = new ArrayList<>();
    /**
     * One handler for the progress ticks, so each removeCallbacksAndMessages(null) on it cancels
     * any tick still pending.
     */
    private final Handler mProgressHandler = new Handler();

    /**
     * Playback resumes only when the video player is on screen, and the icon is set to pause to
     * match the running state.
     */
    public void onResume() {
        super.onResume();
        if (videoView.getVisibility() == View.VISIBLE) {
            Pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            videoView.start();
        }
    }

    /**
     * Needs setContentView to have run first, since every view here is looked up by id.
     */
    private void FindIdsCallAndClicks() {

        wpImageViewedActivity = this;
        LLDownload = findViewById(R.id.download);
        mDownloadLayout = findViewById(R.id.view_download);
        mName = findViewById(R.id.txtname);
        mDeleteLayout = findViewById(R.id.delete);
        videoView = findViewById(R.id.videoview);
        mLayoutvideo = findViewById(R.id.llvideo);
        mLayoutProgress = findViewById(R.id.llseek);
        seekBar = findViewById(R.id.seekbar);
        mCurrent = findViewById(R.id.current);
        Pause = findViewById(R.id.pause);


        try {
            // Missing extras give page 0, SAVED false and a null mStrDel.
            mIntPosition = getIntent().getIntExtra("pos", 0);
            mIsSavedBool = getIntent().getBooleanExtra("SAVED", false);
            mStrDel = getIntent().getStringExtra("del");

            // With no "del" extra neither layout is touched, so both keep their layout visibility
            // until a page change sets them.
            if (mStrDel != null) {
                if (mStrDel.equals("del")) {
                    mDeleteLayout.setVisibility(View.VISIBLE);
                    LLDownload.setVisibility(View.GONE);
                } else {
                    mDeleteLayout.setVisibility(View.GONE);
                    LLDownload.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only a non-empty store list replaces the empty default; with an empty list the pager
            // gets no pages and the handlers that read items return early on their size check.
            if (StatusStore.statusList != null && StatusStore.statusList.size() != 0) {
                model_statuses = StatusStore.statusList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Handlers are method references to the private methods below.
        mDeleteLayout.setOnClickListener(this::showDeleteDialog);
        findViewById(R.id.back).setOnClickListener(this::backClick);
        findViewById(R.id.share).setOnClickListener(this::shareClick);
        Pause.setOnClickListener(this::togglePlayPause);
        LLDownload.setOnClickListener(this::saveFile);
        findViewById(R.id.re_post).setOnClickListener(this::shareToWhatsApp);
    }

    private void showDeleteDialog(View view) {
        // The builder is given the question text, onDeleteConfirmed, and a "No" entry bound to
        // dismissDialog before p and t are called on it.
        km0 builder = new km0(this);
        ((androidx.appcompat.app.i_2) builder.x).f = "Are you sure want to delete ?";
        builder.s(this::onDeleteConfirmed);
        DialogInterface.OnClickListener dismissListener = WPImageViewActivity::dismissDialog;
        androidx.appcompat.app.i_2 params = (androidx.appcompat.app.i_2) builder.x;
        params.i = "No";
        params.j = dismissListener;
        builder.p();
        builder.t();
    }

    /**
     * Static, with the DialogInterface.OnClickListener shape, so it can serve as a method
     * reference; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void backClick(View v) {
        // The shared click counter is bumped before leaving; onBackPressed closes an open video
        // player first, so this click may not finish the activity.
        Utils.clickCount++;
        onBackPressed();
    }

    private void shareClick(View v) {
        try {
            // The MIME type and the path both come from the item the pager is showing now.
            if (model_statuses != null && model_statuses.size() != 0) {
                ShareData(getShareType(model_statuses.get(viewPager.getCurrentItem()).getPath().toString()), model_statuses.get(viewPager.getCurrentItem()).getPath().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on isPlaying; the icon always shows the action the next tap will take.
     */
    private void togglePlayPause(View v) {
        if (videoView.isPlaying()) {
            videoView.pause();
            Pause.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        } else {
            videoView.start();
            Pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        }

    }

    /**
     * Derives the MIME type from the path's extension, so "a/b/clip.mp4" gives "mp4" and then
     * "video/mp4"; an extension MimeTypeMap does not know gives null.
     */
    public static String getShareType(String filePath) {
        String type = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (type != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        }
        return null;
    }


    private void shareToWhatsApp(View v) {
        // Pauses first so the video does not keep playing behind the app it is handed to.
        if (videoView.isPlaying()) videoView.pause();
        sharePhoto("com.whatsapp");   }


    /**
     * A lookup that throws NameNotFoundException means the package is not installed, so false is
     * returned; any other exception propagates to the caller.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Above API 29 the path is read through the content resolver. Older versions copy it as a
     * file. Both branches swap the download button for delete, above API 29 only when the copy
     * succeeds.
     */
    private void saveFile(View view) {

        try {
            if (model_statuses != null && model_statuses.size() != 0) {
                if (Build.VERSION.SDK_INT > 29) {
                    if (DownloadFileFor11(this, model_statuses.get(viewPager.getCurrentItem()).getPath().toString())) {
                        mDeleteLayout.setVisibility(View.VISIBLE);
                        LLDownload.setVisibility(View.GONE);
                    }
                } else {
                    copyFileOrDirectory(model_statuses.get(viewPager.getCurrentItem()).getPath().toString(), str_SaveFilePath);
                    mDeleteLayout.setVisibility(View.VISIBLE);
                    LLDownload.setVisibility(View.GONE);
                }
            }

            // Set after the branch, so other screens reload after any save attempt that does not
            // throw, even when the list was empty.
            Utils.refreshStatusList = true;
            Utils.refreshSavedList = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works out which file the current item maps to, deletes it, removes the item from the list in
     * "del" mode, then restarts the activity so the pager is rebuilt.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        try {

            if (!(model_statuses != null && model_statuses.size() != 0)) {
                return;
            }
            // Held before any removal so it can still be marked after the list has changed.
            Demo_Model deletedItem = model_statuses.get(viewPager.getCurrentItem());

            // The name is the text after the last "%": "a%b%c.jpg" splits into "a", "b" and
            // "c.jpg", giving "c.jpg"; a path with no "%" is used whole.
            String encodepathUrl = String.valueOf(Uri.parse(model_statuses.get(viewPager.getCurrentItem()).getPath().toString()));
            String name = encodepathUrl.split("%")[encodepathUrl.split("%").length - 1];

            File file;
            // Above API 29 a "del" item is deleted by its bare name, other items by their copy in
            // the save folder; older versions look in the save folder by the source file's own
            // name.
            if (Build.VERSION.SDK_INT > 29) {
                if ("del".equals(mStrDel)) {
                    file = new File(name);
                } else {
                    file = new File(str_SaveFilePath + name);
                }
            } else {
                file = new File(str_SaveFilePath, new File(model_statuses.get(viewPager.getCurrentItem()).getPath().toString()).getName());
            }

            if (file.exists()) {
                file.delete();
                // Asks the media scanner to rescan the path so media listings stop showing the
                // file.
                BroadCastCall(String.valueOf(file));
            }

            try {
                if ("del".equals(mStrDel)) {
                    // Only "del" mode drops the item from the list; in other modes only the saved
                    // copy is deleted and the item stays.
                    model_statuses.remove(viewPager.getCurrentItem());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // the deleted item is marked even when it was just removed from the list
            deletedItem.setDownloaded(false);
            Utils.refreshStatusList = true;
            Utils.refreshSavedList = true;

            // An empty list just closes; otherwise the activity restarts with the same intent and
            // no animations, so it looks like an in-place refresh and the new instance rebuilds
            // from the shared list and the old "pos" extra.
            if (model_statuses != null) {
                if (model_statuses.size() == 0) {
                    finish();
                } else {
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The authority package name plus ".provider" must match a FileProvider declared for the app,
     * and getUriForFile throws IllegalArgumentException for a file outside its configured paths.
     */
    private Uri ProviderFileData() {
        Uri providerFile = FileProvider.getUriForFile
                (this, getPackageName() + ".provider", new File(model_statuses.get(viewPager.getCurrentItem()).getPath().toString()));
        return providerFile;
    }

    /**
     * Builds one StatusViewFragment per item, each given its path under "url"; the adapter is set
     * even when there are no items.
     */
    private void SetPagerAdapter() {
        viewPager = findViewById(R.id.viewpager);
        ArrayList<Fragment> fragments = new ArrayList<>();

        if (model_statuses != null && model_statuses.size() != 0) {
            for (int i = 0; i < model_statuses.size(); i++) {
                Fragment fragment = new StatusViewFragment();
                fragments.add(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("url", model_statuses.get(i).getPath().toString());
                fragment.setArguments(bundle);
            }
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // ViewPager clamps the index to the page range, and this runs before getCurrentItem below
        // so the label matches the starting page.
        viewPager.setCurrentItem(mIntPosition);

        // The page listener is attached only after setCurrentItem, so the first page's name and
        // buttons are set here; a null or empty mStrDel skips this.
        if (model_statuses != null && model_statuses.size() != 0 && mStrDel != null && !mStrDel.equals("")) {
            if (mStrDel.equals("del")) {

                // In "del" mode the path is a plain file path, so File.getName gives the label,
                // and a file of that name in the save folder shows delete instead of download.
                File file = new File(model_statuses.get(viewPager.getCurrentItem()).getPath().toString());
                mName.setText(file.getName());

                File saveDirectory = new File(str_SaveFilePath, file.getName());
                if (saveDirectory.exists()) {
                    mDeleteLayout.setVisibility(View.VISIBLE);
                    LLDownload.setVisibility(View.GONE);
                } else {
                    mDeleteLayout.setVisibility(View.GONE);
                    LLDownload.setVisibility(View.VISIBLE);
                }
            } else {

                // the file name is the last segment of the encoded path
                String encodepathUrl = model_statuses.get(viewPager.getCurrentItem()).getPath().toString();
                String name = encodepathUrl.split("%")[encodepathUrl.split("%").length - 1];
                mName.setText(name);
                // The same name is looked up in the save folder to choose between the delete and
                // download buttons.
                File saveDirectory = new File(str_SaveFilePath, name);

                if (saveDirectory.exists()) {
                    mDeleteLayout.setVisibility(View.VISIBLE);
                    LLDownload.setVisibility(View.GONE);
                } else {
                    mDeleteLayout.setVisibility(View.GONE);
                    LLDownload.setVisibility(View.VISIBLE);
                }
            }
        }

        // Repeats the labelling from above for every page the user lands on.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Recorded before the list check, so it holds the page even when the list is
                // empty.
                mIntPos = position;

                if (!(model_statuses != null && model_statuses.size() != 0)) return;
                // "del".equals is null-safe, so a missing "del" extra falls through to the
                // encoded-name branch here.
                if ("del".equals(mStrDel)) {

                    File file = new File(model_statuses.get(position).getPath().toString());
                    mName.setText(file.getName());

                    File saveDirectory = new File(str_SaveFilePath, file.getName());
                    if (saveDirectory.exists()) {
                        mDeleteLayout.setVisibility(View.VISIBLE);
                        LLDownload.setVisibility(View.GONE);
                    } else {
                        mDeleteLayout.setVisibility(View.GONE);
                        LLDownload.setVisibility(View.VISIBLE);
                    }

                } else {

                    String encodepathUrl = model_statuses.get(position).getPath().toString();
                    String name = encodepathUrl.split("%")[encodepathUrl.split("%").length - 1];

                    mName.setText(name);

                    File saveDirectory = new File(str_SaveFilePath, name);

                    if (saveDirectory.exists()) {
                        mDeleteLayout.setVisibility(View.VISIBLE);
                        LLDownload.setVisibility(View.GONE);
                    } else {
                        mDeleteLayout.setVisibility(View.GONE);
                        LLDownload.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Hides the pager and download bar and shows the player; the prepared listener is attached
     * before playback starts so CallSetVideoProgress runs once the video is ready.
     */
    public void onItemClick(String videoUrl) {

        mLayoutvideo.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        mLayoutProgress.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        mDownloadLayout.setVisibility(View.GONE);

        videoView.setVideoPath(videoUrl);
        videoView.setOnPreparedListener(mp -> CallSetVideoProgress());
        VideoPlay(videoUrl);
    }

    /**
     * The path is set again as a parsed URI before starting; any failure is only logged and the
     * icon still switches to pause.
     */
    private void VideoPlay(String video) {
        try {
            videoView.setVideoURI(Uri.parse(video));
            videoView.start();
            Pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each preparation; the seek bar's max is the duration in milliseconds, so progress
     * and seekTo share that unit.
     */
    public void CallSetVideoProgress() {

        mIntCurrentPos = videoView.getCurrentPosition();
        mIntTextTotalDuration = videoView.getDuration();
        ((TextView) findViewById(R.id.total)).setText(timeConversion((long) mIntTextTotalDuration));
        mCurrent.setText(timeConversion((long) mIntCurrentPos));
        seekBar.setMax(mIntTextTotalDuration);

        Handler mHandler = mProgressHandler;
        // Clears earlier ticks so a second video does not start a second update loop.
        mHandler.removeCallbacksAndMessages(null);
        // The runnable reposts itself every 1000 ms; onBackPressed, onDestroy and the next
        // preparation stop it, and an IllegalStateException also ends the chain since the repost
        // sits after the throwing call.
        mHandler.postDelayed(new Runnable() {
            public void run() {

                try {
                    mIntCurrentPos = videoView.getCurrentPosition();
                    mCurrent.setText(timeConversion((long) mIntCurrentPos));
                    seekBar.setProgress(mIntCurrentPos);
                    mHandler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the user lets go of the thumb, not on every change while dragging.
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIntCurrentPos = seekBar.getProgress();
                videoView.seekTo(mIntCurrentPos);
            }
        });
    }

    /**
     * Converts milliseconds to text: 3725000 gives hours 1, minutes 62 % 60 = 2 and seconds 5000 /
     * 1000 = 5, so "01:02:05"; 65000 has no hours and gives "01:05".
     */
    public String timeConversion(long value) {
        String songTime = "";
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        if (hrs > 0) {
            songTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            songTime = String.format("%02d:%02d", mns, scs);
        }
        return songTime;
    }

    /**
     * Pending ticks are removed so the runnable does not touch views after the activity is gone.
     */
    public void onDestroy() {
        super.onDestroy();
        mProgressHandler.removeCallbacksAndMessages(null);
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
    }

    /**
     * Back first closes an open video player and restores the pager, stopping ticks and playback;
     * only a second back finishes the activity.
     */
    public void onBackPressed() {
        if (mLayoutvideo.getVisibility() == View.VISIBLE) {

            mLayoutvideo.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            mDownloadLayout.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.GONE);
            mProgressHandler.removeCallbacksAndMessages(null);

            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }

        } else {
            finish();
        }
    }

    /**
     * Views and extras must be set up before SetPagerAdapter, which reads them.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewimage_pager);
        FindIdsCallAndClicks();
        SetPagerAdapter();
    }

    /**
     * Copies the item at url into the save folder under the name after the last "%", creating the
     * folder if needed, and returns true only when the copy and media-scan broadcast finish
     * without an IOException.
     */
    public boolean DownloadFileFor11(Context context, String url) {
        Uri newFileURI;
        if (!new File(str_SaveFilePath).exists()) {
            new File(str_SaveFilePath).mkdirs();
        }
        String encodepathUrl = url;
        String name = encodepathUrl.split("%")[encodepathUrl.split("%").length - 1];
        newFileURI = Uri.fromFile(new File(str_SaveFilePath + name));

        // The source URI is opened through the content resolver and the target file URI in "w"
        // mode; try-with-resources closes both streams even when reading fails.
        try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(url));
             OutputStream outputStream = context.getContentResolver().openOutputStream(newFileURI, "w")) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Reads 1024 bytes at a time and stops once read returns -1 at the end of the stream.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            // Broadcasts the new file's URI so the media scanner indexes the saved copy.
            Intent scannerIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scannerIntent.setData(newFileURI);
            context.sendBroadcast(scannerIntent);

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the parent folders and an empty target, then copies the whole source in one channel
     * transfer.
     */
    public void copyFile(File sourceFile, File newPath) throws IOException {
        if (newPath.getParentFile().exists() == false) {
            newPath.getParentFile().mkdirs();
        }
        if (newPath.exists() == false) {
            newPath.createNewFile();
        }
        try (FileChannel source = new FileInputStream(sourceFile).getChannel(); FileChannel destination = new FileOutputStream(newPath).getChannel()) {
            // The toast and the button swap happen only for a non-empty source; an empty source
            // leaves an empty file behind.
            if (source != null && source.size() != 0) {
                destination.transferFrom(source, 0, source.size());
                Toast.makeText(this, "Status Saved", Toast.LENGTH_SHORT).show();
                mDeleteLayout.setVisibility(View.VISIBLE);
                LLDownload.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A directory is copied by recursing into each entry, with targetFile as the new target
     * folder, so the tree under targetPath mirrors the source; every exception is caught and only
     * logged.
     */
    public void copyFileOrDirectory(String sourcePath, String targetPath) {
        try {
            File source = new File(sourcePath);
            File targetFile = new File(targetPath, source.getName());
            if (source.isDirectory()) {
                for (String fileName : source.list()) {
                    copyFileOrDirectory(new File(source, fileName).getPath(), targetFile.getPath());
                }
            } else {
                copyFile(source, targetFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a chooser share of the file with a text extra naming the app's store page from
     * getPackageName().
     */
    public void ShareData(String type, String ivewPath) {
        Intent shareIntent;
        Uri contentUri;

        // Above API 29 the saved copy in the save folder is shared, and it is downloaded first
        // when it is not there yet; older versions share the original path directly.
        if (Build.VERSION.SDK_INT > 29) {
            String encodepathUrl = ivewPath;
            String name = encodepathUrl.split("%")[encodepathUrl.split("%").length - 1];

            File file = new File(str_SaveFilePath + name);
            if (file.exists()) {
                try {
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(type);
                    File fileWithinMyDir = new File(str_SaveFilePath + name);
                    contentUri = FileProvider.getUriForFile
                            (this, getPackageName() + ".provider",  fileWithinMyDir);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else {
                try {
                    // The button swap and share go ahead here after the download call, without
                    // checking its return value.
                    DownloadFileFor11(this, ivewPath);
                    mDeleteLayout.setVisibility(View.VISIBLE);
                    LLDownload.setVisibility(View.GONE);

                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(type);
                    File fileWithinMyDir = new File(str_SaveFilePath + name);
                    contentUri = FileProvider.getUriForFile
                            (this, getPackageName() + ".provider",  fileWithinMyDir);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {

            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(type);
            contentUri = FileProvider.getUriForFile
                    (this, getPackageName() + ".provider",  new File(ivewPath));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        }
    }

    /**
     * Sends the current item to one named package through a direct ACTION_SEND, granting read
     * access to the provider URI and taking the MIME type from the content resolver.
     */
    public void sharePhoto(String packageName) {
        try {
            // A finishing activity and a missing package both show the same message and return.
            if (isFinishing() || !isPackageInstalled(this, packageName)) {
                Toast.makeText(this, "Can't find Whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
                return;
            }
            if (model_statuses == null || model_statuses.size() == 0) {
                Toast.makeText(this, "Can't find Whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
                return;
            }

            // Above API 29 the saved copy is sent, copied in first with DownloadFileFor11 when it
            // does not exist yet.
            if (Build.VERSION.SDK_INT > 29) {
                String encodepathUrl = model_statuses.get(viewPager.getCurrentItem()).getPath().toString();
                String name = encodepathUrl.split("%")[encodepathUrl.split("%").length - 1];
                File file = new File(str_SaveFilePath + name);

                if (!file.exists()) {
                    DownloadFileFor11(this, model_statuses.get(viewPager.getCurrentItem()).getPath().toString());
                    mDeleteLayout.setVisibility(View.VISIBLE);
                    LLDownload.setVisibility(View.GONE);
                    try {
                        File file1 = new File(str_SaveFilePath + name);
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
                        if (uri != null) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, getContentResolver().getType(uri));
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setPackage(packageName);
                            startActivity(intent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                    Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    File file1 = new File(str_SaveFilePath + name);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file1);
                    if (uri != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, getContentResolver().getType(uri));
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setPackage(packageName);
                        startActivity(intent);
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                return;
            }

            // Below API 30 the original file must exist, and ProviderFileData wraps the same
            // current item in a provider URI.
            if (new File(model_statuses.get(viewPager.getCurrentItem()).getPath().toString()).exists()) {
                Uri uri = ProviderFileData();
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, getContentResolver().getType(uri));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(packageName);
                    startActivity(intent);
                    return;
                }
            }
            Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, since every other path returns earlier.
        Toast.makeText(this, "Can't find Whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
    }

    /**
     * A null MIME type array lets the scanner work the type out from the file itself; the
     * completion callback does nothing.
     */
    public void BroadCastCall(String downloadSavePath) {
        MediaScannerConnection.scanFile(this, new String[]{downloadSavePath}, null, (path, uri) -> {
        });
    }


}
