/*
 * Lists album folders found under external storage at Download/<app_name>/StatusSaver as a grid.
 * Each non-empty subfolder becomes one AlbumItem. The list is rebuilt by the getPhotos AsyncTask
 * on every onResume, and onPostExecute swaps the result into folder_items on the UI thread.
 * Tapping a cell opens MyPhotoCreationActivity with the folder name. The delete icon asks for
 * confirmation, then removes the folder's files and the item.
 */
package com.teldeto.allsocial.fastsave.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

import album.AlbumItem;
import ads.AdManager;

public class Creation_Activity extends AppCompatActivity {
    /**
     * This list is handed directly to MyAlbumAdapter, so the removals in performDelete also shrink
     * folder_items, and click positions stay aligned with the grid.
     */
    final ArrayList<AlbumItem> folder_items = new ArrayList<>();
    LinearLayout no_data;
    GridView rv;
    Boolean aBoolean = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_activity);
        AdManager.showBanner(this,
                "banner_creaction_activity",
                (FrameLayout) findViewById(R.id.flBanner),
                (AppCompatImageView) findViewById(R.id.ad_media),
                (AppCompatTextView) findViewById(R.id.adText));
        init();
        click();
        File file_obj = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/" + getResources().getString(R.string.app_name) + "/StatusSaver");

        try {
            if (file_obj.listFiles() != null) {
                for (int k = 0; k < file_obj.listFiles().length; k++) {
                    File[] listFile = new File(file_obj.listFiles()[k].getAbsolutePath()).listFiles();
                    long productCount = listFile.length;
                    // The |= keeps aBoolean true once any subfolder has entries. If an entry is a
                    // plain file, listFiles returns null, reading its length throws, and the catch
                    // ends the scan.
                    aBoolean |= productCount > 0;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    private void click() {
        findViewById(R.id.imback).setOnClickListener(view -> handleBackButtonClick(view));
        // position indexes folder_items, the same list the adapter displays. The interstitial is
        // requested after the new activity has been started.
        rv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getApplicationContext(), MyPhotoCreationActivity.class);
            intent.putExtra("Name", folder_items.get(position).name);
            startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out).toBundle());
            AdManager.showInterstitial(Creation_Activity.this,
                    "interstitial_creaction_folder_click");
        });
    }

    private void init() {
        rv = findViewById(R.id.rv);
        no_data = findViewById(R.id.txtnodata);
    }

    @Override
    public void onResume() {
        super.onResume();
        (new getPhotos()).execute();
    }

    private void handleBackButtonClick(View view) {
        // Only the toolbar back button raises backClickCount; the system back key goes straight to
        // onBackPressed.
        AppUtils.backClickCount++;
        onBackPressed();
    }

    public class getPhotos extends AsyncTask<String, String, String> {
        private final ArrayList<AlbumItem> found = new ArrayList<>();

        private getPhotos() {
        }

        @Override
        public String doInBackground(String... params) {
            try {
                    found.clear();
                    File parent = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/" + getResources().getString(R.string.app_name) + "/StatusSaver");
                    if (parent.exists()) {
                        File[] files = parent.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (file.getAbsolutePath().length() != 0) {
                                    File[] children = new File(file.getAbsolutePath()).listFiles();
                                    // A null listing, from a plain file or an unreadable folder,
                                    // counts as zero entries, so that folder is skipped.
                                    int length = children == null ? 0 : children.length;
                                    if (length != 0) {
                                        AlbumItem item = new AlbumItem();
                                        item.path = file.getAbsolutePath();
                                        item.name = file.getName();
                                        item.count = String.valueOf(length);
                                        // The thumbnail is the last entry of a second listFiles
                                        // call. File.listFiles gives no ordering, so which file is
                                        // last depends on the file system.
                                        item.thumbnailPath = file.listFiles()[length - 1].getAbsolutePath();
                                        found.add(item);
                                    }
                                }
                            }
                        }
                    }
            } catch (Exception e) {

            }
            // Any exception is swallowed, so onPostExecute receives whatever items were added
            // before it was thrown.
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread. A non-empty result gets a new adapter each time. An empty
            // result keeps the old adapter, which shares folder_items, and notifies it so the grid
            // clears, then shows the no-data view.
            folder_items.clear();
            folder_items.addAll(found);
            if (folder_items.size() != 0) {
                no_data.setVisibility(View.GONE);
                rv.setAdapter(new MyAlbumAdapter(Creation_Activity.this, folder_items));
                return;
            }
            if (rv.getAdapter() instanceof BaseAdapter) {
                ((BaseAdapter) rv.getAdapter()).notifyDataSetChanged();
            }
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.showInterstitial(Creation_Activity.this,
                "interstitial_creaction_back");
        finish();
    }

    public class MyAlbumAdapter extends BaseAdapter {
        final Activity activity;
        final ArrayList<AlbumItem> list;
        final LayoutInflater mInflater;

        public class Holder {
            TextView albumTitle;
            ImageView imageView;
            ImageView imgDelete;
            TextView totalImage;

            Holder() {
            }
        }

        public MyAlbumAdapter(Activity activity2, ArrayList<AlbumItem> list2) {
            activity = activity2;
            list = list2;
            mInflater = LayoutInflater.from(activity2);
        }

        @Override
        @SuppressLint({"ResourceType"})
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so Holder only
            // groups the lookups for this call.
            View view2 = mInflater.inflate(R.layout.module_shoeadapter_myalbum, null, false);
            Holder viewHolder = new Holder();
            viewHolder.imageView = view2.findViewById(R.id.imageView);
            viewHolder.imgDelete = view2.findViewById(R.id.imgDelete);
            viewHolder.albumTitle = view2.findViewById(R.id.albumTitle);
            viewHolder.totalImage = view2.findViewById(R.id.totalImage);
            if (list.size() > position) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.e(activity).o(list.get(position).thumbnailPath).k(R.drawable.placeholder)).into(viewHolder.imageView);
                viewHolder.albumTitle.setText(list.get(position).name);
                viewHolder.totalImage.setText("" + ("("+list.get(position).count)+ " Items)");
            }
            // The captured position is what the confirmation dialog and performDelete later use.
            viewHolder.imgDelete.setOnClickListener(new AlbumDeleteClickListener(this, position));
            return view2;
        }

        /**
         * The positive button reuses AlbumDeleteClickListener, so its dialog onClick runs
         * performDelete with the same position. The dialog cannot be cancelled, so the user must
         * pick Yes or No.
         */
        private void showDeleteConfirmation(int position,View v){
            try {
                if (list.size() == 0)
                    return;
                AlertDialog.Builder alertTaskLoader = new AlertDialog.Builder(activity);
                alertTaskLoader.setMessage("Are you sure want to delete this album?");
                alertTaskLoader.setPositiveButton("Yes", new AlbumDeleteClickListener(this, position));
                alertTaskLoader.setNegativeButton("No", new LogoutConfirmListener(this));
                alertTaskLoader.setCancelable(false);
                // The dialog is skipped once the activity is finishing, because showing one then
                // can fail.
                if (!isFinishing()) {
                    alertTaskLoader.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Deletes each direct child of the folder but not the folder itself. File.delete does not
         * remove a child folder that still has contents.
         */
        private void performDelete(int pos,DialogInterface dialog,int which){
            File dir = new File(list.get(pos).path);
            if (dir.exists()) {
                for (String deleteThumbnail: dir.list()) {
                    File fe = new File(dir, deleteThumbnail);
                    fe.delete();
                }
            }
            // Removing by index and then notifying makes the grid rebind, so the rows after the
            // removed one get new positions.
            list.remove(pos);
            notifyDataSetChanged();
            if (list.size() == 0) {
                no_data.setVisibility(View.VISIBLE);
            }
            u6.n_2.f(findViewById(android.R.id.content), activity.getString(R.string.album_delete),-1).g();
        }

        private void dismissDialogIfAllowed(DialogInterface dialog,int which){
            if (!isFinishing()) {
                dialog.dismiss();
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the AlbumItem; callers needing the item read
            // folder_items.
            return Integer.valueOf(position);
        }

        /**
         * One class answers both the row's delete-icon click (which opens the dialog) and the
         * dialog's Yes button (which deletes), sharing one pos.
         */
        public class AlbumDeleteClickListener implements View.OnClickListener,DialogInterface.OnClickListener {
            private final MyAlbumAdapter adapter;
            private final int pos;

            public AlbumDeleteClickListener(MyAlbumAdapter adapter, int pos){
                this.adapter = adapter;
                this.pos = pos;
            }


            @Override
            public void onClick(View v) {
                adapter.showDeleteConfirmation(pos,v);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                adapter.performDelete(pos,dialog,which);
            }
        }

        /**
         * Handles the No button, which only dismisses the dialog, and only while the activity is
         * not finishing.
         */
        public class LogoutConfirmListener implements DialogInterface.OnClickListener  {
            private final MyAlbumAdapter adapter;

            public LogoutConfirmListener(MyAlbumAdapter adapter){
                this.adapter = adapter;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                adapter.dismissDialogIfAllowed(dialog,which);
            }
        }
    }
}
