/*
 * Backs a RecyclerView in one of two modes fixed by the constructor's viewType. With viewType 0 it
 * shows GeneralVideoInfo items in VideoViewHolder rows, each with a checkbox, a photo or video
 * thumbnail and a name, and starts background detail jobs. Any other viewType shows site strings
 * in SearchViewHolder rows, with one header row in front when the preference
 * isAdtSiteInstaDownload is on and hasHeader is true. getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that header offset. Each update method
 * replaces items and may reset hasHeader before calling notifyDataSetChanged.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ads.PrefsHolder;
import coroutines.CoroutineLaunch;
import app.dispatch2.FragmentWhatsappBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.ButtonIdBuilder;

public final class MediaListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose element type depends on viewType: GeneralVideoInfo for mode 0 and String
     * otherwise; the wrong type fails with ClassCastException when a row is bound.
     */
    public final ArrayList items = new ArrayList();
    /**
     * In mode 0 it decides whether thumbnails, names and detail jobs are bound; in site mode it
     * adds the header row, but only while the preference is on.
     */
    public boolean hasHeader;
    /**
     * Fixed for the adapter's lifetime: 0 for media rows, any other value for site rows.
     */
    public final int viewType;

    public MediaListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // In site mode with the preference on and a header, 3 sites give 4 rows; with the
        // preference off, hasHeader is ignored and 3 sites give 3 rows.
        switch (viewType) {
            case 0:
                return this.items.size();
            default:
                {
                    // A null PrefsHolder.prefs counts as the preference being off, here and in the
                    // two later reads of the same flag.
                    SharedPreferences preferences = PrefsHolder.prefs;
                    boolean z = preferences != null ? preferences.getBoolean("isAdtSiteInstaDownload", false) : false;
                    if (z) {
                        // The header row takes one extra position
                        return this.hasHeader ? this.items.size() + 1 : this.items.size();
                    }
                    return this.items.size();
                }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (viewType) {
            case 0:
                // Every position is its own view type in mode 0. onCreateViewHolder ignores the
                // type in that mode, so all rows still get the same layout, but RecyclerView keeps
                // a separate recycle pool for each position.
                return i;
            default:
                {
                    SharedPreferences preferences = PrefsHolder.prefs;
                    boolean z = preferences != null ? preferences.getBoolean("isAdtSiteInstaDownload", false) : false;
                    // Type 0 is the header and type 1 a site row; position 0 is a site row when
                    // hasHeader is false, and every other position is always a site row.
                    if (z && i == 0) {
                        return this.hasHeader ? 0 : 1;
                    }
                    return 1;
                }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0:
                {
                    // Rows whose resolution is "-1" are not bound to data. The recycled view is
                    // cleared so it shows nothing from the previous row.
                    if (Intrinsics.areEqual(((GeneralVideoInfo) this.items.get(i)).videoResolution, "-1")) {
                        FragmentWhatsappBinding emptyBinding = ((VideoViewHolder) viewHolder).binding;
                        ((MaterialCheckBox) emptyBinding.first).setChecked(false);
                        AppCompatImageView emptyVideoImage = (AppCompatImageView) emptyBinding.second;
                        AppCompatImageView emptyPhotoImage = (AppCompatImageView) emptyBinding.third;
                        Glide.with(((ConstraintLayout) emptyBinding.root).getContext()).clear(emptyVideoImage);
                        Glide.with(((ConstraintLayout) emptyBinding.root).getContext()).clear(emptyPhotoImage);
                        emptyVideoImage.setImageDrawable(null);
                        emptyPhotoImage.setImageDrawable(null);
                        ((AppCompatTextView) emptyBinding.fifth).setText("");
                        return;
                    }
                    VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                    GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) this.items.get(i);
                    // Copied once for this bind. When it is false, a media row only gets its
                    // checkbox state and image visibility, with no thumbnail, name or detail job.
                    boolean hasHeader = this.hasHeader;
                    if (generalVideoInfo != null) {
                        FragmentWhatsappBinding binding = videoViewHolder.binding;
                        ((MaterialCheckBox) binding.first).setChecked(generalVideoInfo.selectedVideo);
                        String str = generalVideoInfo.videoLink;
                        AppCompatImageView videoImage = (AppCompatImageView) binding.second;
                        AppCompatImageView photoImage = (AppCompatImageView) binding.third;
                        // Image links show the photo view, all other links the video view
                        if (str != null
                                && (StringsKt.contains(str, "_n.jpg?", false) || StringsKt.contains(str, "_n.webp?", false))) {
                            // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two
                            // image views is shown.
                            photoImage.setVisibility(0);
                            videoImage.setVisibility(8);
                        } else {
                            photoImage.setVisibility(8);
                            videoImage.setVisibility(0);
                        }
                        if (hasHeader) {
                            String videoLink = generalVideoInfo.videoLink;
                            // Links that contain "mp4" load into the video view with centerCrop;
                            // all other links load uncropped into the photo view.
                            boolean boolean$default = videoLink != null ? StringsKt.contains(videoLink, "mp4", false) : false;
                            // Without a thumbnail, neither image view, the name text nor a detail
                            // job is touched.
                            if (generalVideoInfo.thumb != null) {
                                // ALL keeps both the source and the transformed image in Glide's
                                // disk cache, and skipMemoryCache(false) keeps the memory cache in
                                // use.
                                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                                TextView nameText = (AppCompatTextView) binding.fifth;
                                View root = (ConstraintLayout) binding.root;
                                if (boolean$default) {
                                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(root.getContext())
                                            .load(generalVideoInfo.thumb).diskCacheStrategy(cacheStrategy)).skipMemoryCache(false)).centerCrop()).into(videoImage);
                                    nameText.setText(generalVideoInfo.videoName);
                                    // Starts VideoDetailsJob in a new IO-dispatcher scope created
                                    // on each bind, and passes it the item and this holder.
                                    CoroutineLaunch.launch(CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new VideoDetailsJob(generalVideoInfo, videoViewHolder, null), 3);
                                } else {
                                    ((RequestBuilder) ((RequestBuilder) Glide.with(root.getContext())
                                            .load(generalVideoInfo.thumb).diskCacheStrategy(cacheStrategy)).skipMemoryCache(false)).into(photoImage);
                                    nameText.setText(generalVideoInfo.videoName);
                                    // The image branch starts ImageDetailsJob in the same way,
                                    // with a fresh IO-dispatcher scope on each bind.
                                    CoroutineLaunch.launch(CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null, new ImageDetailsJob(generalVideoInfo, videoViewHolder, null), 3);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // The header row has no data to bind.
                    if (viewHolder instanceof BaseViewHolder) {
                        return;
                    } else if (viewHolder instanceof SearchViewHolder) {
                        SharedPreferences preferences = PrefsHolder.prefs;
                        boolean z = preferences != null ? preferences.getBoolean("isAdtSiteInstaDownload", false) : false;
                        ArrayList arrayList = this.items;
                        SearchViewHolder searchViewHolder = (SearchViewHolder) viewHolder;
                        if (z) {
                            // With a header, adapter position 1 maps to items index 0; for
                            // example, 3 sites plus a header read indexes 0 to 2 at positions 1 to
                            // 3.
                            Object o = arrayList.get(this.hasHeader ? i - 1 : i);
                            Intrinsics.checkNotNullExpressionValue(o, "get(...)");
                            searchViewHolder.bindSite((String) o);
                        } else {
                            Object o = arrayList.get(i);
                            Intrinsics.checkNotNullExpressionValue(o, "get(...)");
                            searchViewHolder.bindSite((String) o);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0:
                {
                    // Inflates the media row and checks each required child in turn; i2 holds the
                    // id being checked, so the exception names the first missing child.
                    Intrinsics.checkNotNullParameter(viewGroup, "parent");
                    View view = ButtonIdBuilder.inflate(viewGroup, 2131558520, viewGroup, false);
                    int i2 = 2131362037;
                    MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362037);
                    if (materialCheckBox != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i2 = 2131362121;
                        // This child must exist in the layout but is not kept in the binding.
                        if (((CardView) ViewBindings.findChildViewById(view, 2131362121)) != null) {
                            i2 = 2131362369;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362369);
                            if (appCompatImageView != null) {
                                i2 = 2131362379;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362379);
                                if (appCompatImageView2 != null) {
                                    i2 = 2131363143;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363143);
                                    if (appCompatTextView != null) {
                                        i2 = 2131363145;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363145);
                                        if (appCompatTextView2 != null) {
                                            // The checkbox goes to first, the two image views to
                                            // second and third, and the two text views to fourth
                                            // and fifth, matching the slots that onBindViewHolder
                                            // and the text-update coroutines read.
                                            FragmentWhatsappBinding fragmentWhatsappBinding = new FragmentWhatsappBinding(constraintLayout, materialCheckBox, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, 5);
                                            VideoViewHolder videoViewHolder = new VideoViewHolder(constraintLayout);
                                            videoViewHolder.binding = fragmentWhatsappBinding;
                                            return videoViewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached whenever a required child is absent; getResourceName turns the id in
                    // i2 into a readable name for the message.
                    String resourceName = view.getResources().getResourceName(i2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(viewGroup, "parent");
                    int i3 = 2131363231;
                    // View type 0 is the header layout, which only needs its three children to
                    // exist and binds no data.
                    if (i == 0) {
                        View view = ButtonIdBuilder.inflate(viewGroup, 2131558567, viewGroup, false);
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362441)) != null) {
                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362446)) != null) {
                                // i3 already holds this text view's id from its initial value, so
                                // a missing text view needs no reassignment.
                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363231)) != null) {
                                    return new BaseViewHolder(constraintLayout);
                                }
                            } else {
                                i3 = 2131362446;
                            }
                        } else {
                            i3 = 2131362441;
                        }
                        String resourceName = view.getResources().getResourceName(i3);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // Site rows need the same image and text ids as the header, plus a second text
                    // view.
                    View view2 = ButtonIdBuilder.inflate(viewGroup, 2131558603, viewGroup, false);
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view2;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view2, 2131362446);
                    if (appCompatImageView != null) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view2, 2131363231);
                        if (appCompatTextView != null) {
                            i3 = 2131363232;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view2, 2131363232);
                            if (appCompatTextView2 != null) {
                                com.google.firebase.messaging.q_2 rowBinding = new com.google.firebase.messaging.q_2(constraintLayout2,
                                        appCompatImageView, appCompatTextView, appCompatTextView2, 8);
                                // SearchViewHolder receives the adapter along with its binding.
                                return new SearchViewHolder(this, rowBinding);
                            }
                        }
                    } else {
                        i3 = 2131362446;
                    }
                    String resourceName2 = view2.getResources().getResourceName(i3);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
        }
    }

    /**
     * Treats the list as site strings and copies it into items. hasHeader becomes true when any
     * entry contains one of the listed substrings, matched case-sensitively, and false for an
     * empty list. "vimeo.com" leaves it false, while "essex.gov" turns it on because it contains
     * "sex".
     */
    public void updateItems(ArrayList list) {
        this.items.clear();
        this.items.addAll(list);
        boolean isEmpty = list.isEmpty();
        boolean z = false;
        if (!isEmpty) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                // Any adult site in the list turns the header row on
                if (StringsKt.contains(s, "pornhub", false) || StringsKt.contains(s, "xvideos", false) || StringsKt.contains(s, "xnxx", false) || StringsKt.contains(s, "xhamster", false) || StringsKt.contains(s, "youporn", false) || StringsKt.contains(s, "redtube", false) || StringsKt.contains(s, "sex", false) || StringsKt.contains(s, "porn", false)) {
                    z = true;
                    break;
                }
            }
        }
        this.hasHeader = z;
        // A full rebind is needed because both the rows and the header offset may have changed.
        notifyDataSetChanged();
    }

    /**
     * Takes the header flag from the caller instead of scanning the entries, and accepts any
     * element type, so it suits mode 0 lists.
     */
    public void updateItemsWithHeader(@org.jetbrains.annotations.NotNull List list, boolean z) {
        Intrinsics.checkNotNullParameter(list, "mList");
        this.items.clear();
        this.items.addAll((Collection) list);
        this.hasHeader = z;
        notifyDataSetChanged();
    }

    /**
     * Replaces all items with the given rows and keeps the header flag; null empties the list.
     */
    public void submitList(List<Object> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The same as updateItems (the history popup and the browser's suggestion popup call it so).
     */
    public void setItems(ArrayList list) {
        updateItems(list);
    }
}
