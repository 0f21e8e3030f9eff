/*
 * Drives a RecyclerView in one of two modes fixed at construction, both backed by the same items
 * list. Mode 0 shows home entries: each HomeItems row gets an icon picked from its name and loaded
 * through Glide, plus the name as its title. Any other mode shows format choices from
 * GeneralVideoInfo. setItems filters and relabels the incoming list and refreshes the view, then
 * each bound row gets a selected or unselected background, a resolution label and a coroutine on
 * the IO dispatcher. onCreateViewHolder builds the matching binding by hand and throws if the
 * layout lacks a required child.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import com.teldeto.allsocial.fastsave.model.HomeItems;

import java.util.ArrayList;
import java.util.Iterator;

import coroutines.CoroutineLaunch;
import util.ButtonIdBuilder;

import ui.layout.ItemBinding;

import binding.LinearItemBinding;

public final class MediaListAdapter2
        extends RecyclerView.Adapter {

    /**
     * 0 for home entries, any other value for video formats; it must agree with both the element
     * type in items and the holder that onCreateViewHolder returns, since onBindViewHolder casts
     * both.
     */
    public final int mode;

    /**
     * Raw list shared by both modes, holding HomeItems in mode 0 and GeneralVideoInfo otherwise;
     * it stays the same object and setItems refills it in place.
     */
    public final ArrayList items = new ArrayList();

    public MediaListAdapter2(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the mode does not change the count.
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Mode 1 returns the position itself as the view type, giving each row its own type, while
        // other modes use the default; onCreateViewHolder ignores viewType, so this only affects
        // how RecyclerView pools holders for reuse.
        switch (mode) {
            case 1:

                break;
            default:
                position = super.getItemViewType(position);
        }
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            default: {
                LinearViewHolder2 linearViewHolder2 = (LinearViewHolder2) holder;
                GeneralVideoInfo item = (GeneralVideoInfo) items.get(position);
                // Rows whose resolution is "-1" are skipped entirely: they get no background, no
                // label and no coroutine.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(item.videoResolution, "-1")) {
                    // selectedVideo picks between two background resources, so a row changes look
                    // only when it is bound again after the flag changes.
                    if (item.selectedVideo) {
                        LinearItemBinding listItemBinding = linearViewHolder2.binding;
                        LinearLayout linearLayout = (LinearLayout) listItemBinding.container;
                        linearLayout.setBackgroundResource(2131231310);
                    } else {
                        LinearItemBinding listItemBinding = linearViewHolder2.binding;
                        ((LinearLayout) listItemBinding.container).setBackgroundResource(2131231309);
                    }
                    // Numeric resolutions get a "p" suffix, so "720" is shown as "720p"; "Audio",
                    // which setItems substitutes for "-2", and "Image" are shown unchanged.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(item.videoResolution, "Audio") && !kotlin.jvm.internal.Intrinsics.areEqual(item.videoResolution, "Image")) {
                        LinearItemBinding listItemBinding = linearViewHolder2.binding;
                        ((AppCompatTextView)listItemBinding.label).setText((CharSequence)(item.videoResolution + "p"));
                    } else {
                        LinearItemBinding listItemBinding = linearViewHolder2.binding;
                        ((AppCompatTextView)listItemBinding.label).setText((CharSequence)item.videoResolution);
                    }
                    // Starts VideoSizeLambda with this item and holder on a new scope over
                    // Dispatchers.IO; a fresh scope is created on each bind, not one tied to the
                    // adapter or the view.
                    CoroutineLaunch.launch(CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new VideoSizeLambda(item, linearViewHolder2, null), 3);
                }
                return;
            }
            case 0: {
                HomeItemHolder itemHolder = (HomeItemHolder) holder;
                // Reads the item by the holder's adapter position rather than by the position
                // argument.
                Object object = this.items.get(itemHolder.getAdapterPosition());
                HomeItems homeItems = (HomeItems)object;
                String string = homeItems.getItemName();
                // The fallback icon, kept for a null name or any name not matched below.
                int n = 2131231040;
                if (string != null) {
                    // Each case tests the hash and then confirms with equals, so a different
                    // string that happens to share a hash keeps the fallback.
                    switch (string.hashCode()) {
                        case 2138589785: {
                            // This name matches but then falls into default, so it also keeps the
                            // fallback icon.
                            if (!string.equals((Object)"Google")) break;
                        }
                        default: {
                            break;
                        }
                        case 2096998767: {
                            if (!string.equals((Object)"Fandom")) break;
                            n = 2131231037;
                            break;
                        }
                        case 2070022486: {
                            if (!string.equals((Object)"Bookmark")) break;
                            n = 2131231033;
                            break;
                        }
                        case 2002933626: {
                            if (!string.equals((Object)"Pinterest")) break;
                            n = 2131231046;
                            break;
                        }
                        case 1999424946: {
                            if (!string.equals((Object)"Whatsapp")) break;
                            n = 2131231051;
                            break;
                        }
                        case -1866916001: {
                            if (!string.equals((Object)"IG Save")) break;
                            n = 2131231044;
                            break;
                        }
                        case 1800180: {
                            if (!string.equals((Object)"9gag")) break;
                            n = 2131231031;
                            break;
                        }
                        case 1723157982: {
                            if (!string.equals((Object)"X-Twitter")) break;
                            n = 2131231049;
                            break;
                        }
                        case -1703379852: {
                            if (!string.equals((Object)"History")) break;
                            n = 2131231042;
                            break;
                        }
                        case 1259335998: {
                            if (!string.equals((Object)"LinkedIn")) break;
                            n = 2131231045;
                            break;
                        }
                        case 1178310933: {
                            // Three cases in this switch set this same icon value.
                            if (!string.equals((Object)"FB Reels")) break;
                            n = 2131231038;
                            break;
                        }
                        case 561774310: {
                            if (!string.equals((Object)"Facebook")) break;
                            n = 2131231038;
                            break;
                        }
                        case 82658852: {
                            if (!string.equals((Object)"Vimeo")) break;
                            n = 2131231050;
                            break;
                        }
                        case 326716297: {
                            if (!string.equals((Object)"Threads")) break;
                            n = 2131231048;
                            break;
                        }
                        case 2250946: {
                            if (!string.equals((Object)"IMDb")) break;
                            n = 2131231043;
                            break;
                        }
                        case -126857307: {
                            if (!string.equals((Object)"Feedback")) break;
                            n = 2131231039;
                            break;
                        }
                        case -377605503: {
                            if (!string.equals((Object)"FB Save")) break;
                            n = 2131231038;
                            break;
                        }
                        case -2134339857: {
                            if (!string.equals((Object)"Dailymotion")) break;
                            n = 2131231035;
                            break;
                        }
                    }
                }
                // Glide loads the chosen resource as a Drawable into the thumbnail view, using the
                // row view's context.
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(itemHolder.itemView.getContext());
                Integer n2 = n;
                com.bumptech.glide.RequestBuilder j2 = requestManager.as(Drawable.class);
                com.bumptech.glide.RequestBuilder j3 = j2.load(n2);
                ItemBinding itemBinding = itemHolder.binding;
                AppCompatImageView appCompatImageView = (AppCompatImageView) itemBinding.thumbnail;
                j3.into(appCompatImageView);
                itemBinding = itemHolder.binding;
                ((AppCompatTextView)itemBinding.title).setText((CharSequence)homeItems.getItemName());
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                View view = ButtonIdBuilder.inflate(viewGroup, 2131558586, viewGroup, false);
                // n2 tracks the id currently being looked up, so that the exception below names
                // whichever child was missing first.
                int n2 = 2131362418;
                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362418);
                if (appCompatImageView != null) {
                    n2 = 2131363248;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363248);
                    if (appCompatTextView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        ItemBinding itemBinding = new ItemBinding(constraintLayout, appCompatImageView, appCompatTextView, 2);
                        HomeItemHolder homeItemHolder = new HomeItemHolder(constraintLayout);
                        homeItemHolder.binding = itemBinding;
                        return homeItemHolder;
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id held in
                // n2 into a readable name for the message.
                String string2 = "Missing required view with ID: ".concat(view.getResources().getResourceName(n2));
                throw new NullPointerException(string2);
            }
            default: {
                View view = ButtonIdBuilder.inflate(viewGroup, 2131558519, viewGroup, false);
                LinearLayout linearLayout = (LinearLayout) view;
                // n1 plays the same role as n2 in mode 0, naming the first missing child in the
                // exception.
                int n1 = 2131363222;
                AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363222);
                if (appCompatTextView != null) {
                    n1 = 2131363235;
                    AppCompatTextView appCompatTextView1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363235);
                    if (appCompatTextView1 != null) {
                        LinearItemBinding linearItemBinding = new LinearItemBinding(linearLayout, linearLayout, appCompatTextView, appCompatTextView1, 5);
                        return new LinearViewHolder2(linearItemBinding);
                    }
                }
                String string = "Missing required view with ID: ".concat(view.getResources().getResourceName(n1));
                throw new NullPointerException(string);
            }
        }
    }

    /**
     * Replaces the contents: clears the list, keeps entries whose resolution is neither "-1" nor
     * "-2", and adds "-2" entries relabelled "Audio". For example, resolutions "1080", "-1", "-2"
     * leave "1080" and "Audio". Every element is cast to GeneralVideoInfo, so this suits the
     * non-zero modes. The relabel writes to the caller's objects, which read "Audio" afterwards.
     */
    public void setItems(ArrayList arrayList) {
        this.items.clear();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) element;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(generalVideoInfo.videoResolution, "-1") && !kotlin.jvm.internal.Intrinsics.areEqual(generalVideoInfo.videoResolution, "-2")) {
                this.items.add(generalVideoInfo);
            }
            // Each entry is added at most once, because the first check already excluded "-2",
            // leaving this path as the only one that adds it.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(generalVideoInfo.videoResolution, "-2")) continue;
            // "-2" marks an audio-only entry
            generalVideoInfo.videoResolution = "Audio";
            this.items.add(generalVideoInfo);
        }
        // Redraws the whole list; no finer-grained change notifications are sent.
        this.notifyDataSetChanged();
    }
}
