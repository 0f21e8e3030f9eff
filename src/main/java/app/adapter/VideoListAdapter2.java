/*
 * RecyclerView adapter for saved-media rows that shows each VideoDetailsBucket's title, size,
 * badge, selection checkbox and a preview loaded by ThumbnailLoader. setDetailsList must be called
 * before use: it supplies the items and the ItemClickListener and resets selection. Each bind
 * attaches fresh click, long-press and checkbox listeners. SelectionLongClickListener drives
 * selection mode through the selecting flag and toggleItem, which flips an item's checked state,
 * reports it to the listener and rebinds every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ads.DownloadUtils;
import ads.ItemClickListener;

import app.splash.ClickHandler;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoListAdapter2 extends RecyclerView.Adapter {

    /**
     * Null until setDetailsList; each use checks it and throws
     * UninitializedPropertyAccessException when it is missing.
     */
    public ItemClickListener listener;
    /**
     * Set to true by setDetailsList; SelectionLongClickListener starts selection only while this
     * is false.
     */
    public boolean loaded;
    /**
     * While true, every row shows its checkbox instead of the menu icon.
     */
    public boolean selecting;
    /**
     * Kept by reference, not copied, so changes the caller makes to the list show up after the
     * next notify.
     */
    public List items;

    public long lastUpdateTime;
    public long lastTapTime;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder2 vholder = (VideoViewHolder2) holder;
        View v = vholder.itemView;

        final VideoDetailsBucket item = (VideoDetailsBucket) this.items.get(position);

        try {
            CheckBox mCheckBox = v.findViewById(R.id.checkBox);
            AppCompatImageView mSlideMenuIcon = v.findViewById(R.id.slide_menu_icon);
            AppCompatImageView mBadgeView = v.findViewById(R.id.badge);
            if (this.selecting) {
                mCheckBox.setVisibility(View.VISIBLE);
                mSlideMenuIcon.setVisibility(View.GONE);
            } else {
                mCheckBox.setVisibility(View.GONE);
                mSlideMenuIcon.setVisibility(View.VISIBLE);
            }

            Boolean batchFlag = item.getBatch();
            Boolean trueValue = Boolean.TRUE;
            // A batch entry whose count is exactly 1 and that has an id makes the bind itself call
            // onDeleteRequested; a null count or id skips the call.
            if (Intrinsics.areEqual(batchFlag, trueValue) && item.getBatchCount() != null) {
                Integer batchCount = item.getBatchCount();
                if (batchCount != null && batchCount == 1 && item.getBatchId() != null) {
                    ItemClickListener clickInterface = this.listener;
                    if (clickInterface == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                        throw null;
                    }

                    Integer batchId = item.getBatchId();
                    clickInterface.onDeleteRequested(batchId != null ? batchId : 0);
                }
            }

            // The badge shows only when isNewVideo is TRUE; null counts as false.
            if (Intrinsics.areEqual(item.isNewVideo(), true)) {
                mBadgeView.setVisibility(View.VISIBLE);
            } else {
                mBadgeView.setVisibility(View.GONE);
            }

            File file = new File(item.getVideoPath());
            String videoPath = item.getVideoPath();
            String videoName = item.getVideoName();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // Each bind starts the thumbnail load on a new main-thread scope, so the Glide and
            // view calls run on the UI thread.
            coroutines.CoroutineLaunch.launch(
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                    null,
                    new ThumbnailLoader(vholder, videoName, videoPath, null),
                    3
            );
            ((CheckBox) v.findViewById(R.id.checkBox)).setChecked(Intrinsics.areEqual(item.isChecked(), true));
            // For .mp4 and .mp3 names the title drops a suffix: "song_128.mp3" becomes "song"
            // (text before the last underscore) and "clip.mp4" becomes "clip"; without the
            // delimiter the whole name stays.
            String fileName = item.getVideoName();
            if (kotlin.text.StringsKt.contains(fileName, ".mp4", false) || kotlin.text.StringsKt.contains(fileName, ".mp3", false)) {
                String title = "";
                if (kotlin.text.StringsKt.contains(fileName, ".mp3", false)) {
                    title = kotlin.text.StringsKt.substringBeforeLast(fileName, "_", fileName);
                } else {
                    title = kotlin.text.StringsKt.substringBeforeLast(fileName, ".", fileName);
                }
                ImageView mThumbnail = (ImageView) v.findViewById(R.id.thumbnail);
                // Only non-audio entries reset the small thumbnail to bg_preview_selector, and the
                // lookup is null-checked first.
                if (!kotlin.text.StringsKt.contains(fileName, ".mp3", false)) {
                    if (mThumbnail != null) {
                        mThumbnail.setImageResource(R.drawable.bg_preview_selector);
                    }
                }

                TextView mTitleView = (AppCompatTextView) v.findViewById(R.id.item_title_view);
                if (mTitleView != null) {
                    mTitleView.setText(title);
                }
            } else {
                // Other names, images included, drop the last extension: "photo.jpg" becomes
                // "photo".
                String pref = kotlin.text.StringsKt.substringBeforeLast(fileName, ".", fileName);
                ((AppCompatTextView) v.findViewById(R.id.item_title_view)).setText(pref);
            }

            TextView sizeView = (AppCompatTextView) v.findViewById(R.id.item_size_view);
            sizeView.setText(DownloadUtils.formatBytesWithUnits(item.getVideoSize()));

            AppCompatImageView actionBtn = (AppCompatImageView) v.findViewById(R.id.slide_menu_icon);
            if (actionBtn != null) {
                // The menu icon and the row both get an ItemClickListener2, built with file and
                // item in opposite argument orders.
                View.OnClickListener listener3 = new ItemClickListener2(this, vholder, file, item);
                actionBtn.setOnClickListener(listener3);
            }

            View.OnClickListener itemClickListener = new ItemClickListener2(this, vholder, item, file);
            v.setOnClickListener(itemClickListener);
            // Mode 0 tells SelectionLongClickListener to treat this adapter as a
            // VideoListAdapter2.
            View.OnLongClickListener itemLongListener = new SelectionLongClickListener(this, position, 0);
            v.setOnLongClickListener(itemLongListener);
            View.OnClickListener checkBoxListener = new ClickHandler(12, this, vholder);
            ((CheckBox) v.findViewById(R.id.checkBox)).setOnClickListener(checkBoxListener);
        } catch (Exception e) {
            // Any failure during the bind is only logged, which can leave the row partly updated.
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false);
        Intrinsics.checkNotNull(view);
        return new VideoViewHolder2(view);
    }

    /**
     * A null checked state counts as unchecked, so the first toggle sets TRUE and reports true.
     */
    public final void toggleItem(int position) {
        try {
            Boolean checked = ((VideoDetailsBucket) this.items.get(position)).isChecked();
            Boolean trueValue = Boolean.TRUE;
            if (Intrinsics.areEqual(checked, trueValue)) {
                ((VideoDetailsBucket) this.items.get(position)).setChecked(Boolean.FALSE);
                ItemClickListener clickInterface = this.listener;
                if (clickInterface == null) {
                    // This throw is caught below: the flag has already flipped, but no callback or
                    // refresh happens.
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                    throw null;
                }

                clickInterface.onSelectionChanged(position, false);
            } else {
                ((VideoDetailsBucket) this.items.get(position)).setChecked(trueValue);
                ItemClickListener clickInterface = this.listener;
                if (clickInterface == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                    throw null;
                }

                clickInterface.onSelectionChanged(position, true);
            }
            // A full refresh redraws every row's checkbox, not just this position.
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always leaves selection mode and marks the list loaded before refreshing.
     */
    public final void setDetailsList(List detailsList, ItemClickListener recyclerViewClickInterface) {
        Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        Intrinsics.checkNotNullParameter(recyclerViewClickInterface, "recyclerViewClickInterface");
        this.selecting = false;
        this.items = detailsList;
        this.listener = recyclerViewClickInterface;
        this.loaded = true;
        this.notifyDataSetChanged();
    }
}
