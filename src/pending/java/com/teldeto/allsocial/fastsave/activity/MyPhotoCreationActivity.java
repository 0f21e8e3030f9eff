/*
 * Shows the files saved in one named folder under the app's StatusSaver downloads directory as a
 * grid, and lets the user open, share or delete each one. onCreate reads the folder name from the
 * "Name" extra, then getdata fills the static strings list with absolute paths and hands that same
 * list to a new MyPhotosAdapter. Because strings and currentposition are static, the detail screen
 * opened from the grid reads and edits this very list, and onResume refreshes the grid when
 * entries remain. Each cell attaches listeners built with its position and an action code, and the
 * adapter's static hooks forward to openDetail, shareFile, showDeleteDialog and deleteFile.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.km0;
import com.google.android.material.snackbar.Snackbar;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ads.AdManager;
import sorting.ModifiedComparator;

public class MyPhotoCreationActivity extends AppCompatActivity {
    /**
     * Index of the tapped grid item, set by openDetail and read by MyPhotoShowingActivity to
     * choose its starting page.
     */
    public static int currentposition;
    /**
     * Shared list of file paths; it is final and is cleared, not replaced, on each load, so every
     * holder of this reference, including the adapter and the detail screen, sees the same
     * contents.
     */
    public static final ArrayList<String> strings = new ArrayList<>();
    GridView gridView;
    MyPhotosAdapter myPhotosAdapter;
    String name;
    TextView no_data;
    TextView txtfoldername;

    private void bindControls() {
        this.gridView = findViewById(R.id.gridView);
        this.no_data = findViewById(R.id.no_data);
        this.txtfoldername = findViewById(R.id.txtfoldername);
        // With the empty view set, the grid shows no_data by itself whenever the adapter has no
        // items, and also while no adapter has been set.
        this.gridView.setEmptyView(this.no_data);
        // The back control's listener is built from this activity and code 2; onBackClicked below
        // is the static hook that forwards to backClick.
        findViewById(R.id.back).setOnClickListener(new VideoViewClickListener(this, 2));
    }

    public static void onBackClicked(MyPhotoCreationActivity activity, View view) {
        activity.backClick(view);
    }

    /**
     * Static hook for newest-first ordering: a file modified at 2000 ms compared with one at 1000
     * ms gives Long(1000).compareTo(2000) = -1, so the newer file sorts first.
     */
    public static int compareByLastModified(File file, File file1) {
        return compareLastModified(file, file1);

    }

    private void backClick(View view) {
        AppUtils.clickCount++;
        onBackPressed();
    }

    // Newest files first
    private static int compareLastModified(File file, File file1) {
        return Long.valueOf(file1.lastModified()).compareTo(file.lastModified());
    }

    /**
     * Reloads the grid from disk: clears the shared list, sorts the folder entries with
     * ModifiedComparator(4) and adds each absolute path. If the path is not a directory no adapter
     * is set; any exception, such as sorting a null array from listFiles, is swallowed, leaving
     * the list empty and no_data showing.
     */
    public void getdata() {
        ArrayList<String> arrayList;
        try {
            arrayList = strings;
            if (arrayList != null) {
                arrayList.clear();
            }
            // Environment.DIRECTORY_DOWNLOADS is "Download", so a Name of "Images" gives a path
            // ending in Download/<app name>/StatusSaver/Images/.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name) + "/StatusSaver/" + this.name + "/");
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                Arrays.sort(listFiles, new ModifiedComparator(4));
                for (File file2 : listFiles) {
                    arrayList.add(file2.getAbsolutePath());
                }
                // The adapter wraps the shared list itself, so removals made on the detail screen
                // appear here after notifyDataSetChanged.
                MyPhotosAdapter myPhotosAdapter2 = new MyPhotosAdapter(this, arrayList);
                this.myPhotosAdapter = myPhotosAdapter2;
                this.gridView.setAdapter(myPhotosAdapter2);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1001 refreshes the grid from the current list without rereading the folder.
        if (i == 1001) {
            this.myPhotosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before finishing on every back path, including the toolbar
        // home item and the on-screen back control.
        AdManager.showInterstitial(this, "interstitial_my_creaction_back");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_drfactivity_my_photo);
        AdManager.showBanner(this, "banner_my_creaction_activity", (FrameLayout) findViewById(R.id.flBanner), (AppCompatImageView) findViewById(R.id.ad_media), (AppCompatTextView) findViewById(R.id.adText));
        bindControls();
        this.name = getIntent().getStringExtra("Name");
        this.txtfoldername.setText(this.name);
        getdata();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from the detail screen the shared list may have lost entries; the grid is
        // redrawn from it while it is not empty.
        if (strings.size() != 0) {
            this.myPhotosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        // Clear FLAG_KEEP_SCREEN_ON
        getWindow().clearFlags(128);
        super.onStop();
    }

    /**
     * Grid adapter over a list of file paths; each position maps to one path, and its cell offers
     * open, share and delete for that path.
     */
    public class MyPhotosAdapter extends BaseAdapter {
        final Activity activity;
        final ArrayList<String> list;
        final LayoutInflater mInflater;


        public class Holder {
            CardView cv_img;
            ImageView imageView;
            ImageView imgDelete;
            ImageView imgShare;
            ImageView playicon;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the path at that position.
            return i;
        }

        public MyPhotosAdapter(Activity activity2, ArrayList<String> arrayList) {
            this.activity = activity2;
            this.list = arrayList;
            this.mInflater = LayoutInflater.from(activity2);
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        @SuppressLint({"ResourceType"})
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh cell is inflated on every call and the recycled view is ignored, so each
            // cell gets new holder fields and listeners bound to its own position.
            View inflate = this.mInflater.inflate(R.layout.final_shopw_clgadapter_myphoto, null, false);
            Holder holder = new Holder();
            holder.imageView = (ImageView) inflate.findViewById(R.id.imageView);
            holder.imgDelete = (ImageView) inflate.findViewById(R.id.imgDelete);
            holder.imgShare = (ImageView) inflate.findViewById(R.id.imgShare);
            holder.playicon = (ImageView) inflate.findViewById(R.id.playicon);
            holder.cv_img = (CardView) inflate.findViewById(R.id.cv_img);
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the card is drawn in software.
            holder.cv_img.setLayerType(1, null);
            // This is a substring test: any path containing .mp4 or .mp3 shows the play icon,
            // including a name such as clip.mp4.jpg.
            if (this.list.get(i).contains(".mp4")) {
                holder.playicon.setVisibility(View.VISIBLE);
            } else if (this.list.get(i).contains(".mp3")) {
                holder.playicon.setVisibility(View.VISIBLE);
            } else {
                holder.playicon.setVisibility(View.GONE);
            }
            // Audio files get the headphone drawable instead of a thumbnail; every other path is
            // loaded by Glide directly from the file path.
            if (this.list.get(i).contains(".mp3")) {
                Glide.with(this.activity).load(R.drawable.headphone).placeholder(R.drawable.placeholder).into(holder.imageView);
            } else {
                Glide.with(this.activity).load(this.list.get(i)).placeholder(R.drawable.placeholder).into(holder.imageView);
            }
            // Each listener carries this adapter, the position and a distinct code for the image,
            // share and delete controls.
            holder.imageView.setOnClickListener(new ItemClickListener(this, i, 0));
            holder.imgShare.setOnClickListener(new ItemClickListener(this, i, 1));
            holder.imgDelete.setOnClickListener(new ItemClickListener(this, i, 2));

            return inflate;
        }

        /**
         * The intent carries no extras, so the position goes into the static currentposition
         * before MyPhotoShowingActivity starts and reads it to pick its first page.
         */
        private void openDetail(final int i, View view) {
            AppUtils.clickCount++;
            Intent intent = new Intent(this.activity, MyPhotoShowingActivity.class);
            MyPhotoCreationActivity.currentposition = i;
            ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(this.activity, R.anim.fade_in, R.anim.fade_out);
            this.activity.startActivity(intent, makeCustomAnimation.toBundle());
            AdManager.showInterstitial(this.activity, "interstitial_saved_click");
        }

        private void shareFile(final int i, View view) {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app; getUriForFile runs outside the try, so its exceptions are not
            // caught here.
            Uri uri = FileProvider.getUriForFile(MyPhotoCreationActivity.this, this.activity.getPackageName() + ".provider", new File(this.list.get(i)));
            try {
                // The MIME type from AppUtils.getMimeType sets the SEND intent type, so the
                // chooser lists apps that accept that kind of file.
                String mimeType = AppUtils.getMimeType(this.list.get(i));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(mimeType);
                intent.putExtra("android.intent.extra.STREAM", uri);
                MyPhotoCreationActivity.this.startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the confirm dialog with a DeleteConfirmListener for this position and a
         * CancelDialogClickListener, and makes the last call on it only while the activity is not
         * finishing.
         */
        private void showDeleteDialog(final int i, View view) {
            km0 dialog = new km0(this.activity);
            dialog.q();
            dialog.s(new DeleteConfirmListener(this, i, 1));
            dialog.r(new CancelDialogClickListener(1));
            dialog.p();
            if (!MyPhotoCreationActivity.this.isFinishing()) {
                dialog.t();
            }
        }

        /**
         * The snackbar picks its text by ".mp4" once the delete succeeds. If the delete fails, the
         * entry stays. The entry is removed from the
         * list even when the file no longer exists, so stale paths also leave the grid.
         */
        private void deleteFile(final int i, DialogInterface dialogInterface, int i2) {
            File file = new File(this.list.get(i));
            if (file.exists()) {
                if (!file.delete()) {
                    return;
                }
                if (this.list.get(i).contains(".mp4")) {
                    Snackbar.make(MyPhotoCreationActivity.this.findViewById(android.R.id.content), this.activity.getString(R.string.video_deleted), -1).show();
                } else {
                    Snackbar.make(MyPhotoCreationActivity.this.findViewById(android.R.id.content), this.activity.getString(R.string.photo_delete), -1).show();
                }
                // After a successful delete the media scanner rescans the path, so media listings
                // stop showing the removed file.
                callBroadCast(String.valueOf(file));
            }
            // Removing by index shifts later entries down one; notifyDataSetChanged rebuilds the
            // cells, giving their listeners the new positions.
            this.list.remove(i);
            notifyDataSetChanged();
            if (this.list.size() == 0) {
                // no_data is also made visible directly once the last entry is removed.
                MyPhotoCreationActivity.this.no_data.setVisibility(View.VISIBLE);
            }
        }

        public void callBroadCast(String str) {
            MediaScannerConnection.scanFile(this.activity, new String[]{str}, null, new ScanCompletedListener(0));
        }

        /**
         * Left empty: the scan result is not used.
         */
        private static void scanDone(String str, Uri uri) {
        }

        private static void dismissDialog(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }

        /**
         * These static hooks let listener classes reach the private adapter methods, passing the
         * adapter, position and event arguments through unchanged.
         */
        public static void onDeleteRequest(MyPhotosAdapter adapter, int position, View v) {
            adapter.showDeleteDialog(position, v);
        }

        public static void onImageClick(MyPhotosAdapter adapter, int position, View v) {
            adapter.openDetail(position, v);
        }

        public static void onDeleteConfirm(MyPhotosAdapter adapter, int position, DialogInterface dialog, int which) {
            adapter.deleteFile(position, dialog, which);
        }

        public static void onCancelDialog(DialogInterface dialog, int which) {
            dismissDialog(dialog, which);
        }

        public static void onScanCompleted(Uri uri, String path) {
            scanDone(path, uri);
        }

        public static void onShareClick(MyPhotosAdapter adapter, int position, View v) {
            adapter.shareFile(position, v);
        }
    }
}
