/*
 * Row holder that looks up each child view once and carries the per-row tap debounce state. A
 * static helper flips a bucket's selection and tells the listener. Click listeners read
 * lastClickTime and debounceInterval to drop taps that come within 800 ms of the last accepted
 * one.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import ads.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRowHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView badge;
    public final LottieAnimationView audioIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView sizeText;
    public final AppCompatImageView thumbnailImage;
    /**
     * In milliseconds, compared against differences of SystemClock.elapsedRealtime.
     */
    public final int debounceInterval = 800;
    /**
     * Starts at 0; listeners set it after each accepted tap.
     */
    public long lastClickTime;

    public VideoRowHolder(ViewBinding binding) {
        // The binding's root becomes itemView, and every lookup below searches within it.
        super(binding.getRoot());

        View v = binding.getRoot();
        // checkBox and menuIcon are stored as found, possibly null, while each later lookup fails
        // fast if its view is missing from the layout.
        this.checkBox = v.findViewById(R.id.checkBox);
        this.menuIcon = v.findViewById(R.id.slide_menu_icon);
        View found = v.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.thumbnail = (AppCompatImageView) found;
        found = v.findViewById(R.id.badge);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.badge = (AppCompatImageView) found;
        found = v.findViewById(R.id.audioIcon);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.audioIcon = (LottieAnimationView) found;
        found = v.findViewById(R.id.item_title_view);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.titleText = (AppCompatTextView) found;
        found = v.findViewById(R.id.item_size_view);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.sizeText = (AppCompatTextView) found;
        found = v.findViewById(R.id.thumbnail_image_view);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.thumbnailImage = (AppCompatImageView) found;
    }

    public static void toggleSelection(int position, VideoDetailsBucket bucket, ItemClickListener listener) {
        // A null checked state counts as unchecked and becomes TRUE.
        if (Intrinsics.areEqual(bucket.isChecked(), true)) {
            bucket.setChecked(Boolean.FALSE);
            listener.onSelectionChanged(position, false);
        } else {
            bucket.setChecked(Boolean.TRUE);
            listener.onSelectionChanged(position, true);
        }

        // Called after every toggle, once the per-item onSelectionChanged has fired.
        listener.onSelectionUpdated();
    }
}
