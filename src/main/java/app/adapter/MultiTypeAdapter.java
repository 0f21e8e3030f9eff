/*
 * One RecyclerView adapter serving seven list kinds, each fixed by the constructor through
 * viewType. The untyped fields items, context and extra change meaning per kind: they may hold the
 * list, a Context, a download folder path, a selected-chip list, a q_2 instance or a preview Uri.
 * Each switch in getItemCount, onBindViewHolder and onCreateViewHolder must cast them exactly as
 * the matching constructor stored them. onCreateViewHolder builds the holder type that
 * onBindViewHolder later casts back, so those two switches must stay in step. The story kinds also
 * start PRDownloader downloads whose file names match the saved-file checks made while binding.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.messaging.q_2;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.dpcreater.view.MaskableFrameLayout;
import com.teldeto.allsocial.fastsave.model.AdultModel;
import com.teldeto.allsocial.fastsave.model.DpCreatorImage;
import com.teldeto.allsocial.fastsave.model.ModelBio;
import com.teldeto.allsocial.fastsave.model.ModelCandidates;
import com.teldeto.allsocial.fastsave.model.ModelImageVersion;
import com.teldeto.allsocial.fastsave.model.ModelItemInstagramStory;
import com.teldeto.allsocial.fastsave.model.fbDownloader.ModelStoryRes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.SharedState;
import app.binding.ActivityPreviewBinding;
import dialog.DialogBinding;
import app.bio.BioHolder;
import app.click.ClickActionHandler;
import app.click.ClickListener;
import app.data.BioList;
import app.dispatch.DownloadErrorHandler;
import app.dispatch2.DownloadCallback;
import app.dispatch2.RetryPolicy;
import com.downloader.request.DownloadRequest;
import com.downloader.PRDownloader;
import folders.FolderAdapter;
import app.folder.FolderItemBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.frame.PreviewHolder;
import app.frame.PreviewLoadListener;
import app.splash.ActionClickListener;
import app.splash.ClickHandler;
import app.splash.SuggestionNameHandler;
import kotlin.text.StringsKt;
import util.ButtonIdBuilder;
import ui.layout.SettingsHolder;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    // Each viewType value selects a different list layout and data source
    public final int viewType;

    /**
     * Main data for most kinds: story lists for 0 and 1, a BioList for 4, an initially empty list
     * of selected chip names for 3, DpCreatorImage previews for 5, row titles for 6, and a
     * FolderAdapter for 2.
     */
    public final Object items;
    /**
     * A Context for kinds 0, 1, 4 and 6 (an Activity for 6), but the item list itself for kinds 2
     * and 3; left null by the kind 5 constructor.
     */
    public Object context;
    /**
     * Kind-specific extra: the download folder path for 0 and 1, a media type string for 2, a
     * SuggestionNameHandler for 3, a Uri read while binding kind 5, and a q_2 instance for 6.
     */
    public Object extra;

    /**
     * Kind 4: category rows from a BioList; extra stays null and getItemId returns positions as
     * ids.
     */
    public MultiTypeAdapter(Context context2, BioList bioList) {
        this.viewType = 4;
        this.context = context2;
        this.items = bioList;
    }
    /**
     * Kind 1: ModelItemInstagramStory items, with the download folder under the external storage
     * root kept in extra.
     */
    public MultiTypeAdapter(Context context2, ArrayList arrayList) {
        this.viewType = 1;
        this.context = context2;
        this.items = arrayList;
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/";
        this.extra = str;
    }
    /**
     * Kind 0: ModelStoryRes stories; this folder name has "Videos" where kind 1 has "Video", so
     * each kind's saved-file check looks only in its own folder.
     */
    public MultiTypeAdapter(androidx.fragment.app.FragmentActivity i_2, ArrayList arrayList) {
        this.viewType = 0;
        this.context = i_2;
        this.items = arrayList;
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Videos Downloader/";
        this.extra = str;
    }


    /**
     * Saves url into dirPath as "story_" plus fileName, the same prefix the bind code checks with
     * File.exists to mark a story as saved. Start and pause events go to RetryPolicy instances and
     * progress to the holder. The DialogBinding given to start, built with the adapter and the
     * unprefixed name, gets the completion or error callback.
     */
    public static final void downloadStory(MultiTypeAdapter adapter, String url, String dirPath, String fileName, SettingsHolder holder) {
        String str2 = "story_" + fileName;

        DownloadRequest downloadManager = PRDownloader.download(url, dirPath, str2).build();
        downloadManager.setOnStartOrResumeListener(new RetryPolicy(24));
        downloadManager.setOnPauseListener(new RetryPolicy(25));
        downloadManager.setOnProgressListener(new DownloadErrorHandler(holder, 20));
        DialogBinding binding = new DialogBinding(holder, adapter, fileName, 5);
        downloadManager.start(binding);
    }


    @Override
    public final int getItemCount() {
        int size;
        // Kinds 2 and 3 count the list held in context, kind 6 counts the String[] titles, and the
        // rest count items; e.g. kind 3 built with five AdultModel entries reports 5 although its
        // items list starts empty.
        switch (this.viewType) {
                case 0:
                    size = ((ArrayList) this.items).size();
                    return size;
                case 1:
                    size = ((ArrayList) this.items).size();
                    return size;
                case 2:
                    size = ((List) this.context).size();
                    return size;
                case 3:
                    size = ((List) this.context).size();
                    return size;
                case 4:
                    size = ((BioList) this.items).size();
                    return size;
                case 5:
                    size = ((ArrayList) this.items).size();
                    return size;
                default:
                    size = ((String[]) this.items).length;
                    return size;

        }
    }

    @Override
    public long getItemId(int position) {
        // Only kind 4 reports the position as a stable id; other kinds return the base class
        // value, RecyclerView.NO_ID.
        switch (this.viewType) {
                case 4:
                    return (long) position;
            default:
                return super.getItemId(position);
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the holder to the class its onCreateViewHolder case created; a mismatch
        // throws ClassCastException.
        switch (this.viewType) {
            case 0: {
                CardItemHolder cardHolder = (CardItemHolder) holder;
                ArrayList arrayList = (ArrayList) this.items;

                View itemView = cardHolder.itemView;
                SettingsHolder bind2 = cardHolder.binding;

                // A failed image load is printed and swallowed so the rest of the row still binds.
                try {
                    String url = ((ModelStoryRes) arrayList.get(position)).getUrl();
                    Glide.with(itemView.getContext()).load(url).into((ShapeableImageView) bind2.cacheStore);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String fileName = ((ModelStoryRes) arrayList.get(position)).getFileName();
                // The check is case-sensitive because ignoreCase is false, so "clip.MP4" hides the
                // cache view; Android visibility 0 is VISIBLE and 8 is GONE.
                if (StringsKt.endsWith(fileName, ".mp4", false)) {
                    ((AppCompatImageView) bind2.cache).setVisibility(0);
                } else ((AppCompatImageView) bind2.cache).setVisibility(8);

                String str = "story_" + ((ModelStoryRes) arrayList.get(position)).getFileName();
                Object obj = this.extra;
                // The sink row shows and the reference button hides once story_<fileName> exists
                // in the kind-0 folder, the name startDownload writes.
                if (new File((String) obj, str).exists()) {
                    ((LinearLayout) bind2.sink).setVisibility(0);
                    ((AppCompatImageView) bind2.reference).setVisibility(8);
                } else {
                    ((LinearLayout) bind2.sink).setVisibility(8);
                    ((AppCompatImageView) bind2.reference).setVisibility(0);
                }

                ((AppCompatImageView) bind2.reference).setOnClickListener(new ItemClickListener(this, position, cardHolder, 0));

                // Listeners are recreated on every bind, so the position they capture matches the
                // row's current position; the ItemClickListener instances also get the holder and
                // differ by their last argument.
                ClickListener clickListener = new ClickListener(this, position, 1);
                ((AppCompatImageView) bind2.source).setOnClickListener(clickListener);

                ItemClickListener clickListener2 = new ItemClickListener(this, position, cardHolder, 1);
                ((AppCompatImageView) bind2.store).setOnClickListener(clickListener2);

                itemView.setOnClickListener(new ItemClickListener(this, position, cardHolder, 2));

                return;
            }
            case 1: {
                OwnedBindingHolder storyHolder = (OwnedBindingHolder) holder;
                Object obj2 = ((ArrayList) this.items).get(position);
                ModelItemInstagramStory modelItemInstagramStory = (ModelItemInstagramStory) obj2;


                View view = storyHolder.itemView;
                RequestManager requestManager = Glide.with(view.getContext());
                ModelImageVersion imageVersions = modelItemInstagramStory.getImage_versions2();
                String url;
                ArrayList<ModelCandidates> candidates;
                ModelCandidates firstCandidate;
                // The first image candidate's URL is used when image versions and candidates are
                // both present; otherwise Glide is given a null model.
                if (imageVersions != null && (candidates = imageVersions.getCandidates()) != null
                        && (firstCandidate = candidates.get(0)) != null) {
                    url = firstCandidate.getUrl();
                } else {
                    url = null;
                }
                SettingsHolder binding = storyHolder.binding;
                requestManager.load(url).into((ShapeableImageView) binding.cacheStore);
                // Media type 2 shows the cache view here and takes the .mp4 extension below; any
                // other type uses .png.
                if (modelItemInstagramStory.getMedia_type() == 2) {
                    ((AppCompatImageView) binding.cache).setVisibility(0);
                } else {
                    ((AppCompatImageView) binding.cache).setVisibility(8);
                }



                String fileName1;
                if (modelItemInstagramStory.getMedia_type() == 2) {
                    fileName1 = "story_" + modelItemInstagramStory.getId() + ".mp4";
                } else
                {
                    fileName1 = "story_" + modelItemInstagramStory.getId() + ".png";
                }
                // onCreateViewHolder builds this holder with this adapter as its owner, so
                // owner.extra is this kind's download folder.
                MultiTypeAdapter owner = storyHolder.owner;
                // Example: a type-2 story with id 42 counts as saved when story_42.mp4 exists in
                // the kind-1 folder.
                if (new File((String) owner.extra, fileName1).exists()) {
                    ((LinearLayout) binding.sink).setVisibility(0);
                    ((AppCompatImageView) binding.reference).setVisibility(8);
                } else {
                    ((AppCompatImageView) binding.reference).setVisibility(0);
                    ((LinearLayout) binding.sink).setVisibility(8);
                }

                ((AppCompatImageView) binding.reference).setOnClickListener(new ActionClickListener(owner, modelItemInstagramStory, storyHolder, 2));

                // The source, store and row listeners all receive the same derived file name, so
                // they act on the file checked above.
                ClickHandler clickHandler = new ClickHandler(7, owner, fileName1);
                ((AppCompatImageView) binding.source).setOnClickListener(clickHandler);

                ActionClickListener actionClickListener = new ActionClickListener(owner, fileName1, storyHolder, 3);
                ((AppCompatImageView) binding.store).setOnClickListener(actionClickListener);

                view.setOnClickListener(new ClickActionHandler(owner, fileName1, modelItemInstagramStory, storyHolder, 1));

                return;
            }
            case 2: {
                SimpleCardHolder holder4 = (SimpleCardHolder) holder;
                View view1 = holder4.itemView;
                // A request at 0.4 of full size is passed as the thumbnail, shown while the full
                // image loads.
                BaseRequestOptions sizeMultiplier = Glide.with(view1.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                RequestBuilder thumbnailRequest = (RequestBuilder) sizeMultiplier;
                RequestManager requestManager2 = Glide.with(view1.getContext());
                List stringList = (List) this.context;
                // The full request caches all variants on disk, keeps memory caching on,
                // center-crops, and shows the back drawable until the image arrives.
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager2.load((String) stringList.get(position))
                        .thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(false)).centerCrop()).placeholder(R.drawable.back);
                DialogBinding binding = holder4.binding;
                requestBuilder.into((ShapeableImageView) binding.image);

                String visibillity = (String) this.extra;
                View label = (AppCompatImageView) binding.label;
                // The label shows when extra is exactly "video" or the path contains ".mp4"
                // anywhere, case-sensitively; Objects.equals makes a null extra simply unequal.
                if (!Objects.equals(visibillity, "video")
                        && !StringsKt.contains((CharSequence) stringList.get(position), (CharSequence) ".mp4", false))
                {
                    label.setVisibility(8);
                } else {
                    label.setVisibility(0);
                }

                int position5 = 2;
                ClickListener clickDeleteVoice = new ClickListener(this, position, position5);
                ((ShapeableImageView) binding.image).setOnClickListener(clickDeleteVoice);
                return;
            }
            case 3: {
                RecyclerItemHolder holder3 = (RecyclerItemHolder) holder;
                // Chip data comes from the list in context, while the selection lives in the
                // holder owner's items list.
                AdultModel chipText = (AdultModel) ((List) this.context).get(position);
                holder3.titleView.setText(chipText.getAdtName());
                holder3.thumbnail.setImageResource(chipText.getAdtIcon());
                // Selected chips are kept in the owning adapter's items
                ArrayList selectedChips = (ArrayList) holder3.owner.items;
                // Highlight the item when it is among the selected chips
                if (selectedChips.contains(chipText.getAdtName())) {
                    holder3.layout.setBackgroundResource(R.drawable.bg_children_selected);
                    holder3.icon.setBackgroundResource(R.drawable.tick_selected);
                } else {
                    holder3.layout.setBackgroundResource(R.drawable.bg_children);
                    holder3.icon.setBackgroundResource(R.drawable.tick);
                }
                return;
            }
            case 4: {
                BioHolder bind = (BioHolder) holder;
                // The model is read at getBindingAdapterPosition, while the click listener below
                // still receives the position argument.
                int position6 = bind.getBindingAdapterPosition();
                ModelBio modelBio = (ModelBio) ((BioList) this.items).get(position6);
                DialogBinding binding = bind.binding;
                TextView textView = (AppCompatTextView) binding.label;
                String catagryName = modelBio.getCatagryName();
                String trimmed;
                if (catagryName != null) {
                    // Strip leading and trailing characters up to ' '
                    int start = 0;
                    int end = catagryName.length() - 1;
                    boolean startFound = false;
                    // Two phases: start moves past characters at or below ' ' until a visible one
                    // is found, then end walks back the same way. E.g. "  Love " gives start 2,
                    // end 5 and "Love". An all-blank name pushes start past end and yields an
                    // empty string.
                    while (start <= end) {
                        boolean isSpace = catagryName.charAt(startFound ? end : start) <= ' ';
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!isSpace) {
                            break;
                        }
                        end--;
                    }
                    trimmed = catagryName.subSequence(start, end + 1).toString();
                } else {
                    trimmed = null;
                }
                textView.setText(trimmed);
                try {
                    AssetManager assets = ((Context) this.context).getAssets();
                    String catagryImage = modelBio.getCatagryImage();
                    // The category image is opened from the app's assets; a null path is replaced
                    // before the call, and any IOException is printed and leaves the image
                    // unchanged for this bind.
                    InputStream inputStream = assets.open(catagryImage == null ? "" : catagryImage);
                    ((AppCompatImageView) binding.image).setImageDrawable(Drawable.createFromStream(inputStream, null));
                    inputStream.close();
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
                // The click listener gets both the position and the model bound here.
                AdapterClickListener actionClickListener1 = new AdapterClickListener(this, position, modelBio, 3);
                bind.itemView.setOnClickListener(actionClickListener1);
                return;
            }
            case 5: {
                PreviewHolder bind = (PreviewHolder) holder;
                ActivityPreviewBinding binding = bind.binding;
                ((MaskableFrameLayout) binding.frame).setMask(null);
                ((MaskableFrameLayout) binding.frame).setMask(R.drawable.frame_circle);
                // Every row draws the same Uri from extra; only the overlay loaded below differs
                // per position.
                Uri uri = (Uri) this.extra;
                View ml2 = bind.itemView;
                if (uri != null) {
                    Glide.with(ml2.getContext()).load((Uri) this.extra).into((AppCompatImageView) binding.preview);
                }
                ((ProgressBar) binding.progress).setVisibility(0);

                RequestManager requestManager3 = Glide.with(ml2.getContext());
                RequestOptions options = new RequestOptions();
                synchronized (requestManager3) {
                    requestManager3.applyDefaultRequestOptions(options);
                }

                // The overlay comes from the preview of the DpCreatorImage at this position; the
                // listener is handed the holder, whose progress bar was just made visible.
                RequestBuilder requestBuilder3 = requestManager3.load(((DpCreatorImage) ((ArrayList) this.items).get(position)).getPreview()).listener(new PreviewLoadListener(bind, 1));

                AppCompatImageView imageView = (AppCompatImageView) binding.overlay;
                requestBuilder3.into(imageView);

                // Clicks on the overlay capture this position.
                imageView.setOnClickListener(new ClickListener(this, position, 9));
                return;
            }
            default: {
                ItemViewHolder folderHolder = (ItemViewHolder) holder;
                FolderItemBinding folderItemBinding = folderHolder.binding;
                ((AppCompatTextView) folderItemBinding.title).setText(((String[]) this.items)[position]);
                // Position 0 shows the shared thumbnail unchanged. Positions 1 to 11 each passed a
                // copy scaled to 500 pixels through a different filter method (cut, see below).
                // Other positions set no image, so a recycled row keeps its previous icon.
                Bitmap bitmap = SharedState.thumbnail;
                // The Activity is only needed to resolve title colours below.
                Activity activity = (Activity) this.context;
                q_2 imageFilter = (q_2) this.extra;

                switch (position) {
                    case 0:
                        ((ShapeableImageView) folderItemBinding.icon).setImageBitmap(bitmap);
                        break;

                    // Positions 1 to 11 drew the thumbnail through an image-filter library merged
                    // in by R8 (its filter methods are not in the tree); nothing builds this type,
                    // so those cases are cut.
                    default:
                        break;
                }

                // The listener gets the holder as well as the position, unlike most other kinds.
                AdapterClickListener actionClickListener = new AdapterClickListener(folderHolder, this, position, 6);
                folderHolder.itemView.setOnClickListener(actionClickListener);

                // The row whose position equals SharedState.selectedIndex shows the check (0,
                // VISIBLE) with a white title; others use INVISIBLE (4), which keeps the check's
                // space, and the desh colour.
                if (SharedState.selectedIndex == position) {
                    ((AppCompatImageView) folderItemBinding.check).setVisibility(0);
                    ((AppCompatTextView) folderItemBinding.title).setTextColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    ((AppCompatImageView) folderItemBinding.check).setVisibility(4);
                    ((AppCompatTextView) folderItemBinding.title).setTextColor(ContextCompat.getColor(activity, R.color.desh));
                }

                return;
            }
        }
    }


    /**
     * Fits the bitmap into a 500 by 500 box keeping its aspect ratio, with filtering on; the int
     * cast drops any fraction. E.g. 1000x400 gives ratio 2.5, width 500 and height 200; 300x600
     * gives ratio 0.5, height 500 and width 250. A square image takes the else branch and becomes
     * 500x500, so smaller images are scaled up.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        int targetWidth = 500;
        int targetHeight = 500;

        if (aspectRatio > 1) {
            targetHeight = (int) (targetWidth / aspectRatio);
        } else {
            targetWidth = (int) (targetHeight * aspectRatio);
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        return scaledBitmap;
    }




    /**
     * The viewType argument passed by RecyclerView is ignored; the instance field picks the
     * layout, so one adapter builds only one row layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (this.viewType) {
                case 0: {
                    SettingsHolder inflate = SettingsHolder.inflate(LayoutInflater.from(parent.getContext()), parent);

                    return new CardItemHolder(inflate);
                }
                case 1: {
                    SettingsHolder inflate2 = SettingsHolder.inflate(LayoutInflater.from(parent.getContext()), parent);


                    return new OwnedBindingHolder(this, inflate2);
                }
                case 2: {
                        View inflate3 = ButtonIdBuilder.inflate(parent, R.layout.gallerycardview, parent, false);
                        // Each lookup first stores the id it is about to check, so the thrown
                        // NullPointerException names the first required child that is absent.
                        int i13 = R.id.outer;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.outer);
                        if (shapeableImageView != null) {
                            i13 = R.id.source;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate3, R.id.source);
                            if (appCompatImageView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate3;
                                DialogBinding dialogBinding = new DialogBinding(constraintLayout, shapeableImageView, appCompatImageView, 24);
                                return new SimpleCardHolder(dialogBinding);
                            }
                        }
                        String resourceName = inflate3.getResources().getResourceName(i13);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 3: {
                        // Kind 3 inflates its row directly and lets RecyclerItemHolder look up its
                        // own views.
                        View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children, parent, false);
                        return new RecyclerItemHolder(this, inflate4);
                }
                case 4: {
                        View inflate5 = ButtonIdBuilder.inflate(parent, R.layout.bio_row, parent, false);
                        int i = R.id.imghelp;
                        // imghelp must be present, but it is not kept in the binding.
                        if ((ImageView) ViewBindings.findChildViewById(inflate5, R.id.imghelp) != null) {
                            i = R.id.image;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate5, R.id.image);
                            if (appCompatImageView3 != null) {
                                i = R.id.label;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate5, R.id.label);
                                if (appCompatTextView != null) {
                                    MaterialCardView materialCardView = (MaterialCardView) inflate5;
                                    DialogBinding dialogBinding6 = new DialogBinding(materialCardView, appCompatImageView3, appCompatTextView, 19);
                                    return new BioHolder(dialogBinding6);
                                }
                            }
                        }
                    String resourceName5 = inflate5.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
                }
                case 5: {
                        View inflate6 = ButtonIdBuilder.inflate(parent, R.layout.item_frame_preview, parent, false);
                        int i3 = R.id.mask;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate6, R.id.mask);
                        if (appCompatImageView4 != null) {
                            i3 = R.id.overlay;
                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate6, R.id.overlay);
                            if (appCompatImageView5 != null) {
                                i3 = R.id.preview;
                                MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) ViewBindings.findChildViewById(inflate6, R.id.preview);
                                if (maskableFrameLayout != null) {
                                    i3 = R.id.progress;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate6, R.id.progress);
                                    if (progressBar != null) {
                                        RelativeLayout relativeLayout = (RelativeLayout) inflate6;
                                        ActivityPreviewBinding activityPreviewBinding = new ActivityPreviewBinding(relativeLayout, appCompatImageView4, appCompatImageView5, maskableFrameLayout, progressBar, 12);
                                        // The binding is set right after the holder is built,
                                        // before RecyclerView can pass the holder to
                                        // onBindViewHolder.
                                        PreviewHolder previewHolder = new PreviewHolder(relativeLayout);
                                        previewHolder.binding = activityPreviewBinding;
                                        return previewHolder;
                                    }
                                }
                            }
                        }
                    String resourceName6 = inflate6.getResources().getResourceName(i3);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
                }
                default: {
                    // Kind 6 needs check, icon and title; the root RelativeLayout becomes both the
                    // binding root and the holder's item view.
                    View inflate7 = ButtonIdBuilder.inflate(parent, R.layout.item_frame, parent, false);
                    int i6 = R.id.check;
                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate7, R.id.check);
                    if (appCompatImageView6 != null) {
                        RelativeLayout relativeLayout2 = (RelativeLayout) inflate7;
                        i6 = R.id.icon;
                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate7, R.id.icon);
                        if (shapeableImageView2 != null) {
                            i6 = R.id.title;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate7, R.id.title);
                            if (appCompatTextView2 != null) {
                                FolderItemBinding folderItemBinding = new FolderItemBinding(relativeLayout2, appCompatImageView6, shapeableImageView2, appCompatTextView2, 6);
                                ItemViewHolder folderHolder = new ItemViewHolder(relativeLayout2);
                                folderHolder.binding = folderItemBinding;
                                return folderHolder;
                            }
                        }
                    }
                    String resourceName7 = inflate7.getResources().getResourceName(i6);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
                }

            }
        }


    /**
     * Kind-0 download for the story at index i, using the same "story_" name and folder that
     * onBindViewHolder checks, so once the file exists a rebind shows the saved state. Progress
     * goes to the card holder, and completion goes to a DownloadCallback holding this adapter and
     * the index.
     */
    public void startDownload(final int i, CardItemHolder cardItemHolder) {
        String str = "story_" + ((ModelStoryRes) ((ArrayList) this.items).get(i)).getFileName();

        DownloadRequest fetch = PRDownloader.download(((ModelStoryRes) ((ArrayList) this.items).get(i)).getUrl(), (String) this.extra, str).build();
        fetch.setOnStartOrResumeListener(new RetryPolicy(24));
        fetch.setOnPauseListener(new RetryPolicy(25));
        fetch.setOnProgressListener(new DownloadErrorHandler(cardItemHolder, 19));
        fetch.start(new DownloadCallback(cardItemHolder, this, i, 2));
    }

    /**
     * Kind 3: context holds the AdultModel list, extra the SuggestionNameHandler, and items starts
     * as an empty list of selected names.
     */
    public MultiTypeAdapter(List list, SuggestionNameHandler suggestionNameHandler) {
        this.viewType = 3;
        this.context = list;
        this.extra = suggestionNameHandler;
        this.items = new ArrayList();
    }
    /**
     * Kind 6: one row per title in strArr, with a new q_2 kept in extra.
     */
    public MultiTypeAdapter(Activity activity, String[] strArr) {
        this.viewType = 6;
        this.context = activity;
        this.items = strArr;
        this.extra = new q_2(9, false);
    }

    /**
     * Kind 2: the paths in stringList are counted and loaded, and str is compared with "video" to
     * decide whether each row's label shows.
     */
    public MultiTypeAdapter(List<String> stringList, String str, FolderAdapter whatsappHelper) {
        this.viewType = 2;
        this.context = stringList;
        this.extra = str;
        this.items = whatsappHelper;
    }

    /**
     * Kind 5: context and extra start null, so rows skip the preview load until a Uri is stored in
     * extra; items starts empty.
     */
    public MultiTypeAdapter() {
        this.viewType = 5;
        this.items = new ArrayList();
    }

}
