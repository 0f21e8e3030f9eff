/*
 * Shows a list of VideoDetailsBucket entries in card rows and tracks which are checked. items is
 * the only data source: updateList replaces it with a copy, and toggleItem, setAllChecked and
 * setSelectionMode change check flags and redraw every row with notifyDataSetChanged. Each bind
 * rebuilds the row's click, long-click and check-box listeners with the current position, and
 * selectionMode decides whether the check box or the select icon is visible. Check changes made
 * through toggleItem are reported to the optional DownloadCallback.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import ads.DownloadCallback;
import ads.DownloadUtils;
import app.splash.ClickHandler;
import binding.MainBinding;
import kotlin.text.StringsKt;
import util.ButtonIdBuilder;

public final class VideoListAdapter extends RecyclerView.Adapter {

   /**
    * Read on every bind; changing it alone does not redraw rows, but setSelectionMode does.
    */
   public boolean selectionMode;


   public final int clickDelay;
    public long lastUpdate;
    /**
     * May be null; toggleItem then skips the notification.
     */
    public DownloadCallback listener;
    /**
     * Replaced, not mutated, by updateList, so old references keep the previous list.
     */
    public ArrayList items = new ArrayList();
    
    public VideoListAdapter() {
        this.clickDelay = 800;
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Casts to LinearCardHolder, the holder onCreateViewHolder returns.
        LinearCardHolder holder = (LinearCardHolder) viewHolder;
       
 VideoDetailsBucket item = (VideoDetailsBucket) this.items.get(position);

        MainBinding v4 = holder.binding;
        if (this.selectionMode) {

((MaterialCheckBox)v4.checkBox).setVisibility(View.VISIBLE);
((AppCompatImageView)v4.selectIcon).setVisibility(View.GONE);
        } else {

((MaterialCheckBox)v4.checkBox).setVisibility(View.GONE);
((AppCompatImageView)v4.selectIcon).setVisibility(View.VISIBLE);
        }
        String videoPath = item.getVideoPath();
        String videoName = item.getVideoName();
View view = holder.itemView;
AnimationUtils.loadAnimation(view.getContext(), 2130772029);
if (StringsKt.contains(videoName, ".mp3", false)) {
((AppCompatImageView)v4.thumbnail).setVisibility(View.GONE);
((LottieAnimationView)v4.animation).setVisibility(View.VISIBLE);
} else if (StringsKt.contains(videoName, ".jpg", false)) {
((LottieAnimationView)v4.animation).setVisibility(View.GONE);
AppCompatImageView appCompatImageView = (AppCompatImageView)v4.thumbnail;
appCompatImageView.setVisibility(View.VISIBLE);
((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(view.getContext()).as(Drawable.class).load(videoPath).centerCrop()).placeholder(2131231186)).error(2131231186)).into(appCompatImageView);
} else {
((LottieAnimationView)v4.animation).setVisibility(View.GONE);
AppCompatImageView appCompatImageView2 = (AppCompatImageView)v4.thumbnail;
appCompatImageView2.setVisibility(View.VISIBLE);
((RequestBuilder)((RequestBuilder)Glide.with(view.getContext()).as(Drawable.class).load(videoPath).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(appCompatImageView2);
}
((MaterialCheckBox)v4.checkBox).setChecked(Objects.equals(item.isChecked(), Boolean.TRUE));
File file = new File(item.getVideoPath());
String videoName2 = item.getVideoName();
            // Display names drop the extension: clip.mp4 shows clip, while .mp3 names are cut at
            // their last underscore, so song_128.mp3 shows song; a name with no such separator
            // shows unchanged.
            if (StringsKt.contains(videoName2, ".mp4", false) || StringsKt.contains(videoName2, ".mp3", false)) {
                ((AppCompatTextView)v4.nameView).setText(StringsKt.contains(videoName2, ".mp3", false) ? StringsKt.substringBeforeLast(videoName2, "_", videoName2) : StringsKt.substringBeforeLast(videoName2, ".", videoName2));
            } else {
                ((AppCompatTextView)v4.nameView).setText(StringsKt.substringBeforeLast(videoName2, ".", videoName2));
            }
            String formatBytesWithUnits = DownloadUtils.formatBytesWithUnits(item.getVideoSize());
            ((AppCompatTextView)v4.sizeView).setText(formatBytesWithUnits);
            // The select icon and the whole row both get a VideoItemClickListener, but with
            // different argument orders and so different constructors.
            VideoItemClickListener videoItemClickListener = new VideoItemClickListener(this, file, item, holder);
            ((AppCompatImageView)v4.selectIcon).setOnClickListener(videoItemClickListener);
            holder.itemView.setOnClickListener(new VideoItemClickListener(this, holder, file, item));
           // All listeners are recreated on each bind; this one keeps position as bound.
           holder.itemView.setOnLongClickListener(new SelectionLongClickListener(this, position, 1));
            ClickHandler clickHandler = new ClickHandler(14, this, holder);
       ((MaterialCheckBox)v4.checkBox).setOnClickListener(clickHandler);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
View inflate = ButtonIdBuilder.inflate(parent, 2131558682, parent, false);
// i holds the ID under test so the exception below names the first view that is missing.
int i = 2131362032;
// Some views only have to exist and are not passed to MainBinding.
if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362032)) != null) {
i = 2131362034;
MaterialCheckBox materialCheckBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362034);
if (materialCheckBox != null) {
i = 2131362403;
if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362403)) != null) {
i = 2131362422;
AppCompatImageView selectIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362422);
if(selectIcon != null) {
i = 2131362453;
AppCompatImageView thumbnail = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362453);
if(thumbnail != null) {
i = 2131362557;
if(((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362557)) != null) {
i = 2131362582;
LottieAnimationView animation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362582);
if(animation != null) {
i = 2131363175;
if(((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363175)) != null) {
i = 2131363180;
if(((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363180)) != null) {
i = 2131363235;
AppCompatTextView sizeView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363235);
if(sizeView != null) {
i = 2131363250;
AppCompatTextView nameView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363250);
if(nameView != null) {
MainBinding mainBinding = new MainBinding((LinearLayout)inflate, materialCheckBox, selectIcon, thumbnail, animation, sizeView, nameView,6);
return new LinearCardHolder(mainBinding);
}
}
}
}
}
}
}
}
}
}
}
        // Reached only when a lookup returned null.
        String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void toggleItem(int i) {
        // A null isChecked is treated as unchecked and becomes true.
        if (Objects.equals(((VideoDetailsBucket) this.items.get(i)).isChecked(), Boolean.TRUE)) {
            ((VideoDetailsBucket) this.items.get(i)).setChecked(false);
            DownloadCallback downloadCallback = this.listener;
            if (downloadCallback != null) {
                // The callback gets the position and the new state before the redraw.
                downloadCallback.onStatusChanged(i, false);
            }
        } else {
            ((VideoDetailsBucket) this.items.get(i)).setChecked(true);
            DownloadCallback downloadCallback2 = this.listener;
            if (downloadCallback2 != null) {
                downloadCallback2.onStatusChanged(i, true);
            }
        }
        this.notifyDataSetChanged(); // refresh recycler view
    }

    public final void setAllChecked(boolean z) {
        // Sets every entry's flag without calling the listener, unlike toggleItem.
        for (Object item : this.items) {
            ((VideoDetailsBucket) item).setChecked(z);
        }
        // Redraws all rows so the check boxes match the new flags.
        this.notifyDataSetChanged();
    }

    /**
     * Shows a new list: items becomes a copy of it and every row is redrawn.
     */
    public final void updateList(java.util.List list) {
        // The copy is shallow: the list is new, but its VideoDetailsBucket entries are shared with
        // the caller.
        this.items = new ArrayList(list);
        this.notifyDataSetChanged();
    }

    /**
     * Turns selection mode on or off; every item is checked on entering and unchecked on leaving,
     * as the select-all toggle needs.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        setAllChecked(selectionMode);
    }

}
