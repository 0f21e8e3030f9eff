/*
 * Feeds a RecyclerView with rows for media files, each row built from a VideoDetailsBucket.
 * submitList stores the buckets, wraps each in a DownloadItem carrying its index, the layout flag
 * and the click callback, and refreshes the whole list. onCreateViewHolder inflates the card or
 * linear layout according to useCardLayout, and onBindViewHolder fills a VideoRowHolder from the
 * item at that position. Selection state lives on the buckets themselves, so setAllChecked edits
 * them and rebinds everything, and each bind reads isChecked back into the checkbox.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.DocumentSerializer;
import binding.SettingsCacheFile;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.ButtonIdBuilder;
import ads.DownloadUtils;
import ads.ItemClickListener;

public final class VideoBucketAdapter extends RecyclerView.Adapter {
    /**
     * Copied into every bind; true shows checkboxes and hides menu icons, and submitList resets it
     * to false.
     */
    public boolean selectionMode;
    /**
     * Chooses the layout inflated in onCreateViewHolder and the view type returned by
     * getItemViewType; submitList sets it.
     */
    public boolean useCardLayout;
    /**
     * The list given to submitList, kept by reference; setAllChecked walks it, and because items
     * wrap the same bucket objects, its changes show on the next bind.
     */
    public List<VideoDetailsBucket> bucketList = new ArrayList<>();
    /**
     * One DownloadItem per bucket in submission order; its size is the item count and adapter
     * positions index into it.
     */
    public final ArrayList<DownloadItem> items = new ArrayList<>();

    /**
     * Builds the holder from the current useCardLayout rather than from viewType. Each branch
     * inflates its layout unattached and looks up every child the binding needs; the linear layout
     * requires two more children than the card. If all are present, the root is wrapped in the
     * matching binding and a VideoRowHolder; otherwise a NullPointerException naming the missing
     * child's resource is thrown.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.useCardLayout) {
            View viewInflate = ButtonIdBuilder.inflate(parent, 2131558523, parent, false);
            int missingId;
            // the first view that the layout lacks is reported
            if ((MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362034) == null) {
                missingId = 2131362034;
            } else if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362410) == null) {
                missingId = 2131362410;
            } else if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362422) == null) {
                missingId = 2131362422;
            } else if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362453) == null) {
                missingId = 2131362453;
            } else if ((LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362582) == null) {
                missingId = 2131362582;
            } else if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362682) == null) {
                missingId = 2131362682;
            } else if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131363180) == null) {
                missingId = 2131363180;
            } else if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131363235) == null) {
                missingId = 2131363235;
            } else if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131363250) == null) {
                missingId = 2131363250;
            } else {
                return new VideoRowHolder(new DocumentSerializer((CardView) viewInflate));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
        }
        // Linear branch: the root must be a LinearLayout, and the binding is built with the extra
        // argument 10.
        View viewInflate2 = ButtonIdBuilder.inflate(parent, 2131558522, parent, false);
        int missingId2;
        if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131362032) == null) {
            missingId2 = 2131362032;
        } else if ((MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131362034) == null) {
            missingId2 = 2131362034;
        } else if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131362410) == null) {
            missingId2 = 2131362410;
        } else if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131362422) == null) {
            missingId2 = 2131362422;
        } else if ((ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131362453) == null) {
            missingId2 = 2131362453;
        } else if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131362557) == null) {
            missingId2 = 2131362557;
        } else if ((LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131362582) == null) {
            missingId2 = 2131362582;
        } else if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131362682) == null) {
            missingId2 = 2131362682;
        } else if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131363180) == null) {
            missingId2 = 2131363180;
        } else if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131363235) == null) {
            missingId2 = 2131363235;
        } else if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, 2131363250) == null) {
            missingId2 = 2131363250;
        } else {
            return new VideoRowHolder(new SettingsCacheFile((LinearLayout) viewInflate2, 10));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(missingId2)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Reading the item first makes an out-of-range position throw IndexOutOfBoundsException,
        // even though the type does not depend on the item.
        this.items.get(position);
        // the view type follows the layout in use, so holders of another layout are not reused
        return this.useCardLayout ? 2 : 1;
    }

    /**
     * Binds one row in stages: selection controls, batch overlay and new badge, thumbnail chosen
     * by file-name extension, title and size text, then fresh listeners. The setters replace any
     * listeners a recycled holder carried from its previous position. A holder that is not a
     * VideoRowHolder is left untouched.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoRowHolder videoRowHolder;
        DownloadItem downloadItem = this.items.get(position);
        boolean selectionMode = this.selectionMode;
        if (holder instanceof VideoRowHolder) {
            videoRowHolder = (VideoRowHolder) holder;
        } else {
            videoRowHolder = null;
        }
        if (videoRowHolder != null) {
            VideoDetailsBucket videoDetailsBucket = downloadItem.downObj;
            ItemClickListener itemClickListener = downloadItem.recyclerViewClickInterface;
            // The flag goes into a Ref.BooleanRef and that one object is handed to both the click
            // and the long-click listener, so they share a single cell; writes to it do not reach
            // the selectionMode field.
            kotlin.jvm.internal.Ref.BooleanRef objectRef = new kotlin.jvm.internal.Ref.BooleanRef();
            objectRef.element = selectionMode;
            CheckBox checkBox = videoRowHolder.checkBox;
            View menuIcon = videoRowHolder.menuIcon;
            // In selection mode the checkbox is VISIBLE and the menu icon GONE, otherwise the
            // reverse; either view may be null, which skips it.
            if (objectRef.element) {
                if (checkBox != null) {
                    checkBox.setVisibility(0);
                }
                if (menuIcon != null) {
                    menuIcon.setVisibility(8);
                }
            } else {
                if (checkBox != null) {
                    checkBox.setVisibility(8);
                }
                if (menuIcon != null) {
                    menuIcon.setVisibility(0);
                }
            }
            AppCompatImageView thumbnailVideo2 = videoRowHolder.thumbnail;
            // A batch entry hides the overlay image. When its batch count is exactly 1, binding
            // itself calls onDeleteRequested with the batch id, and checkNotNull throws if that id
            // is null. A null or false getBatch counts as not a batch.
            if (Boolean.TRUE.equals(videoDetailsBucket.getBatch())) {
                Integer batchCount = videoDetailsBucket.getBatchCount();
                if (batchCount != null && batchCount.intValue() == 1) {
                    Integer batchId = videoDetailsBucket.getBatchId();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(batchId);
                    itemClickListener.onDeleteRequested(batchId);
                }
                thumbnailVideo2.setVisibility(8);
            } else {
                thumbnailVideo2.setVisibility(0);
            }
            View badge = videoRowHolder.badge;
            // The badge shows only when isNewVideo is exactly TRUE; null hides it just like false.
            if (Boolean.TRUE.equals(videoDetailsBucket.isNewVideo())) {
                badge.setVisibility(0);
            } else {
                badge.setVisibility(8);
            }
            // The extension checks below use contains with ignoreCase false, so "song.MP3" matches
            // none of them and takes the generic branch.
            final File videoPos = new File(videoDetailsBucket.getVideoPath());
            final String path = videoDetailsBucket.getVideoPath();
            String name = videoDetailsBucket.getVideoName();
            View itemView = videoRowHolder.itemView;
            View thumbnailAudioIcon = videoRowHolder.audioIcon;
            AppCompatImageView thumbnailImage = videoRowHolder.thumbnailImage;
            // An .mp3 name shows the audio icon in place of the image and starts no image load.
            if (kotlin.text.StringsKt.contains(name, ".mp3", false)) {
                thumbnailImage.setVisibility(8);
                thumbnailAudioIcon.setVisibility(0);
            } else {
                if (kotlin.text.StringsKt.contains(name, ".jpg", false)) {
                    thumbnailAudioIcon.setVisibility(8);
                    thumbnailImage.setVisibility(0);
                    // A .jpg name loads the file path center-cropped, with a 0.4 size-multiplier
                    // request as thumbnail and the same drawable as placeholder and error image.
                    RequestBuilder thumbnailOptions = Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumbnailOptions, "sizeMultiplier(...)");
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext()).as(Drawable.class).load(path).centerCrop()).thumbnail((RequestBuilder) thumbnailOptions).placeholder(2131231186)).error(2131231186)).into(thumbnailImage);
                } else {
                    thumbnailAudioIcon.setVisibility(8);
                    thumbnailImage.setVisibility(0);
                    // Any other name, .mp4 included, gets the same center-cropped load without
                    // placeholder or error drawable but with DiskCacheStrategy.ALL, which keeps
                    // both the source data and the transformed result in Glide's disk cache.
                    RequestBuilder thumbnailOptions2 = Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumbnailOptions2, "sizeMultiplier(...)");
                    ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext()).as(Drawable.class).load(path).centerCrop()).thumbnail((RequestBuilder) thumbnailOptions2).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(thumbnailImage);
                }
            }
            if (checkBox != null) {
                // Checked only when isChecked is exactly TRUE, which is how a rebind after
                // setAllChecked refreshes these boxes.
                checkBox.setChecked(Boolean.TRUE.equals(videoDetailsBucket.isChecked()));
            }
            // These visibility calls run after the batch check and override it: a batch entry
            // named "a.mp4" ends with the overlay visible again, showing the fixed drawable, while
            // .mp3 hides it.
            if (kotlin.text.StringsKt.contains(videoDetailsBucket.getVideoName(), ".mp4", false) || kotlin.text.StringsKt.contains(videoDetailsBucket.getVideoName(), ".mp3", false)) {
                String removablePart = videoDetailsBucket.getVideoName();
                if (kotlin.text.StringsKt.contains(videoDetailsBucket.getVideoName(), ".mp3", false)) {
                    // substringBeforeLast drops only the last extension: "clip.v2.mp4" shows as
                    // "clip.v2", and a name with no dot is shown whole.
                    videoRowHolder.titleText.setText(kotlin.text.StringsKt.substringBeforeLast(removablePart, ".", removablePart));
                    thumbnailVideo2.setVisibility(8);
                } else {
                    videoRowHolder.titleText.setText(kotlin.text.StringsKt.substringBeforeLast(removablePart, ".", removablePart));
                    thumbnailVideo2.setVisibility(0);
                    thumbnailVideo2.setImageResource(2131231184);
                }
                videoRowHolder.sizeText.setText(DownloadUtils.formatSize(videoDetailsBucket.getVideoSize()));
            } else {
                // Names that are neither .mp4 nor .mp3, such as .jpg, get the same title trimming
                // and size text but never show the overlay.
                String textContent = videoDetailsBucket.getVideoName();
                videoRowHolder.titleText.setText(kotlin.text.StringsKt.substringBeforeLast(textContent, ".", textContent));
                thumbnailVideo2.setVisibility(8);
                videoRowHolder.sizeText.setText(DownloadUtils.formatSize(videoDetailsBucket.getVideoSize()));
            }
            // pos is the bucket's index in the submitted list, fixed by submitList; the listeners
            // receive it instead of the holder's adapter position at click time.
            final int pos = downloadItem.pos;
            if (menuIcon != null) {
                menuIcon.setOnClickListener(new DebouncedClickListener(videoRowHolder, itemClickListener, videoPos, videoDetailsBucket, pos));
            }
            itemView.setOnClickListener(new ActionClickListener2(objectRef, videoRowHolder, pos, videoDetailsBucket, itemClickListener, videoPos));
            // The long-click listener also receives fromSearch, which submitList sets to false for
            // every item.
            itemView.setOnLongClickListener(new ItemLongClickListener(downloadItem.fromSearch, objectRef, videoRowHolder, pos, videoDetailsBucket, itemClickListener));
            if (checkBox != null) {
                checkBox.setOnClickListener(new ActionClickListener(videoRowHolder, pos, videoDetailsBucket, itemClickListener));
            }
        }
    }

    /**
     * Marks every bucket in bucketList, then rebinds all rows so each checkbox reads the new
     * value. Editing the buckets rather than items is enough because both hold the same objects.
     */
    public final void setAllChecked(boolean isChecked) {
        Iterator<VideoDetailsBucket> it = this.bucketList.iterator();
        while (it.hasNext()) {
            it.next().setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole content: leaves selection mode, keeps the list by reference, switches the
     * layout flag and rebuilds items with each bucket's index before a full refresh. A null list
     * or listener makes the null checks throw before any state changes.
     */
    public final void submitList(List<VideoDetailsBucket> detailsList, ItemClickListener recyclerViewClickInterface, boolean cardLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerViewClickInterface, "recyclerViewClickInterface");
        this.selectionMode = false;
        this.bucketList = detailsList;
        this.useCardLayout = cardLayout;
        this.items.clear();
        // Always true right after clear, so the rebuild always runs.
        if (this.items.isEmpty()) {
            int i = 0;
            for (Object obj : detailsList) {
                int next = i + 1;
                // Guards the index counter, which turns negative only after Integer.MAX_VALUE
                // elements; throwIndexOverflow then throws.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                this.items.add(new DownloadItem((VideoDetailsBucket) obj, cardLayout, recyclerViewClickInterface, false, i));
                i = next;
            }
        }
        // Rebinds every row; with a changed layout flag the new view type makes RecyclerView
        // create holders in the other layout instead of reusing old ones.
        notifyDataSetChanged();
    }
}
