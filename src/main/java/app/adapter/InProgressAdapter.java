/*
 * Drives a RecyclerView of in-progress downloads. Each row shows a title, a size label, a progress
 * bar and a thumbnail, plus status buttons chosen from the item's status string, the current
 * network type and a stored isWifi preference. Binding a row can also cancel downloads through the
 * owning fragment when the network does not match that preference. A selection mode swaps the row
 * controls for a checkbox, keeps checked adapter positions in selectedPositions and reports each
 * toggle to the fragment. Both selection changes end in a full notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;

import ads.DownloadUtils;
import ads.PreferenceStore;
import util.ButtonIdBuilder;
import ui.layout.DownloadOptionsBinding;

import java.util.ArrayList;

public final class InProgressAdapter extends RecyclerView.Adapter {
    /**
     * While true, rows show checkboxes, setButtonsVisibility does nothing, and
     * setActionsVisible(true) keeps the row controls hidden.
     */
    public boolean selectionMode;
    /**
     * Holds adapter positions, not item identities. An entry refers to whatever item sits at that
     * position after the list changes.
     */
    public ArrayList<Integer> selectedPositions;
    /**
     * Must be set before the adapter is asked for its count or binds a row; each bind indexes it
     * by position.
     */
    public ArrayList<InProgressDownloadBucket> items;
    /**
     * May be null, in which case cancellations and selection reports are skipped.
     */
    public InProgressFragment fragment;

    /**
     * Turning selection off also drops every selected position, so re-entering starts with nothing
     * checked. In both cases every row is rebound.
     */
    public final void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        if (!enabled) {
            this.selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = ButtonIdBuilder.inflate(viewGroup, R.layout.in_progress_row, viewGroup, false);
        // i3 always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that view. Views are checked in a fixed order, and the first
        // missing one ends the search.
        int i3 = R.id.card;
        // card, retry_network_play_button_text, text_layout and video_title are only checked for
        // presence; they are not kept in the binding.
        if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.card)) != null) {
            i3 = R.id.count;
            AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.count);
            if (imageView != null) {
                i3 = R.id.count_status;
                AppCompatImageView imageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.count_status);
                if (imageView2 != null) {
                    i3 = R.id.deleted;
                    AppCompatImageView imageView3 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.deleted);
                    if (imageView3 != null) {
                        i3 = R.id.download;
                        AppCompatImageView imageView4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.download);
                        if (imageView4 != null) {
                            i3 = R.id.image_google_ads;
                            AppCompatImageView imageView5 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.image_google_ads);
                            if (imageView5 != null) {
                                i3 = R.id.image_news1;
                                AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.image_news1);
                                if (textView != null) {
                                    i3 = R.id.picture;
                                    AppCompatImageView imageView6 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.picture);
                                    if (imageView6 != null) {
                                        i3 = R.id.retry;
                                        AppCompatTextView textView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.retry);
                                        if (textView2 != null) {
                                            i3 = R.id.retry_network_play_button;
                                            AppCompatImageView imageView7 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.retry_network_play_button);
                                            if (imageView7 != null) {
                                                i3 = R.id.retry_network_play_button_owner;
                                                AppCompatImageView imageView8 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.retry_network_play_button_owner);
                                                if (imageView8 != null) {
                                                    i3 = R.id.retry_network_play_button_text;
                                                    if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.retry_network_play_button_text)) != null) {
                                                        i3 = R.id.select;
                                                        MaterialCheckBox materialCheckBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.select);
                                                        if (materialCheckBox != null) {
                                                            i3 = R.id.text_layout;
                                                            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.text_layout)) != null) {
                                                                i3 = R.id.track;
                                                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.track);
                                                                if (linearProgressIndicator != null) {
                                                                    i3 = R.id.video_title;
                                                                    if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.video_title)) != null) {
                                                                        // The binding takes the root and twelve views by
                                                                        // position, so this order must match its
                                                                        // constructor.
                                                                        DownloadOptionsBinding downloadOptionsBinding = new DownloadOptionsBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, imageView5, textView, imageView6, textView2, imageView7, imageView8, materialCheckBox, linearProgressIndicator);
                                                                        // The holder is built from the root view alone, so
                                                                        // the binding is attached afterwards.
                                                                        CheckViewHolder checkViewHolder = new CheckViewHolder((ConstraintLayout) inflate);
                                                                        checkViewHolder.binding = downloadOptionsBinding;
                                                                        return checkViewHolder;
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
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent. getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((AppCompatTextView) ((CheckViewHolder) viewHolder).binding.titleText).setText(((InProgressDownloadBucket) this.items.get(i)).getVideoName());
        Context context = ((CheckViewHolder) viewHolder).itemView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // networkStatus ends as wifi, mobileData or noNetwork. A missing ConnectivityManager, no
        // capabilities for the active network, or a network with neither transport all leave
        // noNetwork.
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        String networkStatus = "noNetwork"; // Default value
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                // Wi-Fi is tested first, so a network that reports both transports counts as wifi.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkStatus = "wifi";
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkStatus = "mobileData";
                }
            }
        }

        SharedPreferences sharedPreferences = PreferenceStore.getInstance(((CheckViewHolder) viewHolder).itemView.getContext()).prefs;
        // isWifi is false when the preference has never been written.
        boolean isWifi = sharedPreferences.getBoolean("isWifi", false);

        int adapterPosition = i;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ((CheckViewHolder) viewHolder).binding.checkBox;
        // In selection mode the checkbox shows whether this position is selected, and every row
        // control is hidden. Otherwise the checkbox is hidden and unchecked, and five controls are
        // shown again.
        if (selectionMode) {
            materialCheckBox.setVisibility(View.VISIBLE);
            if (selectedPositions.size() > 0) {
                materialCheckBox.setChecked(selectedPositions.contains(adapterPosition));
            } else {
                materialCheckBox.setChecked(false);
            }
            setActionsVisible((CheckViewHolder) viewHolder, true);
        } else {
            materialCheckBox.setVisibility(View.GONE);
            materialCheckBox.setChecked(false);
            setActionsVisible((CheckViewHolder) viewHolder, false);
        }

        // Check isWifi and update UI accordingly
        boolean resumeOnly = false;
        // With isWifi set, any network other than wifi, including none, shows only resume and
        // cancels this item's download; mobile data also cancels every download. Without isWifi
        // only noNetwork does this, because networkStatus never holds an empty string. These calls
        // run on every bind of such a row, including rebinds from notifyDataSetChanged.
        if (isWifi) {
            if (networkStatus.equals("wifi")) {
                // Do nothing
            } else {
                setButtonsVisibility((CheckViewHolder) viewHolder, false, false, false, true);
                // resumeOnly records that the network check cancelled this download. The Queued,
                // Connecting..., Progressing and In process branches read it below.
                resumeOnly = true;
                InProgressFragment inProgressFragment2 = this.fragment;
                if (inProgressFragment2 != null) {
                    inProgressFragment2.cancelDownloadTask(((InProgressDownloadBucket) this.items.get(adapterPosition)).getVideoName(), ((InProgressDownloadBucket) this.items.get(adapterPosition)).getVideoType());
                }
                if (networkStatus.equals("mobileData")) {
                    InProgressFragment inProgressFragment4 = this.fragment;
                    if (inProgressFragment4 != null) {
                        inProgressFragment4.cancelAllDownloads();
                    }
                }
            }
        } else if (networkStatus.equals("wifi") || networkStatus.equals("mobileData") || networkStatus.equals("")) {
            // Do nothing
        } else {
            setButtonsVisibility((CheckViewHolder) viewHolder, false, false, false, true);
            resumeOnly = true;
            InProgressFragment inProgressFragment3 = this.fragment;
            if (inProgressFragment3 != null) {
                inProgressFragment3.cancelDownloadTask(((InProgressDownloadBucket) this.items.get(adapterPosition)).getVideoName(), ((InProgressDownloadBucket) this.items.get(adapterPosition)).getVideoType());
            }
        }

        // Update UI based on download status
        if (!kotlin.jvm.internal.Intrinsics.areEqual(((InProgressDownloadBucket) this.items.get(adapterPosition)).getStatus(), "Queued") && !kotlin.jvm.internal.Intrinsics.areEqual(((InProgressDownloadBucket) this.items.get(adapterPosition)).getStatus(), "Connecting...")) {
            // Statuses are matched as exact strings. Queued and Connecting... skip this whole
            // block and show size and progress, with only the resume button that the network
            // check above may have set. NoInternet shows only
            // the no-network icon.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((InProgressDownloadBucket) this.items.get(adapterPosition)).getStatus(), "NoInternet")) {
                // Status button calls come after the network check and override it. A NoInternet
                // row shows only the no-network icon even when resumeOnly was set.
                updateSizeLabel((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
                setButtonsVisibility((CheckViewHolder) viewHolder, true, false, false, false);
                updateProgress((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(((InProgressDownloadBucket) this.items.get(adapterPosition)).isPause(), Boolean.TRUE) || kotlin.jvm.internal.Intrinsics.areEqual(((InProgressDownloadBucket) this.items.get(adapterPosition)).getStatus(), "Paused")) {
                updateSizeLabel((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
                setButtonsVisibility((CheckViewHolder) viewHolder, false, false, false, true);
                updateProgress((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(((InProgressDownloadBucket) this.items.get(adapterPosition)).getStatus(), "Progressing") && !kotlin.jvm.internal.Intrinsics.areEqual(((InProgressDownloadBucket) this.items.get(adapterPosition)).getStatus(), "In process")) {
                // Completed puts the status text itself in the size label, shows only the done
                // icon and fills the bar. getMax times 1.0 is exactly the maximum, for example 100
                // for a max of 100.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((InProgressDownloadBucket) this.items.get(adapterPosition)).getStatus(), "Completed")) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ((CheckViewHolder) viewHolder).binding.sizeText;
                    appCompatTextView.setText(((InProgressDownloadBucket) this.items.get(adapterPosition)).getStatus());
                    setButtonsVisibility((CheckViewHolder) viewHolder, false, true, false, false);
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ((CheckViewHolder) viewHolder).binding.progressIndicator;
                    linearProgressIndicator.setProgress((int) (linearProgressIndicator.getMax() * 1.0f));
                } else {
                    // Any other status updates size and progress but sets no buttons. The buttons
                    // keep the visibility left by the network check or by an earlier bind of this
                    // recycled view.
                    updateSizeLabel((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
                    updateProgress((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
                }
            } else {
                // Progressing and In process show only the pause button, or only the resume
                // button when the network check above cancelled the download.
                updateSizeLabel((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
                setButtonsVisibility((CheckViewHolder) viewHolder, false, false, !resumeOnly, resumeOnly);
                updateProgress((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
            }
        } else {
            updateSizeLabel((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
            setButtonsVisibility((CheckViewHolder) viewHolder, false, false, false, resumeOnly);
            updateProgress((InProgressDownloadBucket) this.items.get(adapterPosition), (CheckViewHolder) viewHolder);
        }

        // Load thumbnail image or video path
        String thumb = ((InProgressDownloadBucket) this.items.get(adapterPosition)).getThumb();
        // A thumb is kept only if it starts with http, matched case-sensitively. Otherwise,
        // including null, the local video path is loaded; for example, a thumb of file.jpg falls
        // back to getVideoPath.
        if (thumb == null || !kotlin.text.StringsKt.startsWith(thumb, "http", false)) {
            thumb = null;
        }
        if (thumb == null) {
            thumb = ((InProgressDownloadBucket) this.items.get(adapterPosition)).getVideoPath();
        }
        String urlToLoad = thumb;
        // The request at 0.2 of the target size is shown as a quick preview while the full request
        // loads. The full request keeps all disk cache variants, uses the memory cache and is
        // center-cropped into the thumbnail view.
        com.bumptech.glide.RequestBuilder thumbnailRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((CheckViewHolder) viewHolder).itemView.getContext()).as(Drawable.class).sizeMultiplier(0.2f);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumbnailRequest, "sizeMultiplier(...)");
        com.bumptech.glide.RequestBuilder imageRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((CheckViewHolder) viewHolder).itemView.getContext()).load(urlToLoad).thumbnail(thumbnailRequest);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(false)).centerCrop()).into((AppCompatImageView) ((CheckViewHolder) viewHolder).binding.thumbnail);

        ((AppCompatImageView) ((CheckViewHolder) viewHolder).binding.resumeButton).setOnClickListener(new DownloadButtonClickListener3(this, isWifi, networkStatus, (CheckViewHolder) viewHolder, (InProgressDownloadBucket) this.items.get(adapterPosition)));
        ((AppCompatImageView) ((CheckViewHolder) viewHolder).binding.pauseButton).setOnClickListener(new DownloadClickListener((InProgressDownloadBucket) this.items.get(adapterPosition), this));
        ((AppCompatImageView) ((CheckViewHolder) viewHolder).binding.optionsButton).setOnClickListener(new DownloadClickListener(this, (InProgressDownloadBucket) this.items.get(adapterPosition)));
        ((AppCompatImageView) ((CheckViewHolder) viewHolder).binding.cancelButton).setOnClickListener(new DownloadClickListener7((InProgressDownloadBucket) this.items.get(adapterPosition), this));
        ((AppCompatImageView) ((CheckViewHolder) viewHolder).binding.removeButton).setOnClickListener(new DownloadClickListener7(this, (InProgressDownloadBucket) this.items.get(adapterPosition)));
        ((CheckViewHolder) viewHolder).itemView.setOnClickListener(new ToggleClickListener(this, (CheckViewHolder) viewHolder, 0));
        // Listeners are rebuilt on every bind. They capture this item and, for resume, the isWifi
        // and networkStatus values read in this bind. Pause and options, like cancel and remove,
        // differ only in argument order, which picks different constructors. The row and the
        // checkbox are told apart by the last ToggleClickListener argument.
        materialCheckBox.setOnClickListener(new ToggleClickListener(this, (CheckViewHolder) viewHolder, 1));
    }


    /**
     * Null sizes count as 0, and the total is raised to the current size when it is smaller, so
     * the ratio never exceeds 1. For example, with max 100, 50 of 200 gives 25 and 300 of 200
     * gives 100. 0 of 0 gives 0f/0f, which is NaN, and the int cast turns it into 0.
     */
    public static void updateProgress(InProgressDownloadBucket inProgressDownloadBucket, CheckViewHolder checkViewHolder) {
        long j;
        Long currentSize = inProgressDownloadBucket.getCurrentSize();
        if (currentSize != null) {
            j = currentSize;
        } else {
            j = 0;
        }
        Long Size = inProgressDownloadBucket.getVideoSize();
        long j2;
        if (Size != null) {
            j2 = Size;
        } else {
            j2 = 0;
        }

        if (j > j2) {
            j2 = j;
        }
        LinearProgressIndicator binding = (LinearProgressIndicator) checkViewHolder.binding.progressIndicator;
        binding.setProgress((int) ((((float) j) / ((float) j2)) * binding.getMax()));
    }

    /**
     * Writes current/total. A null size becomes the text null through string concatenation, so a
     * known current size with no total ends in /null.
     */
    public static void updateSizeLabel(InProgressDownloadBucket inProgressDownloadBucket, CheckViewHolder checkViewHolder) {
        AppCompatTextView binding = (AppCompatTextView) checkViewHolder.binding.sizeText;
        String formatBytesWithUnits;
        Number currentSize = inProgressDownloadBucket.getCurrentSize();
        if (currentSize != null) {
            formatBytesWithUnits = DownloadUtils.formatBytesWithUnits(currentSize.longValue());
        } else {
            formatBytesWithUnits = null;
        }
        String formatBytesWithUnits2;
        Number videoSize = inProgressDownloadBucket.getVideoSize();
        if (videoSize != null) {
            formatBytesWithUnits2 = DownloadUtils.formatBytesWithUnits(videoSize.longValue());

        } else {
            formatBytesWithUnits2 = null;
        }
        binding.setText(formatBytesWithUnits + "/" + formatBytesWithUnits2);
    }

    /**
     * The four flags map in order to the no-network icon, the done icon, pause and resume; each
     * view is shown or set to GONE. In selection mode the call does nothing, so the hiding done by
     * setActionsVisible stays.
     */
    public final void setButtonsVisibility(CheckViewHolder checkViewHolder, boolean first, boolean second, boolean third, boolean fourth) {
        if (!this.selectionMode) {
            ((AppCompatImageView) checkViewHolder.binding.noNetworkIcon).setVisibility(first ? View.VISIBLE : View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.doneIcon).setVisibility(second ? View.VISIBLE : View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.pauseButton).setVisibility(third ? View.VISIBLE : View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.resumeButton).setVisibility(fourth ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Passing true hides all eight row controls, as selection mode needs. False shows options,
     * progress, remove, done and cancel, leaving pause, resume and no-network to
     * setButtonsVisibility.
     */
    public static void setActionsVisible(CheckViewHolder checkViewHolder, boolean z) {
        if (z) {
            ((AppCompatImageView) checkViewHolder.binding.optionsButton).setVisibility(View.GONE);
            ((LinearProgressIndicator) checkViewHolder.binding.progressIndicator).setVisibility(View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.resumeButton).setVisibility(View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.cancelButton).setVisibility(View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.removeButton).setVisibility(View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.pauseButton).setVisibility(View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.noNetworkIcon).setVisibility(View.GONE);
            ((AppCompatImageView) checkViewHolder.binding.doneIcon).setVisibility(View.GONE);
            return;
        }
        ((AppCompatImageView) checkViewHolder.binding.optionsButton).setVisibility(View.VISIBLE);
        ((LinearProgressIndicator) checkViewHolder.binding.progressIndicator).setVisibility(View.VISIBLE);
        ((AppCompatImageView) checkViewHolder.binding.removeButton).setVisibility(View.VISIBLE);
        ((AppCompatImageView) checkViewHolder.binding.doneIcon).setVisibility(View.VISIBLE);
        ((AppCompatImageView) checkViewHolder.binding.cancelButton).setVisibility(View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        // items must already be set; a null list throws here.
        return this.items.size();
    }


    /**
     * Flips whether position i is selected, tells the fragment the new state, then rebinds every
     * row so the checkboxes update.
     */
    public final void toggleSelection(int i) {
        if (this.selectedPositions.contains(i)) {
            // Integer.valueOf makes this remove the value i rather than the element at index i.
            this.selectedPositions.remove(Integer.valueOf(i));

            InProgressFragment inProgressFragment = this.fragment;
            if (inProgressFragment != null) {
                inProgressFragment.updateSelection(i, false);
            }
        } else {
            this.selectedPositions.add(i);

            InProgressFragment inProgressFragment = this.fragment;
            if (inProgressFragment != null) {
                inProgressFragment.updateSelection(i, true);
            }
        }

        notifyDataSetChanged();
    }
}
